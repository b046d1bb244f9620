/*
 * Holds the integer what codes that IM screens post to their message handlers, in three groups:
 * contact list, chat, and other. Codes repeat across groups; for example, 1 appears in all three.
 * A handler must therefore compare only against its own group.
 */
package com.jalvatro.module.im.biz.config;

public class HandlerConstant {
    /**
     * Codes 5 and 9 are unused here, so the values are 1 to 4, 6 to 8, 10 and 11.
     */
    public static final class Contact {
        /** 网络状态无连接 */
        public static final int HANDLER_NET_STATE_DISCONNECTED = 1;
        /** 联系人界面title发生变化 */
        public static final int HANDLER_TITLE_CHANGE = 2;
        /** 通知消息 */
        public static final int HANDLER_CONTACT_NOTICE_NOTIFY = 3;
        /** 从缓存里面获取数据 */
        public static final int HANDLER_CONTACTS_LOAD_DATA_FROM_CACHE = 4;
        /** 社交消息 */
        public static final int HANDLER_CONTACT_SOCIAL_NOTIFY = 6;
        /** 联系人界面隐藏进度 */
        public static final int HANDLER_CONTACTS_HIDE_PROGRESS = 7;
        /** 联系人界面显示进度 */
        public static final int HANDLER_CONTACTS_SHOW_PROGRESS = 8;
        /** 联系人界面显示提示 */
        public static final int HANDLER_CONTACTS_SHOW_TIPS = 10;
        /** 联系人界面显示提示操作状态 */
        public static final int HANDLER_CONTACTS_OPERATOR_STATE_PROMPT = 11;
    }

    /**
     * Values run from 1 to 11 with no gaps, so a new chat code can take 12 without clashing within
     * this group.
     */
    public static final class Message {
        /** 滚动到底部 */
        public static final int HANDLER_SCROLL_TO_BOTTOM = 1;
        /** 关闭音频模式提示 */
        public static final int HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST = 2;
        /** 显示吐司 */
        public static final int HANDLER_MESSAGE_SHOW_TOAST = 3;
        /** 显示群组商品的提示 */
        public static final int HANDLE_SHOW_MESSAGE_GROUP_GOODS_TIPS = 4;
        /** 清除Adapter内的所有数据 */
        public static final int HANDLER_MESSAGE_ACT_CLEAR_ADAPTER = 5;
        /** 刷新状态 */
        public static final int HANDLER_MESSAGE_CLOSE_REFRESH_ANIM = 6;  //关闭下拉刷新
        public static final int HANDLER_MESSAGE_UPDATE_MSG_DATA = 7;  //消息更新通知刷新消息相关的数据
        public static final int HANDLER_MESSAGE_CHANGE_PROGRESS_STATE = 8;
        public static final int HANDLER_MESSAGE_UPDATE_TITLE = 9;
        //消息界面的提示消息
        public static final int MESSAGE_WHAT_CHAT_TIP = 10;
        /**买家当前时间消息*/
        public static final int MESSAGE_WHAT_BUYER_TIME = 11;
    }

    /**
     * Codes 1 to 4 again overlap the values of the other two groups.
     */
    public static final class Other {
        /**取消分享界面*/
        public static final int HANDLER_SHARE_CONTACTS_TO_CLOSE = 1;
        public static final int HANDLER_SHARE_CONTACTS_FAIL = 2;
        /**其余的handler*/
        public static final int HANDLER_RELOAD_GROUP_GOODS = 3;
        public static final int HANDLER_RELOAD_MY_RELEASE_LIKE_DATA = 4;
    }
}
