package com.jalvatro.module.im.sdk.callback;

/**
 * 功能描述:当有IM的消息过来之后，需要调用具体的方法，尝试让红点显示出来
 */
public interface IMNotifyCallback {

    /**
     * 功能描述:外部通过这个方法，让红点显示出来
     *
     * @param unreadCount 未读消息的数目
     */
    void onUnreadNotify(int unreadCount);
}
