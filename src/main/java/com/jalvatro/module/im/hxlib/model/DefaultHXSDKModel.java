/*
 * Supplies the IM notifier's settings. The message-notification switch is read and written through
 * HXPreferenceUtils, debug logging is off, and a null process name lets HXSDKHelper.onInit run in
 * any process.
 */
package com.jalvatro.module.im.hxlib.model;

import android.content.Context;

import com.jalvatro.module.im.hxlib.utils.HXPreferenceUtils;

/**
 * HXSDKModel that keeps its settings in HXPreferenceUtils.
 */
public class DefaultHXSDKModel extends HXSDKModel {

    protected Context context;

    public DefaultHXSDKModel(Context ctx) {
        context = ctx;
        HXPreferenceUtils.init(context);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getAppProcessName() {
        return null;
    }

    @Override
    public void setSettingMsgNotification(boolean enable) {
        // Turning this off makes HXNotifier.onNewMsg return without posting any notification.
        HXPreferenceUtils.getInstance().setSettingMsgNotification(enable);
    }

    @Override
    public boolean getSettingMsgNotification() {
        return HXPreferenceUtils.getInstance().getSettingMsgNotification();
    }
}
