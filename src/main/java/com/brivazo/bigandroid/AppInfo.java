package com.brivazo.bigandroid;

/**
 * The app's identity for the base SDK: app id for statistics, the source (channel) it was
 * installed from, and the URI scheme its pages open under.
 */
public class AppInfo {
    public String mAppId;
    public String mSource;
    public String mAppScheme;
}
