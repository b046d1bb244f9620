/*
 * Shared base for plugin loaders. The constructor sets up two folders under the app's files
 * directory, one for plugin packages and one for optimized output, and a map of install parameters
 * keyed by string. addAssetPath needs the activity thread object from HackEntrance, so install
 * must have run before it. clear deletes the contents of both folders and forgets every loaded
 * entry.
 */
package com.brivazo.commanager.internal.plugin;

import android.content.Context;

import com.brivazo.commanager.internal.MGJComInstallMgr;
import com.brivazo.commanager.internal.MGJComInstallMgr$InstallPara;
import com.brivazo.commanager.internal.Utils;
import com.brivazo.commanager.internal.hack.HackEntrance;
import com.brivazo.commanager.internal.hack.MGJResources;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class PluginBase implements IPlugin {
    protected Map<String, MGJComInstallMgr$InstallPara> mLoadedPluginMap;
    protected File mPluginFolder;
    protected File mPluginOptFolder;

    public static final String PLUGIN_FILE_EXTENSION = ".apk";

    PluginBase() {
        mLoadedPluginMap = new HashMap<>(1);
        // context.getFilesDir is called directly, so the install manager must hold a context
        // before any plugin is built.
        Context context = MGJComInstallMgr.peekContext();
        mPluginFolder = new File(context.getFilesDir() + "/pluginDex");
        if (!mPluginFolder.exists()) {
            mPluginFolder.mkdirs();
        }
        mPluginOptFolder = new File(context.getFilesDir() + "/pluginOpt");
        if (!mPluginOptFolder.exists()) {
            mPluginOptFolder.mkdirs();
        }
    }

    @Override
    public void install() {}

    /**
     * Fails fast with a RuntimeException instead of returning false when the activity thread is
     * not yet known.
     */
    protected boolean addAssetPath(Context context, String assetPath) {
        Object activityThread = HackEntrance.getInstance().getActivityThread();
        if (activityThread == null) {
            throw new RuntimeException("Can't find activity thread. Ensure that you call the install method before!");
        }

        return MGJResources.getInstance().addAssetPath(context, assetPath, activityThread);
    }

    @Override
    public void clear() {
        Utils.deleteFolderFile(mPluginFolder);
        Utils.deleteFolderFile(mPluginOptFolder);

        mLoadedPluginMap.clear();
    }
}
