package com.brivazo.commanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivazo.commanager.service.MGServiceFactory;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Entry point of the component manager. After init, a request names a component (by category)
 * and a method of its entry; the manager loads the component if need be and calls
 * entry.method(Map params). invoke answers at once; request answers through the request's
 * callback on the main thread. Before init every call answers with COM_MANAGER_NOT_INIT.
 */
public class MGJComManager {

    static final String TAG = "MGJComManager";

    private static volatile MGJComManager sInstance;

    MGJComCore mMGJComCore;
    private volatile boolean mIfKillProcess;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static MGJComManager instance() {
        if (sInstance == null) {
            synchronized (MGJComManager.class) {
                if (sInstance == null) {
                    sInstance = new MGJComManager();
                }
            }
        }
        return sInstance;
    }

    MGJComManager() {
    }

    /**
     * Loads the component configs for this app version; call once at start.
     */
    public synchronized void init(Context context, String appVersion) {
        if (mMGJComCore != null) {
            return;
        }
        MGJComCore core = new MGJComCore(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, appVersion);
        core.init();
        mMGJComCore = core;
    }

    public boolean ifInit() {
        return mMGJComCore != null && mMGJComCore.ifInit();
    }

    /**
     * Set when an upgrade replaced a component that is already loaded: the new package only takes
     * effect in a new process.
     */
    public void setIfKillProcress(boolean ifKill) {
        mIfKillProcess = ifKill;
    }

    public boolean ifKillProcress() {
        return mIfKillProcess;
    }

    /**
     * Calls the component's method now and returns its answer.
     */
    public MGJComResponse invoke(MGJComRequest request) {
        try {
            return MGJComResponse.ok(call(request));
        } catch (MGJComException e) {
            MGJComLog.w(TAG, "invoke " + request + " failed: " + e);
            return MGJComResponse.error(e);
        }
    }

    /**
     * Calls the component's method on the manager's thread; the answer goes to the request's
     * callback on the main thread.
     */
    public void request(final MGJComRequest request) {
        MGJComHandler.sendMsg(new MGJComBaseCommand() {
            @Override
            public void exec() {
                final MGJComResponse response = invoke(request);
                final MGJComRequest.ResponseCallBack callBack = request.getCallBack();
                if (callBack != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * The factory of a service some component declares, or null when none declares it.
     */
    public MGServiceFactory requestComService(String serviceName) throws MGJComException {
        checkInit();
        return mMGJComCore.mMGJServiceCore.requestService(serviceName);
    }

    private Object call(MGJComRequest request) throws MGJComException {
        checkInit();
        if (request == null) {
            throw new MGJComException(MGJComException$ErrorCode.PACKAGE_NOT_EXIST, "request is null");
        }
        String category = request.getCategory();
        if (!mMGJComCore.ifCateInited(category)) {
            mMGJComCore.addRef(category);
        }
        MGJComCore$MGJEntryInfo entry = mMGJComCore.getEntryByCate(category);
        if (entry == null || entry.mClazz == null || entry.mEntry == null) {
            throw new MGJComException(MGJComException$ErrorCode.ENTRY_CLASS_NOT_EXIST,
                    "no entry for category:" + category);
        }
        Method method = findMethod(entry.mClazz, request.getMethodName());
        if (method == null) {
            throw new MGJComException(MGJComException$ErrorCode.NO_SUCH_METHOD,
                    category + " has no method " + request.getMethodName() + "(Map)");
        }
        return MGJComInvoke.getInstance().invokeMethod(entry.mClazz, request.getMethodName(), entry.mEntry,
                method.getParameterTypes(), new Object[]{request.getParams()});
    }

    private static Method findMethod(Class clazz, String name) {
        for (Method m : clazz.getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (m.getName().equals(name) && types.length == 1 && types[0].isAssignableFrom(Map.class)) {
                return m;
            }
        }
        return null;
    }

    private void checkInit() throws MGJComException {
        if (mMGJComCore == null || !mMGJComCore.ifInit()) {
            throw new MGJComException(MGJComException$ErrorCode.COM_MANAGER_NOT_INIT,
                    "MGJComManager is not initialised");
        }
    }
}
