package com.belvitix.customer.biz.sdk.tradeandorder.common.api;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CartListResp;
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
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.WxPayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPreAddParams;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UpdateShoppingCartCountItem;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.AliClientPayFirstResp;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

/**
 * Order and cart requests. Every method returns void, so a caller gets its result only through the
 * HttpCallBackBiz it passes, and that callback's type parameter fixes which response class is
 * parsed. Every method also takes a Class as its first argument. order_preAdd, order_preAddRefresh
 * and order_addNew all take the same OrderPreAddParams type, so the fields used for a pre-order
 * also serve the actual order. order_add is kept only for older callers. Order ids are passed as
 * String throughout. The three photo uploads all return UploadPicResp: one takes a picture path,
 * one a file path, and one raw bytes held in memory.
 */
public interface IOrder {


    /**
     * 获取购物车列表
     * @param cb
     */
    public void tradeCart_list(Class clazz,HttpCallBackBiz<CartListResp> cb);

    /**
     * 删除购物车的宝贝
     * @param color
     * @param size
     * @param cb
     */
    public void tradeCart_del(Class Clazz,String color,String size,HttpCallBackBiz<BaseResp> cb);


    /**
     * 更新购物车每种商品的数量
     * @param reqList
     * @param cb
     */
    public void tradeCart_updata_count(Class clz,ArrayList<UpdateShoppingCartCountItem> reqList,HttpCallBackBiz<BaseResp> cb);


    /**
     * 使用addressId更新addressId和支付方式
     * @param Clazz
     * @param addressId
     * @param cb
     */
    public void order_preAddAddrList(Class Clazz, String addressId, HttpCallBackBiz<OrderPreAddResp> cb);


    /**
     *预下单接口（立即购买处时预下单和刷新数据或者更新订单金额）
     * @param Clazz
     * @param params
     * @param listener
     */
    public void order_preAddRefresh(Class Clazz,OrderPreAddParams params,HttpCallBackBiz<OrderPreAddResp> listener);

    /**
     * 从购物车跳转过来时的预下单和刷新
     * @param Clazz
     * @param params
     * @param listener
     */
    public void order_preAdd(Class Clazz,OrderPreAddParams params,HttpCallBackBiz<OrderPreAddResp> listener);

    /**
     * 生成订单
     * @param clazz
     * @param addressId:地址id，当前使用的地址
     * @param payType:支付方式，主要就是alipay,微信支付是wxpay
     * @param cb
     */
    @Deprecated
    public void order_add(Class clazz,int payType,String addressId,String payType1,HttpCallBackBiz<OrderAddResp> cb);

    /**
     * 下单接口，参数更改过后
     * @param clz
     * @param param
     * @param listener
     */
    public void order_addNew(Class clz,OrderPreAddParams param,HttpCallBackBiz<OrderAddResp> listener);




    /**
     * 获取pos机自动打印需要的数据
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_receipt(Class clazz,String orderId,HttpCallBackBiz<ShowOrderReceiptResp> cb);

    /**
     * 预支付,进入支付宝的支付流程
     * @param orderId
     * @param cb
     */
    public void order_prepay(Class clazz,String orderId, HttpCallBackBiz<OrderPrepayResp> cb);

    /**
     * 支付订单
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_pay(Class clazz,String orderId, HttpCallBackBiz<OrderPrepayResp> cb);




    /**
     * 预支付
     * @param clz
     * @param orderId
     * @param payType:1:alipay,2:wxpay
     * @param listener
     */
    public void order_payNew(Class clz,String orderId,String payType,HttpCallBackBiz<OrderPrepayResp> listener);




    /**
     * Unlike order_payNew, this call takes no pay type, only the order id. Its result comes back
     * as AliClientPayFirstResp, not the OrderPrepayResp returned by the other prepay calls.
     */
    public void order_aliClient(Class Clazz,String orderId,HttpCallBackBiz<AliClientPayFirstResp> listener);


