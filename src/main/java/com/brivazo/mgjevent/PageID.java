/*
 * Holds the page-routing URL strings of the app as public static final constants, with the scheme
 * marking the area: mgjim for messaging and groups, mgjpay for wallet and payment, mgjfinancial
 * and mgjpf for finance, mgjweb for web-backed trade pages, and mgj for most other pages. Because
 * each value is a compile-time constant, javac copies it into every class that reads it, so
 * changing a value takes effect only once those callers are recompiled. The class keeps no state,
 * and its constructor only touches the hotpatch class.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * All members are static constants, so code uses them through the class name; a created instance
 * carries nothing except the hotpatch class reference made in the constructor.
 */
public class PageID {


    /**
     * Differs from IMPAGE_GROUP_CREATE only by the underscore in create_group, so an exact string
     * match on one value never accepts the other.
     */
    public static final String MGJIM_CREATE_GROUP = "mgjim://creategroup";//创建群组

    /**
     * The path is camelCase, and String.equals is case-sensitive, so joingroup would not match;
     * IMPAGE_SEND_JOIN_GROUP is a separate snake_case route.
     */
    public static final String MGJIM_JOIN_GROUP = "mgjim://joinGroup";//加入群组

    public static final String MGJIM_SHARE_CONTACT = "mgjim://share";

    public static final String IMPAGE_MESSAGE = "mgjim://talk";//群聊/单聊界面

    public static final String IMPAGE_SEND_POST = "mgjim://send_post";//分享帖子

    public static final String IMPAGE_SEND_GOODS = "mgjim://send_goods";//分享宝贝

    public static final String IMPAGE_SEND_FAVORITE = "mgjim://send_favorite";//分享我的收藏

    public static final String IMPAGE_SEND_JOIN_GROUP = "mgjim://send_join_group_invitation";//邀请加入群

    public static final String IMPAGE_TALK_PHOTO = "mgjim://talk/photo";//发送图片

    /**
     * Differs from IMPAGE_TALK_IMAGE_PREVIEW and IMPAGE_TALK_TEXT_PREVIEW in the last segment
     * only, photoPreview against messageImagePreview and messageTextPreview, so each stays its own
     * route.
     */
    public static final String IMPAGE_TALK_PHOTO_PREVIEW = "mgjim://talk/photoPreview";

    public static final String IMPAGE_TALK_TEXT_PREVIEW = "mgjim://talk/messageTextPreview";//图文预览

    public static final String IMPAGE_TALK_IMAGE_PREVIEW = "mgjim://talk/messageImagePreview";//图片预览

    public static final String IMPAGE_TALK_ALL_MESSAGE_IMAGE = "mgjim://talk/allMessageImage";//全屏浏览图片

    public static final String IMPAGE_CONTACT = "mgjim://list";//联系人，也是属于群列表页面

    public static final String IMPAGE_OFFICAL_INFO = "mgjim://offical_info";//公众号界面

    public static final String IMPAGE_SHARE_GOODS_TO_CONTACT = "mgjim://share_goods_to_contact";//分享宝贝给好友的页面

    public static final String IMPAGE_ALBUM_LIST = "mgjim://talk/album";//相册列表页

    public static final String IMPAGE_GROUP_MAIN_INFO = "mgjim://group_main_info";//群主页

    public static final String IMPAGE_GROUP_INTRODUCE = "mgjim://group_introduce";//群详情

    /**
     * Has the same trailing comment as the previous constant, but the setting_ prefix makes it a
     * separate value that routes on its own.
     */
    public static final String IMPAGE_GROUP_SETTING_INTRODUCE = "mgjim://setting_group_introduce";//群详情

    public static final String IMPAGE_GROUP_ADD_MEMBER = "mgjim://add_group_member";//添加群

    public static final String IMPAGE_GROUP_MEMBER_MANAGER = "mgjim://group_manager";//群成员管理

