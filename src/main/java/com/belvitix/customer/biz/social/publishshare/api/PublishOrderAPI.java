/*
 * Static request builders for order sharing and reviews. Each one fills a String-to-String
 * parameter map and sends it through APIHelper's get or post, along with the caller's class tag,
 * the response class to parse into and the business callback. uploadPicByByte instead sends raw
 * bytes through an OkHttp upload builder and turns its result and error callbacks into the
 * business callback.
 */
package com.belvitix.customer.biz.social.publishshare.api;

import android.util.Pair;

import com.belvitix.customer.biz.social.publishshare.api.resp.ShareOrderSaveNewResp;
import com.belvitix.customer.biz.social.publishshare.api.resp.ShareTagsResp;
import com.belvitix.customer.biz.social.publishshare.api.resp.StockListSimpleResp;
import com.belvitix.customer.biz.social.publishshare.api.resp.TradeCommentResp;
import com.ixronex.config.TSConst;
import com.taltedex.net.okhttp.callback.ResultCallback;
import com.taltedex.net.okhttp.request.OkHttpRequest;
import com.ixronex.net.volley.APIHelper;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.squareup.okhttp.Request;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;

import java.util.HashMap;

public class PublishOrderAPI {

    /**
     * Fetches the share tags; no parameters are sent.
     */
    public static void tag_list(Class clazzTag, HttpCallBackBiz<ShareTagsResp> biz) {
        HashMap<String, String> params = new HashMap<>();


        APIHelper.getInstance().get(clazzTag, "/user/orderShare/tags", params, ShareTagsResp.class, biz);
    }


    /**
     * The endpoint path comes from the caller, and pageId is sent as decimal text, e.g. page 2 as
     * "2".
     */
    public static void shareadd_stock_search(Class clazzTag, String path, String keyword, int pageId, HttpCallBackBiz<StockListSimpleResp> biz) {
        HashMap<String, String> params = new HashMap<>();

        params.put("pageId", pageId + "");
        params.put("keyword", keyword);

        APIHelper.getInstance().get(clazzTag, path, params, StockListSimpleResp.class, biz);
    }


    public static void tradeComment(Class clazzTag, String tradeId, HttpCallBackBiz<TradeCommentResp> biz) {
        HashMap<String, String> params = new HashMap<>();

        params.put("order_id", tradeId);

        APIHelper.getInstance().get(clazzTag, "/user/orderShare/get", params, TradeCommentResp.class, biz, true);
    }

    /**
     * isAppend picks the endpoint. An appended review sends only order_id, share_id,
     * review_detail, imgs and tag_info. A first save also adds the four ratings (desc, ship, att
     * and waySat as order_evaluate). satisfy is sent under share_id, so 3 becomes "3". Because of
     * the "" + concatenation, a null tradeID, cmmt or imgs becomes the text "null", while tagIds
     * is put as given.
     */
    public static void submit_comment(Class clazzTag, boolean isAppend, String tradeID, int satisfy, int waySat, String cmmt, String imgs, int desc, int ship, String tagIds, int att, HttpCallBackBiz<ShareOrderSaveNewResp> biz) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "" + tradeID);
        params.put("share_id", "" + satisfy);
        params.put("review_detail", "" + cmmt);
        params.put("imgs", "" + imgs);
        params.put("tag_info", tagIds);
        if (isAppend) {
            APIHelper.getInstance().post(clazzTag, "/user/OrderShare/addEvaluate", params, ShareOrderSaveNewResp.class, biz, true);
        } else {
            params.put("rating_desc", "" + desc);
            params.put("rating_shipped", "" + ship);
            params.put("rating_attitude", "" + att);
            params.put("order_evaluate", "" + waySat);
            APIHelper.getInstance().post(clazzTag, "/user/orderShare/save", params, ShareOrderSaveNewResp.class, biz, true);
        }

    }

    /**
     * Each null argument is replaced with an empty string, so all eight keys are always sent. The
     * callback comes before position and shareTag in the parameter order.
     */
    public static void submit_share(Class clazzTag, String from, String stock_id, String conentTxt, String imgIds, String tagIds, String tagINfo, HttpCallBackBiz<ShareOrderSaveNewResp> biz, String position, String shareTag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shareSource", from == null ? "" : from);
        params.put("stock_id", stock_id == null ? "" : stock_id);
        params.put("review_detail", conentTxt == null ? "" : conentTxt);
        params.put("imgs", imgIds == null ? "" : imgIds);
        params.put("tagIds", tagIds == null ? "" : tagIds);
        params.put("tag_info", tagINfo == null ? "" : tagINfo);
        params.put("position", position == null ? "" : position);
        params.put("share_id", shareTag == null ? "" : shareTag);

        APIHelper.getInstance().post(clazzTag, "/user/orderShare/create", params, ShareOrderSaveNewResp.class, biz, true);
    }


    /**
     * The bytes are posted to API_URL plus the path as the share_file part, without going through
     * APIHelper. The callback here is the HttpCallBackBiz from the taltedex volley package, not
     * the ixronex one.
     */
    public static void uploadPicByByte(Class clazzTag, byte[] bytes, final com.taltedex.net.volley.HttpCallBackBiz<UploadPicResp> biz) {
        new OkHttpRequest.Builder()
                .url(TSConst.API_URL + "/user/orderShare/uploadPic")
                .bytes(new Pair<String, byte[]>("share_file", bytes))
                .upload(new ResultCallback<UploadPicResp>() {
                    @Override
                    public void onError(Request request, Exception e) {

                        // A null callback is skipped, so the outcome is dropped.
                        if (null != biz) biz.onFail(e);
                    }

                    @Override
                    public void onResponse(UploadPicResp response) {

                        if (null != biz) biz.onSuccessBiz(response);
                    }

                });
    }
}
