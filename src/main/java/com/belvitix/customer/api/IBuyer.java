/*
 * Declares the buyer-channel calls: listing, detail, search and state lists, following, likes and
 * comments on states, and the country list. Every method takes a Class first, matching the
 * clazzTag that APIHelper uses as the request tag for cancelHTTPRequest, and reports through an
 * HttpCallBackBiz. When a response is handed to its onSuccessBiz, errno 90001 logs the user out
 * and fires noLogin, and any other non-success response reaches onFail as a BizException carrying
 * the errno. The list calls page by a page number, a lastTime string, or both. follow and unfollow
 * also take a FollowClickListenerType.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.BuyerChannelResp;
import com.belvitix.customer.api.resp.BuyerDetailResp;
import com.belvitix.customer.api.resp.BuyerLivedListResp;
import com.belvitix.customer.api.resp.BuyerSearchResp;
import com.belvitix.customer.api.resp.BuyerStateDetailResp;
import com.belvitix.customer.api.resp.BuyerStatesResp;
import com.belvitix.customer.api.resp.CountryListResp;
import com.belvitix.customer.biz.buyer.FollowClickListener;

/**
 * follow/unfollow and like/unlike come in pairs that take the same arguments and reply with a bare
 * BaseResp.
 */
public interface IBuyer {

    /** 
     * 买手频道 
     */
    void buyerChannel_list(Class clazzTag, int page, String lastTime,
            HttpCallBackBiz<BuyerChannelResp> callBack);

    /** 
     * 买手详情 
     */
    void buyerChannel_info(Class clazzTag, String BuyerId, HttpCallBackBiz<BuyerDetailResp> callBack);

    /** 
     * 买手更多日志列表 
     */
    void buyerChannel_livedList(Class clazzTag, String lastTime, int userId,
            HttpCallBackBiz<BuyerLivedListResp> callBack);

    /** 
     * 买手频道搜索 
     */
    void buyerChannel_search(Class clazzTag, int page, String lastTime, String content, int geshi,
            HttpCallBackBiz<BuyerSearchResp> callBack);

    /** 
     * 获取买手动态状态列表
     */
    void buyerChannel_buyerState(Class clazzTag, String lastTime, int userId,
            HttpCallBackBiz<BuyerStatesResp> callBack);

    /** 
     * 关注买手 
     */
    void buyer_follow(Class clazzTag, String followee, HttpCallBackBiz<BaseResp> callBack, FollowClickListener.FollowClickListenerType type);

    /** 
     * 取消关注 
     */
    void buyer_unfollow(Class clazzTag, String followee, HttpCallBackBiz<BaseResp> callBack, FollowClickListener.FollowClickListenerType type);

    /** 
     * 买手关注的列表 
     */
    void buyer_followList(Class clazzTag, int page, HttpCallBackBiz<BuyerChannelResp> callBack);

    /** 
     * 买手状态评论 
     */
    void buyerState_commit(Class clazzTag, String buyerId, int type, String stateId,
            String comment, HttpCallBackBiz<BaseResp> callBack);

    /** 
     * 买手发布的状态的明细 
     */
    void buyerState_detail(Class clazzTag, String idState, int type,
            HttpCallBackBiz<BuyerStateDetailResp> callBack);

    /** 
     * 点赞买手状态 
     */
    void buyerState_like(Class clazzTag, String idstate, HttpCallBackBiz<BaseResp> callBack);

    /** 
     * 取消点赞买手状态 
     */
    void buyerState_unlike(Class clazzTag, String idstate, HttpCallBackBiz<BaseResp> callBack);

    /** 
     * 获得国家列表 
     */
    void buyerCountry_list(Class clazzTag, HttpCallBackBiz<CountryListResp> callBack);
}