    public static final String IMPAGE_GROUP_TALK_GOODS = "mgjim://talk/goods";// 聊天发送宝贝

    public static final String IMPAGE_GROUP_SHARE = "mgjim://create_share_group";//创建分享群:

    public static final String IMPAGE_GROUP_TAGS = "mgjim://group_tag";//群标签-全部标签

    /**
     * See MGJIM_CREATE_GROUP for the near-identical creategroup value.
     */
    public static final String IMPAGE_GROUP_CREATE = "mgjim://create_group";//创建新群

    public static final String IMPAGE_GROUP_NEW_APPLICANT = "mgjim://new_group_applicant";//新申请入群人员-全部

    public static final String IMPAGE_GROUP_ALL_LIST = "mgjim://all_group";//全平台群列表

    /**
     * Opens the wallet block; these names mix case, such as PAGE_PF_Wallet_Wallet, but only the
     * string value matters for routing.
     */
    public static final String PAGE_PF_Wallet_Wallet = "mgjpay://mywallet";//我的钱包
    public static final String PAGE_PF_Wallet_Auth = "mgjpay://auth";//去认证
    public static final String PAGE_PF_Wallet_ChangePWD = "mgjpay://password_change"; //修改支付密码页面
    public static final String PAGE_PF_Wallet_Recharge = "mgjpay://recharge_index";//充值
    public static final String PAGE_PF_Wallet_Withdraw = "mgjpay://withdraw_index";//提现
    public static final String PAGE_PF_Wallet_BankCardMgr = "mgjpay://mybank";//银行卡管理
    public static final String PAGE_PF_Wallet_Balance = "mgjpay://mybalance";//钱包余额
    /**
     * Uses the mgjpay scheme with a camelCase path, findPwd, which must be matched with the exact
     * case.
     */
    public static final String MGJPAGE_FINDPWD = "mgjpay://findPwd";//找回支付密码
    public static final String MGJPAGE_PAYRESULT = "mgj://payresult";//支付结果页
    public static final String PAGE_PF_Pay_Cashdesk = "mgjpay://cashdesk";
    public static final String PAGE_PF_Pay_BindBankCard = "mgjpay://bindbanknum";
    public static final String PAGE_PF_Wallet_Setting = "mgjpay://walletSetting";//钱包设置
    /**
     * The mgj scheme again appears inside the wallet block; the next three non-mgjpay values,
     * register_fill_password, perfectpersoninfo and checkverify, also use mgj.
     */
    public static final String MGJPAGE_NEW_SET_PASSWORD = "mgj://newsetpwd";//设置支付密码页面
    public static final String MGJPAGE_REGISTER_FILL_PASSWORD = "mgj://register_fill_password";//注册填写密码界面
    public static final String PAGE_PF_Wallet_AuthUserInfoInput = "mgjpay://auth_user_info";
    public static final String MGJPAYGE_PERFECT_PERSON_INFO = "mgj://perfectpersoninfo"; // 完善信息
    public static final String MGJPAGE_LGOIN_CHECK_VERIFY = "mgj://checkverify"; //校验验证码

    /**
     * The only value with the mgjfinancial scheme; the finance detail pages below use mgjpf
     * instead.
     */
    public static final String PAGE_PF_Finance_Entrance = "mgjfinancial://financialEntrance";//赚钱理财
    public static final String PAGE_PF_Finance_Opened = "mgjpf://financing/opened";//理财明细-已存金额
    public static final String PAGE_PF_Finance_Unopen = "mgjpf://financing/unopen";//理财明细-余额
    public static final String PAGE_PF_Finance_DetailList = "mgjpf://financing/detailList";//理财明细-收益列表
    public static final String PAGE_PF_Finance_TransferIn = "mgjpf://financing/transferIn";//转入
    public static final String PAGE_PF_Finance_TransferOut = "mgjpf://financing/transferOut";//转出
    public static final String PAGE_PF_Finance_TransferInResult = "mgjpf://financing/transferInResult";//转入结果页
    public static final String PAGE_PF_Finance_TransferOutResult = "mgjpf://financing/transferOutResult";//转出结果页

