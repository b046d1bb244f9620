/*
 * Model for the IM SDK helper that always reports debug mode off and gives the app's package name
 * as its process name.
 */
package com.jalvatro.bizcommon.imbase.notification;

import android.content.Context;

import com.jalvatro.module.im.hxlib.model.DefaultHXSDKModel;

/**
 * 通知栏信息
 */
public class NotificationConfig extends DefaultHXSDKModel {

    public NotificationConfig(Context context) {
        super(context);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }
}
