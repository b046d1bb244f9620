/*
 * Command that merges a list of component infos into the core's config store. For each info with a
 * category, it builds a fresh config marked as located in the file system, then adds it when the
 * category is unknown or replaces the stored one through setConfig. Every applied item also flags
 * MGJComManager to kill the process. The core creates it, sets the list, and posts it to
 * MGJComHandler.
 */
package com.brivazo.commanager;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.List;
import java.util.Map;

class MGJComCore$UpgradeCommand implements MGJComBaseCommand {
    /**
     * Must be set through setList before exec(); a null or empty list makes exec() a no-op.
     */
    List<MGJComCoreData.MGJComInfo> list;

    final MGJComCore core;

    MGJComCore$UpgradeCommand(MGJComCore c) {
        core = c;
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void exec() {

        if (list == null || list.size() == 0) {
            return;
        }

        Map<String, MGJComConfig> configMap = core.mMGJComCoreData
                .getAllConfig();
        for (MGJComCoreData.MGJComInfo item : list) {

            if (TextUtils.isEmpty(item.mCatagory)) {
                continue;
            }

            // The lookup only chooses between addConfig and setConfig; in both cases the stored
            // values come solely from the new item, and nothing is kept from the old config.
            MGJComConfig config = configMap.get(item.mCatagory);

            if (config == null) {
                MGJComLog.d(MGJComCore.tag, "add com config:" + item);
                config = new MGJComConfig();
                MGJComCoreData.initConfigByInfo(item, config);
                config.setLocation(MGJComConfig$InstallLocation.LOCATION_FILE_SYSTEM);
                core.mMGJComCoreData.addConfig(config);
                MGJComManager.instance().setIfKillProcress(true);
            } else {
                MGJComLog.d(MGJComCore.tag, "set com config:" + item);
                config = new MGJComConfig();
                MGJComCoreData.initConfigByInfo(item, config);

                config.setLocation(MGJComConfig$InstallLocation.LOCATION_FILE_SYSTEM);
                core.mMGJComCoreData.setConfig(config);
                MGJComManager.instance().setIfKillProcress(true);
            }
        }

    }

    public void setList(List<MGJComCoreData.MGJComInfo> list) {
        this.list = list;
    }

}
