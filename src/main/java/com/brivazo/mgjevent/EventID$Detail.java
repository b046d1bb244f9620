package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

    /**
     * Click and view event IDs for the goods detail page and its shop section. Every value is a
     * five-digit string from 01001 to 01046, assigned in order with no gaps or repeats, so the
     * next new event would take 01047. The values are strings, so the leading zero is part of the
     * ID and would be lost if the value were parsed as a number. 01015/01016 and the SKU pair
     * 01021/01022 share the same labels but are separate IDs.
     */
    public class EventID$Detail {

        /** 导航-购物车 */
        public static final String EVENT_DETAIL_CART = "01001";
        /** 导航-消息 */
        public static final String EVENT_DETAIL_IM = "01002";
        /** 点击图片 */
        public static final String EVENT_DETAIL_CLICK_TOPIMAGE = "01003";
        /** 滑动轮播 */
        public static final String EVENT_DETAIL_SLIDE_TOPIMAGE = "01004";
        /** 店铺 */
        public static final String EVENT_DETAIL_SHOP = "01005";
        /** 用户 */
        public static final String EVENT_DETAIL_PROFILE = "01006";
        /** 优惠券 */
        public static final String EVENT_DETAIL_COUPON = "01007";
        /** 店铺优惠券 */
        public static final String EVENT_DETAIL_SHOPSCOUPON = "01008";
        /** 商品 - 点击宝贝详情*/
        public static final String EVENT_DETAIL_GOODINFO = "01009";
        /** 商品 - 点击晒图*/
        public static final String EVENT_DETAIL_IMAGES = "01010";
        /** 晒图页面 - 点击进入更多评论页面 */
        public static final String EVENT_DETAIL_EVALUATE = "01011";
        /** 晒图页面 - 点击进入评论对话框页面 */
        public static final String EVENT_DETAIL_COMMENT = "01012";
        /** 评论对话框页面 - 点击发送评论按钮 */
        public static final String EVENT_DETAIL_POSTCOMMENT = "01013";
        /** 私聊 */
        public static final String EVENT_DETAIL_CHATPRIVATE = "01014";
        /** 再次购买 */
        public static final String EVENT_DETAIL_ADDCART = "01015";
        /** 直接购买 */
        public static final String EVENT_DETAIL_BUY = "01016";
        /** 分享 */
        public static final String EVENT_DETAIL_SHARE = "01017";
        /** 收藏 */
        public static final String EVENT_DETAIL_FAV = "01018";
        /** 编辑 */
        public static final String EVENT_DETAIL_EDIT = "01019";
        /** 删除 */
        public static final String EVENT_DETAIL_DELETE = "01020";
        /** 再次购买 */
        public static final String EVENT_DETAIL_SKU_ADDCART = "01021";
        /** 直接购买 */
        public static final String EVENT_DETAIL_SKU_BUY = "01022";
        /** 举报 */
        public static final String EVENT_DETAIL_REPORT = "01023";
        /** 返回 */
        public static final String EVENT_DETAIL_BACK = "01024";
        /** 首页 */
        public static final String EVENT_DETAIL_HOME = "01025";
        /**
         * 01026 has no label. The divider below only groups lines, and the numbering continues at
         * 01027 after it.
         */
        public static final String EVENT_DETAIL_TOPBAR_HEAD = "01026";
    
        ////////////////////////////////////////////////////////////////////////////////
        /** top bar 打开更多 */
        public static final String EVENT_DETAIL_MORE = "01027";
        /** owner 关注 */
        public static final String EVENT_DETAIL_OWNER_FOLLOW = "01028";
        /** goods rate 更多 */
        public static final String EVENT_DETAIL_RATE_HEAD = "01029";
        /** goods rate 关注 */
        public static final String EVENT_DETAIL_RATE_FOLLOW = "01030";
        /** goods rate 评论 */
        public static final String EVENT_DETAIL_RATE_LIKE = "01031";
        /** like list点击进入详情 */
        public static final String EVENT_DETAIL_LIKE_LIST = "01032";
        /** like list 更多 */
        public static final String EVENT_DETAIL_LIKE_HEAD = "01033";
        /** comment list 更多 */
        public static final String EVENT_DETAIL_COMMENT_HEAD = "01034";
        /** comment list 点击名字 */
        public static final String EVENT_DETAIL_COMMENT_NAME = "01035";
        /** comment list 点赞->变评论 */
        public static final String EVENT_DETAIL_COMMENT_POST = "01036";
        /** comment list 展开回复 */
        public static final String EVENT_DETAIL_COMMENT_MORE = "01037";
        /** 商品详情 点击热卖按钮 */
        public static final String EVENT_DETAIL_HOT = "01038";
        /** 商品详情 点击banner */
        public static final String EVENT_DETAIL_BANNER= "01039";
        
        //店铺新增事件
        /** 店铺 商品信息模块 点击收藏店铺 */
        public static final String EVENT_DETAIL_SHOP_COLLECT = "01040";
        /** 店铺 商品信息模块 点击全部商品 */
        public static final String EVENT_DETAIL_SHOP_ALL_GOODS = "01041";
        /** 店铺 商品信息模块 进入店铺主页 */
        public static final String EVENT_DETAIL_SHOP_GO_SHOP = "01042";
        /** 店铺 商品单拼模块 点击商品 */
        public static final String EVENT_DETAIL_HOT_TAB_GOODS_CLICK = "01043";
        /** 店铺 商品多拼模块 点击商品 */
        public static final String EVENT_DETAIL_SHOP_PIC_TAB_GOODS_CLICK = "01044";
        /** 店铺 点击联系商家 */
        public static final String EVENT_DETAIL_CONNECT_GOODS_SELLER = "01045";
        /** 店铺 点击窗口 进入店铺 */
        public static final String EVENT_DETAIL_BOTTOM_BAR_GO_SHOP = "01046";

        /**
         * Instances carry no state because every member is a static constant. The empty catch
         * means creating an instance never throws because of the marker reference.
         */
        public EventID$Detail() {
            try {
                // references the hot-patch marker class so this class is not pre-verified
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
