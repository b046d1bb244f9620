/*
 * Static wrappers for the publish and share screens' HTTP calls. Each method builds a string-keyed
 * parameter map and passes it, with a fixed path, a response class and the caller's callback, to
 * the shared APIHelper instance. The exception is the picture upload, which builds its own OkHttp
 * request and forwards the outcome to the callback. The class keeps no state, so calls can be made
 * in any order. The caller's Class argument is passed through unchanged.
 */
package com.brivazo.transformer.publishshare.api;

import android.util.Pair;

import com.ixronex.config.TSConst;
import com.brivazo.transformer.publishshare.api.resp.BrandNameResp;
import com.brivazo.transformer.publishshare.api.resp.ShareOrderSaveNewResp;
import com.brivazo.transformer.publishshare.api.resp.ShareTagsResp;
import com.brivazo.transformer.publishshare.api.resp.StockListSimpleResp;
import com.brivazo.transformer.publishshare.api.resp.TradeCommentResp;
import com.squareup.okhttp.Request;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.okhttp.callback.ResultCallback;
import com.taltedex.net.okhttp.request.OkHttpRequest;
import com.taltedex.net.volley.ConfigUtils;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;
import java.util.Map;

public class PublishOrderAPI {
    /***
     * 标签分类列表
     */
    public static void tagList(Class clazz, final HttpCallBackBiz<ShareTagsResp> callBack) {

        // The tag list request sends an empty map, so only the fixed path selects the data.
        Map<String, String> params = new HashMap<String, String>();
        APIHelper.getInstance().get3(clazz, "/user/orderShare/tags", params, ShareTagsResp.class, callBack);
    }

    /***
     * 发布页库存搜索
     */
    public static void shareadd_stock_search(Class clazz, String path, String key, int pageId, final HttpCallBackBiz<StockListSimpleResp> callBack) {

        Map<String, String> params = new HashMap<String, String>();
        // The page number is turned into text by string concatenation. The keyword is stored as
        // given, and a HashMap accepts a null value. Unlike the other methods, the request path
        // comes from the caller.
        params.put("pageId", "" + pageId);
        params.put("keyword", key);
        APIHelper.getInstance().get3(clazz, path, params, StockListSimpleResp.class, callBack);
    }

    /***
     * 读取发布订单评论
     */
    public static void tradeComment(Class clazz, String order_id, final HttpCallBackBiz<TradeCommentResp> callBack) {

        Map<String, String> params = new HashMap<String, String>();
        // The order id is the only parameter sent when reading a review.
        params.put("order_id", order_id);
        APIHelper.getInstance().get2(clazz, "/user/orderShare/get", params, TradeCommentResp.class, callBack,
                true);
    }

    /**
     * @param reviewType false 初次评论, true 追加评论
     */
    public static void submit_comment(Class clazz, boolean reviewType, String order_id, int shareId, int stock_evaluate,
                                      String reviewDetail, String imgs, int ratingDesc, int ratingShipped, String tagInfo,
                                      int ratingAttitude, final HttpCallBackBiz<ShareOrderSaveNewResp> callBack) {

        // These five keys go out for both initial and follow-up reviews. Because of string
        // concatenation, a null order_id, reviewDetail or imgs is sent as the text "null".
        // tag_info is stored exactly as given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", "" + order_id);
        params.put("share_id", "" + shareId);
        params.put("review_detail", reviewDetail + "");
        params.put("imgs", imgs + "");
        params.put("tag_info", tagInfo);

        // A follow-up review (reviewType true) goes to addEvaluate with only the shared keys. The
        // three ratings and stock_evaluate are then not sent at all.
        if (reviewType) {
            APIHelper.getInstance().post2(clazz, "/user/OrderShare/addEvaluate", params,
                    ShareOrderSaveNewResp.class, callBack, true);
        } else {
            // Only an initial review carries the ratings. Note that stock_evaluate is sent under
            // the key order_evaluate.
            params.put("rating_desc", "" + ratingDesc);
            params.put("rating_shipped", "" + ratingShipped);
            params.put("rating_attitude", "" + ratingAttitude);
            params.put("order_evaluate", "" + stock_evaluate);
            APIHelper.getInstance().post2(clazz, "/user/orderShare/save", params,
                    ShareOrderSaveNewResp.class, callBack, true);
        }
    }


    /**
     * Creates a share post. Each of the eight keys is always present, because every null argument
     * is replaced by an empty string. stockStoreId is sent under the key share_id. The callback
     * sits in the middle of the argument list, not at the end.
     */
    public static void submit_share(Class clazz, String shareSource, String stock_Id, String reviewDetail, String imgs,
                                    String tagIds, String tagInfo, final HttpCallBackBiz<ShareOrderSaveNewResp> biz, String position, String stockStoreId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("shareSource", shareSource == null ? "" : shareSource);
        params.put("stock_id", stock_Id == null ? "" : stock_Id);
        params.put("review_detail", reviewDetail == null ? "" : reviewDetail);
        params.put("imgs", imgs == null ? "" : imgs);
        params.put("tagIds", tagIds == null ? "" : tagIds);
        params.put("tag_info", tagInfo == null ? "" : tagInfo);
        params.put("position", position == null ? "" : position);
        params.put("share_id", stockStoreId == null ? "" : stockStoreId);

        APIHelper.getInstance().post2(clazz, "/user/orderShare/create", params,
                ShareOrderSaveNewResp.class, biz, true);
    }

    /***
     * 发布页上传买家秀图片
     */
    public static void uploadPicByByte(Class clazz, byte[] bs, final HttpCallBackBiz<UploadPicResp> biz) {

        // The full URL is built here from TSConst.API_URL, the upload path and a source query
        // value taken from ConfigUtils.buildChannelId. The image bytes are sent as a part named
        // share_file.
        new OkHttpRequest.Builder().url(
                        TSConst.API_URL + "/user/orderShare/uploadPic?source=" + ConfigUtils
                                .buildChannelId(TSAppUtil.application))
                .bytes(new Pair<String, byte[]>("share_file", bs))
                .upload(new ResultCallback<UploadPicResp>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // With a null biz, both the error and the response are dropped without
                        // notice. Errors reach onFail and responses reach onSuccessBiz.
                        if (biz != null) {
                            biz.onFail(e);
                        }
                    }

                    @Override
                    public void onResponse(UploadPicResp response) {
                        if (biz != null) {
                            biz.onSuccessBiz(response);
                        }
                    }
                }

        );
    }

    /***
     * 品牌词列表
     */
    public static void brandName(Class clazz, int curpage, final HttpCallBackBiz<BrandNameResp> biz) {
        Map<String, String> params = new HashMap<String, String>();
        // The page number is sent under pageId, the same key the stock search uses.
        params.put("pageId", String.valueOf(curpage));
        APIHelper.getInstance().get2(clazz, "/user/recommendBrandTag/recommendList", params, BrandNameResp.class, biz, false);
    }

}
