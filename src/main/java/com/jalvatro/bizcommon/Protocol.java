/*
 * Collects the request paths that the business modules call, as string constants grouped loosely
 * by feature: order sharing, the buyer channel, comments and likes, follows, dynamics, push
 * contacts, live lists and the home tab. The paths are relative and begin with "/user/" or "/v5/",
 * so callers must join them to a host themselves. The one absolute address is in the nested Sina
 * group. Every field of an interface is implicitly public, static and final, so the explicit final
 * changes nothing, and callers read the values as Protocol.NAME.
 */
package com.jalvatro.bizcommon;

public interface Protocol {
    final String PROTOCOL_SHAREORDER_SELECTED_LIST = "/user/orderShareNew/index";
    final String PROTOCOL_SHAREORDER_LIKE_LIST = "/user/orderShare/like";
    final String PROTOCOL_SHAREORDER_FOLLOW_LIST = "/user/orderShare/follow";
    final String PROTOCOL_SHAREORDER_BYSTOCKID_LIST = "/user/orderShare/getStockShareByStockId";
    final String PROTOCOL_SHAREORDER_BANNERS = "/user/orderShare/getBanners";
    /**
     * Holds the same path as PROTOCOL_TAB_HOME_TOPICLIST, so both names reach one endpoint.
     */
    final String PROTOCOL_RECOMMONDLIST = "/user/topic/topicList";
    final String PROTOCOL_BUYERHOME_NEWLIST = "/user/buyerChannel/newStock";
    final String PROTOCOL_BUYERHOME_HOTLIST = "/user/buyerChannel/hotStock";
    final String PROTOCOL_BUYERHOME = "/user/buyerChannel/indexNew";
    final String PROTOCOL_BUYERSTOCK_SEARCH = "/user/stock/search";
    final String PROTOCOL_BUYERHOME_DYNAMIC = "/user/dynamic/getBuyerDynamic";
    final String PROTOCOL_BUYERHOME_UNREAD_DYNAMIC = "/user/dynamic/getUnreadDynamic";
    final String PROTOCOL_BUYERHOME_CATEGORY = "/user/buyerChannel/category";
    //晒单配购前的搜索
    final String PROTOCOL_SHAREADD_STOCKLIST_LIKE = "/user/favor";
    final String PROTOCOL_SHAREADD_STOCKLIST_SEARCH = "/user/stock/searchstock";
    final String PROTOCOL_SHAREADD_STOCKLIST_SHOPPINGCART ="/user/tradeCart";
    final String PROTOCOL_SHAREADD_STOCKLIST_BOUGHT ="/user/order/buyIndex";
    //添加评论
    final String PROTOCOL_ADD_SHARE_COMMENT = "/user/OrderShareComment/add";
    //回复评论
    final String PROTOCOL_SHARE_REPLY_COMMENT = "/user/OrderShareComment/reply";
    //点赞
    final String PROTOCOL_SHARE_SUPPORT_COMMENT = "/user/shareCommentLike/add";
    //取消点赞
    final String PROTOCOL_SHARE_CANCEL_SUPPORT_COMMENT = "/user/shareCommentLike/cancel";
    //获取用户信息
    final String PROTOCOL_USER_PROFILE = "/user/orderShare/profile";
    //关注或者取消关注
    final String PROTOCOL_USER_SETFOLLOW = "/user/follow/setFollow";
    final String PROTOCOL_USER_CANCELFOLLOW = "/user/follow/cancelFollow";

    final String PROTOCOL_DYNAMIC_LIKE ="/user/dynamicLike/like";
    final String PROTOCOL_DYNAMIC_UNLIKE ="/user/dynamicLike/unlike";

    final String PROTOCOL_BUYER_DYNAMIC_COMMENT ="/user/DynamicComment/list";
    final String PROTOCOL_BUYER_ADD_COMMENT ="/user/DynamicComment/add";
    final String PROTOCOL_USER_NUM ="/user/follow/followCount";
    //关注话题列表
    final String PROTOCOL_FOLLOW_TOPIC = "/user/orderShareNew/getFollow";
    //关注的人的列表
    final String PROTOCOL_FOLLOW_PERSON = "/user/orderShareNew/getFollow";

    final String PROTOCOL_SHARE_FEEDBACK = "/v5/shareReward/add";

    final String PROTOCOL_BUYER_SHOP_SHARE_ORDER ="/user/shopOrderShare/list" ;

    /**
     * Nested interfaces are implicitly static, so this value is read as
     * Protocol.Sina.WEIBO_FOLLOW. Unlike the paths above, it is a complete HTTPS address and needs
     * no host prefix.
     */
    interface Sina {
        final String WEIBO_FOLLOW = "https://api.weibo.com/2/friendships/create.json";
    }
    /**
     * This value is read as Protocol.UserProof.PROTOCOL_APPTOKEN_REFRESH. It is a relative path
     * like the top-level ones.
     */
    interface UserProof {
        final String PROTOCOL_APPTOKEN_REFRESH = "/v5/Im/imToken";
    }

    final String PROTOCOL_PUSH_DELETE_CONTACT = "/v5/GeTui/delFriend";
    final String PROTOCOL_LIVELIST = "/user/live/liveList";
    final String PROTOCOL_LIVELISTTYPE = "/v5/market/list";
    final String PROTOCOL_PUSH_LATESTINFO = "/v5/GeTui/friends";
    final String PROTOCOL_PUSH_HISTORY = "/v5/GeTui/historyList";

    /**
     * These paths serve the home tab. PROTOCOL_TAB_HOME_TOPICLIST has the same value as
     * PROTOCOL_RECOMMONDLIST.
     */
    final String PROTOCOL_TAB_HOME_HEADER = "/v5/index/index";
    final String PROTOCOL_TAB_HOME_CONTENT = "/user/live/hotStock";
    final String PROTOCOL_TAB_HOME_TOPICLIST = "/user/topic/topicList";
    final String PROTOCOL_STICKER_LIST = "/user/sticker/list";
    final String PROTOCOL_TAB_HOME_REFRESH_AMOUNT = "/v5/index/refreshAmount";

    /**
     * These two tag follow constants have no PROTOCOL_ prefix in their names, so a search by that
     * prefix does not find them.
     */
    final String TAG_FOLLOW = "/user/tagFollow/add";
    final String TAG_UNFOLLOW = "/user/tagFollow/cancel";



}
