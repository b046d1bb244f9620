// Stand-in for the Easemob chat SDK (com.easemob.chat.EMChat): login state of the in-memory chat,
// and the "app ready" switch that lets queued events reach the listeners.
package com.easemob.chat;

public class EMChat {

    private static final EMChat instance = new EMChat();

    /** Kept as set; there is no saved session for a later start to log in again with. */
    private boolean autoLogin;

    public static EMChat getInstance() {
        return instance;
    }

    /**
     * Events raised before this (new messages, read acks) wait and are handed to the listeners now.
     */
    public void setAppInited() {
        EMChatManager.getInstance().setAppInited();
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