    public static final String FORUMPAGE_VOTE_DETAIL = "mgj://forum/detail";//抽奖结果详情页面


    public static final String MGJPAGE_ABOUT = "mgj://about";//关于美丽说

    public static final String MGJPAGE_ADDRESS = "mgj://address";//地址列表

    public static final String MGJPAGE_ALBUM_WALL = "mgj://albumwall";//单个搭配套装里面所有商品列表(全部宝贝)

    public static final String MGJPAGE_APPENDRATE = "mgj://appendrate";//追加评价

    public static final String MGJPAGE_BABY_INFO = "mgj://baby/info";

    public static final String MGJPAGE_BEAUTY = "mgj://beauty";

    public static final String MGJPAGE_BEAUTY_CATEGORY = "mgj://beautycategory";

    public static final String MGJPAGE_BEAUTY_DETAIL = "mgj://beautydetail";

    public static final String MGJPAGE_BINDING_PHONE = "mgj://binding";//绑定手机

    /**
     * Prefix of the four brandfloor sub-pages that follow, each adding one more path segment.
     */
    public static final String MGJPAGE_BRANDFLOOR = "mgj://brandfloor";

    public static final String MGJPAGE_BRANDFLOOR_MAGIC = "mgj://brandfloor/magic";

    public static final String MGJPAGE_BRANDFLOOR_POPULAR = "mgj://brandfloor/popular";

    public static final String MGJPAGE_BRANDFLOOR_FASHION = "mgj://brandfloor/fashion";

    public static final String MGJPAGE_BRANDFLOOR_INTERNATIONAL = "mgj://brandfloor/international";

    public static final String MGJPAGE_BRANDSHOP = "mgj://brandshop";

    public static final String MGJPAGE_BRANDWALL = "mgj://brandwall";

    public static final String MGJPAGE_BUYERSHOP = "mgj://buyershop";

    public static final String MGJPAGE_BUYERCATEGORY = "mgj://buyercate";

    public static final String MGJPAGE_CART = "mgj://cart";

    public static final String MGJPAGE_CATEWALL = "mgj://catewall";//分类下面商品结构

    public static final String MGJPAGE_COLLOCATION = "mgj://collocation";//移动的页面

    public static final String MGJPAGE_COMBINE_AUTH = "mgj://combineauth";//整合认证

    public static final String MGJPAGE_COMMENTS_LIST = "mgj://commentslist";//每个关注人详情里面的评论列表

    public static final String MGJPAGE_CONFIRM_ORDER = "mgj://confirmOrder";//确认订单

    public static final String MGJPAGE_COUDAN = "mgj://coudanwaterfall";//移动的页面哪

    public static final String MGJPAGE_COUPON_LIST = "mgj://couponlist";//优惠券

    public static final String MGJPAGE_CREATE_ADDRESS = "mgj://createaddress";//创建地址

    public static final String MGJPAGE_DETAIL = "mgj://detail";//投票详情

    public static final String MGJPAGE_EDIT_PROFILE_NAME = "mgj://editprofile/name";//编辑个人信息昵称界面

    public static final String MGJPAGE_EDIT_PROFILE_GENDER = "mgj://editprofile/gender";

    public static final String MGJPAGE_EDIT_PROFILE_INTRO = "mgj://editprofile/intro";

    public static final String MGJPAGE_EDIT_PROFILE_LOCATION = "mgj://editlocation";//地区选择

    public static final String MGJPAGE_EDIT_SHOP_INFO = "mgj://editshopinfo";//编辑橱窗信息

    public static final String MGJPAGE_EDIT_VIDEO = "mgj://editvideo";//录制后视频编辑页面

    public static final String MGJPAGE_EXPRESS_INFO = "mgj://expressinfo";//查看物流

    public static final String MGJPAGE_FASTFASHION = "mgj://fastfashion";

