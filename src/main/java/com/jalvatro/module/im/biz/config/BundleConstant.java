/*
 * Groups the string keys and integer codes that IM screens exchange when they pass data or return
 * results. They are split by area: group chat, messages, image preview, text preview, trade, and
 * jump URI parameters. Keys are matched by their exact text, so a sender and a receiver must use
 * the same constant. Integer codes only need to be distinct among the codes that one screen
 * compares.
 */
package com.jalvatro.module.im.biz.config;

public class BundleConstant {
    /** 群聊相关的参数 */
    public static final class GroupParams {
        /**群组设置界面传递值的key**/
        public static final String BUNDLE_CREATE_GROUP_KEY = "BUNDLE_CREATE_GROUP_KEY";

        /** 创建群界面 获取到数据返回 */
        public static final int CREATE_GROUP_ADD_MEMBER_BACK_DATA = 10;
        /**群成员管理调到add member 返回值*/
        public static final int GROUP_MANAGE_ADD_MEMBER_BACK_DATA = 11;

        /** 群管理界面设置返回*/
        public static final int GROUP_MANAGE_SETTING_BACK_DATA = 12;
        /** 群组设置 加人回调 */
        public static final int GROUP_SETTING_ACTIVITY_RESULT = 0;
        /** 群成员变化后的回调 */
        public static final int GROUP_MEMBER_CHANGED_ACTIVITY_RESULT = 1;
        /** 群成员申请的回调 */
        public static final int GROUP_MEMBER_APPLY_RESULT = 2;

        // 创建群相关的数据
        public static final String CREATE_GROUP_USER = "CREATE_GROUP_DATA";
        // 审核列表相关数据
        public static final String APPLY_ADD_GROUP = "CREATE_GROUP_APPLY_ADD_GROUP";

        /** 群组引荐的参数 **/
        public static final String GROUP_INTRODUCE_GROUP_ID = "GROUP_ID";
        public static final String GROUP_INTRODUCE_SPONSOR_ID = "SPONSOR_ID";
        public static final String GROUP_INTRODUCE_USER_ID = "USER_ID";
        public static final String GROUP_INTRODUCE_INVITE_TIME = "INVITE_TIME";
        /**
         * This key is in lower camel case, unlike the other introduce keys above. Only the text is
         * matched, not the constant name.
         */
        public static final String GROUP_INTRODUCE_JOIN_GROUP = "joinGroup";

        /** 群组主人的详细信息*/
        public static final String GROUP_OWNER_USER = "GROUP_OWNER_USER";
    }

    /** 消息相关的参数 */
    public static final class MessageParams {

        public static final String INTENT_SESSION_INFO = "session_info";
        // 根据此值来判断是否是我的好友请求
        public static final String IS_FROM_CONTACT_ACTIVITY = "IS_FROM_CONTACT_ACTIVITY";
        // 根据此值来判断是否是分享名片请求
        public static final String IS_FROM_SHARE_CONTACT_ACTIVITY = "IS_FROM_SHARE_CONTACT_ACTIVITY";
        public static final String EXTRA_GROUP_NAME = "groupName";
        /**
         * The key text is "groupID" with a capital D, while MgjJumpParams.URI_PARAM_GROUPID uses
         * "groupId". Lookups are case sensitive, so neither key can read a value stored under the
         * other.
         */
        public static final String EXTRA_GROUP_ID = "groupID";
        /**
         * The integer request codes that follow in this class are 3 to 8, 3023 and 3024. They are
         * all different, so one screen can tell each returned result apart.
         */
        public static final String IS_SEND_LIKE = "IS_SEND_LIKE";

        // 拍照后的回调
        public static final int CAMERA_WITH_DATA = 3023;
        // 发起交易后的回调
        public static final int TRADE_WITH_DATA = 3024;
        // 图片预览界面的回调
        public static final int ALBUM_PREVIEW_BACK = 3;
        // 相册批量的回调码
        public static final int ALBUM_BACK_DATA = 5;
        // 发送商品
        public static final int SEND_GOODS = 4;
        // 商品界面的返回码
        public static final String SEND_GOODS_RETURN = "SEND_GOODS_RETURN";
        // 喜欢返回码
        public static final String SEND_LIKE_GOODS_RETURN = "SEND_LIKE_GOODS_RETURN";
        // 发送加群对方回调
        public static final int SEND_JOIN_GROUP_WITH_DATA = 7;
        // 群组管理回调
        public static final int GROUP_MANAGER_BACK_DATA = 8;
        // 退出群组回调
        public static final int GROUP_QUIT_BACK_DATA = 6;
    }

