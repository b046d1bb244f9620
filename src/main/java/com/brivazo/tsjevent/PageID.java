package com.brivazo.tsjevent;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * <pre>
 * 页面ID
 */
public class PageID {

    /**入口**/
    /**秒抢**/
    public static final String MGJPAGE_SNAPUP = "amcustomerurl://snapup";
    /***个人信息***/
    /**个人中心**/
    public static final String TSJPAGE_ME = "amcustomerurl://me";
    /**账号设置**/
    public static final String TSJPAGE_SETTING = "amcustomerurl://setting";
    /**注册**/
    public static final String TSJPAGE_REGISTER = "amcustomerurl://register";
    /**设置邀请码**/
    public static final String TSJPAGE_SETUPCODE = "amcustomerurl://setupcode";
    /**设置密码成功**/
    public static final String TSJPAGE_SETPASSWORDSUCCESS = "amcustomerurl://setpasswordsuccess";
    /**用户协议**/
    public static final String TSJPAGE_USERPROTOCOL = "amcustomerurl://userprotocol";
    /**个人信息 － 大g－ infolike**/
    public static final String TSJPAGE_USERSOCIALINFOLIKE = "amcustomerurl://usersocialinfolike";
    /**个人信息 － 大g－ infofans**/
    public static final String TSJPAGE_USERSOCIALINFOFANS = "amcustomerurl://usersocialinfofans";
    /**个人信息 － 大g－ infotag**/
    public static final String TSJPAGE_USERSOCIALINFOTAG = "amcustomerurl://usersocialinfotag";
    /***购物袋***/
    /**购物袋**/
    public static final String TSJPAGE_CART = "amcustomerurl://cart";
    /**绑定手机号**/
    public static final String TSJPAGE_MINEBINDPHONE = "amcustomerurl://minebindphone";
    /**确认订单**/
    public static final String TSJPAGE_CONFIRMORDER = "amcustomerurl://confirmorder";
    /**订单支付**/
    public static final String TSJPAGE_CASHIER = "amcustomerurl://cashier";
    /***购物圈***/
    /**首页**/
    public static final String TSJPAGE_INDEX = "amcustomerurl://index";
    /**每日推荐列表**/
    public static final String TSJPAGE_HOMEDAILYLIST = "amcustomerurl://homedailylist";
    /**热门标签列表**/
    public static final String TSJPAGE_HOTTAG = "amcustomerurl://hottag";
    /**用户动态详情**/
    public static final String TSJPAGE_DYNAMICDETAIL = "amcustomerurl://dynamicdetail";
    /**用户动态创作**/
    public static final String TSJPAGE_STATEDETAIL = "amcustomerurl://statedetail";
    /**话题详情**/
    public static final String TSJPAGE_TOPIC = "amcustomerurl://topic";
    /**买手信息**/
    public static final String TSJPAGE_BUYERINFO = "amcustomerurl://buyerinfo";
    /***我的订单***/
    /**我的订单**/
    public static final String TSJPAGE_ORDERLIST = "amcustomerurl://orderlist";
    /**物流跟踪**/
    public static final String TSJPAGE_LOGISTICSFOLLOW = "amcustomerurl://logisticsfollow";
    /**购买**/
    public static final String TSJPAGE_BUY = "amcustomerurl://buy";
    /**订单详情**/
    public static final String TSJPAGE_ORDERDETAIL = "amcustomerurl://orderdetail";
    /***商品详情***/
    /**分享列表**/
    public static final String TSJPAGE_SHARELISTCOLLECTION = "amcustomerurl://sharelistcollection";
    /**我的分享详情**/
    public static final String TSJPAGE_MINESHAREDETAIL = "amcustomerurl://minesharedetail";
    /**我的分享编辑详情**/
    public static final String TSJPAGE_MINESHAREORDEREDITDETAIL = "amcustomerurl://mineshareordereditdetail";
    /***商品详情***/
    /**买手妹栏目列表**/
    public static final String TSJPAGE_BUYERCATEGORYLIST = "amcustomerurl://buyercategorylist";
    /**买手妹每期列表**/
    public static final String TSJPAGE_BUYERDETAIL = "amcustomerurl://buyerdetail";
    /**旗舰店首页**/
    public static final String TSJPAGE_WALL = "amcustomerurl://wall";
    /**门店详情**/
    public static final String TSJPAGE_STOCKDETAIL = "amcustomerurl://stockdetail";
    /**门店评论列表**/
    public static final String TSJPAGE_STOCKEVALUATIONS = "amcustomerurl://stockevaluations";
    /**品牌街**/
    public static final String TSJPAGE_BRANDLIST = "amcustomerurl://brandlist";
    /**品牌门店列表**/
    public static final String TSJPAGE_BRANDSTOCKLIST = "amcustomerurl://brandstocklist";
    /**搜索+类目**/
    public static final String TSJPAGE_SEARCHANDCATEGORY = "amcustomerurl://searchandcategory";
    /**类目二级列表**/
    public static final String TSJPAGE_CATEGORYSUB = "amcustomerurl://categorysub";
    /**搜索门店列表**/
    public static final String TSJPAGE_SEARCHSTOCKLIST = "amcustomerurl://searchstocklist";
    /**分享后编辑**/
    public static final String TSJPAGE_SHAREORDERFORM = "amcustomerurl://shareorderform";
    /**类目门店列表**/
    public static final String TSJPAGE_CATEGORYSTOCKLIST = "amcustomerurl://categorystocklist";
    /**模糊匹配标签**/
    public static final String TSJPAGE_SHAREORDERLABEL = "amcustomerurl://shareorderlabel";
    /**发布意见**/
    public static final String TSJPAGE_SHAREORDERMESSAGE = "amcustomerurl://shareordermessage";
    /**上传身份证**/
    public static final String TSJPAGE_UPLOADIDENTITYCARD = "amcustomerurl://uploadidentitycard";
    /**分享订单列表**/
    public static final String TSJPAGE_SHAREORDERLIST = "amcustomerurl://shareorderlist";
    /**秒抢**/
    public static final String TSJPAGE_SNAPUP = "amcustomerurl://snapup";
    /**评论列表**/
    public static final String TSJPAGE_SHARECOMMENT = "amcustomerurl://sharecomment";
    /**分享详情**/
    public static final String TSJPAGE_SHAREORDERDETAIL = "amcustomerurl://shareorderdetail";
    /**收藏夹**/
    public static final String TSJPAGE_FAVORITE = "amcustomerurl://favorite";
    /**搜索+品牌列表**/
    public static final String TSJPAGE_SEARCHBUYERLIST = "amcustomerurl://searchbuyerlist";
    /**搜索订单**/
    public static final String TSJPAGE_SEARCHORDER = "amcustomerurl://searchorder";
    /**搜索订单结果**/
    public static final String TSJPAGE_SEARCHORDERRESULT = "amcustomerurl://searchorderresult";
    /**我的优惠券列表**/
    public static final String TSJPAGE_MINEVOUCHERLISTS = "amcustomerurl://minevoucherlists";
    /**添加优惠券**/
    public static final String TSJPAGE_MINVOUCHERADD = "amcustomerurl://minvoucheradd";
    /**品牌动态信息**/
    public static final String TSJPAGE_BUYERTOPIC = "amcustomerurl://buyertopic";
    /**历史话题**/
    public static final String TSJPAGE_HISTORYTOPIC = "amcustomerurl://historytopic";
    /**品牌搜索动态**/
    public static final String TSJPAGE_SEARCHBUYERSTOCK = "amcustomerurl://searchbuyerstock";
    public static final String TSJPAGE_EG_HOST = "amcustomerurl://eg_host";
    /***直播***/
    /**直播列表**/
    public static final String TSJPAGE_LIVELIST = "amcustomerurl://livelist";