    public static final String MGJPAGE_FASTFASHIONCHANNEL = "mgj://fastfashionchannel";

    public static final String MGJPAGE_FANS = "mgj://fans";//粉丝界面

    public static final String MGJPAGE_FEEDBACK = "mgj://feedback";//意见反馈

    public static final String MGJPAGE_FOLLOW = "mgj://follow";//关注页面

    public static final String MGJPAGE_FOLLOWTALENT_CATEGORY = "mgj://followtalentcategory";//关注类目页(横滑页面)

    public static final String MGJPAGE_FOLLOWTALENT_LIST = "mgj://followtalentlist";//关注达人列表页(写标签)

    public static final String MGJPAGE_FOLLOWTALENT_SEARCH = "mgj://followtalentsearch";//搜索达人(竖滑页面)

    public static final String MGJPAGE_FORUM_CARD = "mgj://forum/card";//卡券页面

    public static final String MGJPAGE_FORUM_TAGSEARCH = "mgj://forum/tagSearch";//标签搜索

    public static final String MGJPAGE_FREEMARKET = "mgj://freemarket";//二手市场

    public static final String MGJPAGE_FREEMARKET_BABY = "mgj://freemarket/baby";//二手市场---baby页

    public static final String MGJPAGE_FREEMARKET_BAGS_ACCESSORIES = "mgj://freemarket/bags/accessories";//二手市场---包包配饰子页

    public static final String MGJPAGE_FREEMARKET_BAGS_BAGS = "mgj://freemarket/bags/bags";//二手市场---包包子页

    public static final String MGJPAGE_FREEMARKET_BOYFRIEND = "mgj://freemarket/boyfriend";//二手市场---男友页

    /**
     * Itself a prefix of the jacket, trousers, skirt and underwear pages, so it works as both a
     * page and a parent path.
     */
    public static final String MGJPAGE_FREEMARKET_CLOTHING = "mgj://freemarket/clothing";//二手市场---服装页

    public static final String MGJPAGE_FREEMARKET_CLOTHING_JACKET = "mgj://freemarket/clothing/jacket";//二手市场---服装。上衣子页

    public static final String MGJPAGE_FREEMARKET_CLOTHING_TROUSERS = "mgj://freemarket/clothing/trousers";//二手市场---服装。裤子子页

    public static final String MGJPAGE_FREEMARKET_CLOTHING_SKIRT = "mgj://freemarket/clothing/skirt";//二手市场---服装。裙子子页

    public static final String MGJPAGE_FREEMARKET_CLOTHING_UNDERWEAR = "mgj://freemarket/clothing/underwear";//二手市场---服装。内衣子页

    public static final String MGJPAGE_FREEMARKET_HOUSEHOLD = "mgj://freemarket/household";//二手市场---家庭子页

    public static final String MGJPAGE_FREEMARKET_MAGIC = "mgj://freemarket/magic";//二手市场---美妆子站

    public static final String MGJPAGE_FREEMARKET_SHOES = "mgj://freemarket/shoes";//二手市场---鞋子子页

    public static final String MGJPAGE_GLOBALSHOPPING = "mgj://globalshopping";

    public static final String MGJPAGE_GLOBALSHOPPINGLIVE = "mgj://globalshoppinglive";

    public static final String MGJPAGE_GOODS_DETAIL = "mgj://goodsdetail";

    public static final String MGJPAGE_GOODSPUBLISH = "mgj://goodspublish";//上传SKU

    public static final String MGJPAGE_HELP_CENTER = "mgj://helpcenter";//帮助中心

    public static final String MGJPAGE_HAITAOAUTH = "mgj://haitaoauth";//海淘识别码

    public static final String MGJPAGE_INDEX = "mgj://index";//首页

    public static final String MGJPAGE_INDEX_HOTPERSON = "mgj://hotperson";//热门达人(视频页面)

    public static final String MGJPAGE_INTERNATIONAL_LOGIN = "mgj://internationallogin";//海外登录

