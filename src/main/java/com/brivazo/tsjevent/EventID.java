/*
 * Holds the event id strings the app reports, grouped by screen or feature into static nested
 * classes such as Buy, Search and ShoppingCart. Each nested class has only public static final
 * String fields and a public no-argument constructor. Every field is a compile-time constant, so
 * javac copies its value into each class that reads it, and reading one never loads or initializes
 * the nested class that declares it. Most values are digit strings of five to nine characters,
 * some with leading zeros, while Common's splash constant is written as escaped text. Each
 * constructor, the outer one included, evaluates the BreakPreverified class literal inside a try
 * that catches every Throwable, so that lookup runs only when an instance is created and cannot
 * make construction fail.
 */
package com.brivazo.tsjevent;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Package com.brivazo.tsjevent
 * @Description: 事件ID统计
 */
public class EventID {
    /**
     * Creating an EventID touches none of the nested classes, and no constant needs an instance,
     * so this constructor matters only to code that calls new EventID() directly.
     */
    public EventID(){
        // Evaluating a class literal makes the runtime load BreakPreverified without running its
        // static initializer. A failure there surfaces as an Error such as NoClassDefFoundError,
        // which only a Throwable catch like this one stops.
        try {
            // 引用补丁类，失败时忽略
            Class hotPatchClass = com.brivazo.hotpatch.BreakPreverified.class;
        } catch(Throwable e){
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 交易相关埋点
     */
    public static class Buy {
        /*DetailPageV2*/
        public static final String EVENT_BUY_KILL_GOBTN_CLICK = "20000006";            //交易_秒杀btn点击

        /*SellerShop*/
        public static final String EVENT_BUYERSHOP_ALLSTOCK_CLICK = "10000087";        //买手店内全部宝贝点击 eid10000087
        /**
         * Because these values are inlined at compile time, changing one here changes nothing in
         * already compiled callers until they are rebuilt too.
         */
        public static final String EVENT_BUY_HOT_STOCK_CLICK = "10000013";         //买手店内热销宝贝点击 eid10000013
        public static final String EVENT_BUY_TOPIC_CLICK = "10000010";             //特辑点击 eid10000010
        public static final String EVENT_BUY_TOPIC_STOCK_CLICK = "10000011";      //特辑下宝贝点击 eid10000011
        public static final String EVENT_BUY_TOPIC_ALL_CLICK = "10000012";       //特辑下更多点击 eid10000012
        public static final String EVENT_BUY_SECKILL_MORE_CLICK = "10000007";      //秒杀更多点击 eid10000007
        public static final String EVENT_BUY_SECKILL_STOCK_CLICK = "10000008";    //秒杀下宝贝点击 eid10000008
        /**
         * Values of different lengths sort differently as text than as numbers. "1001003" sorts
         * after "10000013" because the fourth characters compare '1' > '0', although 1001003 is
         * the smaller number.
         */
        public static final String EVENT_BUY_BANNER_CLICK = "1001003";            //买手店banner点击 eid1001003
        public static final String EVENT_BUY_FOUR_ACTIVE_CLICK = "10000005";       //四大活动入口 eid10000005
        public static final String EVENT_BUY_FOUR_ACTIVE_BANNER_CLICK = "10000006";  //四大活动下banner点击 eid10000006
        public static final String EVENT_BUY_CATEGORY_CLICK = "10000009";          //买手店内分类点击 eid10000009
        public static final String EVENT_BUY_SEARCH_CLICK = "1010001";            //买手店内搜索 eid1010001
        /*BuyShop*/
        public static final String EVENT_BUY_CART_CLICK = "1001002";              //买手店内购物车点击 eid1001002
        public static final String EVENT_BUY_SHARE_CLICK = "10000099";             //分享按钮点击
        public static final String EVENT_BUY_SECKILL_TAB_TIME = "20000060";
        /**
         * The name ends in an underscore and must be referenced exactly as spelled.
         */
        public static final String EVENT_BUY_SECKILL_ = "10000100";                //秒杀前预约按钮点击
        public static final String EVENT_BUY_SECKILL_BANNER_CLICK = "10000101";    //秒杀结束banner点击
        public static final String EVENT_BUY_SECKILL_LIST_STOCK_CLICK = "10000102";//秒杀结束宝贝点击


        /*图营销*/
        public static final String EVENT_BUY_SHOP_PRESENT = "20000082";              //图营销--店铺赠送
        /**
         * The six picture-marketing ids cover 20000082 through 20000087, each used once, though
         * 20000086 is declared before 20000085.
         */
        public static final String EVENT_BUY_BUY_PRESENT = "20000083";
        public static final String EVENT_BUY_SECKILL_PRESENT = "20000084";           //图营销--秒杀赠送
        public static final String EVENT_BUY_TOPIC_PRESENT = "20000086";              //图营销--热销、特辑赠送
        public static final String EVENT_BUY_PCATEGORY_PRESENT = "20000085";         //图营销--用户分类赠送
        public static final String EVENT_BUY_RECOMENT_STOCK_PRESENT = "20000087";  //图营销--猜你喜欢 二次赠送及访问

        /*优惠券*/
        public static final String EVENT_BUY_COUPON_TAB_CLICK = "20000040";                   //交易-优惠券大分类点击事件
        /**
         * The get and use ids, 20000066 and 20000067, are consecutive; the coupon tab id 20000040
         * comes from a separate part of the range.
         */
        public static final String EVENT_BUY_COUPON_GOTO_GET = "20000066";                   //交易-优惠券领取事件
        public static final String EVENT_BUY_COUPON_GOTO_USE = "20000067";                   //交易-优惠券使用事件


        /*购物车*/
        public static final String EVENT_CART_SHOPCOUPON_ADDON = "20000018";      //买手店进入购物车，店铺优惠券有奖励

        /**
         * This id sits in Buy despite its EXCEPTION prefix. Its value, "90000004", differs from
         * Exception.EVENT_EXCEPTION_LOGININFO_MGJSIGN_NULL ("90000005"), so the two names are not
         * interchangeable.
         */
        public static final String EVENT_EXCEPTION_LOGININFO_MGJSIGNNULL = "90000004";                   //mgjtoken-mgjsign是否为空

        /**
         * HomePage's own ids begin at 10002001, so this Buy constant is the number just before
         * that run.
         */
        public static final String EVENT_HOMEPAGE_ME_CONCERNED = "10002000";

        /*弹出*/
        public static final String EVENT_BUY_POP_CLICK= "100000128";              //app带礼物的弹窗

        /**
         * Reading a Buy constant never runs this constructor; only an explicit new Buy() evaluates
         * the class literal below.
         */
        public Buy() {
            try {
                // The local only holds the result of the lookup. Any error from it is caught and
                // dropped, so new Buy() still returns an instance.
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 买手店相关埋点
     */
    public static class BuyerShop {
        /*DetailPageV2*/
        public static final String EVENT_BUYERSHOP_RECOM_STOCK_CLICK = "10000083";     //猜你喜欢点击
        /**
         * Recommendation clicks in this class use two ranges: 10000083 for the plain click above
         * and 20000019 here.
         */
        public static final String EVENT_BUYERSHOP_RECOMMENT_STOCK_CLICK = "20000019"; //猜你喜欢二次赠送点击
        public static final String EVENT_BUYERSHOP_SEARCH_CLICK = "10000084";            //买手店内搜索宝贝
        public static final String EVENT_BUYERSHOP_STOCK_CLICK = "10000082";           //推荐商品搜索宝贝
        public static final String EVENT_BUYERSHOP_DYNAMIC_GOBUY_CLICK = "10000090"; //买手店分享流---进店逛逛点击
        public static final String EVENT_BUYERSHOP_DYNAMIC_LIKE_CLICK = "10000089";    //买手店分享流---点赞点击
        public static final String EVENT_BUYERSHOP_DYNAMIC_CLICK = "10000088";         //买手店动态流点击
        /**
         * The 10000082 to 10000090 run in this block skips 10000087. That value is declared in Buy
         * as EVENT_BUYERSHOP_ALLSTOCK_CLICK.
         */
        public static final String EVENT_BUYERSHOP_FOLLOW_CLICK = "10000085";          //买手店内关注按钮
        public static final String EVENT_BUYERSHOP_HOME_CLICK = "10000086";            //买手店首页
        /**
         * Its value, 10000128, lies well outside the 100000xx ids around it in this block.
         */
        public static final String EVENT_BUYERSHOP_DYNAMIC_STOCK_CLICK = "10000128";   //买手店动态流下宝贝点击

        /*BuyerShopV3*/
        public static final String EVENT_BUYERSHOP_SHARE_CLICK = "10000092";           //买手店分享点击
        public static final String EVENT_BUYER_SHOP_BABY_TAB_CLICK = "20000063";           //宝贝tab点击

        //分享内容
        public static final String EVENT_BUYERSHOP_TOSEE_CLICK = "10000091";           //去看看
        /*BuyShop*/
        public static final String EVENT_BUYERSHOP_TOP_CATEGORY_CLICK = "10000097";      //买手店内顶部一级分类点击
        /**
         * BuyerShop declares every id from 10000091 to 10000098: go-see, share, and the six below,
         * not in numeric order.
         */
        public static final String EVENT_BUYERSHOP_BABY_CATEGORY_CLICK = "10000098";     //买手店内搜索宝贝二级分类点击
        /**
         * The field name is spelled BUYRESHOP, and any reference must use that exact spelling.
         */
        public static final String EVENT_BUYRESHOP_STOCK_SORT_CLICK = "10000096";      //买手店内搜索宝贝排序
        public static final String EVENT_BUYERSHOP_CHAT_CLICK = "10000095";            //买手店内聊天
        public static final String EVENT_BUYERSHOP_CATEGORY_CLICK = "10000093";        //可视化页面分类点击
        public static final String EVENT_BUYERSHOP_ACTIVITY_CLICK = "10000094";        //买手店活动入口点击

        /*买手店内全部宝贝*/
        public static final String EVENT_BUYERSHOP_ALL_STOCK_CLICK = "20000021";          //买手店内全部宝贝列表点击
        public static final String EVENT_BUYERSHOP_CATEGORY_STOCK_CLICK = "20000022";     //买手店内全部宝贝列表分类点击
        /**
         * These two lack the EVENT_ prefix. SEARCH_RESULT_STOCKCLICK is "10000154", while
         * Search.EVENT_SEARCH_RESULT_STOCK_CLICK is "10000140", so the two search-result stock
         * names hold different ids.
         */
        public static final String SEARCH_RESULT_STOCKCLICK = "10000154";               //搜索结果页宝贝点击
        public static final String SEARCH_RESULT_TABCLICK = "10000155";                 //搜索结果页tab两级都点击
        public static final String EVENT_REC_TAB_CLICK = "20000077";                  //宝贝、推荐tab点击
        /**
         * 20000078 directly follows 20000077 above, pairing the two tab-click ids of this class.
         */
        public static final String EVENT_BUYERSHOP_SHARE_TAB_CLICK = "20000078";              //买手店分享tab点击

        public static final String EVENT_BUYERSHOP_ALL_BABY_CLICK = "10000160";              //买手店--全部宝贝点击

        /**
         * Like every nested constructor it is public and takes no arguments. BuyerShop has no
         * instance fields, so an instance carries no state beyond what the class literal lookup
         * touches.
         */
        public BuyerShop() {
            try {
                // Once BreakPreverified has been loaded successfully, later evaluations of this
                // literal reuse the same Class object.
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 通用埋点
     */
    public static class Common {
        //页面时长相关
        public static final String EVENT_PAGE_DISPLAY_TIME = "31001";

        /**
         * APP_LAUNCH_TIME and APP_STARTUP_TIME carry the same trailing comment but hold different
         * values, 91009 and 91001. With EVENT_PAGE_DISPLAY_TIME's 31001, these five-character ids
         * are the shortest in EventID.
         */
        public static final String APP_LAUNCH_TIME = "91009";                   //应用启动时长
        public static final String APP_STARTUP_TIME = "91001";                  //应用启动时长

        public static final String EVENT_COMMON_SPLASH = "App\u542f\u52a8\u65f6\u7684\u5f00\u673a\u5c4f\u66dd\u5149";

        /* 分享成功渠道和结果 */
        public static final String EVENT_COMMON_SHARE_CHANNEL = "20000002";		//分享成功渠道 id：20000002

        /**
         * The nine-character 1000001xx ids are spread across classes: ShoppingCart 101 to 110,
         * Message 111 to 115, Common 116, 122 and 127, Order 117, 118 and 129 to 137, Mine 119,
         * 121 and 123 to 126, Buy 128, and SubCategory 138 to 145.
         */
        public static final String EVENT_PLYMERIZATION_SPECIAL_CLICK = "100000116";   //聚合页面点击

        public static final String EVENT_TABBAR_CLICK = "100000122";

        public static final String EVENT_LAUNCHSCREEN_CLICK = "100000127";   //启动广告条

        /**
         * Java names are case-sensitive, so this field must be written with the lowercase "com"
         * exactly as declared.
         */
        public static final String EVENT_comMON_SPLASH_PAGE = "20000089";   //开机大屏页曝光列表

        //品牌  & 款
        public static final String EVENT_COMMON_BRANDTOGETHER_FOLLOW_CLICK = "10002011";
        /**
         * The 100020xx ids are shared out across classes: Buy 00, HomePage 01 to 10, Common 11 and
         * 12, Publish 14 to 21 and 30, and Discovery 22 to 25.
         */
        public static final String EVENT_COMMON_CATEGORYTOGETHER_FOLLOW_CLICK = "10002012";

        /**
         * Calling new Common() is needed only for the lookup below; every Common constant is
         * available without an instance.
         */
        public Common() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     */
    public static class Discovery {
        /**
         * Discovery draws on three ranges: 100020xx for banner and hot lists, 200000xx for topic
         * and stock, and 100001xx for likes.
         */
        public static final String EVENT_DISCOVERY_BANNER_CLICK = "10002022";
        public static final String EVENT_DISCOVERY_TOPIC_CLICK = "20000071";
        public static final String EVENT_DISCOVERY_STOCK_CLICK = "20000072";
        public static final String EVENT_DISCOVERY_HOT_CLASS_CLICK = "10002023";
        public static final String EVENT_DISCOVERY_HOT_BRAND_CLICK = "10002024";
        public static final String EVENT_DISCOVERY_HOTSHARE_CLICK = "10002025";
        /**
         * 10000181 and 10000182 follow HomePage's share like pair, 10000179 and 10000180.
         */
        public static final String EVENT_DISCOVERY_HOT_SHARE_LIKE = "10000181";
        public static final String EVENT_DISCOVERY_HOT_SHARE_CANCEL_LIKE = "10000182";

        /**
         * The try body is the same as in the other nested constructors, and each constructor has
         * its own copy, so editing one leaves the rest unchanged.
         */
        public Discovery() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 异常信息埋点
     */
    public static class Exception {
        /**
         * Because this nested class is named Exception, the bare name Exception anywhere inside
         * EventID refers to EventID.Exception, not java.lang.Exception. Code placed here that
         * needs the standard type must write the full name.
         */
        public static final String EVENT_EXCEPTION_LOGININFO_UIDNULL			= "90000001";//uid是否为空
        public static final String EVENT_EXCEPTION_LOGININFO_IMUIDNULL			= "90000002";//imuid是否为空
        public static final String EVENT_EXCEPTION_LOGININFO_MGJUIDNULL			= "90000003";//mgjuid是否为空
        /**
         * 90000004 is not in this class; it is Buy.EVENT_EXCEPTION_LOGININFO_MGJSIGNNULL. The
         * login-info ids here are therefore 90000001, 90000002, 90000003 and 90000005.
         */
        public static final String EVENT_EXCEPTION_LOGININFO_MGJSIGN_NULL		= "90000005";//mgjtoken-mgjsign是否为空

        //异常信息
        public static final String EVENT_EXCEPTION_ORDERPAY_MGJ_PAYFAIL 		= "90000006";//mgj支付失败
        /**
         * The order-pay ids, 90000006 and 90000007, continue directly from the login-info ids
         * above.
         */
        public static final String EVENT_EXCEPTION_ORDERPAY_FAIL_MGJTOKENNULL 	= "90000007";//mgj token为空
        public static final String EVENT_EXCEPTION_DBUPGRADE_FAIL 				= "90000008";//db升级失败
        public static final String EVENT_EXCEPTION_PICASSO 						= "90000009";//图片库crash
        public static final String EVENT_EXCEPTION_PICASSO_DOWNLOAD				= "90000010";//图片下载失败
        public static final String EVENT_EXCEPTION_UPLOAD 						= "90000011";//上传失败
        public static final String EVENT_EXCEPTION_IMG_TRANSFORM 				= "90000012";//图片转换失败
        public static final String EVENT_EXCEPTION_DATABASE						= "90000013";//数据库异常
        public static final String EVENT_EXCEPTION_LOGIN 						= "90000014";//登陆异常
        public static final String EVENT_EXCEPTION_SHARE 						= "90000015";//分享异常
        public static final String EVENT_EXCEPTION_CAMERA 						= "90000016";//拍照异常
        public static final String EVENT_EXCEPTION_CALENDAR						= "90000017";//Calendar异常
        public static final String EVENT_EXCEPTION_SERVICE_INITSERVICE 			= "900000018";//appservice initService异常

        /**
         * The catch names Throwable, which resolves to java.lang.Throwable even inside this class,
         * whereas a bare Exception here would mean EventID.Exception.
         */
        public Exception() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     */
    public static class GoodComment {
        /*CommentMainFragment*/
        public static final String EVENT_PRODUCT_COMMENT_DETAIL = "10000069";        //评论tab下 commentNot 宝贝详情点击
        /**
         * The six comment-tab ids run from 10000069 to 10000074 in declaration order. Order's
         * 10000075 and 10000076 and Pay's 10000077 to 10000081 continue the sequence.
         */
        public static final String EVENT_PRODUCT_COMMENT_LEVEL = "10000070";        //评论tab下 商品评价点击
        public static final String EVENT_PRODUCT_COMMENT_ENTER_SHOP = "10000071";        //评论tab下 进入买手店
        public static final String EVENT_PRODUCT_COMMENT_CONNEACT_BUYER = "10000072";        //评论tab下 联系买手
        public static final String EVENT_PRODUCT_COMMENT_ADD_CART = "10000073";        //评论tab下 加入购物车
        public static final String EVENT_PRODUCT_COMMENT_BUY_NOW = "10000074";        //评论tab下 立即购买

        /**
         * An instance of GoodComment has no fields of its own; the constructor exists only to run
         * the class literal lookup on creation.
         */
        public GoodComment() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 推荐宝贝详情埋点
     */
    public static class GoodDetail {
        /************************** 推荐宝贝详情 *****************************/
        public static final String EVENT_STOCK_DETAIL_TOP_IMG_CLICK 	= "10000052";		//顶部图片点击 id10000052
        /**
         * The first detail block declares each id from 10000052 to 10000068 exactly once, though
         * not in numeric order: 10000060 precedes 10000059, and 10000065, 10000064 and 10000061
         * come last.
         */
        public static final String EVENT_STOCK_DETAIL_IMG_DETAIL_CLICK = "10000053";		//下拉详情图片点击 id10000053
        public static final String EVENT_STOCK_DETAIL_SHOP_ACTIVITY_CLICK = "10000054";		//宝贝详情热门活动点击 id10000054
        public static final String EVENT_STOCK_DETAIL_SERVICE_CLICK 	= "10000055";		//顶部客服点击 id10000055
        public static final String EVENT_STOCK_DETAIL_COMMENT_CLICK 	= "10000056";		//评论右按钮点击 id10000056
        public static final String EVENT_STOCK_DETAIL_SHOP_COLLECTION_CLICK = "10000057";		//店铺信息收藏点击 id10000057
        public static final String EVENT_STOCK_DETAIL_TO_SHOP_CLICK 	= "10000058";		//店铺信息前往店铺点击 id10000058
        public static final String EVENT_STOCK_DETAIL_BUYER_AVATAR = "10000060";	//买手头像点击
        public static final String EVENT_STOCK_DETAIL_SHOP_FOLLOW_CLICK = "10000059";		//店铺信息关注点击 id10000059
        public static final String EVENT_STOCK_DETAIL_CONTACT = "10000062";		//底部联系买手点击 id10000062
        public static final String EVENT_STOCK_DETAIL_GOTO_SHOP_CLICK 	= "10000063";		//底部进店点击 id10000063
        public static final String EVENT_STOCK_DETAIL_SHARE_CLICK 	= "10000066";		//点击(分享)
        public static final String EVENT_STOCK_DETAIL_CART_CLICK 	= "10000067";		//点击(购物车)
        public static final String EVENT_STOCK_DETAIL_COLLECTION_STOCK_CLICK 	= "10000068";		//收藏数(收藏商品)
        public static final String EVENT_STOCK_DETAIL_NOW_BUY_CLICK 	= "10000065";		//点击(立即购买)
        public static final String EVENT_STOCK_DETAIL_ADD_CART_CLICK 	= "10000064";		//点击(加入购物车)
        public static final String EVENT_STOCK_DETAIL_RECOMMEND_CLICK 	= "10000061";		//推荐宝贝
        /**
         * This field shares its trailing comment with EVENT_STOCK_DETAIL_BUYER_AVATAR, but the
         * values differ, 20000008 against 10000060, so each name reports a separate id.
         */
        public static final String EVENT_STOCK_DETAIL_BUYER_AVATAR_CLICK = "20000008";     //买手头像点击
        public static final String EVENT_STOCK_DETAIL_COMMENT_TAB_CLICK = "20000007";

        /**
         * GoodDetail holds every id from 20000007 to 20000014, spread over the tab, avatar,
         * collection, relative and confirm fields.
         */
        public static final String EVENT_STOCK_DETAIL_ADD_SHOPPINGCART_CONFIRM = "20000013";     //确认加加入购物车
        public static final String EVENT_STOCK_DETAIL_BUY_CONFIRM = "20000014";     //确认购买按钮点击


        public static final String EVENT_STOCK_DETAIL_COLLECTION_CLICK = "20000011";      //点击收藏图标
        public static final String EVENT_STOCK_DETAIL_COLLECTION_CANCEL_CLICK  = "20000012"; //取消收藏点击

        public static final String EVENT_STOCK_DETAIL_RELATIVE_STOCK_CLICK = "20000010";      //相关宝贝
        public static final String EVENT_STOCK_DETAIL_SHOP_COLLECTION_CANCEL_CLICK = "20000009";      //取消收藏商品

        public static final String EVENT_STOCK_DETAIL_COMMENT_CONTENT_CLICK = "20000061";


        //商品详情改版
        /*trade*/
        public static final String EVENT_STOCK_DETAIL_CLICK_SHARE = "10000131";   //点击（分享）
        /**
         * The redesigned detail ids fill 10000129 through 10000139 once each, in shuffled
         * declaration order.
         */
        public static final String EVENT_STOCK_DETAIL_CLICK_WX_FRIEND = "10000130";   //点击（微信好友）
        public static final String EVENT_STOCK_DETAIL_CLICK_WX_CIRCLE = "10000129";   //点击（微信朋友圈）
        public static final String EVENT_STOCK_DETAIL_CLICK_TAB_DETAIL = "10000133";   //点击（图文详情）
        public static final String EVENT_STOCK_DETAIL_CLICK_TAB_PARAM = "10000134";   //点击（商品参数）
        public static final String EVENT_STOCK_DETAIL_CLICK_TAB_SHIP = "10000135";   //点击（物流 & 售后）
        public static final String EVENT_STOCK_DETAIL_CLICK_COLLECTION_MORE = "10000132";   //点击（收藏用户更多）
        public static final String EVENT_STOCK_DETAIL_CLICK_NEW_GIFT = "10000136";   //点击（新人专享）
        public static final String EVENT_STOCK_DETAIL_CLICK_DETAIL_BRAND = "10000138";   //点击（品牌入口）
        public static final String EVENT_STOCK_DETAIL_CLICK_ACTIVITY_BANNER = "10000139";   //点击（活动入口）
        public static final String EVENT_STOCK_DETAIL_CLICK_TOP_BRAND = "10000137";       //点击（熟悉品类点击）

        /**
         * Creating a GoodDetail triggers the lookup below on every construction; after the class
         * has loaded once, each later lookup only returns the already loaded class.
         */
        public GoodDetail() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 社区首页 Event ID 放置类。
     */
    public static class HomePage {
        /**
         * The ten action ids here run from 10002001 to 10002010 in declaration order.
         */
        public static final String EVENT_HOMEPAGE_CAMERA = "10002001";    //相册
        public static final String EVENT_HOMEPAGE_USER_ICON_CLICK = "10002002";    //关注用户头像点击处理
        public static final String EVENT_HOMEPAGE_FOLLOW_CLICK = "10002003";    //关注点击处理
        public static final String EVENT_HOMEPAGE_CANCEL_FOLLOW_CLICK = "10002004";    //取消关注点击处理
        public static final String EVENT_HOMEPAGE_SHARE_TAG_CLICK = "10002005";    //分享标签点击处理
        public static final String EVENT_HOMEPAGE_OPERATE_LABEL_CLICK = "10002006";    //运营标签点击处理
        public static final String EVENT_HOMEPAGE_BRAND_LABEL_CLICK = "10002007";    //品牌标签点击处理
        public static final String EVENT_HOMEPAGE_SHARE_CLICK = "10002008";    //首页内容feed流点击
        public static final String EVENT_HOMEPAGE_ALLCOMMENTS = "10002009";    //查看全部评论
        public static final String EVENT_HOMEPAGE_ADD_COMMENT = "10002010";    //添加评论

        public static final String EVENT_HOMEPAGE_MENU_SELECT = "20000001";             //热门推荐和最受欢迎排序点击
        public static final String EVENT_HOMEPAGE_BRAND_TAG = "20000056";               //品牌分享流tab点击
        public static final String EVENT_HOMEPAGE_COMMENT_AT = "20000005";              //评论@
        /**
         * This id sits in HomePage although it carries the DISCOVERY prefix; Discovery's own topic
         * and stock ids are 20000071 and 20000072.
         */
        public static final String EVENT_DISCOVERY_TAG_TAB_CLICK = "20000070";

        public static final String EVENT_HOMEPAGE_SHARE_LIKE = "10000179";              //喜欢点击
        public static final String EVENT_HOMEPAGE_SHARE_CANCLE_LIKE = "10000180";              //取消喜欢点击

        /* 关注列表打点 */
        public static final String EVENT_SOCIAL_SHARELIST = "20000081";          //照片点击

        /* 曝光导购-社区导流 */
        public static final String EVENT_EXPOSURE_INDEX_SHARE_GOODS			= "20001011";//导流-精选 社区首页浏览
        /**
         * The two index-share ids 20001011 and 20001012 are consecutive, while 20000101 between
         * them comes from another range, even though its trailing comment matches 20001012's.
         */
        public static final String EVENT_EXPOSURE_INDEX_SHARE				= "20000101";//导流-顶部入口 首页点击
        public static final String EVENT_EXPOSURE_INDEX_SHARE_GOODS_CLICK	= "20001012";//导流-顶部入口 首页点击

        /**
         * The lookup runs only for new HomePage(); reading HomePage constants from another class
         * never executes it.
         */
        public HomePage() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     */
    public static class Message {
        /**
         * These five nine-character ids, 100000111 to 100000115, continue ShoppingCart's 100000101
         * to 100000110.
         */
        public static final String EVENT_MESSAGE_ACTION_CLICK = "100000111";
        public static final String EVENT_MESSAGE_MORE_CLICK = "100000112";
        public static final String EVENT_MESSAGE_ACTIVITY_CLICK = "100000113";
        public static final String EVENT_MESSAGE_LOADMORE_CLICK = "100000114";
        public static final String EVENT_MESSAGE_FREEBROWSE_CLICK = "100000115";


        /**
         * The ids 10000147 to 10000151 are consecutive and follow ShoppingCart's 10000142 to
         * 10000146.
         */
        public static final String EVENT_MESSAGE_CLICK_TAB = "10000147";
        public static final String EVENT_MESSAGE_CLICK_SUBJECT = "10000148";
        public static final String EVENT_MESSAGE_CLICK_ACTIVITY_ITEM = "10000149";
        public static final String EVENT_MESSAGE_CLICK_TRADE_ITEM = "10000150";
        public static final String EVENT_MESSAGE_CLICK_SOCIAL_TAB = "10000151";

        /**
         * 20000090 and 20000091 come right after Common's 20000089, so the bubble ids pick up
         * where that series ends.
         */
        public static final String EVENT_MESSAGE_NOTICE_CLICK = "20000090";               //消息提示气泡点击
        public static final String EVENT_MESSAGE_NOTICE_OPEN_CLICK = "20000091";  //消息提示开启点击

        /**
         * Message has no instance state; this constructor only evaluates the class literal and
         * swallows any failure.
         */
        public Message() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 我的界面埋点
     */
    public static class Mine {
        /**
         * The first six ids run from 10000046 to 10000051, ending just before GoodDetail's
         * 10000052.
         */
        public static final String EVENT_MINE_ALL_ORDER_CLICK = "10000046";       //全部订单
        public static final String EVENT_MINE_ORDER_TAB_CLICK = "10000047";
        public static final String EVENT_MINE_ITEM_CLICK = "10000048";
        public static final String EVENT_MINE_FUNC_ITEM_CLICK = "10000049";    //持有蘑币、优惠券、积分
        public static final String EVENT_MINE_AVATAR_CLICK = "10000050";    //头像，进入个人资料页
        public static final String EVENT_MINE_SETTING_CLICK = "10000051";

        /**
         * The settings ids 20000030 to 20000034 are consecutive, and 20000035 and 20000038 sit on
         * either side of PersonalDetail's 20000036 and 20000037.
         */
        public static final String EVENT_MINE_MINE_FOCUS_CLICK_ITEM = "20000038";
        public static final String EVENT_MINE_FOLLOW_TAG_CLICK_ITEM = "20000035";
        public static final String EVENT_MINE_SETTING_USER_INFO = "20000030";   //点击个人信息
        public static final String EVENT_MINE_SETTING_TOUSU = "20000031";    //点击 投诉与建议选项
        public static final String EVENT_MINE_SETTING_EVALUATE = "20000032";  //点击评价选项
        public static final String EVENT_MINE_SETTING_CLEAR_CACHE = "20000033"; //点击 清除缓存 选项
        public static final String EVENT_MINE_SETTING_LOGOUT = "20000034";  //点击 退出当前账号 选项

        /*店铺 start*/
        public static final String EVENT_MINE_STORE_TAB_CLICK = "20000068";   //（店铺）tab按钮点击
        /**
         * Store ids 20000041 to 20000043 are consecutive; the store tab uses 20000068 from another
         * part of the range.
         */
        public static final String EVENT_MINE_STORE_STOCK_CLICK = "20000041";  //（店铺）宝贝点击
        public static final String EVENT_MINE_STORE_BUYER_CLICK = "20000042";  //（店铺）买手点击
        public static final String EVENT_MINE_STORE_STOCK_IMAGE_CLICK = "20000043"; //（店铺）买手下宝贝主图点击
        /*店铺 end*/


        public static final String EVENT_MYMATERIAL_ADDRESS_CLICK = "100000119";   //收货地址

        /**
         * Unlike the nine-character MYMATERIAL ids around it, this value has eight characters,
         * 10000120. It therefore belongs to the 100001xx range of ids such as BuyerShop's
         * 10000160.
         */
        public static final String EVENT_MYMATERIAL_CLEARGATE_MANAGE_ADDRESS = "10000120";   //点击地址管理

        public static final String EVENT_MYMATERIAL_AVATAR_CLICK = "100000121";   //个人信息-更换头像

        public static final String EVENT_MYMATERIAL_NICKNAME_CLICK = "100000123";   //个人信息-修改昵称

        public static final String EVENT_MYMATERIAL_SEX_CLICK = "100000124";   //个人信息-性别点击

        public static final String EVENT_MYMATERIAL_PASSWORDCHANGE_CLICK = "100000125";   //个人信息-修改密码

        public static final String EVENT_MYMATERIAL_EMAIL_CLICK = "100000126";   //个人信息-邮箱点击

        /**
         * Mine is instantiated only where code calls new Mine(); each such call runs the guarded
         * class literal lookup.
         */
        public Mine() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Description: 【订单列表】，点击订单列表中订单状态可以直接进入对应模板
     */
    public static class Order {
        /**
         * The search and state ids, 100000117 and 100000118, are nine characters long; the order
         * action ids below continue that range from 100000129 to 100000137.
         */
        public static final String EVENT_ORDERLIST_SEARCH_CLICK = "100000117";  //订单列表顶部订单搜索点击
        public static final String EVENT_ORDERLIST_SEARCH_KEYWORD_CLICK = "20000039";   //订单列表搜索关键词
        public static final String EVENT_ORDERLIST_STATE_CLICK = "100000118";  //点击（不同状态的）订单列表点击，比如 待签收 全部订单 待付款的点击事件，具体位置可参见相关页面界面的上方 。

        public static final String EVENT_ORDER_DELETE_CLICK = "100000129";
        public static final String EVENT_ORDER_CANCEL_CLICK = "100000130";
        public static final String EVENT_ORDER_ADDSHOW_CLICK = "100000131";
        public static final String EVENT_ORDER_RECIEVEGOOD_CLICK = "100000132";
        public static final String EVENT_ORDER_REFUND_APPLY_CLICK = "100000133";
        public static final String EVENT_ORDER_APPLY_CANCEL_CLICK = "100000134";
        public static final String EVENT_ORDER_DELETESUCCESS_CLICK = "100000135";
        public static final String EVENT_ORDER_PAY_CLICK = "100000136";
        public static final String EVENT_ORDER_JUDGE_CLICK = "100000137";

        /**
         * These two eight-character ids, 10000075 and 10000076, bridge GoodComment's 10000074 and
         * Pay's 10000077.
         */
        public static final String EVENT_ORDER_UPLOAD_IDCARD = "10000075";
        public static final String EVENT_ORDER_SURE_CLICK = "10000076";
        public static final String EVENT_ORDER_BANNER_CLICK = "20000065";
        public static final String EVENT_ORDER_DETAIL_LOGISTIC_CLICK = "20000074";
        /**
         * 20000074 and 20000076 are both order-detail ids; Pay's result banner id, 20000075, sits
         * between them.
         */
        public static final String EVENT_ORDER_DETAIL_UPLOAD_IDCARD = "20000076";
        public static final String EVENT_ORDER_DETAIL_STOCK_CLICK = "20000080";

        /* 我的订单的打点*/
        public static final String EVENT_ORDER_CONFIRM_UPDATE_ID = "10000152";//订单确认页ID上报

        /**
         * As in every nested class, an error while resolving BreakPreverified is caught here and
         * never reaches the caller of new Order().
         */
        public Order() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 支付埋点
     */
    public static class Pay {

        /**
         * The first three pay ids are declared out of numeric order: 10000078 comes before
         * 10000077.
         */
        public static final String EVENT_PAY_METHOD_CLICK = "10000078";    //支付方式点击
        public static final String EVENT_PAY_SURE_CLICK = "10000077";    //确定支付点击
        public static final String EVENT_PAY_BACK_CLICK = "10000079";    //离开支付，仍要离开点击
        public static final String EVENT_PAY_RESULT_POP_BUTTON = "20000064";
        public static final String EVENT_PAY_RESULT_BANNER_CLICK = "20000075";

        /* 支付结果页曝光*/
        public static final String EVENT_PAY_RESULT_CONTINUE = "10000080";    //查看物流
        public static final String EVENT_PAY_RESULT_RECOMMEND = "10000081";
        /**
         * 10000153 follows Order's confirm-page id 10000152, so the two ID-report events are
         * adjacent.
         */
        public static final String EVENT_PAY_RESULT_UPDATE_ID = "10000153";//支付结果页ID上报

        /**
         * Pay constants need no instance; only new Pay() reaches this lookup.
         */
        public Pay() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 个人详情页埋点
     */
    public static class PersonalDetail {


        public static final String EVENT_PERSONAL_DETAIL_SHARE_DELETE_CLICK = "20000058";    //删除分享
        public static final String EVENT_PERSONAL_DETAIL_SHARE_EDIT_CLICK = "20000057";    //编辑分享
        public static final String EVENT_PERSONAL_DETAIL_CLICK_TAB = "20000036";      //点击tab
        public static final String EVENT_PERSONAL_TAB_CLICK = "20000003";//点击（从关注/粉丝/my~点击）
        public static final String EVENT_PERSONAL_SHARE_CLICK = "20000004";  //点击（分享）
        public static final String EVENT_PERSONAL_DETAIL_CLICK_ITEM = "20000037";   //点击（订单/关注/收藏/优惠券）


        /**
         * These four ids keep their leading zeros only because they are Strings. Parsed as a
         * number, "00000175" would become 175 and lose its five leading zeros.
         */
        public static final String EVENT_PERSONAL_DETAIL_OLD_SHARE_DETAIL_EXPOSURE = "00000175";
        /**
         * The old and new pairs interleave: exposures are 175 (old) and 176 (new), clicks 177
         * (old) and 178 (new).
         */
        public static final String EVENT_PERSONAL_DETAIL_OLD_SHARE_DETAIL_CLICK = "00000177";
        public static final String EVENT_PERSONAL_DETAIL_NEW_SHARE_DETAIL_EXPOSURE = "00000176";
        public static final String EVENT_PERSONAL_DETAIL_NEW_SHARE_DETAIL_CLICK = "00000178";

        /**
         * PersonalDetail instances carry no state, and building one changes no constant.
         */
        public PersonalDetail() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 编辑页
     */
    public static class Publish {

        //编辑后点击提交，先查询是否分享过该图片，
        public static final String EVENT_PUBLISH_SUBMIT_SHARE_REEDIT = "00000159";

        //上次分享过该图片，判断是否重复编辑分享，
        public static final String EVENT_PUBLISH_SUBMIT_REEDIT_SHARE = "00000160";

        //上次分享过该图片，判断是否重复分享，
        public static final String EVENT_PUBLISH_SUBMIT_PRIVATE_TAG = "00000161";


        //上次分享过该图片，判断是否在相册分享，即是否是相同图
        public static final String EVENT_PUBLISH_SUBMIT_RECOMMEND_STOCK = "000000162";
        //查询购买记录，是否选择 商品，未选择给出toast提醒
        public static final String EVENT_PUBLISH_SHARE_BUY_RECORD = "00000163";


        /**
         * Counted numerically, the Publish leading-zero ids rise from 159 through 170 in
         * declaration order, with the recommend-stock id written with one more leading zero than
         * its neighbours.
         */
        public static final String EVENT_PUBLISH_EDIT_DELETE_LABEL = "00000164";


        public static final String EVENT_PUBLISH_EDIT_STICKER_TAB = "00000165";

        public static final String EVENT_PUBLISH_EDIT_STICKER_INDEX = "00000166";


        public static final String EVENT_PUBLISH_EDIT_STICKER_TYPE = "00000167";


        public static final String EVENT_PUBLISH_EDIT_FILTER_TAB = "00000168";


        public static final String EVENT_PUBLISH_EDIT_FILTER_INDEX = "00000169";


        public static final String EVENT_PUBLISH_EDIT_STEP_NEXT = "00000170";
        /**
         * The editing ids 10002014 to 10002021 are consecutive, and the confirm-submit click below
         * jumps to 10002030, past Discovery's 10002022 to 10002025.
         */
        public static final String EVENT_PUBLISH_ADJUST_IMAGE = "10002014";    //调整图片大小，旋转图片
        public static final String EVENT_PUBLISH_ADD_BRAND_TAG = "10002015";   //添加品牌标签
        public static final String EVENT_PUBLISH_ADD_STOCK_NAME = "10002016";  //添加商品标签
        public static final String EVENT_PUBLISH_ADD_STICKER = "10002017";     //添加贴纸
        public static final String EVENT_PUBLISH_NEXTSTEP_CLICK = "10002018";    //点击"下一步”
        public static final String EVENT_PUBLISH_RECOMMEND_TAG_CLICK = "10002019";   //点击推荐标签
        public static final String EVENT_PUBLISH_RECOMMEND_STOCK_CLICK = "10002020"; //点击推荐商品

        public static final String EVENT_PUBLISH_AITE_CLICK = "10002021"; //点击@好友


        public static final String EVENT_PUBLISH_PUBLISH_CLICK = "10002030";    //点击"确认提交”

        /**
         * Publish follows the same constructor pattern: a guarded class literal lookup whose
         * failure is discarded.
         */
        public Publish() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     * @Description: 搜索埋点
     */
    public static class Search {
        /*keyboard*/
        public static final String EVENT_SEARCH_SEARCH_CLICK = "10000014";          //确认点击
        /**
         * Search declares every id from 10000014 through 10000024, covering the keyboard, result
         * and buyer fields in this class.
         */
        public static final String EVENT_SEARCH_HOT_WORD_CLICK = "10000015";        //关键字点击
        public static final String EVENT_SEARCH_HISTORY_CLICK = "10000016";         //搜索历史点击（曾用参数搜索词 是否邮费商品 性别筛选 品牌筛选 分类id 排序方式）
        public static final String EVENT_SEARCH_CLEAR_HISTORY_CLICK = "10000017";   //清空搜索历史
        public static final String EVENT_SEARCH_FILTER_CLICK = "10000018";          //筛选器弹出按钮
        public static final String EVENT_SEARCH_FILTER_ITEM_CLICK = "10000019";     //点击筛选器中的筛选项
        public static final String EVENT_SEARCH_FILTER_BTN_CLICK = "10000020";      //筛选器中点击完成按钮
        /**
         * 20000017 is declared here among the keyboard ids; the other 200000xx Search ids are
         * 20000024, 20000026 to 20000029 and 20000088.
         */
        public static final String EVENT_SEARCH_BRANDRESULT_CLICK = "20000017";//点击搜索结果中品牌的event

        /*searchResult*/
        public static final String EVENT_SEARCH_SORT_CLICK = "10000021";            //分类器排序字段点击(曾用参数字段名称)
        public static final String EVENT_SEARCH_BRAND_CLICK = "10000023";           //品牌在搜索结果中点击(曾用参数品牌名)
        public static final String EVENT_SEARCH_RESULT_STOCK_CLICK = "10000140";           //搜索结果页宝贝点击

        /*searchBuyers*/
        public static final String EVENT_SEARCH_BUYER_CLICK = "10000022";           //买手搜索结果点击(曾用参数买手id)
        public static final String EVENT_SEARCH_BUYER_SEARCH_RESULT = "10000024";//买手搜索

        public static final String EVENT_SEARCH_TAB_CLICK = "20000024";   //搜索tab切换点击

        public static final String EVENT_SEARCH_BRAND_CONFIRM_CLICK = "20000027";   //筛选品牌分类确认按钮

        public static final String EVENT_SEARCH_RESET_CLICK = "20000026";   //筛选品牌分类重置按钮

        public static final String EVENT_SEARCH_BUYER_STOCK_CLICK = "20000029";   //搜索结果点击宝贝 20000029

        /**
         * This field shares its trailing comment with EVENT_SEARCH_FILTER_BTN_CLICK, but the
         * values differ, 20000028 against 10000020.
         */
        public static final String EVENT_SEARCH_FILTER_CONFIRM_CLICK = "20000028";   //筛选器中点击完成按钮

        /**
         * 20000088 comes right after Buy's picture-marketing ids, 20000082 to 20000087.
         */
        public static final String EVENT_SEARCH_STOCK_PRESENT = "20000088";      //搜索结果中宝贝图营销的展示

        /**
         * Search has no instance fields; this constructor runs the class literal lookup for each
         * new Search().
         */
        public Search() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Description: 【购物车】
     */
    public static class ShoppingCart {
        /**
         * The ten cart action ids run from 100000101 to 100000110 in declaration order.
         */
        public static final String EVENT_CART_BUYER_CLICK = "100000101";  //用户点击（买手名字）进入手店。
        public static final String EVENT_CART_GOOD_IMAGE_CLICK = "100000102";  //用户点击商品图片页，跳转至商品详情界面。
        public static final String EVENT_CART_CLEAR_LOSE_EFFECT = "100000103";  //展开失效宝贝时，点击（清空失效宝贝），如果选中失效宝贝，则弹窗之提示，否则没有提示
        public static final String EVENT_CART_COUPON_GET_CLICK = "100000104";   //点击（+n）显示全部数量的优惠券（弹窗完成本身负责）

        public static final String EVENT_CART_CHATTING_CLICK = "100000105";  //点击“在线咨询 ”：根据用户情况，会进入不同的客服界面（用户当前交易客服或买家客服）
        public static final String EVENT_CART_FIND_SIMILAR_CLICK = "100000106";  //点击（寻找相似）进入相似界面，寻找相似点击后，点击手机端返回键，会直接跳转至购物车页面

        public static final String EVENT_CART_CAREFULLYCHOSSEN_CLICK = "100000107";  //点击“结算，弹出对话框“ActionSheetDialog ，弹出（不了谢谢按钮）
        public static final String EVENT_CART_SELECTALL_CLICK = "100000108";  //点击全选按钮，进行tab页全选或者全不选
        public static final String EVENT_CART_SETTLEACCOUNT_CLICK = "100000109";  //点击结算按钮。直接进入订单列表页面 ，（结算事件本身会进入订单列表页面，由于后端并需要用户选择支付方式，因此下次订单列表页调取订单数据时，会直接进入mGJPayActivity页面）
        public static final String EVENT_CART_EDIT_CLICK = "100000110";  //点击编辑按钮

        /**
         * The ids 10000142 to 10000146 are consecutive; the delete id below jumps to 10000159.
         */
        public static final String EVENT_CART_CLEAR_CLOSED = "10000142";        //点击清除已结束
        public static final String EVENT_CART_GET_COUPON = "10000143";          //点击领优惠券
        public static final String EVENT_CART_FIND_SIMILAR = "10000144";        //点击找相似
        public static final String EVENT_CART_EMPTY_REC_STOCK_CLICK = "10000145";        //空购物车推荐宝贝点击
        public static final String EVENT_CART_UNEMPTY_REC_STOCK_CLICK = "10000146";      //非空购物车推荐宝贝点击
        public static final String EVENT_CART_DELETE = "10000159";      //删除购物车中的商品

        public static final String EVENT_CART_PLATFORMCOUPON_SELECTED = "20000073";      //选中商家优惠券(商品添加到购物车后购物车页面商品)
        /**
         * Cart coupon ids are split between classes: these two are 20000073 and 20000062, while
         * Buy.EVENT_CART_SHOPCOUPON_ADDON is 20000018.
         */
        public static final String EVENT_CART_PLATFORMCOUPON_ADDON = "20000062";      //详情页进入购物车，店铺优惠券有奖励

        /**
         * Like the other nested constructors, this one catches Throwable, so a failure to load
         * BreakPreverified cannot stop a ShoppingCart from being created.
         */
        public ShoppingCart() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * @Package com.brivazo.tsjevent
     */
    public static class SubCategory {
        public static final String EVENT_SUBCATEGORY_BANNER_CLICK = "100000138";//banner点击
        public static final String EVENT_SUBCATEGORY_CART_CLICK = "100000139"; //购物车点击
        /**
         * EVENT_SUBCATEGORY_CATEGORY_CLICk, with its lowercase final k, and
         * EVENT_SUBCATEGORY_CATEGORY_CLICK are separate fields because Java names are
         * case-sensitive. They hold 100000140 and 100000141.
         */
        public static final String EVENT_SUBCATEGORY_CATEGORY_CLICk = "100000140"; //二级分类点击
        public static final String EVENT_SUBCATEGORY_TAB_SELLS_CLICK = "100000142"; //热销点击
        public static final String EVENT_SUBCATEGORY_TAB_NEW_CLICK = "100000143"; //新品点击
        public static final String EVENT_SUBCATEGORY_TAB_PRISE_CLICK = "100000144";//优惠点击
        public static final String EVENT_SUBCATEGORY_IMAGEWALL_CLICK = "100000145"; //形象墙点击
        public static final String EVENT_SUBCATEGORY_CATEGORY_CLICK = "100000141"; //分类点击

        /**
         * The three SECONDCATEGOTY ids, 10000156 to 10000158, are consecutive and must be
         * referenced with that exact spelling.
         */
        public static final String SECONDCATEGOTY_SEARCH_TABCLICK = "10000156";//点击
        public static final String SECONDCATEGOTY_SEARCH_RANKTABCLICK = "10000157";//点击
        public static final String SECONDCATEGOTY_SEARCH_STOCKCLICK = "10000158";//点击

        /**
         * The last of the nested constructors. Since all SubCategory members are compile-time
         * constants, this lookup runs only when code explicitly creates a SubCategory.
         */
        public SubCategory() {
            try {
                Class hotPatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
}
