/*
 * ShareInfo variant carrying a map from string keys to title and description items.
 */
package com.jalvatro.bizcommon.share.modle;

import java.io.Serializable;
import java.util.Map;

public class ExpandShareInfo extends ShareInfo {
    private Map<String, Item> map;

    public ExpandShareInfo(Map<String, Item> map) {
        // The map is kept as passed, with no copy and no null check.
        this.map = map;
    }

    public Map<String, Item> getMap() {
        return map;
    }

    /**
     * Item exposes only getters; nothing shown sets its fields.
     */
    public static class Item implements Serializable {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
