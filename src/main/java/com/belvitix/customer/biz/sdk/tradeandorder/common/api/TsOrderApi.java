/*
 * Builds request parameters for a shopping app's order, payment, coupon, address, cart and
 * identity-card server calls, and hands each one to a shared transport. Nearly every method fills
 * a fresh HashMap<String, String> with form fields and passes it, with a path, a response class
 * and the caller's callback, to one of the APIHelper methods get2, get3, post2 or post3; the
 * callback then receives the parsed response. The two file and byte upload methods at the end skip
 * APIHelper and build a multipart request with OkHttpRequest, forwarding its result to the same
 * callback type. No request state is kept between calls, so the methods can be called in any
 * order.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api;

import android.text.TextUtils;
import android.util.Pair;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CartListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponPopResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.IDCardResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderDelayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPreAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderRefundAskResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderRefundInfoResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.PayOrderInfoResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.PayResultStockIDsResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.PayResultStockRecResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.ShowOrderReceiptResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.ShowOrderResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.TrackLogsResp;
import com.belvitix.customer.api.resp.TrackOrderResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.UpdateIDResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.UserAddrListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.WxPayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPreAddParams;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UpdateShoppingCartCountItem;
import com.ixronex.config.TSConst;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.net.APIHelper;
import com.taltedex.net.okhttp.callback.ResultCallback;
import com.taltedex.net.okhttp.request.OkHttpRequest;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.AliClientPayFirstResp;
import com.taltedex.net.volley.response.BaseResp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton that implements the coupon, order and trade interfaces in one place, so callers reach
 * all three through getInstance().
 */
public class TsOrderApi implements ICoupon, IOrder,ITrade{
    /**
     * Private so that the static field below holds the only instance.
     */
    private TsOrderApi() {
    }

    /**
     * Created eagerly when the class loads; the class has no other fields, so every caller shares
     * this one object and nothing else.
     */
    private static TsOrderApi instance = new TsOrderApi();

    public static TsOrderApi getInstance() {
        return instance;
    }

    /**
     * Sends the order preview request. The whole OrderPreAddParams object becomes JSON under
     * sku_info, and coupon data is added only when present.
     */
    @Override
    public void order_preAdd(Class context,OrderPreAddParams skuParams,HttpCallBackBiz<OrderPreAddResp> cb) {
        // With null params nothing is sent and cb is never called, so a caller waiting on the
        // callback would wait forever.
        if(skuParams!=null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sku_info", GsonManager.getGson().toJson(skuParams));
            // buyer_coupon is sent only when the list is non-null and non-empty; an empty list
            // leaves the key out rather than sending "[]".
            if(skuParams.getBuyer_coupon()!=null&&!ArrayUtils.isListEmpty(skuParams.getBuyer_coupon())){
                map.put("buyer_coupon", GsonManager.getGson().toJson(skuParams.getBuyer_coupon()));
            }
            // An empty or null coupon_id leaves the key out of the request entirely.
            if(!TextUtils.isEmpty(skuParams.getCoupon_id())){
                map.put("coupon_id", skuParams.getCoupon_id());
            }
            APIHelper.getInstance().post2(context, "/user/order/preAdd", map, OrderPreAddResp.class, cb, true);
        }
    }

    @Override
    public void order_preAddAddrList(Class context, String token, HttpCallBackBiz<OrderPreAddResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addr_id", token);
        APIHelper.getInstance().post2(context, "/user/userAddr/listForOrder", map, OrderPreAddResp.class, cb, true);
    }

    @Override
    public void order_preAddRefresh(Class context, OrderPreAddParams skuParams, HttpCallBackBiz<OrderPreAddResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sku_info",GsonManager.getGson().toJson(skuParams));
        if(skuParams.getBuyer_coupon()!=null){
            if(!ArrayUtils.isListEmpty(skuParams.getBuyer_coupon())){
                map.put("buyer_coupon",GsonManager.getGson().toJson(skuParams.getBuyer_coupon()));
            }
        }
        if(!TextUtils.isEmpty(skuParams.getCoupon_id())){
            map.put("coupon_id", skuParams.getCoupon_id());
        }
        // Concatenating with "" turns the address id into text whatever its declared type; a null
        // object reference would become the text "null".
        map.put("user_addr_id",skuParams.getUser_addr_id()+"");
        APIHelper.getInstance().post3(context, "/user/order/refreshTotalPrice", map, OrderPreAddResp.class, cb);
    }


