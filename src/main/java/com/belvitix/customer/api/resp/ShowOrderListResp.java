/*
 * Wraps the order list payload in a BaseResp response and also provides a static builder of sample
 * order data. getRst returns the private payload field as stored, so it may be null. getOrderList
 * fills one ShowOrderItem with all of its nested parts from literals and returns that item three
 * times in a list.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.ShowOrderSKU;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

/**
 * 我的订单Resp
 */
public class ShowOrderListResp extends BaseResp {

    private ShowOrderListResp$Rst rst;

    public ShowOrderListResp$Rst getRst() {
        return rst;
    }


    /**
     * Takes no arguments and reads no state, so every call yields a new list with the same fixed
     * content.
     */
    public static ArrayList<ShowOrderItem> getOrderList() {
        ArrayList<ShowOrderItem> orderList = new ArrayList<>();
        ShowOrderItem item = new ShowOrderItem();
        item.payOrderId = "1111";

        // Each nested part is created with item.new because it is an inner-class instance and
        // needs this item as its enclosing object.
        ShowOrderItem.OrderDesc orderDesc = item.new OrderDesc();
        orderDesc.status = "wait2prepay";
        orderDesc.desc = "订单生成，等待支付";
        orderDesc.payTime = "12345";
        orderDesc.leftTime = 1324;
        item.orderDesc = orderDesc;

        ShowOrderItem.RefundInfo refundInfo = item.new RefundInfo();
        refundInfo.desc = "退款成功，退全款，需1～3个工作日";
        refundInfo.refundTime = "765432";
        item.refundInfo = refundInfo;

        ShowOrderItem.LogisticsInfo logisticsInfo = item.new LogisticsInfo();
        logisticsInfo.desc = "到达杭州中转中心 人员：小王";
        logisticsInfo.updateTime = "5646345";
        item.logisticsInfo = logisticsInfo;

        ShowOrderItem.RecipientInfo recipientInfo = item.new RecipientInfo();
        recipientInfo.name = "小明";
        recipientInfo.phone = "13000000000";
        recipientInfo.address = "中国 浙江 杭州 xxxxxxxxx";
        item.recipientInfo = recipientInfo;

        ShowOrderSKU sku = new ShowOrderSKU();
        BuyerInfoModel buyer = new BuyerInfoModel();
        buyer.name = "maishou";
        buyer.head = "*****";
        buyer.id = "123";
        sku.buyerInfo = buyer;

        sku.id = "999";
        sku.note = "有M，帮留意";
        StockModel stockModel = new StockModel();
        stockModel.name = "长毛大衣";
        stockModel.id = "888";
        stockModel.priceout = "100";
        stockModel.imgs = new ArrayList<>();
        ArrayList<SKUMeta> sku_meta = new ArrayList<SKUMeta>();
        // A single metaValue list is shared by the colour and size entries below, so its two
        // values appear under both entries, and any edit affects both.
        ArrayList<String> metaValue = new ArrayList<>();
        metaValue.add("属性1");
        metaValue.add("属性2");

        SKUMeta colorMeta = new SKUMeta();
        colorMeta.setMeta("颜色");
        colorMeta.setValue(metaValue);
        sku_meta.add(colorMeta);

        SKUMeta sizeMeta = new SKUMeta();
        sizeMeta.setMeta("尺码");
        sizeMeta.setValue(metaValue);
        sku_meta.add(sizeMeta);

        stockModel.sku_meta = sku_meta;

        sku.stockInfo = stockModel;

        sku.stockAmountId = "777";
        sku.price = "200.00";
        sku.num = 2;

        // The sku is added twice as one object, so its quantity of 2 and its price appear in both
        // slots, and a change to one slot shows in the other.
        item.skuOrderList = new ArrayList<>();
        item.skuOrderList.add(sku);
        item.skuOrderList.add(sku);

        ShowOrderItem.CouponInfo couponInfo = item.new CouponInfo();
        couponInfo.couponId = "555";
        couponInfo.desc = "示例商城周年活动所得";
        couponInfo.detail = "满100减10块";
        item.couponInfo = couponInfo;

        ShowOrderItem.OrderLogInfo orderLogInfo = item.new OrderLogInfo();
        orderLogInfo.desc = "订单追踪，商品发货";
        orderLogInfo.updateTime = "13845347816";
        item.orderLogInfo = orderLogInfo;

        ShowOrderItem.PaymentInfo paymentInfo = item.new PaymentInfo();
        // prepay 20 plus pay 180 equals the 200 total, and pay 180 minus cut 10 equals curPay 170.
        paymentInfo.total = 200;
        paymentInfo.prepay = 20;
        paymentInfo.pay = 180;
        paymentInfo.cut = 10;
        paymentInfo.curPay = 170;

        item.paymentInfo = paymentInfo;

        // The list ends up holding three references to one item rather than three separate orders.
        orderList.add(item);
        orderList.add(item);
        orderList.add(item);

        return orderList;
    }
}
