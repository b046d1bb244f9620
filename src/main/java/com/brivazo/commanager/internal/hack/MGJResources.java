package com.brivazo.commanager.internal.hack;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.ixronex.utils.RefInvoker;

/**
 * Adds a plugin's resources to the running app: the plugin path goes into the assets of the
 * given context and of the application the ActivityThread created, so the app's Resources find
 * the plugin's ids.
 */
public class MGJResources {

    private static final String TAG = "MGJResources";

    MGJResources() {
    }

    public static MGJResources getInstance() {
        return SingletonHolder.resources;
    }

    /**
     * False when the path can't be added (AssetManager answers cookie 0, or its hidden method
     * can't be reached).
     */
    public boolean addAssetPath(Context context, String assetPath, Object activityThread) {
        RefInvoker invoker = RefInvoker.getInstance();
        try {
            AssetManager assets = context.getResources().getAssets();
            if (!addPath(invoker, assets, assetPath)) {
                return false;
            }
            Object app = invoker.getField(activityThread, "mInitialApplication");
            if (app instanceof Context) {
                AssetManager appAssets = ((Context) app).getResources().getAssets();
                if (appAssets != assets && !addPath(invoker, appAssets, assetPath)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Log.w(TAG, "can't add asset path " + assetPath, e);
            return false;
        }
    }

    private static boolean addPath(RefInvoker invoker, AssetManager assets, String assetPath) throws Exception {
        Object cookie = invoker.invokeMethod("addAssetPath", assets, new Class[]{String.class}, new Object[]{assetPath});
        return cookie instanceof Integer && (Integer) cookie != 0;
    }
}
