// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.StatConfig): the settings an
// event may carry (app key, channel, version, importance). Nothing is sent anywhere.
package com.tencent.wxop.stat;

public class StatConfig {

    private String appKey;
    private String channel;
    private String version;
    private boolean important;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public boolean isImportant() {
        return important;
    }
}
