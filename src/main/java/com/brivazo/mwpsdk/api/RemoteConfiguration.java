/*
 * Mutable settings bag the caller fills before MWP.init; MWPRequestManager sets only context and
 * appName, so every other field keeps its default shown here or stays null or false.
 */
package com.brivazo.mwpsdk.api;

/**
 * Settings given to MWP.init; SdkConfig copies them.
 */
public class RemoteConfiguration {

    /** the Android application context */
    public Object context;
    /**
     * Requests target the ONLINE gateway unless the caller picks PRE or DAILY.
     */
    public RemoteEnv env = RemoteEnv.ONLINE;
    public boolean legacyMode = true;
    public String appName;
    public String appKey;
    public String appSecret;
    public String ttid;
    public String userAgent;
    public String customHost;
    public String customUrl;
    public boolean remoteTrace;
    public boolean writeLogs;

    @Override
    public String toString() {
        // appSecret and context are left out of this text, so logging the configuration does not
        // print the secret.
        return "RemoteConfiguration{" +
                "env=" + env +
                ", legacyMode=" + legacyMode +
                ", appName='" + appName + '\'' +
                ", appKey='" + appKey + '\'' +
                ", ttid='" + ttid + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", customHost='" + customHost + '\'' +
                ", customUrl='" + customUrl + '\'' +
                ", remoteTrace=" + remoteTrace +
                ", writeLogs=" + writeLogs +
                '}';
    }
}
