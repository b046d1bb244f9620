/*
 * Says whether a plugin is installed from a file on disk (FILE) or from the app's assets (ASSET).
 */
package com.brivazo.commanager.internal;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 文件类型
 */
public enum MGJComInstallMgr$PluginType {
    FILE,
    ASSET;

    MGJComInstallMgr$PluginType() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
