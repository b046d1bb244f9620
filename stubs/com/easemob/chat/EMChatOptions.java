// Stand-in for the Easemob chat SDK (com.easemob.chat.EMChatOptions): the chat settings the app
// switches (new-message notification, sound and vibration) and reads (voice through the speaker).
package com.easemob.chat;

public class EMChatOptions {

    private boolean notificationEnabled = true;
    private boolean notifyBySoundAndVibrate = true;
    private boolean useSpeaker = true;

    public void setNotificationEnable(boolean enabled) {
        notificationEnabled = enabled;
    }

    public void setNotifyBySoundAndVibrate(boolean enabled) {
        notifyBySoundAndVibrate = enabled;
    }

    public boolean getUseSpeaker() {
        return useSpeaker;
    }
}
