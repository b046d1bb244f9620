package com.brivazo.dex;

import android.content.Context;
import android.util.Log;

import com.brivazo.hotpatchlib.HotPatchDexInstaller;

import java.io.File;
import java.util.List;

/**
 * Adds dex files to the app's class loader (through HotPatchDexInstaller). The component manager
 * also locks on this class so installs run one at a time.
 */
public class DexInstaller {

    private static final String TAG = "DexInstaller";

    private DexInstaller() {
    }

    /**
     * The dex files are appended to the class loader of ctx, optimized into optFolder. A loader
     * that can't take them is logged and false returned.
     */
    public static boolean installDex(Context ctx, File optFolder, List<File> dexFiles) {
        try {
            HotPatchDexInstaller.install(ctx, optFolder, dexFiles);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "install " + dexFiles + " failed", e);
            return false;
        }
    }
}