    /**
     * The lifestyle/ values cover cut, imagedit, photopicker, photoaddmore, photopreview, sticker
     * and the tag pages; the detail page uses lifestyledetail without a slash.
     */
    public static final String MGJPAGE_LIFESTYLE_CUT = "mgj://lifestyle/cut";//日常图片裁剪

    public static final String MGJPAGE_LIFESTYLE_DETAIL = "mgj://lifestyledetail";// 日常audid详情页

    public static final String MGJPAGE_LIFESTYLE_EDIT = "mgj://lifestyle/imagedit";//日常图片编辑页

    public static final String MGJPAGE_LIFESTYLE_IMAGE_PREVIEW = "mgj://postlifestyle/imagepreview";

    public static final String MGJPAGE_LIFESTYLE_IMAGE_PREVIEW_ZOOM = "mgj://postlifestyle/imagelargeview";

    public static final String MGJPAGE_LIFESTYLE_PHOTOPICKER = "mgj://lifestyle/photopicker";//日常图库选择

    public static final String MGJPAGE_LIFESTYLE_PHOTO_ADDMORE = "mgj://lifestyle/photoaddmore";//日常相片多选继续添加

    public static final String MGJPAGE_LIFESTYLE_PHOTO_PREVIEW = "mgj://lifestyle/photopreview";//日常图片大图预览

    public static final String MGJPAGE_LIFESTYLE_POST_TOPIC = "mgj://postlifestyle/topic";//日常选择话题

    public static final String MGJPAGE_LIFESTYLE_PUBLISHING = "mgj://postlifestyle/publishing";//发布日常进行中页面

    public static final String MGJPAGE_LIFESTYLE_STICKER = "mgj://lifestyle/sticker";//日常贴纸选择页

    public static final String MGJPAGE_LIFESTYLE_TAG_BRAND = "mgj://lifestyle/tagbrand";//日常标记品牌

    public static final String MGJPAGE_LIFESTYLE_TAG_DESC = "mgj://lifestyle/tagdesc";//日常文字描述

    public static final String MGJPAGE_LIFESTYLE_TAG_PEOPLE = "mgj://lifestyle/tagpeople";

    public static final String MGJPAGE_LIKELIST = "mgj://likelist";//点赞列表

    public static final String MGJPAGE_LOGIN = "mgj://login";//旧登录

    public static final String MGJPAGE_MARKET = "mgj://market";//集市

    public static final String MGJPAGE_MOBILE_CHANGE = "mgj://changemobile";//绑定修改手机

    public static final String MGJPAGE_MOBILE_FRIENDS = "mgj://mobilefriends";//手机好友数据

    public static final String MGJPAGE_MODIFY_PASSWORD = "mgj://modifypassword";//修改密码页

    public static final String MGJPAGE_MULTIFOLLOW = "mgj://multifollow";//多关注

    public static final String MGJPAGE_MYFAVOR = "mgj://me/myfavor";//"我的" 收藏夹

    public static final String MGJPAGE_MYSHOP = "mgj://myshop";

    public static final String MGJPAGE_MYSHOP_XDGOODSLIST = "mgj://xdgoodslist";//修订分享 精选转卖页

    public static final String MGJPAGE_MYSHOP_XDGOODSSHARE = "mgj://xdgoodsshare";//修订分享--分享商品确认

    public static final String MGJPAGE_MY_PROFILE = "mgj://myprofile";//个人信息主页

    public static final String MGJME_NOTELIST = "mgj://notelist";//我的日常

    public static final String MGJPAGE_NOTICE_LIST = "mgj://notification";//通知

    /**
     * Three order routes differ by word: order, orderlist and selectorder; the xd variants add an
     * xd prefix to the word.
     */
    public static final String MGJPAGE_ORDER = "mgj://order";//美购订单列表页面

    public static final String MGJPAGE_ORDER_SELECT = "mgj://selectorder";//订单选择