    /**
     * These keys name which screen opened the image preview, plus the key that carries the image
     * message currently shown.
     */
    public static final class PreviewImageParams {
        // 从联系人过来瞟一眼
        public static final String CONTACT_FROM_PAGE = "CONTACT_FROM_PAGE";   
        // 从预览过来瞟一眼
        public static final String CONTACT_FROM_PREVIEW = "CONTACT_FROM_PREVIEW";   
        // 从分享瞟一眼
        public static final String CONTACT_FROM_SHARE = "CONTACT_FROM_SHARE";
        // 当前的图片消息
        public static final String CUR_IMAGE_MESSAGE = "CUR_IMAGE_MESSAGE";
    }
    
    /**
     * PREVIEW_CONTENT_TYPE carries one of the three PREVIEW_TYPE values: 0 for text, 1 for a still
     * emotion image, 2 for a gif. Its key text "type" is the same as
     * MgjJumpParams.URI_PARAM_SHARE_TYPE, so both cannot hold separate values in one bundle.
     */
    public static final class PreviewParams {
        // 预览的文本内容
        public static final String PREVIEW_TEXT_CONTENT = "content";
        // 预览内容类型
        public static final String PREVIEW_CONTENT_TYPE = "type";
        // 文字类型
        public static final int PREVIEW_TYPE_TEXT = 0;
        // emotion图片
        public static final int PREVIEW_TYPE_EMOTION_IMAGE = 1;
        // gif表情
        public static final int PREVIEW_TYPE_EMOTION_GIF = 2;
    }

    /**交易相关的参数**/
    public static final class ImTradeParams {

        /**
         * The trade keys mix camel case and underscore styles, so each must be copied exactly; for
         * example, "order_id" will not match "orderId".
         */
        public static final String BUNDLE_PARAM_JUMP_URL = "jumpURL";
        public static final String BUNDLE_PARAM_GOOD_PRICE = "goodPrice";
        public static final String BUNDLE_PARAM_ORDER_ID = "order_id";
        public static final String BUNDLE_PARAM_STOCK_IMG_URL = "stock_imageUrl";
        public static final String BUNDLE_PARAM_TRADE_TITLE = "trade_title";
    }
    
    /**
     * 跳转参数
     */
    public static final class MgjJumpParams {
        // 消息跳转参数
        public static final String URI_PARAM_CHAT_USERID = "userId";
        /**
         * These are query parameter names read from a chat jump URI. URI_PARAM_CHAT_USERID and
         * URI_PARAM_SHARE_USERID below share the text "userId".
         */
        public static final String URI_PARAM_CHAT_BID = "bid";
        public static final String URI_PARAM_CHAT_EXTRA = "extra";
        public static final String URI_PARAM_CHAT_TARGETID = "targetId";
        public static final String URI_PARAM_CHAT_GOODID = "goodsId";
        public static final String URI_PARAM_CHAT_SHOPID = "shopid";
        /**
         * The office group id is read from the "questionId" parameter, so the constant's name and
         * the text in the URI differ.
         */
        public static final String URI_PARAM_CHAT_OFFICE_GROUPID = "questionId";
        public static final String URI_PARAM_CHAT_OFFICE_SESSION_STATUS = "session_status";
        public static final String URI_PARAM_CHAT_OFFICE_QUESTION_PROMPT = "customer_service_dataprompt";
        public static final String URI_PARAM_CHAT_OFFICE_QUESTION_PROMPT_TITLE = "customer_service_dataprompt_title";

        // 分享里面的参数
        public static final String URI_PARAM_SHARE_TYPE = "type";
        public static final String URI_PARAM_SHARE_USERID = "userId";
        public static final String URI_PARAM_SHARE_SHOPID = "shopId";
        public static final String URI_PARAM_SHARE_IID = "iid";

        // 群组的参数
        public static final String URI_PARAM_GROUPID = "groupId";
    }
}
