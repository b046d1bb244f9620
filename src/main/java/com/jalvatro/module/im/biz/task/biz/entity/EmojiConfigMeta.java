package com.jalvatro.module.im.biz.task.biz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The emoji tab configuration (tabconfigs.json): one TabConfig per emoji group shown as a tab.
 */
public class EmojiConfigMeta implements Serializable {

    public List<TabConfig> tabConfigs;

    /**
     * One tab: its order, the group and group version it shows, and the md5 and address of the
     * group's zip package.
     */
    public static class TabConfig implements Serializable {
        public int tabId;
        public int groupId;
        public int groupVersion;
        public String md5;
        public String url;
    }
}