    public static final String MGJPAGE_ORDER_LIST = "mgj://orderlist";//订单列表页面

    public static final String MGJPAGE_XDORDER = "mgj://xdorder";//修订分享 订单细节

    public static final String MGJPAGE_XDORDER_LIST = "mgj://xdorderlist";//修订分享 订单列表页

    public static final String MGJPAGE_POST_CUT = "mgj://post/cut";//发布美购图片裁剪

    public static final String MGJPAGE_POST_DIMENSIONSKU = "mgj://post/dimensionsku";//多维度发布

    public static final String MGJPAGE_POST_EDIT_GOODS = "mgj://post/editgoods";//编辑已发布美购

    public static final String MGJPAGE_POST_EDIT_RESELL = "mgj://post/resellgoods";//修订分享 转卖

    public static final String MGJPAGE_POST_EDIT_LIFESTYLE = "mgj://post/editlifestyle";//编辑已发布日常

    public static final String MGJPAGE_POST_GOODS_CATEGORY = "mgj://post/goodscategory";//选择发布类目

    public static final String MGJPAGE_POST_GOODS_SUCCESS = "mgj://post/success";//发布美购成功上传失败页

    public static final String MGJPAGE_POST_IMAGEDIT = "mgj://post/imagedit";//发布美购图片编辑页

    public static final String MGJPAGE_POST_LINKGOODS = "mgj://connection";//发布时链接宝贝和品牌,目前极简模式用

    public static final String MGJPAGE_POST_LIFESTYLE = "mgj://publishlifestyle";//发布日常

    public static final String MGJPAGE_POST_LIFESTYLE_SUCCESS = "mgj://postlifestyle/success";//发布日常成功页

    public static final String MGJPAGE_POST_PHOTO_PICKER = "mgj://post/photopicker";//发布美购图片选择器

    public static final String MGJPAGE_POST_PHOTO_PREVIEW = "mgj://post/photopreview";//发布美购图片大图预览

    public static final String MGJPAGE_POST_POSTAGE = "mgj://post/postage";//运费模板

    public static final String MGJPAGE_POST_PUBLISH = "mgj://publishgoods";//选择宝贝发布方式

    public static final String MGJPAGE_POST_PUBLISHING = "mgj://post/publishing";//发布美购进行中页面

    public static final String MGJPAGE_POST_STICKER = "mgj://post/sticker";//发布美购贴纸选择页

    public static final String MGJPAGE_POST_TAG_BRAND = "mgj://post/tagbrand";//发布美购标记品牌搜索页面

    public static final String MGJPAGE_POST_TAG_DESC = "mgj://post/tagdesc";//发布美购宝贝基本信息描述页面

    public static final String MGJPAGE_POST_TAG_EDIT = "mgj://post/tagdedit";//发布美购标签编辑页面

    public static final String MGJPAGE_POST_TAG_PEOPLE = "mgj://post/tagpeople";//发布美购标记人搜索页面

    /**
     * Uses mgjpay, while the result page MGJPAGE_PAYRESULT above uses mgj, so the success and
     * failure routes share no prefix with it.
     */
    public static final String MGJPAGE_PAY_RESULT_SUCCESS = "mgjpay://paysuccess";//支付成功

    public static final String MGJPAGE_PAY_RESULT_FAIL = "mgjpay://payfail";//支付失败

    public static final String MGJPAGE_PUBLISHPROGRESSING = "mgj://publishprogressing";//投稿进度页面

    public static final String MGJPAGE_PROFILETAG = "mgj://editprofiletag";//标签

    public static final String MGJPAGE_RATE = "mgj://rate";//评论

    public static final String MGJPAGE_RATELIST = "mgj://ratelist";//评论列表

    public static final String MGJPAGE_REGISTER = "mgj://register";//注册

    public static final String MGJPAGE_RESALEGOODS = "mgj://resalegoods";//别人转卖的商品

    public static final String MGJPAGE_SCAN = "mgj://scan";//scan二维码

