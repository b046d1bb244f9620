/*
 * Holds the integer codes that classify chat messages for display. These are three categories
 * (base, business, local prompt) plus an invalid code, the upper bound for base display types, the
 * local prompt display types, emotion codes, and the json types carried by business messages.
 * MsgViewTypeManager reads these to sort a message's displayType into a category and then into a
 * row view type.
 */
package com.jalvatro.module.im.ui.view.widget.message;

public class MessageViewType {
    public static final int MESSAGE_TYPE_BASE = 1;      //基础消息类别
    /**
     * Exclusive bound, so base display types run from 1 to 6; MsgViewTypeManager also excludes 5
     * from that range.
     */
    public static final int MESSAGE_TYPE_BASE_LIMIT = MESSAGE_TYPE_BASE + 6; //基础消息 displayType 的上限（不含）

    public static final int MESSAGE_TYPE_BIZ = 2;         //业务消息类别
    public static final int MESSAGE_TYPE_PROMPT = 3;  //闲聊本地提示消息
    public static final int MESSAGE_TYPE_INVALID = 0;

    public static final class EmotionType {
        public static final int GIF = 21;
        public static final int IMAGE = 22;
    }

    public static final class PromptType {
        /**
         * These values are compared against a prompt message's displayType; they lie above the
         * base bound of 7 and differ from 5, so getMessageType routes them to the prompt category.
         */
        public static final int SENSITIVE = 8;//敏感字
        public static final int TIME_LINE = 9;//时间间隔
        public static final int SEND_ERROR_TIPS = 10;
    }

    public static final int VIEW_TYPE_COUNT = 11;

    public static final class BizJsonType {
        public static final int MESSAGE_JSON_GROUP_CHANGE_TIPS = 1000;//群组变更，群聊独有

        //结合业务逻辑后
        public static final int MESSAGE_JSON_TYPE_ORDER = 1;//下单结构消息
        public static final int MESSAGE_JSON_TYPE_REFUND = 2;//退款消息
        public static final int MESSAGE_JSON_TYPE_RIGHTS = 3;//维权消息
        public static final int MESSAGE_JSON_TYPE_NEW_GOODS = 4;//商品上新消息

        public static final int MESSAGE_JSON_TYPE_EVALUATION = 5;//评价消息
        public static final int MESSAGE_JSON_TYPE_JOIN_GROUP = 6;//加群消息, 独有
        public static final int MESSAGE_JSON_GOODS = 7;//商品图消息

        public static final int MESSAGE_JSON_DUODUO_SECRETARY = 11;
        public static final int MESSAGE_JSON_ORDER_SECRETARY_ORDER = 12;
        public static final int MESSAGE_JSON_ORDER_SECRETARY_REFUND = 13;
        public static final int MESSAGE_JSON_REMIND_PAYMENT = 14;
        public static final int MESSAGE_JSON_COUPON = 21;
        public static final int MESSAGE_JSON_COUPON_TIPS = 22;
        public static final int MESSAGE_JSON_TYPE_CSCLOSE = 30;							//客服评价消息
        public static final int MESSAGE_JSON_TYPE_QUESTIONPROMPT = 31;					//快捷回复问题引导消息
        public static final int MESSAGE_JSON_TYPE_CSTRANSFERPROMPT = 32;				//客服转接消息
        public static final int MESSAGE_JSON_TYPE_LOCATION = 33;  //定位
        public static final int MESSAGE_JSON_TYPE_STOCK = 34;  //库存
        public static final int MESSAGE_JSON_TYPE_TRADE = 35;  //交易
    }
}