    @Override
    public void order_addNew(final Class context, final OrderPreAddParams skuParams,
                             HttpCallBackBiz<OrderAddResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sku_info",GsonManager.getGson().toJson(skuParams));
        if(skuParams.getBuyer_coupon()!=null){
            if(!ArrayUtils.isListEmpty(skuParams.getBuyer_coupon())){
                map.put("buyer_coupon",GsonManager.getGson().toJson(skuParams.getBuyer_coupon()));
            }
        }
        if(!TextUtils.isEmpty(skuParams.getCoupon_id())){
            map.put("coupon_id", skuParams.getCoupon_id());
        }
        map.put("user_addr_id",skuParams.getUser_addr_id()+"");
        APIHelper.getInstance().post2(context, "/user/order/addNew", map, OrderAddResp.class, cb, true);
    }

    @Override
    public void order_get_idCertify(Class context, String orderId, HttpCallBackBiz<IDCardResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // The + "" means a null orderId is sent as the text "null" rather than being left out. The
        // same applies to every field built this way below.
        map.put("order_id", orderId + "");
        APIHelper.getInstance().get2(context, "/user/idCard/certifyInfo", map, IDCardResp.class, cb, true);
    }

    @Override
    public void order_pay_success_pop(Class context, String orderId, HttpCallBackBiz<CouponPopResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_order_id", orderId + "");
        APIHelper.getInstance().get2(context, "/v5/activity/couponAlert", map, CouponPopResp.class, cb, true);
    }

    @Override
    public void order_get_recStock(Class context, String stockids, HttpCallBackBiz<PayResultStockRecResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("stock_ids", stockids + "");
        APIHelper.getInstance().get2(context, "/user/custom/payRecommend", map, PayResultStockRecResp.class, cb, true);
    }

    @Override
    public void order_get_recStock_id(Class context, String payOrderId, HttpCallBackBiz<PayResultStockIDsResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_order_id", payOrderId + "");
        APIHelper.getInstance().get2(context, "/user/order/payorderstock", map, PayResultStockIDsResp.class, cb, true);
    }

    @Override
    public void order_add(Class context, int num, String skuId, String userAddrId,
                          HttpCallBackBiz<OrderAddResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("num", num + "");
        map.put("stock_amount_id", skuId + "");
        map.put("user_addr_id", userAddrId + "");
        APIHelper.getInstance().post3(context, "/user/order/add", map, OrderAddResp.class, cb);

    }