    public static final String MGJPAGE_SEARCHFRIEND = "mgj://searchfriends";//搜索好友

    /**
     * The path repeats search as two segments before bao, and the whole string is matched as
     * written.
     */
    public static final String MGJPAGE_SEARCH_BAO = "mgj://search/search/bao";//搜索宝贝

    public static final String MGJPAGE_SEARCH_ENTRANCE = "mgj://searchentrance";

    /**
     * searchShop and searchUser are camelCase, while searchfriends and searchentrance are lower
     * case; matching is exact, so the case in each path counts.
     */
    public static final String MGJPAGE_SEARCH_SHOP = "mgj://searchShop";//搜索店铺

    public static final String MGJPAGE_SEARCH_USER = "mgj://searchUser";//搜会员

    public static final String MGJPAGE_SETTING = "mgj://setting";//设置页面

    public static final String MGJPAGE_SHOP = "mgj://shop";//美购店铺

    public static final String MGJPAGE_SHOP_DETAIL = "mgj://shopdetail";//美购店铺详情页面

    public static final String MGJPAGE_SHOPWALL = "mgj://shopgoodswall";//店铺下面全部宝贝

    public static final String MGJPAGE_SHOP_HISTORY = "mgj://shophistory";//浏览记录

    /**
     * modifyshopname is a single word with no shop/ path, like the other shop routes in this
     * block.
     */
    public static final String MGJPAGE_SHOP_MODIFYSHOPNAME = "mgj://modifyshopname";//修改会话名，类似于修改昵称的界面

    public static final String MGJPAGE_SHOP_OPENSHOP = "mgj://openshop";//店铺开通

    public static final String MGJPAGE_SHOP_PRO = "mgj://shoppro";//店铺视频详情页面

    public static final String MGJPAGE_SHOP_SEARCH = "mgj://shopsearchgoods";//店铺内分类页面

    public static final String MGJPAGE_SHOW_DETAIL = "mgj://showdetail";//美购视频详情页

    public static final String MGJPAGE_STYLE_DETAIL = "mgj://styledetail";//风格详情页面

    public static final String MGJPAGE_STYLE_LIST = "mgj://stylelist";//风格列表页面

    public static final String MGJPAGE_SUB_CATEGORY = "mgj://subcategory";//子分类

    public static final String MGJPAGE_TAKE_VIDEO = "mgj://takevideo";//录像页面

    public static final String MGJPAGE_TOPIC = "mgj://topic";//话题日常

    public static final String MGJPAGE_TOP_DAREN = "mgj://topdaren";//美购日常插排数据

    public static final String MGJPAGE_TUAN = "mgj://hometuan";//团

    public static final String MGJPAGE_USER = "mgj://user";

    public static final String MGJPAGE_USER_IFNO = "mgj://userinfo";//编辑个人信息

    public static final String MGJPAGE_BIND_SOCIAL = "mgj://socialbind";//绑定美丽说账号

    public static final String MGJPAGE_BIND_QQ = "mgj://qqbind";//美丽说绑定QQ

    public static final String MGJPAGE_BIND_WECHAT = "mgj://wechatbind";//美丽说绑定微信

    public static final String MGJPAGE_BIND_WEIBO = "mgj://weibobind";//美丽说绑定微博

    public static final String MGJPAGE_BIND_PHONE = "mgj://thirdbind";//微信、QQ、微博绑定手机号

    public static final String MGJPAGE_BILL = "mgj://bill";//账单

    public static final String MGJPAGE_ZOOM_WATCH = "mgj://zoomwatch";//专场分享 查看图片

    public static final String MGJPAGE_VIDEO = "mgj://video";//视频

    public static final String MGJPAGE_WALL = "mgj://wall";

    public static final String MGJME_ALBUMDETAIL = "mgj://me/albumdetail";//相册详情页

    public static final String MGJME_GALLERY = "mgj://megetgallery";//相册

