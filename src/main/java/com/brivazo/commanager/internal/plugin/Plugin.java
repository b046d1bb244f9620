package com.brivazo.commanager.internal.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.commanager.internal.MGJComInstallMgr$InstallPara;
import com.brivazo.commanager.internal.MGJComInstallMgr$PluginType;
import com.brivazo.commanager.internal.Utils;
import com.brivazo.hotpatchlib.HotPatchDexInstaller;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Installs plugins into the running app: the plugin file (from the assets or the file system) is
 * copied into the plugin folder, its dex is added to the app's class loader, and when it carries
 * resources (an apk with resources.arsc) its path is added to the app's assets. Installed plugins
 * are kept by category.
 */
public class Plugin extends PluginBase {

    public Plugin() {
        super();
    }

    /**
     * A category already installed is left as it is. A plugin that can't be copied, or whose
     * resources can't be added, throws IOException; reflection failures of the class-loader
     * install pass through.
     */
    public void installPlugin(MGJComInstallMgr$PluginType type, Context context, MGJComInstallMgr$InstallPara para)
            throws InvocationTargetException, NoSuchMethodException, IOException, IllegalAccessException,
            NoSuchFieldException, ClassNotFoundException, InstantiationException {
        if (TextUtils.isEmpty(para.category) || TextUtils.isEmpty(para.filePath)) {
            throw new IllegalArgumentException("plugin needs a category and a file path: " + para.category + ", " + para.filePath);
        }
        if (mLoadedPluginMap.containsKey(para.category)) {
            return;
        }
        long start = System.currentTimeMillis();

        // a bare dex or jar keeps its suffix (it holds code only); anything else is an apk
        String extension = PLUGIN_FILE_EXTENSION;
        if (para.filePath.endsWith(".dex") || para.filePath.endsWith(".jar")) {
            extension = para.filePath.substring(para.filePath.lastIndexOf('.'));
        }
        File dest = new File(mPluginFolder, para.category + extension);
        boolean copied;
        if (type == MGJComInstallMgr$PluginType.ASSET) {
            copied = Utils.copyAsset(context, para.filePath, dest);
        } else {
            copied = Utils.copyFile(new File(para.filePath), dest);
        }
        if (!copied) {
            throw new IOException("Can't copy plugin " + para.filePath + " into " + dest.getAbsolutePath());
        }

        List<File> dexFiles = new ArrayList<File>(1);
        dexFiles.add(dest);
        HotPatchDexInstaller.install(context, mPluginOptFolder, dexFiles);

        if (Utils.hasResources(dest.getAbsolutePath()) && !addAssetPath(context, dest.getAbsolutePath())) {
            throw new IOException("Can't add the resources of plugin " + dest.getAbsolutePath());
        }

        mLoadedPluginMap.put(para.category, para);
        Utils.reportPluginInstallTime(dest.getName(), System.currentTimeMillis() - start);
    }

    /**
     * Installed under this category (from the assets or the file system alike: both end up as the
     * same copy in the plugin folder).
     */
    public boolean isPluginLoaded(String category, MGJComInstallMgr$PluginType type) {
        return category != null && mLoadedPluginMap.containsKey(category);
    }

    public Map<String, MGJComInstallMgr$InstallPara> getLoadedPlugin() {
        return mLoadedPluginMap;
    }
}
