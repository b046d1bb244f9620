/*
 * Switch listener for the settings screen's new-message toggle. It saves the choice in the chat
 * helper's model and applies the same flag to both the notification and the sound-and-vibrate chat
 * options. It then records an analytics event with an empty property map.
 */
package com.belvitix.customer.biz.mine;

import android.widget.CompoundButton;

import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;
import com.belvitix.users.analysis.CollectUserData;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

import java.util.HashMap;

class SettingAct$1 implements CompoundButton.OnCheckedChangeListener {

    final SettingAct activity;

    SettingAct$1(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean value) {
        HXSDKHelper.getInstance().getModel().setSettingMsgNotification(value);
        EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();
        chatOptions.setNotificationEnable(value);
        chatOptions.setNotifyBySoundAndVibrate(value);
        CollectUserData.trackWithUser(this.activity, "10091", "新消息提醒", new HashMap());
    }
}