    /**
     * worldlogin adds one more login route, distinct from login and internationallogin.
     */
    public static final String MGJPAGE_WORLD_LOGIN = "mgj://worldlogin"; // 蘑菇宝H5登陆

    //---------------------------------------------------------------------------------
    // 新版社区
    public static final String MGJCOMMUNITY_MINE = "mgj://forum/mine";  //我的

    public static final String MGJCOMMUNITY_CHANNEL = "mgj://communitychannel";  //首页 频道tab

    public static final String MGJMARKET_CHANNEL = "mgj://marketchannel";   //集市 频道tab

    public static final String MGJPAGE_COMMUNITY = "mgj://communityindex";  //首页

    public static final String MGJPAGE_COMMUNITY_DETAIL = "mgj://communitycontent";  //帖子详情页

    public static final String MGJCOMMUNITY_CONTENT = "mgj://forum/content";    //新版贴子详情页

    public static final String MGJPAGE_COMMUNITY_SEARCH = "mgj://forum/search"; //搜索

    /**
     * The forum sub-pages from here down use camelCase segments such as createChannel and
     * moreComment, which must be matched with the exact case.
     */
    public static final String MGJPAGE_COMMUNITY_CREATE_CHANNEL = "mgj://forum/createChannel"; //创建频道

    public static final String MGJPAGE_COMMUNITY_MORE_COMMENT = "mgj://forum/moreComment"; //更多评论

    public static final String MGJPAGE_COMMUNITY_CREATE_VOTE = "mgj://forum/createPoll"; //创建征集

    public static final String MGJPAGE_COMMUNITY_CLASSIFICATION = "mgj://forum/classificationDetail";   //市场频道子页面详情

    public static final String MGJPAGE_COMMUNITY_MYJOINS = "mgj://forum/myjoins";   //我的加入

    public static final String MGJPAGE_COMMUNITY_MYPOSTS = "mgj://forum/myposts";   //我的发帖

    public static final String MGJPAGE_COMMUNITY_MORE_DISCOVERIES = "mgj://forum/moreDiscoveries"; //更多发现

    public static final String MGJPAGE_COMMUNITY_CHANNEL_PROFILE = "mgj://forum/channelInfo";  //话题

    public static final String MGJPAGE_COMMUNITY_VOTERS = "mgj://forum/voters"; //参与用户

    public static final String MGJPAGE_COMMUNITY_CHOOSE_ICON = "mgj://forum/chooseIcon";    //选择详情页面头图

    /**
     * The value's path is channelPremise, so a name-based search for warn finds only the constant,
     * not the route.
     */
    public static final String MGJPAGE_COMMUNITY_CREATE_WARN = "mgj://forum/channelPremise"; //注意事项

    //普通品牌页面
    public static final String MGJWEB_MEMBER = "mgjweb://member";

    //新的交易退货页--仅退款
    public static final String MGJWEB_TRADEBAC_MONEY = "mgjweb://tradebackmoney";
    //新的交易退货页--退款退货
    public static final String MGJWEB_TRADEBACK_RIGHTS = "mgjweb://tradebackrights";
    //新的交易退货页--退货列表
    public static final String MGJWEB_TRADEBACK_LIST = "mgjweb://tradebacklist";

    /**
     * Belongs to the mgjweb tradeback family with tradebackmoney, tradebackrights and
     * tradebacklist; each differs only in the word after tradeback.
     */
    public static final String MGJWEB_TRADEBACK_REFUND = "mgjweb://tradebackrefund";

    public static final String MGJWEB_ORDER_LOGISTICS = "mgjweb://order_logistics";//查询物流

    /**
     * Only present so that creating an instance refers to the hotpatch class; no field is set,
     * because every value is static.
     */
    public PageID() {
        // The catch takes Throwable, so any error from loading or linking BreakPreverified is
        // dropped and construction still completes.
        try {
            // references the hotpatch class so this class is not preverified
            Class<BreakPreverified> jumpClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

}
