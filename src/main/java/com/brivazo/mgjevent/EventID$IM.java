/*
 * Groups the instant-messaging analytics event IDs as public static String constants that callers
 * read without creating an instance. Two ID formats sit side by side: most values are hex-looking
 * strings sharing the 0x700000 prefix, and a final block uses five-digit codes starting with 05.
 * All are plain Strings, and nothing here parses or orders them.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    public class EventID$IM {
        
        /**
         * Send-audio ID. Values in this block are not in declaration order (a1 here, 9d on the
         * next constant), so a new ID has to be checked against every constant for duplicates, not
         * just its neighbours.
         */
        public static final String EVENT_IM_SEND_AUDIO = "0x700000a1";
        /** 语音按钮 */
        public static final String EVENT_IM_RECORD_AUDIO = "0x7000009d";
        /** 我的发布 */
        public static final String EVENT_IM_MY_RELEASE = "0x7000009a";
        /** 图片选择 */
        public static final String EVENT_IM_PICK_PHOTO = "0x700000a0";
        /** emo */
        public static final String EVENT_IM_EMO = "0x7000009b";
        
        public static final String EVENT_IM_TAKE_PHOTO = "0x7000009e";
        /** 添加按钮 */
        public static final String EVENT_IM_PLUGIN = "0x7000009c";
        /** 发送图片 */
        public static final String EVENT_IM_SEND_IMAGE = "0x700000a2";
        
        public static final String EVENT_IM_IMAGES_PREVIEW = "0x700000a3";
        /** 好友动态 */
        public static final String EVENT_IM_MY_FAV = "0x7000009f";
        /** 聊天IM的官方通知点击事件 */
        public static final String EVENT_IM_OFFICAL_CONTACT_CLICK = "0x700000a7";
        
        public static final String EVENT_IM_GOOD_DETAIL_CLICK = "0x700000a4";
        /** json 类型返回 */
        public static final String EVENT_IM_JSON_TYPE_CLICK = "0x700000a6";
        
        public static final String EVENT_IM_SEND_FAILED = "0x700000b1";
        
        public static final String EVENT_IM_EMOTION_IMAGE_CLICK = "0x700000b2";
        /** 收到未加群好友聊天，点击 同意加群 按钮事件统计 */
        public static final String EVENT_IM_AGREE_TO_GROUP = "0x700000b4";
        /** 邀请 好友 进群 */
        public static final String EVENT_IM_INVITE_TO_GROUP = "0x700000b3";
        /** 网络检测事件 */
        public static final String EVENT_IM_NETWORK_STATUS = "0x700000b5";
        /** im为空debug事件 */
        public static final String EVENT_IM_USER_EMPTY = "0x700000b6";
        
        /**
         * The user-report ID is declared ahead of the c1 to c3 entries even though its value ends
         * in c4.
         */
        public static final String EVENT_IM_USER_REPORT = "0x700000c4";
        /** NavigationBar右边点击 */
        public static final String EVENT_IM_NAV_RIGHT = "0x700000c1";
        public static final String EVENT_IM_CHAT_ENTER_SHOP = "0x700000c2";
        /** 聊天页面，sidebar弹出事件 */
        public static final String EVENT_IM_CHAT_SIDEBAR = "0x700000c3";
        /**
         * Pinning and unpinning a session from the sidebar get separate IDs, c6 and c7, as do the
         * mute, forbid and cancel pairs that follow.
         */
        public static final String EVENT_IM_SIDEBAR_TOP_CLICK = "0x700000c6";
        public static final String EVENT_IM_SIDEBAR_UNTOP_CLICK = "0x700000c7";
        public static final String EVENT_IM_SIDEBAR_ENTER_HOMEPAGE = "0x700000c5";
        public static final String EVENT_IM_SIDEBAR_MUTE = "0x700000c8";
        public static final String EVENT_IM_SIDEBAR_MUTE_CANCEL = "0x700000c9";
        
        public static final String EVENT_IM_SIDEBAR_FORBID = "0x700000ca";
        
        public static final String EVENT_IM_SIDEBAR_FORBID_CANCEL = "0x700000cb";
        public static final String EVENT_IM_DELETE_SESSION = "0x700000cc";
        /**
         * Delete-group (ce) is declared before exit-group (cd), another spot where source order
         * and value order differ.
         */
        public static final String EVENT_IM_SESSION_DELETE_GROUP = "0x700000ce";
        public static final String EVENT_IM_SESSION_EXIT_GROUP = "0x700000cd";
        public static final String EVENT_IM_SESSION_MUTE = "0x700000cf";
        public static final String EVENT_IM_SESSION_MUTE_CANCEL = "0x700000d1";
        
        /** 服务端有消息发过来 */
        public static final String EVENT_IM_RECIEVEMSG = "05100";
        
        /** IM抛异常了 */
        public static final String EVENT_IM_EXCEPTION = "05099";
        /** 消息类 - 点击通知栏 */
        public static final String EVENT_IM_NOTICE = "05001";
        
        /**
         * Five-digit IDs resume here. 05001 to 05003 run in order, while the received-message and
         * exception IDs above use 05100 and 05099.
         */
        public static final String EVENT_IM_NOTICE_COMMENTONLY = "05002";
        
        public static final String EVENT_IM_SEARCH_FRIEND = "05003";

        /**
         * No fields are set. The catch swallows any Throwable from the marker-class reference, so
         * construction cannot fail from it.
         */
        public EventID$IM() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
