/*
 * Holds the parameters for one plugin install: its category, version and file path.
 */
package com.brivazo.commanager.internal;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 插件安装
 */
public class MGJComInstallMgr$InstallPara {
    /**
     * 该插件的分类类型
     */
    public String category;
    /**
     * 该插件的版本号
     */
    public String version;
    /**
     * 该插件的所在文件路径
     */
    public String filePath;

    public MGJComInstallMgr$InstallPara() {
        try {
            // Touching the class literal resolves BreakPreverified; any load failure is caught and
            // ignored, so construction still succeeds.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
