/*
 * Process-wide registry of named sub-managers. It is created lazily through a static holder and
 * starts with a sticker manager and a tag manager. Each sub-manager is attached to this registry,
 * which gives package-level access to the application context and to posting on a shared
 * main-thread Handler. Clearing caches and deleting overdue items go out to every registered
 * manager, and an Otto subscriber clears the sticker cache on login or logout.
 */
package com.brivazo.transformer.utils.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class ResourceManager {
    public static final String STICKER_MANAGER = "sticker_manager";
    public static final String TAG_MANAGER = "tag_manager";
    public static final int STICKER_TAG_OVERDUE_TIME = 30;
    protected static final Handler mHandler = new Handler(Looper.getMainLooper());
    protected Context mContext;
    private HashMap<String, ManagerBase> mManagerImplMap;

    ResourceManager(Context context) {
        // Keeps the application context, which outlives whatever screen context the caller passed
        // in.
        mContext = context.getApplicationContext();
                initSubManagers();
    }

    public static ResourceManager getInstance(Context context) {
        return SingletonHolder.instance(context);
    }

    private void initSubManagers() {
        mManagerImplMap = new HashMap<String, ManagerBase>(2);
        mManagerImplMap.put(STICKER_MANAGER, buildManager(STICKER_MANAGER));
                mManagerImplMap.put(TAG_MANAGER, buildManager(TAG_MANAGER));
    }

    /**
     * An unknown name is built on demand; a name that buildManager does not recognise gives null,
     * and that null is stored and returned.
     */
    public ManagerBase getManager(String managerName) {
        ManagerBase manager = mManagerImplMap.get(managerName);
        if (manager == null) {
            manager = buildManager(managerName);
            mManagerImplMap.put(managerName, manager);
        }
        return manager;
    }

    /**
     * Only the two known names produce a manager, and each new manager is attached to this
     * registry before it is returned.
     */
    private ManagerBase buildManager(String managerName) {
        ManagerBase manager = null;
        if (STICKER_MANAGER.equals(managerName)) {
            manager = new StickerManager();
                    } else if (TAG_MANAGER.equals(managerName)) {
            manager = new TagManager();
        }

        if (manager != null) {
            manager.attach(this);
        }

        return manager;
    }

    void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    Context getContext() {
        return mContext;
    }

    public void clearResourceCache() {
        for (Map.Entry<String, ManagerBase> entry : mManagerImplMap.entrySet()) {
            entry.getValue().clearCache();
        }

    }

    public void deleteOverdue() {
        for (Map.Entry<String, ManagerBase> entry : mManagerImplMap.entrySet()) {
            entry.getValue().deleteOverdue();
        }
    }

    @Subscribe
    public void onEvent(Intent intent) {
        if (intent != null) {
            if ("event_login_success".equals(intent.getAction())
                    || "event_logout_success".equals(intent.getAction())) {
                if (mManagerImplMap.containsKey(STICKER_MANAGER)) {
                    mManagerImplMap.get(STICKER_MANAGER).clearCache();
                }
            }
        }
    }

    private static class SingletonHolder {
        static ResourceManager manager;

        /**
         * Only the context from the first call is used; later calls return the same instance and
         * ignore their argument.
         */
        static ResourceManager instance(Context context) {
            if (manager == null) {
                manager = new ResourceManager(context);
            }
            return manager;
        }
    }
}
