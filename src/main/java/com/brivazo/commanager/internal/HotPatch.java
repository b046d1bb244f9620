/*
 * Installs a hot patch dex and activates it by reflection. install records the patch folder and
 * its dexopt folder. initializeHotPatch then copies hotpatch.apk from the app's files/loader
 * directory into that folder. patch installs the copy with DexInstaller, calls loadLibrary and
 * invokes hookAllMethod on a new HotPatchManager. install must come first, since the other methods
 * read mHotpatchFolder. clear deletes both folders and a hotpatch.apk at a fixed data-directory
 * path.
 */
package com.brivazo.commanager.internal;

import android.content.Context;
import android.os.Environment;

import com.brivazo.commanager.MGJComLog;
import com.brivazo.dex.DexInstaller;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

class HotPatch implements IPlugin {
    private String mHotpatchAbsPath = "";
    private boolean mLoaded;

    void initializeHotPatch(Context context) {
        mHotpatchAbsPath = context.getFilesDir() + "/loader/" + HOT_PATCH_FILE_NAME;
        File hotpatch = new File(mHotpatchAbsPath);

        if (!hotpatch.exists()) {
            MGJComLog.d(getClass().getName(), "File " + hotpatch.getAbsolutePath() + " does not exists!");
        } else {
            File patchDest = new File(mHotpatchFolder.getAbsolutePath() + "/" + HOT_PATCH_FILE_NAME);
            // A size mismatch is treated as a new patch. For example, a 2048-byte source against a
            // 1024-byte copy deletes the copy so it is copied again, while equal sizes keep the
            // existing copy.
            if (patchDest.exists() && hotpatch.length() != patchDest.length()) {
                patchDest.delete();
            }
            // Copying happens only when no copy exists, and a failed copy throws because patch
            // would otherwise find nothing to load.
            if (!patchDest.exists() && !Utils.copyFile(hotpatch, patchDest)) {
                MGJComLog.d(getClass().getName(), "Can't copy hotfix " + hotpatch.getAbsolutePath() + " into hotfix folder!");

                throw new RuntimeException("Can't copy hotpatch " + hotpatch.getAbsolutePath() + " into hotpatch folder!");
            }
        }
    }

    boolean isHotPatchInitialized() {
        return mLoaded;
    }

    @Override
    public void patch(Context ctx) {
        File hotPatch = new File(mHotpatchFolder.getAbsolutePath() + "/" + HOT_PATCH_FILE_NAME);

        if (!hotPatch.exists()) {
            MGJComLog.d(getClass().getName(), "Can't find hot patch dex!");
            return;
        }

        // mLoaded stops a second install of the same dex within this instance.
        if (com.brivazo.hotpatchlib.HotPatch.isSupport(ctx) && !mLoaded) {
            ArrayList<File> dexFiles = new ArrayList<File>(1);
            dexFiles.add(hotPatch);
            DexInstaller.installDex(ctx, mHotpatchOptFolder, dexFiles);

            com.brivazo.hotpatchlib.HotPatch.loadLibrary(ctx);

            // 装载完成后由反射获取HotPatchManager并调用hookAllMethod方法
            int i = 0;
            Class<?> patchClass = null;
            // Up to INSTALL_RETRY_COUNT, three, attempts. The loop stops once the class is
            // loaded and hookAllMethod has been invoked without throwing.
            for (; i < INSTALL_RETRY_COUNT && patchClass == null; i ++) {
                try {
                    // Resolved through the class loader of the same context passed to installDex,
                    // with static initialization run.
                    patchClass = Class.forName(MOGU_HOT_PATCH_MANAGER, true, ctx.getClassLoader());
                    Object hpm = patchClass.newInstance();
                    Method hookMethod = patchClass.getMethod("hookAllMethod");
                    hookMethod.invoke(hpm);
                } catch (Throwable e) {
                    // 失败后重试
                    MGJComLog.d(getClass().getName(), "Hot patch attempt " + (i + 1) + " failed: " + e);
                    patchClass = null;
                }
            }
            // Set even when all three attempts failed, so later patch calls and
            // isHotPatchInitialized treat the patch as done.
            mLoaded = true;
        }
    }

    @Override
    public void install(File comFolder, File comOptFolder) {
        mHotpatchFolder = comFolder;
        mHotpatchOptFolder = comOptFolder;
    }

    @Override
    public void clear() {
        Utils.deleteFolderFile(mHotpatchFolder);
        Utils.deleteFolderFile(mHotpatchOptFolder);
        File hotPatch = new File(Environment.getDataDirectory().getAbsolutePath() + "/data/com.brivazo/files/loader/" + HOT_PATCH_FILE_NAME);
        hotPatch.delete();
    }

    // 补丁apk的文件名
    private static final String HOT_PATCH_FILE_NAME = "hotpatch.apk";

    // hotpatch文件夹
    private File mHotpatchFolder;

    // dexopt 文件夹
    private File mHotpatchOptFolder;

    // hotpatch管理类的类名
    private static final String MOGU_HOT_PATCH_MANAGER = "com.brivazo.hotpatch.HotPatchManager";

    // 装载最多尝试三次
    private static final int INSTALL_RETRY_COUNT = 3;
}
