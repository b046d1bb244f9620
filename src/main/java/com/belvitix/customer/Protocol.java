/*
 * Relative request paths kept as string constants. Callers pass a constant to the request helper,
 * as BuyerCategoryAct does with buyerCategoryUrl. None carries a host, and the prefixes are /user/
 * or /v5/.
 */
package com.belvitix.customer;

public interface Protocol {
    /**
     * Segment case varies, for example OrderShareComment next to orderShareNew; the values are
     * used exactly as written, so keep the case intact when editing.
     */
    public static final String orderShareCommentReplyUrl = "/user/OrderShareComment/reply";
    public static final String shareCommentLikeAddUrl = "/user/shareCommentLike/add";
    public static final String shareCommentLikeCancelUrl = "/user/shareCommentLike/cancel";
    public static final String favorUrl = "/user/favor";
    public static final String buyIndexUrl = "/user/order/buyIndex";
    public static final String stockSearchstockUrl = "/user/stock/searchstock";
    public static final String orderShareNewGetFollowUrl = "/user/orderShareNew/getFollow";
    /**
     * Holds the same path as orderShareNewGetFollowUrl, so both names lead to one endpoint.
     */
    public static final String orderShareNewGetFollowAltUrl = "/user/orderShareNew/getFollow";
    public static final String stickerListUrl = "/user/sticker/list";
    public static final String geTuiHistoryListUrl = "/v5/GeTui/historyList";
    public static final String geTuiFriendsUrl = "/v5/GeTui/friends";
    public static final String geTuiDelFriendUrl = "/v5/GeTui/delFriend";
    public static final String shareRewardAddUrl = "/v5/shareReward/add";
    public static final String dynamicLikeUrl = "/user/dynamicLike/like";
    public static final String dynamicUnlikeUrl = "/user/dynamicLike/unlike";
    public static final String tagFollowAddUrl = "/user/tagFollow/add";
    public static final String tagFollowCancelUrl = "/user/tagFollow/cancel";
    public static final String dynamicCommentListUrl = "/user/DynamicComment/list";
    public static final String dynamicCommentAddUrl = "/user/DynamicComment/add";
    public static final String shopOrderShareListUrl = "/user/shopOrderShare/list";

    /**
     * Home, market and listing paths: the first two take the /v5/ prefix and most of the rest take
     * /user/.
     */
    public static final String indexUrl = "/v5/index/index";
    public static final String indexRefreshAmountUrl = "/v5/index/refreshAmount";
    public static final String liveHotStockUrl = "/user/live/hotStock";
    public static final String topicListUrl = "/user/topic/topicList";
    public static final String marketListUrl = "/v5/market/list";
    public static final String liveListUrl = "/user/live/liveList";
    /**
     * Holds the same value as topicListUrl.
     */
    public static final String topicListAltUrl = "/user/topic/topicList";
    public static final String buyerChannelIndexUrl = "/user/buyerChannel/indexNew";
    public static final String buyerChannelHotStockUrl = "/user/buyerChannel/hotStock";
    public static final String buyerChannelNewStockUrl = "/user/buyerChannel/newStock";
    public static final String unreadDynamicUrl = "/user/dynamic/getUnreadDynamic";
    public static final String buyerDynamicUrl = "/user/dynamic/getBuyerDynamic";
    /**
     * Used by BuyerCategoryAct.onInitData together with a buyer_id parameter.
     */
    public static final String buyerCategoryUrl = "/user/buyerChannel/category";
    /**
     * Differs from stockSearchstockUrl only in its last segment.
     */
    public static final String stockSearchUrl = "/user/stock/search";
    public static final String orderShareBannersUrl = "/user/orderShare/getBanners";
    public static final String orderShareNewIndexUrl = "/user/orderShareNew/index";
    public static final String stockShareByStockIdUrl = "/user/orderShare/getStockShareByStockId";
    public static final String orderShareFollowUrl = "/user/orderShare/follow";
    public static final String orderShareLikeUrl = "/user/orderShare/like";
    public static final String orderShareDoLikeUrl = "/user/orderShare/dolike";
    public static final String orderShareDislikeUrl = "/user/orderShare/dislike";
    public static final String setFollowUrl = "/user/follow/setFollow";
    public static final String cancelFollowUrl = "/user/follow/cancelFollow";
    public static final String orderShareProfileUrl = "/user/orderShare/profile";

    public static final String followCountUrl = "/user/follow/followCount";


    /**
     * Shares the OrderShareComment segment with orderShareCommentReplyUrl at the top, even though
     * it is declared apart.
     */
    public static final String orderShareCommentAddUrl = "/user/OrderShareComment/add";
}
