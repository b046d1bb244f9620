package com.jalvatro.module.im.hxlib.model;

/**
 * The settings the IM helper reads: debug mode, the process it runs in, and whether new messages
 * raise a notification.
 */
public abstract class HXSDKModel {

    public abstract boolean isDebugMode();

    /** Name of the process the helper is meant to start in. */
    public abstract String getAppProcessName();

    public abstract void setSettingMsgNotification(boolean enable);

    public abstract boolean getSettingMsgNotification();
}
