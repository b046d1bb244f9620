/*
 * Debug helpers that write every component config the core holds to MGJComLog, one entry per line,
 * either from the live config map or from the map returned by the core data's testGetPre(). They
 * also hand a local path to the download manager's debug update. Each helper reaches the core
 * through the MGJComManager singleton, so the manager must already exist.
 */
package com.brivazo.commanager;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DebugTool {
    static final String tag = "DebugTool";

    public DebugTool() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs each config's toString() in the map's iteration order; an empty map logs nothing.
     */
    public static void printAllConfig() {

        MGJComManager mgr = MGJComManager.instance();
        Map<String, MGJComConfig> config = mgr.mMGJComCore
                .testGetAllConfig();

        Set<Map.Entry<String, MGJComConfig>> set = config.entrySet();
        Iterator<Map.Entry<String, MGJComConfig>> it = set.iterator();

        Map.Entry<String, MGJComConfig> entry = null;

        while (it.hasNext()) {

            entry = it.next();

            MGJComLog.d(tag, entry.getValue().toString());
        }

    }

    public static void printAllCfgInPre(Context context) {
        Map<String, MGJComConfig> config = MGJComManager.instance()
                .mMGJComCore.testGetCoreData().testGetPre()
                .getAllConfig();

        MGJComLog.d(tag, "dddddddd");

        Set<Map.Entry<String, MGJComConfig>> set = config.entrySet();
        Iterator<Map.Entry<String, MGJComConfig>> it = set.iterator();

        Map.Entry<String, MGJComConfig> entry = null;

        while (it.hasNext()) {

            entry = it.next();

            MGJComLog.d(tag, entry.getValue().toString());
        }

    }

    /**
     * The path is passed through unchanged; what it points to and how it is applied are decided by
     * MGJComDldMgr.updateDebugCom.
     */
    public static void updateDebugCom(Context cxt, String path) {
        MGJComDldMgr mgr = MGJComDldMgr.instance(cxt);

        mgr.updateDebugCom(path);

    }

}
