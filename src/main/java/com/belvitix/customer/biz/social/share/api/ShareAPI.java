/*
 * Turns share and tag lookups into calls on APIHelper. Each method builds a fresh string-to-string
 * parameter map from its arguments, then passes the class tag, an endpoint path under /user, that
 * map, the response class to parse into and the caller's callback. No request state is kept
 * between calls, so the single instance from getInstance can serve every caller. The private
 * constructor means the loader classes can reach it only through getInstance. Numeric page ids are
 * sent as their decimal text.
 */
package com.belvitix.customer.biz.social.share.api;

import com.belvitix.customer.biz.social.share.api.resp.DelShareResp;
import com.belvitix.customer.biz.social.share.api.resp.RecommendShareResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareInfoByTagResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderCommentResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderListResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderResp;
import com.belvitix.customer.biz.social.share.api.resp.TagInfoResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.ShareOrderLikeResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class ShareAPI implements IShare {

    private static ShareAPI api;

    private ShareAPI() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterward; the private
     * constructor leaves this as the only way to get one.
     */
    public static ShareAPI getInstance() {
        if (api == null) {
            api = new ShareAPI();
        }
        return api;
    }

    public void share_order_detail(Class tag,
                                   String shareId,
                                   HttpCallBackBiz<ShareOrderResp> cb) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Keys differ by endpoint: the share id goes as id here but as share_id, ordershareid or
        // shareId below, so copying a map between methods changes the request.
        map.put("id", shareId);
        APIHelper.getInstance().get3(tag, "/user/orderShare/shareDetail", map,
                ShareOrderResp.class, cb);
    }

    public void getShareInfoByTag(Class tag,
                                  int pageId,
                                  String id,
                                  HttpCallBackBiz<ShareInfoByTagResp> cb) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageId", String.valueOf(pageId));
        map.put("id", id);
        APIHelper.getInstance().get3(tag, "/user/orderShare/getInfoByTag", map, ShareInfoByTagResp.class, cb);

    }

    public void getTagInfo(Class tag, String id, HttpCallBackBiz<TagInfoResp> cb) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        APIHelper.getInstance().get3(tag, "/user/tags/tagInfo", map,
                TagInfoResp.class, cb);
    }

    @Override
    public void share_like_list(Class clazzTag,
                                String shareId,
                                HttpCallBackBiz<ShareOrderLikeResp> cb) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", shareId);
        APIHelper.getInstance().get3(clazzTag, "/user/orderShare/like", map,
                ShareOrderLikeResp.class, cb);
    }

    @Override
    public void share_stocks(Class clazzTag,
                             String shareId,
                             int pageId,
                             HttpCallBackBiz<ShareOrderListResp> cb) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("share_id", shareId);
        map.put("pageId", String.valueOf(pageId));
        APIHelper.getInstance().get3(clazzTag, "/user/orderShare/recommneds", map, ShareOrderListResp.class, cb);
    }

    @Override
    public void listShareComment(Class classTag,
                                 String shareId,
                                 int pageId,
                                 HttpCallBackBiz<ShareOrderCommentResp> commentResp) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ordershareid", shareId);
        map.put("pageId", String.valueOf(pageId));
        // The page size is fixed at the string "10" rather than taken from a parameter, so every
        // caller gets the same size; recommendShareList does the same.
        map.put("count", "10");

        APIHelper.getInstance().get3(classTag, "/user/OrderShareComment/list", map,
                ShareOrderCommentResp.class, commentResp);
    }

    public void delShareOrder(Class classTag,String shareId,HttpCallBackBiz<DelShareResp> commentResp){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("shareId", shareId);

        // The only call here that goes through post3 rather than get3, with the id under shareId;
        // the DelShareResp result reaches the callback named commentResp.
        APIHelper.getInstance().post3(classTag, "/user/delShare/delShare",map,DelShareResp.class,commentResp);

    }

    /**
     * Uses the same pageId plus fixed count of 10 as listShareComment, but keys the share id as
     * shareId.
     */
    public void recommendShareList(Class classTag,String shareId,int pageId,HttpCallBackBiz<RecommendShareResp> commentResp){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("shareId",shareId);
        map.put("pageId", String.valueOf(pageId));
        map.put("count","10");

        APIHelper.getInstance().get3(classTag, "/user/shareDetailRecommendShare/list",map,RecommendShareResp.class,commentResp);
    }
}