    @Override
    public void order_pay(Class context, String orderid, HttpCallBackBiz<OrderPrepayResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid + "");
        APIHelper.getInstance().post3(context, "/user/order/pay", map, OrderPrepayResp.class, cb);
    }

    @Override
    public void order_payNew(Class context, String id, String type, HttpCallBackBiz<OrderPrepayResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("type", type);
        APIHelper.getInstance().post2(context, "/user/order/payNew", map, OrderPrepayResp.class, cb, true);
    }

    @Override
    public void order_prepay(Class context, String orderid, HttpCallBackBiz<OrderPrepayResp> cb) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid + "");
        APIHelper.getInstance().post3(context, "/user/order/prepay", map, OrderPrepayResp.class, cb);
    }

    @Override
    public void order_wxPay(Class context, String paymentid, HttpCallBackBiz<WxPayResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("payment_id", paymentid + "");
        APIHelper.getInstance().post2(context, "/user/order/wxNewPay", map, WxPayResp.class, cb, true);

    }

    @Override
    public void track_order(Class context, String id, HttpCallBackBiz<TrackOrderResp> cb) {

        HashMap<String, String> map = new HashMap<>();
        // The id is stored as it is, so a null id stays null in the map instead of becoming
        // "null".
        map.put("id",id);
        APIHelper.getInstance().get3(context, "/user/order/showOrderLog", map, TrackOrderResp.class, cb);
    }

    @Override
    public void track_logs(Class context, String orderid, HttpCallBackBiz<TrackLogsResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // This endpoint names its key orderId in camel case, unlike the order_id used elsewhere.
        map.put("orderId", orderid + "");
        APIHelper.getInstance().get3(context, "/user/order/getOrderLogisticTracking", map, TrackLogsResp.class, cb);
    }

    @Override
    public void order_aliClient(Class context, String paymentid, HttpCallBackBiz<AliClientPayFirstResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // The payment id is stored without conversion, just as in track_order.
        map.put("payment_id", paymentid);
        APIHelper.getInstance().post2(context, "/user/order/alipayInfo", map, AliClientPayFirstResp.class, cb, true);
    }

    @Override
    public void order_receipt(Class context, String orderid, HttpCallBackBiz<ShowOrderReceiptResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderid + "");
        APIHelper.getInstance().get2(context, "/user/order/receipt", map, ShowOrderReceiptResp.class, cb, true);
    }

    @Override
    public void order_cancel(Class context, String payorderid, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("payorder_id", payorderid + "");
        APIHelper.getInstance().post3(context, "/user/order/cancelNew", map, BaseResp.class, cb);
    }

    @Override
    public void order_delete(Class context, String orderid, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid + "");
        APIHelper.getInstance().post3(context, "/user/order/del", map, BaseResp.class, cb);

    }

    @Override
    public void order_refund(Class context, String orderid, String reason, String note,
                             HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", reason + "");
        map.put("id", orderid + "");
        map.put("note", note + "");
        APIHelper.getInstance().post3(context, "/v5/Order/saveRefund", map, BaseResp.class, cb);
    }

    @Override
    public void order_refund_info(Class context, String orderid, HttpCallBackBiz<OrderRefundInfoResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid + "");
        // Fetches refund information through get3 from the applyRefund path.
        APIHelper.getInstance().get3(context, "/v5/Order/applyRefund", map, OrderRefundInfoResp.class, cb);

    }

    @Override
    public void order_refund_cancel(Class context, String orderid, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderid + "");
        APIHelper.getInstance().get3(context, "/v5/Order/cancelRefund", map, BaseResp.class, cb);

    }

    @Override
    public void order_single(Class context, String orderid,
                             HttpCallBackBiz<ShowOrderResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderid + "");
        APIHelper.getInstance().get2(context, "/user/order/detailNew", map, ShowOrderResp.class, cb, true);

    }

    @Override
    public void order_confirm_receive(Class context, String orderId, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId + "");
        APIHelper.getInstance().post3(context, "/user/order/success", map, BaseResp.class, cb);
    }

    @Override
    public void order_receive_delay(Class context, String id, HttpCallBackBiz<OrderDelayResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        APIHelper.getInstance().post3(context, "/user/order/delay", map, OrderDelayResp.class, cb);
    }

    @Override
    public void order_ask_refund(Class context, String id, HttpCallBackBiz<OrderRefundAskResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        APIHelper.getInstance().get3(context, "/user/newOrder/canRefund", map, OrderRefundAskResp.class, cb);
    }

    @Override
    public void order_receive_delay_ability(Class context, String id, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        APIHelper.getInstance().post3(context, "/user/order/candelay", map, BaseResp.class, cb);
    }

    @Override
    public void order_getPayOrderInfo(Class context, String id, HttpCallBackBiz<PayOrderInfoResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_order_id", id + "");
        APIHelper.getInstance().get3(context, "/user/order/getPayOrderInfo", map, PayOrderInfoResp.class, cb);
    }

    @Override
    public void order_add_idCertify(Class context, String order_id, String user_addr_id, String id,
                                    String id_name, String id_num, String url_front, String url_back,
                                    String confirm, HttpCallBackBiz<UpdateIDResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(order_id)) {
            map.put("order_id", order_id);
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(user_addr_id)) {
            map.put("user_addr_id", user_addr_id);
        }
        map.put("id_name", id_name + "");
        map.put("id_num", id_num + "");
        map.put("url_front", url_front + "");
        map.put("url_back", url_back + "");
        map.put("confirm", confirm + "");
        APIHelper.getInstance().post2(context, "/user/idCard/addCertify", map, UpdateIDResp.class, cb, true);
    }

    @Override
    public void coupon_list(Class context, int is_now_buy, String status,
                            HttpCallBackBiz<CouponListResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // The int argument is sent as text under the key pageId.
        map.put("pageId", is_now_buy + "");
        // status is stored without conversion, so null stays null.
        map.put("status", status);
        APIHelper.getInstance().get3(context, "/user/coupon/list", map, CouponListResp.class, cb);
    }

    @Override
    public void coupon_add(Class context, String couponId,
                           HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // couponId is stored as it is under coupon_id.
        map.put("coupon_id", couponId);
        APIHelper.getInstance().post3(context, "/user/coupon/add", map, BaseResp.class, cb);
    }

    @Override
    public void user_addr_list(Class context, HttpCallBackBiz<UserAddrListResp> cb) {
        // The map stays empty, so the request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        APIHelper.getInstance().get3(context, "/user/userAddr/list", map, UserAddrListResp.class, cb);
    }

    @Override
    public void user_addr_add(Class context, String country, String province, String city,
                              String addr, String postcode, String name, String phone,
                              String cellcode, String email, String district,
                              HttpCallBackBiz<AddrAddResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country", country + "");
        map.put("province", province + "");
        map.put("city", city + "");
        map.put("addr", addr + "");
        map.put("postcode", postcode + "");
        map.put("name", name + "");
        // A null or empty phone is sent as "" rather than "null". For example, phone null gives
        // "", and "123" gives "123".
        map.put("phone", TextUtils.isEmpty(phone) ? "" : phone + "");
        // cellcode is stored as it is under the key cellphone, so a null stays null.
        map.put("cellphone", cellcode);
        // email gets the same null-or-empty handling as phone.
        map.put("email", TextUtils.isEmpty(email) ? "" : email + "");
        map.put("district", district + "");
        APIHelper.getInstance().post3(context, "/user/userAddr/add", map, AddrAddResp.class, cb);
    }

    @Override
    public void user_addr_update(Class context, String id, String country, String province,
                                 String city, String addr, String postcode, String name,
                                 String phone, String cellcode, String email, String firstchoice,
                                 String district, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("country", country + "");
        map.put("province", province + "");
        map.put("city", city + "");
        map.put("addr", addr + "");
        map.put("postcode", postcode + "");
        map.put("name", name + "");
        map.put("phone", phone + "");
        map.put("cellphone", cellcode + "");
        map.put("email", email + "");
        map.put("first_choice", firstchoice + "");
        map.put("district", district + "");
        APIHelper.getInstance().post3(context, "/user/userAddr/update", map, BaseResp.class, cb);
    }

    @Override
    public void user_addr_del(Class context, String id, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // The id is stored without conversion.
        map.put("id", id);
        APIHelper.getInstance().post3(context, "/user/userAddr/del", map, BaseResp.class, cb);
    }

    @Override
    public void tradeCart_list(Class context, HttpCallBackBiz<CartListResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        // Lists the cart through post2 with an empty parameter map.
        APIHelper.getInstance().post2(context, "/user/TradeCart/listNew", map, CartListResp.class, cb,true);
    }

    @Override
    public void tradeCart_updata_count(Class context, ArrayList<UpdateShoppingCartCountItem> token, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("data", new Gson().toJson(token));
        APIHelper.getInstance().post2(context, "/user/TradeCart/synchronous", map, BaseResp.class, cb,true);
    }

    @Override
    public void tradeCart_del(Class context, String tradeCartId, String token, HttpCallBackBiz<BaseResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeCartId", tradeCartId + "");
        APIHelper.getInstance().post3(context, "/user/TradeCart/del", map, BaseResp.class, cb);
    }

    @Override
    public void up_load_id_pic(Class context, String idPicEncoded, HttpCallBackBiz<UploadPicResp> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id_card_file", idPicEncoded + "");
        APIHelper.getInstance().post3(context, "/user/idCard/uploadIdCard", map, UploadPicResp.class, cb);
    }

    @Override
    public void uploadIDPicByFile(final Class context, String file, final HttpCallBackBiz<UploadPicResp> cb) {
        Pair<String, File> pair = new Pair<String, File>( "id_card_file", new File(file));
        // The URL is built from TSConst.API_URL plus the path, and the request goes straight
        // through OkHttpRequest rather than APIHelper.
        new OkHttpRequest.Builder()
                .url(TSConst.API_URL + "/user/idCard/uploadIdCard")
                .addFile(pair)
                .upload(new ResultCallback<UploadPicResp>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if(cb!=null){
                            cb.onFail(e);
                        }
                    }

                    @Override
                    public void onResponse(UploadPicResp response) {
                        if(cb!=null){
                            cb.onSuccessBiz(response);
                        }
                    }
                });

    }
    @Override
    public void uploadIDPicByByte(final Class context, byte[] bytes, final HttpCallBackBiz<UploadPicResp> cb) {
        // The bytes are sent under the same id_card_file part name as the file variant.
        Pair<String, byte[]> map = new Pair<String, byte[]>( "id_card_file", bytes);
        new OkHttpRequest.Builder()
                .url(TSConst.API_URL + "/user/idCard/uploadIdCard")
                .addBytes(map)
                .upload(new ResultCallback<UploadPicResp>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (cb != null)
                            cb.onFail(e);
                    }

                    @Override
                    public void onResponse(UploadPicResp response) {
                        if (cb != null)
                            cb.onSuccessBiz(response);
                    }
                });
    }
}