    /**直播详情**/
    public static final String TSJPAGE_LIVEDETAIL = "amcustomerurl://livedetail";

    /***消息***/
    /**消息主页**/
    public static final String TSJPAGE_MESSAGE = "amcustomerurl://message";
    /**消息社区**/
    public static final String MESSAGE_SOCIAL = "amcustomerurl://social";

    /***app消息***/
    /**我的订单消息**/
    public static final String IM_MINE_ORDER = "amcustomerurl://immineorder";

    /***发现***/
    /**发现**/
    public static final String TSJPAGE_DISCOVERY = "amcustomerurl://discovery";

    /**直播房间**/
    public static final String TSJPAGE_LIVE = "amcustomerurl://live";

    /**
     * The constructor is public and takes no arguments, even though every route is a static
     * member, so instances can be created but hold no data. Creating one does nothing beyond
     * evaluating the class reference inside it, and no field or route value depends on an instance
     * existing.
     */
    public PageID() {
        // hot-patch marker: references BreakPreverified so the class is not preverified
        try {
            // The class literal is evaluated inside a try that catches Throwable. If
            // BreakPreverified cannot be loaded or linked at this point, the resulting error, such
            // as NoClassDefFoundError, is swallowed and the constructor still completes normally.
            // Callers therefore never see an exception from new PageID().
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
