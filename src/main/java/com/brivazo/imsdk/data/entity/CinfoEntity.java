/*
 * Plain bean holding a count and a string-to-integer map, set through the constructor or the
 * setters and shown by toString.
 */
package com.brivazo.imsdk.data.entity;

import java.util.Map;

public class CinfoEntity {
    private int pushCount;
    /**
     * Kept apart from pushCount: nothing here ties the count to the map's size, and the map is
     * stored as passed, so it may be null.
     */
    private Map<String, Integer> pushInfo;

    public int getPushCount() {
        return pushCount;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public Map<String, Integer> getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(Map<String, Integer> pushInfo) {
        this.pushInfo = pushInfo;
    }

    public CinfoEntity() {
    }

    public CinfoEntity(int pushCount, Map<String, Integer> pushInfo) {
        this.pushCount = pushCount;
        this.pushInfo = pushInfo;
    }

    @Override
    public String toString() {
        return "CinfoEntity{" +
                "pushCount=" + pushCount +
                ", pushInfo=" + pushInfo +
                '}';
    }

}
