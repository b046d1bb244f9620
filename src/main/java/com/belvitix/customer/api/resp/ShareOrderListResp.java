/*
 * Response for the share order list, with a private rst read through getRst. The static
 * getOrderList has no link to rst. It builds one ShowOrderItem in code, filling its order status,
 * refund, logistics, recipient, SKU order, coupon, order log and payment parts with literal
 * values, and returns it in a list.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.ShowOrderSKU;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

public class ShareOrderListResp extends BaseResp {

  private ShareOrderListResp$Rst rst;

  public ShareOrderListResp$Rst getRst() {
    return rst;
  }

  /**
   * Returns a list of size three whose entries are all the same ShowOrderItem object, so a change
   * to one entry changes all three. The item's skuOrderList likewise holds one ShowOrderSKU twice.
   */
  public static ArrayList<ShowOrderItem> getOrderList() {
    ArrayList<ShowOrderItem> data = new ArrayList<>();
    ShowOrderItem item = new ShowOrderItem();
    item.payOrderId = "1111";
    // OrderDesc and the other parts are inner classes, so each one is created through item.new and
    // bound to that item instance.
    ShowOrderItem.OrderDesc orderDesc = item.new OrderDesc();
    orderDesc.status = "wait2prepay";
    orderDesc.desc = "订单生成，等待支付";
    orderDesc.payTime = "12345";
    orderDesc.leftTime = 1324L;
    item.orderDesc = orderDesc;
    ShowOrderItem.RefundInfo refundInfo = item.new RefundInfo();
    refundInfo.desc = "退款成功，退全款，需1～3个工作日";
    refundInfo.refundTime = "765432";
    item.refundInfo = refundInfo;
    ShowOrderItem.LogisticsInfo logisticsInfo = item.new LogisticsInfo();
    logisticsInfo.desc = "到达杭州中转中心 人员：张三";
    logisticsInfo.updateTime = "5646345";
    item.logisticsInfo = logisticsInfo;
    ShowOrderItem.RecipientInfo recipientInfo = item.new RecipientInfo();
    recipientInfo.name = "小明";
    recipientInfo.phone = "13000000000";
    recipientInfo.address = "中国 浙江 杭州 xxxxxxxxx";
    item.recipientInfo = recipientInfo;

    ShowOrderSKU skuOrder = new ShowOrderSKU();
    BuyerInfoModel buyerInfo = new BuyerInfoModel();
    buyerInfo.name = "maishou";
    buyerInfo.head = "*****";
    buyerInfo.id = "123";
    skuOrder.buyerInfo = buyerInfo;
    skuOrder.id = "999";
    skuOrder.note = "有M，帮留意";
    StockModel stock = new StockModel();

    stock.name = "长毛大衣";
    stock.id = "888";
    stock.priceout = "100";

    // imgs is set to an empty list rather than left null, so code can iterate over it.
    stock.imgs = new ArrayList<>();

    // Both SKUMeta entries share this one values list, so adding to it through either meta changes
    // both.
    ArrayList<SKUMeta> skuMetaList = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    values.add("属性1");
    values.add("属性2");
    SKUMeta colorMeta = new SKUMeta();
    colorMeta.setMeta("颜色");
    colorMeta.setValue(values);
    skuMetaList.add(colorMeta);

    SKUMeta sizeMeta = new SKUMeta();
    sizeMeta.setMeta("尺码");
    sizeMeta.setValue(values);
    skuMetaList.add(sizeMeta);
    stock.sku_meta = skuMetaList;

    skuOrder.stockInfo = stock;
    skuOrder.stockAmountId = "777";
    skuOrder.price = "200.00";
    skuOrder.num = 2;
    item.skuOrderList = new ArrayList<>();
    item.skuOrderList.add(skuOrder);
    item.skuOrderList.add(skuOrder);
    ShowOrderItem.CouponInfo couponInfo = item.new CouponInfo();
    couponInfo.couponId = "555";
    couponInfo.desc = "示例商城周年活动所得";
    couponInfo.detail = "满100减10块";
    item.couponInfo = couponInfo;
    ShowOrderItem.OrderLogInfo orderLogInfo = item.new OrderLogInfo();
    orderLogInfo.desc = "订单追踪，商品发货";
    orderLogInfo.updateTime = "13845347816";
    item.orderLogInfo = orderLogInfo;
    // The amounts are consistent: total 200 minus prepay 20 gives pay 180, and pay 180 minus cut
    // 10 gives curPay 170.
    ShowOrderItem.PaymentInfo paymentInfo = item.new PaymentInfo();
    paymentInfo.total = 200.0f;
    paymentInfo.prepay = 20.0f;
    paymentInfo.pay = 180.0f;
    paymentInfo.cut = 10.0f;
    paymentInfo.curPay = 170.0f;
    item.paymentInfo = paymentInfo;
    data.add(item);
    data.add(item);
    data.add(item);
    return data;
  }
}