    /**
     * 获取微信时要的参数
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_wxPay(Class clazz,String orderId, HttpCallBackBiz<WxPayResp> cb);


    /**
     * 查询支付结果时候，需要查询的参数
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_getPayOrderInfo(Class clazz,String orderId,HttpCallBackBiz<PayOrderInfoResp> cb);




    /**
     * 展示订单列表页面的接口
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_single(Class clazz,String orderId,HttpCallBackBiz<ShowOrderResp> cb);



    /**
     * 获取可领取的优惠劵 订单列表次页面优惠数据，使用与支付成功弹框
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_pay_success_pop(Class clazz,String orderId,HttpCallBackBiz<CouponPopResp> listener);



    /**
     * 取消订单,在没有支付前取消
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_cancel(Class clazz, String orderId, HttpCallBackBiz<BaseResp> cb);

    /**
     * 删除订单
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_delete(Class clazz,String orderId,HttpCallBackBiz<BaseResp> cb);


    /**
     * 确认收货接口
     * @param clazz
     * @param orderId
     * @param cb
     */
    public void order_confirm_receive(Class clazz,String orderId,HttpCallBackBiz<BaseResp> cb);

    /**
     * 申请退款
     * @param clazz
     * @param orderId
     * @param refundReason:退款原因
     * @param refundDescribtion：退款描述
     * @param listener
     */
    public void order_refund(Class clazz,String orderId,String refundReason,String refundDescribtion,HttpCallBackBiz<BaseResp> listener);

    /**
     * 获取是否允许退款，是与否
     * @param cb
     */
    public void order_ask_refund(Class clazz,String orderId,HttpCallBackBiz<OrderRefundAskResp> cb);

    /**
     * 申请取消退款
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_refund_cancel(Class clazz,String orderId,HttpCallBackBiz<BaseResp> listener);

    /**
     * 获取退款信息
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_refund_info(Class clazz,String orderId,HttpCallBackBiz<OrderRefundInfoResp> listener);

    /**
     * 查询延期领取资格
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_receive_delay_ability(Class clazz,String orderId,HttpCallBackBiz<BaseResp> listener);


    /**
     * 订单签收延期
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_receive_delay(Class clazz,String orderId,HttpCallBackBiz<OrderDelayResp> listener);

    /**
     * 查询订单是否含有身份证项目接口
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_get_idCertify(Class clazz,String orderId,HttpCallBackBiz<IDCardResp> listener);


    /**
     * 查询支付结果时返回的需要更改库存的信息
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_get_recStock(Class clazz,String orderId,HttpCallBackBiz<PayResultStockRecResp> listener);

    /**
     * 查询支付结果时返回的需要更改库存的信息，新的订单号本id
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void order_get_recStock_id(Class clazz,String orderId,HttpCallBackBiz<PayResultStockIDsResp> listener);


    /**
     *订单物流信息
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void track_order(Class clazz,String orderId,HttpCallBackBiz<TrackOrderResp> listener);

    /**
     * 订单物流贴士
     * @param clazz
     * @param orderId
     * @param listener
     */
    public void track_logs(Class clazz,String orderId,HttpCallBackBiz<TrackLogsResp> listener);

    /**
     * 订单身份信息
     * @param clazz
     * @param orderId
     * @param idCardNo
     * @param idFrontUrl
     * @param idBackUrl
     * @param cb
     */
    public void order_add_idCertify(Class clazz,String orderId,String name,String idCardNo,String idFrontUrl,String idBackUrl,String cardAddress,String cardValidity,String byCard,HttpCallBackBiz<UpdateIDResp> cb);

    /**
     * 上传身份证照片，压缩
     * @param clazz
     * @param picPath
     * @param listener
     */
    public void up_load_id_pic(Class clazz,String picPath,HttpCallBackBiz<UploadPicResp> listener);

    /**
     * 根据文件路径上传照片
     * @param clazz
     * @param filePath
     * @param listener
     */
    public void uploadIDPicByFile(Class clazz,String filePath,HttpCallBackBiz<UploadPicResp> listener);

    /**
     * 根据文件byte[]上传照片
     * @param clazz
     * @param data
     * @param listener
     */
    public void uploadIDPicByByte(Class clazz,byte[] data,HttpCallBackBiz<UploadPicResp> listener);

}
