/*
 * Central runtime for components. It owns the config data, the service core, and a per-category
 * map of entry objects. init() probes plugin support by installing a test dex and a test apk from
 * the assets, then loads config data with the dynamic-resource result. addRef(category) checks the
 * config, installs plugin packages through preparePkg, and creates and caches the entry once.
 * startDld and updateDebugCom turn upgrade lists into an UpgradeCommand posted to MGJComHandler.
 */
package com.brivazo.commanager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.commanager.internal.MGJComInstallMgr;
import com.brivazo.commanager.internal.MGJComInstallMgr$InstallPara;
import com.brivazo.commanager.internal.MGJComInstallMgr$PluginType;
import com.brivazo.commanager.internal.Utils;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

class MGJComCore {
    static final String tag = "MGJComCore";

    /**
     * These flags are written only by testSupportPlugin, so both stay false until init() runs.
     */
    boolean mIsSupportDynamicRes = false;
    boolean mIsSupportDynamicClass = false;
    final String testPluginCate = "testPluginCate";
    private Context mContext;
    MGJComCoreData mMGJComCoreData;
    MGJServiceCore mMGJServiceCore;
    private AtomicBoolean ifInit = new AtomicBoolean(false);
    /**
     * Holds one entry per category. Entries are added under syncForRef in addRef and read without
     * that lock through the concurrent map.
     */
    private Map<String, MGJComCore$MGJEntryInfo> mEntryMap = new ConcurrentHashMap<String, MGJComCore$MGJEntryInfo>();

    /**
     * Serializes addRef, so that two callers cannot each create an entry for the same category.
     */
    private final Object syncForRef = new Object();

    /**
     * Probing and data loading are left to init(); the constructor only builds the data and
     * service cores.
     */
    MGJComCore(Context cxt, String processName) {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
        mContext = cxt;
        mMGJComCoreData = new MGJComCoreData(cxt, processName);
        mMGJServiceCore = new MGJServiceCore(this);
    }

    /**
     * The two probes are independent: a failure in one sets only its own flag to false. The class
     * flag becomes true only if both the install and Class.forName succeed.
     */
    void testSupportPlugin() {

        try {
            // install a test dex from the assets and try to load a class from it
            MGJComInstallMgr$InstallPara para = new MGJComInstallMgr$InstallPara();
            para.category = "testPluginDexCate";
            para.version = "1.0.0";
            para.filePath = "dynamic/plugintest.dex";
            MGJComInstallMgr.instance().installFromAsset(para, mContext);
            Class.forName("com.brivazo.plugintest.ComEntry");
            mIsSupportDynamicClass = true;
        } catch (Exception e) {
            MGJComLog.d(tag, "the phone does not support dynamic class");
            Utils.printException(e, "6666", "testIfSupportPlug");
            mIsSupportDynamicClass = false;
        }

        try {
            // install a test apk from the assets and try to read a string resource it provides
            MGJComInstallMgr$InstallPara para = new MGJComInstallMgr$InstallPara();
            para.category = "testPluginApkCate";
            para.version = "1.0.0";
            para.filePath = "dynamic/plugintest.apk";
            MGJComInstallMgr.instance().installFromAsset(para, mContext);
            String value = mContext.getResources().getString(0x51020000);

            if (!"commanagerTest".equals(value)) {
                throw new Exception("Resource is not ok");
            }
            mIsSupportDynamicRes = true;
        } catch (Exception e) {
            MGJComLog.d(tag, "the phone does not support dynamic resource");
            Utils.printException(e, "7777", "testIfSupportPlug");
            mIsSupportDynamicRes = false;

        }

    }

    boolean isSupportDynamicClass() {
        return this.mIsSupportDynamicClass;
    }

    /**
     * Returns null for any category that addRef has not cached.
     */
    MGJComCore$MGJEntryInfo getEntryByCate(String cate) {
        MGJComCore$MGJEntryInfo entryInfo = mEntryMap.get(cate);
        return entryInfo;
    }

    MGJComConfig getConfigByCate(String cate) {
        MGJComLog.d(tag, "getConfigByCate:" + cate);
        return this.mMGJComCoreData.getConfig(cate);
    }

