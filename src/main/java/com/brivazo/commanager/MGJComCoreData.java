/*
 * Keeps the in-memory table of component configs, keyed by category, and mirrors each change into
 * MGJComCorePre storage. initData must run first. It compares the stored app version and asset
 * timestamp with the current ones, then either rebuilds the table from the download manager's
 * component info or reloads it from storage. setConfig only replaces categories already present,
 * while addConfig only inserts new ones, and both write through to storage. MGJComOtherPre holds
 * the version and timestamp recorded at the last rebuild.
 */
package com.brivazo.commanager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.commanager.internal.MGJComInstallMgr;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MGJComCoreData {
    static final String Tag = "MGJComCoreData";
    private Context mContext;
    private MGJComCorePre mConfigPre;
    private MGJComOtherPre mOtherPre;
    /**
     * Replaced wholesale by initForNormal when a load succeeds, so a map returned earlier by
     * getAllConfig may no longer be the live one.
     */
    private ConcurrentHashMap<String, MGJComConfig> mComConfigs;
    String appVersion;

    MGJComCoreData(Context context, String appVersion) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        mComConfigs = new ConcurrentHashMap<String, MGJComConfig>();
        this.mContext = context;
        this.appVersion = appVersion;
        mConfigPre = new MGJComCorePre(context);
        mOtherPre = new MGJComOtherPre(context);
    }

    /**
     * Returns the live map itself, so changes made through it are not written to storage.
     */
    Map<String, MGJComConfig> getAllConfig() {
        return mComConfigs;
    }

    void setConfig(MGJComConfig config) {
        // Unknown categories are ignored, so a config must first arrive through addConfig or one
        // of the init paths.
        if (!mComConfigs.containsKey(config.getCatagory())) {
            MGJComLog.d(Tag, "setConfig:config not exist: package is " + config.getPackageName());
            return;
        }

        String catagory = config.getCatagory();

        mComConfigs.put(catagory, config);
        mConfigPre.removeConfig(catagory);
        mConfigPre.saveConfig(config);
    }

    MGJComConfig getConfig(String catagory) {
        return mComConfigs.get(catagory);
    }

    void addConfig(MGJComConfig mgjComConfig) {
        // Existing categories are left untouched; setConfig is the way to replace one.
        if (mComConfigs.containsKey(mgjComConfig.getCatagory())) {
            MGJComLog.d(Tag, "addConfig:config exist: catagor is " + mgjComConfig.getCatagory());
            return;
        }
        mComConfigs.put(mgjComConfig.getCatagory(), mgjComConfig);
        mConfigPre.saveConfig(mgjComConfig);
    }

    private void initForFirstTime() {
        // Storage is wiped first so that entries for components absent from the current component
        // info do not survive the rebuild.
        mConfigPre.clearAllConfig();
        Map<String, MGJComInfo> mComInfos = MGJComDldMgr.instance(mContext).getComInfo();

        // With no component info, storage stays empty after the clear above.
        if (mComInfos.size() == 0) {
            MGJComLog.w(Tag, "initForFirstTime: com info find in apk");
        } else {
            for (MGJComInfo mgjComInfo : mComInfos.values()) {
                MGJComConfig mgjComConfig = new MGJComConfig();
                initConfigByInfo(mgjComInfo, mgjComConfig);
                // Every rebuilt config is marked as coming from the app's assets.
                mgjComConfig.setLocation(MGJComConfig$InstallLocation.LOCATION_ASSET);
                mComConfigs.put(mgjComConfig.getCatagory(), mgjComConfig);
            }
            mConfigPre.saveAllConfig(mComConfigs);
        }
    }

    /**
     * Clears the install and download managers, then runs the same rebuild as a first start.
     */
    private void initForUpgrde() {
        MGJComInstallMgr.instance().clear();
        MGJComDldMgr.instance(mContext).clear();
        initForFirstTime();
    }

    private void initForNormal() {
        try {
            mComConfigs = mConfigPre.getAllConfig();
        } catch (Exception e) {
            MGJComLog.w(Tag, "initForNormal: read all config error");
            // A failed read never reaches the assignment, so the map still holds its earlier
            // contents; clearing it lets the rebuild start from nothing.
            if (mComConfigs != null) {
                mComConfigs.clear();
            }

            MGJComInstallMgr.instance().clear();
            MGJComDldMgr.instance(mContext).clear();
            initForFirstTime();
        }

    }

    /**
     * Picks one of three paths. Example: stored version A and current version B take the upgrade
     * path. If both versions are A but the content of timeStamp.txt differs from the stored
     * timestamp, the upgrade path is also taken. Storage is reloaded as is only when both values
     * match.
     */
    void initData(boolean rebuit) {
        String comMgrAppVerion = mOtherPre.getAppVersion();// in app version
        String appVersion = getAppVersion(); //current app version
        String inAppTimeStamp = mOtherPre.getAppTimestamp(); //assets com info
        String newTimeStamp = MGJComDldMgr.LoaderApi.readAssetFile(mContext, "timeStamp.txt");

        MGJComLog.d(Tag, "comMgrAppVersion:" + comMgrAppVerion + " appVersion:" + appVersion);
        // An empty stored version means no rebuild has been recorded yet.
        if (comMgrAppVerion.length() == 0) {
            MGJComLog.d(Tag, "init the config fot the first time startup");
            initForFirstTime();
            // Version and timestamp are saved only after the rebuild, so they describe the state
            // the stored configs were built from.
            mOtherPre.saveAppVersion(appVersion);
            mOtherPre.setAppTimestamp(newTimeStamp);
            //first time start up
        } else if (TextUtils.equals(comMgrAppVerion, appVersion)
                && TextUtils.equals(inAppTimeStamp, newTimeStamp)) {
            MGJComLog.d(Tag, "init the config for normal situation");
            // init for normal situation
            initForNormal();
        } else {
            MGJComLog.d(Tag, "init the config when upgrade the config file");
            initForUpgrde();
            //update the comconfig
            mOtherPre.saveAppVersion(appVersion);
            mOtherPre.setAppTimestamp(newTimeStamp);
        }
    }

    String getAppVersion() {
        return appVersion;
    }

    /**
     * Copies every descriptive field from the info and marks the config valid, leaving the install
     * location to the caller.
     */
    static void initConfigByInfo(MGJComInfo mgjComInfo, MGJComConfig mgjComConfig) {
        mgjComConfig.setPackageName(mgjComInfo.packageName);
        mgjComConfig.setVersion(mgjComInfo.version);
        mgjComConfig.setFileName(mgjComInfo.fileName);
        mgjComConfig.setFilePath(mgjComInfo.filePath);
        mgjComConfig.setCatagory(mgjComInfo.mCatagory);
        mgjComConfig.setProtocalVersion(mgjComInfo.mProtocalVersion);
        mgjComConfig.setInstallStatus(MGJComConfig$InstallStatus.STATUS_VALID);
        mgjComConfig.setEntryName(mgjComInfo.entryName);

        mgjComConfig.setType(mgjComInfo.type);
        mgjComConfig.setServices(mgjComInfo.services);
    }

    MGJComCorePre testGetPre() {
        return this.mConfigPre;
    }

    static class MGJComInfo {
        String packageName;
        String version;
        String fileName;
        String filePath;
        String mProtocalVersion;
        String mCatagory;
        String entryName;
        String type;

        /**
         * Unlike the string fields, services gets no default and stays null unless assigned.
         */
        List<String> services;

        MGJComInfo() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
            // Empty-string defaults keep unset fields from reaching initConfigByInfo as null.
            packageName = "";
            version = "";
            fileName = "";
            filePath = "";
            mProtocalVersion = "";
            mCatagory = "";
            entryName = "";
            type = "";
        }

        @Override
        public String toString() {
            return "MGJComInfo{"
                    + "entryName='" + entryName + '\''
                    + ", packageName='" + packageName + '\''
                    + ", version='" + version + '\''
                    + ", fileName='" + fileName + '\''
                    + ", filePath='" + filePath + '\''
                    + ", mProtocalVersion='" + mProtocalVersion + '\''
                    + ", mCatagory='" + mCatagory + '\''
                    + ", type='" + type + '\''
                    + '}';
        }
    }

}
