/*
 * Collects fixed IM settings in nested groups. They cover assistant account ids, image suffixes
 * and size limits, saved-draft keys, and report, popup, relation, goods, order and file-save type
 * codes. They also hold history paging sizes and assorted limits. The customer-service shop id is
 * not final, and the auto customer service address is built from TSConst.H5_URL; the other values
 * are literal constants.
 */
package com.jalvatro.module.im.biz.config;

import com.ixronex.config.TSConst;

public class SysConstant {
    public static final class OfficeUserId{

        public static final String ORDER_SECRETARY_USERID   = "124wuoe";           //订单小助手
        public static final String DUODUO_SECRETARY_USERID  = "123mhci";           //哆哆小助手
        /**
         * Not final, so it can be reassigned at run time and every reader sees the latest value.
         * The other ids are fixed.
         */
        public static       String BRIVAZO_CUSTOM_SHOP_ID   = "11m";               //客服小助手


        public static final String BRIVAZO_OFFICAL_SHOP_ID   = "1516u";             //官方小助手

    }
    public static final class ImageConfig{
        /** 网上数据后面必须加上的如 _200x200.jpg*/
        public static final String ALL_IMAGE_MESSAGE_APPEND = "_200x200.jpg";
        /**
         * Like ALL_IMAGE_MESSAGE_APPEND above, this is appended to an image address: "a.jpg" plus
         * this gives "a.jpg_100x100.jpg".
         */
        public static final String AVATAR_APPEND = "_100x100.jpg";

        public static final int WEB_IMAGE_MIN_WIDTH = 160;
        public static final int WEB_IMAGE_MIN_HEIGHT = 160;
    }

    public static final class ShareConfig {
        public static final String MSG_EDIT_SAVE_NAME = "im_msg_edit_str_save_name";
        public static final String MSG_EDIT_TEXT = "im_edit_text_";
    }

    public static final class ReportType {
        /** 用户类型 */
        public static final int REPORT_TYPE_PERSON_MSG = 1;
        /** 店铺类型 */
        public static final int REPORT_TYPE_SHOP_MSG = 2;
        /** 群组类型 */
        public static final int REPORT_TYPE_GROUP_MSG = 3;
        /** 默认IM类型 */
        public static final int REPORT_TYPE_IM = 3;
    }

    /**
     * Values 1 to 5 are consecutive, one per kind of message content.
     */
    public static final class PopupMenuType {
        public static final int POPUP_MENU_TYPE_TEXT = 1;
        public static final int POPUP_MENU_TYPE_IMAGE = 2;
        public static final int POPUP_MENU_TYPE_AUDIO = 3;
        public static final int POPUP_MENU_TYPE_EMOTION = 4;
        public static final int POPUP_MENU_TYPE_EXPAND = 5;
    }

    public static final class GroupRelationType {
        /** 管理员 */
        public static final int RELATION_ADMIN_USER = 0;
        /** IM用户 */
        public static final int RELATION_IM_USER = 1;
        /** 粉丝用户 */
        public static final int RELATION_FANS_USER = 2;
        /** 下单用户 */
        public static final int RELATION_ORDER_USER = 3;
    }

    public static final class MessageHistory {
        /** 每次从历史拉取的数量 */
        public static final int LOAD_HISTORY_PER_SIZE = 15;
        /** 同步消息历史展示数量 */
        public static final int SYNC_HISTORY_PRE_SIZE = 50;
        /** 限制从最新历史拉取的限制天数 */
        public static final int LOAD_HISTORY_LIMIT_DAYS = 7;
    }

    public static final class Other {
        /** 向buyer发起请示的来源站点 */
        public static final int FROM_SITE_MGJ = 8;
        /** 默认服务对应的type值 写死 */
        public static final int DEFAULT_BRIVAZO_SERVICE_TYPE = 101;
        /** 正常聊天对应的type值 写死 */
        public static final int DEFAULT_CUSTOM_SERVICE_TYPE = 23;
        /**
         * Holds the same text, ".spx", as AudioConfig.DEFAULT_AUDIO_SUFFIX.
         */
        public static final String DEFAULT_AUDIO_SUFFIX = ".spx";
        public static final String DEFAULT_IMAGE_FORMAT = ".jpg";

        /**
         * gif表情相关信息
         */
        public static final String GIF_IMAGE_JSON_CONTENT = "{\"emotionGroup\":%d, \"emotionTag\":\"%s\"}";
        public static final String IM_SAVE_PATH = "TSJ-IM";
        /**
         * Stored as a float, so it can be compared with fractional elapsed values without a cast.
         */
        public static final float MAX_SOUND_RECORD_TIME = 60;
        // 群组最大人数
        public static final int DEFAULT_MAX_GROUP_MEMBER = 200;
        // 图片最大发送数量
        public static final int MAX_SELECT_IMAGE_COUNT = 2;
        // 默认的分享图片的地址
        public static final String DEFAULT_SHARE_IMG
                = "http://images.example/pic/default_share_120x120.png";
        // 最大发送字符串的长度
        public static final int MAX_SEND_TEXT_LENGTH = 300;
        // 已退款至平台状态
        public static final int REFUND_TO_BRIVAZO_STATE = 107;
    }

    /**
     * Codes 17 to 20 tell cached images, cached avatars, saved images and audio apart.
     */
    public static final class FileSaveType {
        public static final int FILE_SAVE_TYPE_CACHE_IMAGE = 17;
        public static final int FILE_SAVE_TYPE_CACHE_AVATAR = 18;
        public static final int FILE_SAVE_TYPE_IMAGE = 19;
        public static final int FILE_SAVE_TYPE_AUDIO = 20;
    }

    /**
     * Value 2 is not used, so the goods codes are 0, 1, 3 and 4.
     */
    public static final class GoodsType {
        // 商品，原来是Item或原生类型
        public static final int OBJECT_TYPE_ORIGINAL = 0;
        // Item
        public static final int OBJECT_TYPE_ITEM = 1;
        // 买家秀
        public static final int OBJECT_TYPE_BUYERSHOW = 3;
        // 生活页
        public static final int OBJECT_TYPE_LIFESTYLE = 4;
    }

    public static final class AudioConfig {
        public static final String DEFAULT_AUDIO_SUFFIX = ".spx";
    }

    /**
     * ORDER_ALL is 6 rather than 0, and 5 is unused. The states therefore do not form a contiguous
     * range and cannot index an array directly.
     */
    public static final class OrderState {
        // 全部
        public static final int ORDER_ALL = 6;
        // 待付款
        public static final int ORDER_UNPAID = 1;
        // 已付款
        public static final int ORDER_PAID = 2;
        // 待发货
        public static final int ORDER_DELIVER_GOODS = 3;
        // 待收货
        public static final int ORDER_RECEIVE_GOODS = 4;
    }
    
    public static final class OfficeShop {
        /**
         * Built by concatenating TSConst.H5_URL with a fixed page path and query, so it follows
         * whatever base that constant holds.
         */
        public static final String OFFICE_AUTOCS_ADDRESS = TSConst.H5_URL + "/pages/im/qa-guide.html?typeid=2";
    }
}