    /**
     * Accepts only the types "plugin", "sdk_plugin" and "com", and only the first two are
     * installed through preparePkg. The entry's own count is raised only when the entry is first
     * created. If init() or addRef() throws, nothing is put in the map, so a later call retries.
     */
    void addRef(String category) throws MGJComException {

        synchronized (syncForRef) {

            MGJComConfig config = this.mMGJComCoreData.getConfig(category);

            if (config == null) {
                throw new MGJComException(
                        MGJComException$ErrorCode.PACKAGE_NOT_EXIST,
                        "package:" + category + " is not exst");
            }

            if (!config.getType().equals("plugin")
                    && !config.getType().equals("sdk_plugin")
                    && !config.getType().equals("com")) {
                throw new MGJComException(
                        MGJComException$ErrorCode.PACKAGE_NOT_EXIST,
                        "package:" + category + " is not com or plugin type");
            }

            if (config.getType().equals("plugin")
                    || config.getType().equals("sdk_plugin")) {
                MGJComLog.d(tag, "install for plugin category:" + category);
                preparePkg(category);
            }

            MGJComCore$MGJEntryInfo entry = mEntryMap.get(category);
            if (entry == null) {
                entry = new MGJComCore$MGJEntryInfo(config.getPackageName(), category,
                        config.getEntryName(), mContext);
                entry.init();
                entry.addRef();
                mEntryMap.put(category, entry);
                MGJComLog.d(tag, "add category:" + category
                        + " to the entry info map");
            }

        }
    }

    /**
     * Returns false for a null or empty category.
     */
    boolean ifCateInited(String category) {

        return (!TextUtils.isEmpty(category))
                && this.mEntryMap.get(category) != null;
    }

    /**
     * Only logs; cached entries and their counts are left untouched.
     */
    void releaseRef(String category) {
        MGJComLog.d(tag, "release ref do nothing");
    }

    /**
     * An installed plugin returns true without creating an entry. Otherwise it returns the result
     * of addRef, which installs the package and creates the entry. The result is false when
     * dynamic classes are unsupported, the config is missing or invalid, the location is neither
     * file system nor asset, or addRef throws.
     */
    boolean ifSupportPlugCategory(String category) {

        if (!mIsSupportDynamicClass) {
            return false;
        }
        MGJComConfig config = this.mMGJComCoreData.getConfig(category);
        if (config == null
                || config.getInstallStatus() == MGJComConfig$InstallStatus.STATUS_INVALID) {
            return false;
        }

        MGJComInstallMgr$PluginType type;

        MGJComConfig$InstallLocation location = config.getLocation();

        if (location == MGJComConfig$InstallLocation.LOCATION_FILE_SYSTEM) {
            type = MGJComInstallMgr$PluginType.FILE;
        } else if (location == MGJComConfig$InstallLocation.LOCATION_ASSET) {
            type = MGJComInstallMgr$PluginType.ASSET;
        } else {
            return false;
        }

        boolean installed = MGJComInstallMgr.instance().ifInstalled(
                config.getCatagory(), type);

        if (!installed) {

            try {
                addRef(config.getCatagory());
                return true;
            } catch (Exception e) {
                Utils.printException(e, "78788989",
                        "ifSupportCategory installError");
                return false;
            }
        }

        return true;
    }

