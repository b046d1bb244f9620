/*
 * Declares order-side calls: shared-order posts and likes, comments, order listing and search,
 * order creation and payment, ID certification, tracking and the pickup cart. Each method takes a
 * handler Class first and a callback last and returns void, so results reach callers only through
 * the callback. Three calls take the same OrderPreAddParams type, so one parameter object can
 * serve the preview, the refresh and the creation call.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.AliClientPayResp;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CartListResp;
import com.belvitix.customer.api.resp.IDCardResp;
import com.belvitix.customer.api.resp.MineStatisticResp;
import com.belvitix.customer.api.resp.OrderAddResp;
import com.belvitix.customer.api.resp.OrderPreAddResp;
import com.belvitix.customer.api.resp.OrderPrepayResp;
import com.belvitix.customer.api.resp.PayOrderInfoResp;
import com.belvitix.customer.api.resp.ShareOrderLikeResp;
import com.belvitix.customer.api.resp.ShareOrderListResp;
import com.belvitix.customer.api.resp.ShareOrderResp;
import com.belvitix.customer.api.resp.ShareOrderSaveResp;
import com.belvitix.customer.api.resp.ShareTagsResp;
import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.customer.api.resp.ShowOrderReceiptResp;
import com.belvitix.customer.api.resp.ShowOrderResp;
import com.belvitix.customer.api.resp.TrackLogsResp;
import com.belvitix.customer.api.resp.TrackOrderResp;
import com.belvitix.customer.api.resp.TradeCommentResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.api.resp.WxPayResp;
import com.belvitix.customer.biz.trade.OrderPreAddParams;

public interface IOrder {

    /**
     * shareId is a String here and in share_stocks and share_order_detail, but an int in
     * share_like and share_unlike, so a caller holding one form must convert it for the other.
     */
    void share_like_list(Class handler, String shareId, final HttpCallBackBiz<ShareOrderLikeResp> callback);

    void share_like(Class handler, int shareId, final HttpCallBackBiz<BaseResp> callback);

    void share_unlike(Class handler, int shareId, final HttpCallBackBiz<BaseResp> callback);

    void share_stocks(Class handler, String shareId, int page, final HttpCallBackBiz<ShareOrderListResp> callback);

    void share_order_detail(Class handler, String shareId, final HttpCallBackBiz<ShareOrderResp> callback);

    /**
     * pics, cover, description and tag are each a single String, so a caller with several pictures
     * has to pack them into the one pics value.
     */
    void submit_share(Class handler, String stockId, String pics, String cover, String description, String tag, final HttpCallBackBiz<ShareOrderSaveResp> callback);

    void tag_list(Class handler, final HttpCallBackBiz<ShareTagsResp> callback);

    void tradeComment(Class handler, String orderId, final HttpCallBackBiz<TradeCommentResp> callback);

    /**
     * Carries three separate ratings, score, logisticsScore and serviceSocre, plus conformity as a
     * String; it answers with the same ShareOrderSaveResp type as submit_share.
     */
    void submit_comment(Class handler, String orderId, int stockId, String comments, String pics, String conformity, int score, int logisticsScore, int serviceSocre, final HttpCallBackBiz<ShareOrderSaveResp> callback);

    /**
     * order_list filters by status and order_search by keyword; both page with an int and answer
     * with ShowOrderListResp.
     */
    void order_list(Class handler, int page, String status, final HttpCallBackBiz<ShowOrderListResp> callback);

    void order_search(Class handler, int page, String keyword, final HttpCallBackBiz<ShowOrderListResp> callback);

    void order_single(Class handler, String orderId, final HttpCallBackBiz<ShowOrderResp> callback);

    /**
     * Deprecated; order_addNew answers with the same OrderAddResp but takes an OrderPreAddParams
     * object instead of stockId, size and count.
     */
    @Deprecated
    void order_add(Class handler, int stockId, String size, String count, final HttpCallBackBiz<OrderAddResp> callback);

    /**
     * order_preAdd and order_preAddRefresh both answer with OrderPreAddResp, while order_addNew
     * answers with OrderAddResp from the same parameter type.
     */
    void order_preAdd(Class handler, OrderPreAddParams params, final HttpCallBackBiz<OrderPreAddResp> callback);

    void order_preAddRefresh(Class handler, OrderPreAddParams params, final HttpCallBackBiz<OrderPreAddResp> callback);

    void order_addNew(Class handler, OrderPreAddParams params, final HttpCallBackBiz<OrderAddResp> callback);

    void order_statistic(Class handler, final HttpCallBackBiz<MineStatisticResp> callback);

    /**
     * 备注: 获取支付成功界面的详细订单数据
     *
     * @param callback
     */
    void order_receipt(Class handler, String orderId, final HttpCallBackBiz<ShowOrderReceiptResp> callback);

    /**
     * order_pay, order_payNew and order_prepay all deliver OrderPrepayResp for an orderId;
     * order_getPayOrderInfo, order_wxPay and order_aliClient each use their own response type.
     */
    void order_pay(Class handler, String orderId, final HttpCallBackBiz<OrderPrepayResp> callback);

    void order_payNew(Class handler, String orderId, final HttpCallBackBiz<OrderPrepayResp> callback);

    void order_getPayOrderInfo(Class handler, String orderId, final HttpCallBackBiz<PayOrderInfoResp> callback);

    void order_prepay(Class handler, String orderId, final HttpCallBackBiz<OrderPrepayResp> callback);

    void order_wxPay(Class handler, String orderId, final HttpCallBackBiz<WxPayResp> callback);

    /**
     * Unlike the other calls, this one uses HttpCallBack<String>, so it delivers a String rather
     * than a typed response object.
     */
    void order_aliPay(Class handler, String orderId, final HttpCallBack<String> callback);

    void order_aliClient(Class handler, String orderId, final HttpCallBackBiz<AliClientPayResp> callback);

    void order_cancel(Class handler, String orderId, final HttpCallBackBiz<BaseResp> callback);

    /**
     * Takes the file as a String, as uploadPic does; both answer with UploadPicResp.
     */
    void up_load_id_pic(Class handler, String file, final HttpCallBackBiz<UploadPicResp> callback);

    void order_get_idCertify(Class handler, String orderId, final HttpCallBackBiz<IDCardResp> callback);

    /**
     * Sends two image strings, imgA and imgB, with the real name and ID number, tied to both an
     * address id and an orderId; order_get_idCertify reads an IDCardResp back by orderId.
     */
    void order_add_idCertify(Class handler, int addrId, String realName, String idNumber, String imgA, String imgB, String orderId, String token, HttpCallBackBiz<BaseResp> callback);

    /**
     * track_order and track_logs both key on orderId but answer with different response types.
     */
    void track_order(Class handler, String orderId, final HttpCallBackBiz<TrackOrderResp> callback);

    void track_logs(Class handler, String orderId, final HttpCallBackBiz<TrackLogsResp> callback);

    /**
     * 备注: 添加商品到提货清单
     *
     * @param stockId
     * @param amount  size的数量
     * @param size
     * @param color
     * @param callback
     */
    void tradeCart_add(Class handler, String stockId, String size, int amount, String color, final HttpCallBackBiz<BaseResp> callback);

    /**
     * 备注: 从提货清单删除商品
     *
     * @param cartIds
     * @param callback
     */
    void tradeCart_del(Class handler, String cartIds, final HttpCallBackBiz<BaseResp> callback);

    /**
     * 备注: 获取提货清单
     *
     * @param callback
     */
    void tradeCart_list(Class handler, final HttpCallBackBiz<CartListResp> callback);

    /**
     * 备注: 确认收货
     *
     * @param orderId :
     * @param callback
     */
    void order_confirm_receive(Class handler, String orderId, final HttpCallBackBiz<BaseResp> callback);

    /**
     * 备注: 上传图片
     *
     * @param file :
     * @param callback
     */
    void uploadPic(Class handler, String file, final HttpCallBackBiz<UploadPicResp> callback);
}