    /**
     * Throws when the config is missing, invalid, or has no location. An already installed package
     * is left alone. A file-system plugin installs from its full file path, an asset plugin from
     * its file name, and install failures are wrapped as INSTALL_PLUGIN_EXCEPTION.
     */
    void preparePkg(String category) throws MGJComException {

        MGJComConfig config = this.mMGJComCoreData.getConfig(category);

        if (config == null) {
            throw new MGJComException(
                    MGJComException$ErrorCode.PACKAGE_NOT_EXIST, "package:"
                    + category + " is not exst");
        }

        if (config.getInstallStatus() == MGJComConfig$InstallStatus.STATUS_INVALID) {
            throw new MGJComException(
                    MGJComException$ErrorCode.PACKAGE_UNINSTALLED, "package:"
                    + category + " is uninstalled");
        }

        MGJComInstallMgr$PluginType type;

        MGJComConfig$InstallLocation location = config.getLocation();

        if (location == MGJComConfig$InstallLocation.LOCATION_FILE_SYSTEM) {
            type = MGJComInstallMgr$PluginType.FILE;
        } else if (location == MGJComConfig$InstallLocation.LOCATION_ASSET) {
            type = MGJComInstallMgr$PluginType.ASSET;
        } else {
            throw new MGJComException(
                    MGJComException$ErrorCode.INSTALL_PLUGIN_EXCEPTION,
                    "Plugin " + config.filePath + " doesn't have location type!");
        }

        boolean installed = MGJComInstallMgr.instance().ifInstalled(
                config.getCatagory(), type);

        if (!installed) {

            MGJComInstallMgr$InstallPara para = new MGJComInstallMgr$InstallPara();
            para.category = config.getCatagory();
            para.version = config.getVersion();

            if (location == MGJComConfig$InstallLocation.LOCATION_FILE_SYSTEM) {

                para.filePath = config.getFilePath();

                try {
                    MGJComInstallMgr.instance()
                            .installFromFile(para, mContext);
                } catch (Exception e) {
                    throw new MGJComException(
                            MGJComException$ErrorCode.INSTALL_PLUGIN_EXCEPTION,
                            "install plugin error for category:" + category, e);
                }
            } else if (location == MGJComConfig$InstallLocation.LOCATION_ASSET) {

                para.filePath = config.getFileName();
                try {
                    MGJComInstallMgr.instance()
                            .installFromAsset(para, mContext);
                } catch (Exception e) {
                    throw new MGJComException(
                            MGJComException$ErrorCode.INSTALL_PLUGIN_EXCEPTION,
                            "install plugin error for category:" + category, e);
                }

            } else {
                MGJComLog.d(tag, "preparePkg: invalid location for the category:" + config.getCatagory());
                throw new MGJComException(
                        MGJComException$ErrorCode.PACKAGE_NOT_EXIST, "package:"
                        + category + " is not exst");
            }
        }

    }

    /**
     * ifInit() reports false while probing and loading run. The probe must come first, because
     * initData receives the dynamic-resource flag it sets.
     */
    void init() {
        ifInit.set(false);
        testSupportPlugin();
        MGJComLog.d(tag, "start init the config info ");
        this.mMGJComCoreData.initData(mIsSupportDynamicRes);
        ifInit.set(true);
    }

    /**
     * Does nothing unless dynamic resources are supported. The finished list is not applied inside
     * the callback but posted as an UpgradeCommand through MGJComHandler.
     */
    void startDld() {
        if (mIsSupportDynamicRes) {
            MGJComDldMgr mgr = MGJComDldMgr.instance(mContext);
            mgr.startUpgrade(mMGJComCoreData.getAllConfig(),
                    new MGJComDldMgr$OnUpgradeFinish() {
                        @Override
                        public void onFinish(List<MGJComCoreData.MGJComInfo> list) {
                            MGJComCore$UpgradeCommand cmd = new MGJComCore$UpgradeCommand(
                                    MGJComCore.this);
                            cmd.setList(list);
                            MGJComHandler.sendMsg(cmd);
                        }
                    });
        }
    }

    /**
     * Takes the same path as a finished download, so debug lists are merged by the same
     * UpgradeCommand logic.
     */
    void updateDebugCom(List<MGJComCoreData.MGJComInfo> list) {
        MGJComCore$UpgradeCommand cmd = new MGJComCore$UpgradeCommand(MGJComCore.this);
        cmd.setList(list);

        MGJComHandler.sendMsg(cmd);
    }

    boolean ifInit() {
        return ifInit.get();
    }

    public Map<String, MGJComConfig> getAllConfig() {
        return this.mMGJComCoreData.getAllConfig();
    }

    /**
     * Used by DebugTool; it returns the same map as getAllConfig().
     */
    Map<String, MGJComConfig> testGetAllConfig() {
        return this.mMGJComCoreData.getAllConfig();
    }

    MGJComCoreData testGetCoreData() {
        return this.mMGJComCoreData;
    }

}
