/*
 * Models the order list and search response, whose rst holds the orders, page info and a banner,
 * and also builds a sample order list from fixed values. The data loaders keep one response, grow
 * its order list in place and swap its page info through setPageInfo. The static getOrderList
 * fills one order with every kind of sub-record and returns it three times.
 */
package com.jalvatro.bizcommon.commonapi.order.resp;

import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$CouponInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$LogisticsInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$OrderDesc;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$OrderLogInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$PaymentInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RefundInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowOrderListResp extends BaseResp {
    /**
     * Only read here; the loaders check it for null before merging into it.
     */
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * An inner, non-static class, so each Rst is tied to an enclosing ShowOrderListResp instance.
     */
    public class Rst implements Serializable {
        ArrayList<ShowOrderItem> orderList;
        PageInfo pageInfo;

        BannerItem banner;

        public ArrayList<ShowOrderItem> getOrderList() {
            return orderList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public BannerItem getBanner() {
            return banner;
        }

        /**
         * The only setter here; the loaders call it to take the latest page's info after appending
         * that page's orders.
         */
        public void setPageInfo(PageInfo info) {
            this.pageInfo = info;
        }
    }

    /**
     * Static and unrelated to Rst.getOrderList: it returns a new list on each call, built from
     * fixed sample values rather than from any response.
     */
    public static ArrayList<ShowOrderItem> getOrderList() {
        ArrayList<ShowOrderItem> orderList = new ArrayList<>();

        ShowOrderItem item = new ShowOrderItem();
        item.payOrderId = "1111";

        // Each sub-record is constructed with the item it belongs to and then attached to that
        // same item.
        ShowOrderItem$OrderDesc orderDesc = new ShowOrderItem$OrderDesc(item);
        orderDesc.status = "wait2prepay";
        orderDesc.desc = "订单生成，等待支付";
        orderDesc.payTime = "12345";
        orderDesc.leftTime = 1324L;
        item.orderDesc = orderDesc;

        ShowOrderItem$RefundInfo refundInfo = new ShowOrderItem$RefundInfo(item);
        refundInfo.desc = "退款成功，退全款，需1～3个工作日";
        refundInfo.refundTime = "765432";
        item.refundInfo = refundInfo;

        ShowOrderItem$LogisticsInfo logisticsInfo = new ShowOrderItem$LogisticsInfo(item);
        logisticsInfo.desc = "到达杭州中转中心 人员：张三";
        logisticsInfo.updateTime = "5646345";
        item.logisticsInfo = logisticsInfo;

        ShowOrderItem$RecipientInfo recipientInfo = new ShowOrderItem$RecipientInfo(item);
        recipientInfo.name = "小明";
        recipientInfo.phone = "13000000000";
        recipientInfo.address = "中国 浙江 杭州 xxxxxxxxx";
        item.recipientInfo = recipientInfo;

        ShowOrderSKU showOrderSKU = new ShowOrderSKU();

        BuyerInfoModel buyerInfo = new BuyerInfoModel();
        buyerInfo.name = "maishou";
        buyerInfo.head = "*****";
        buyerInfo.id = "123";
        showOrderSKU.buyerInfo = buyerInfo;

        showOrderSKU.id = "999";
        showOrderSKU.note = "有M，帮留意";

        StockModel modle = new StockModel();
        modle.name = "长毛大衣";
        modle.id = "888";
        modle.priceout = "100";
        // An empty image list rather than null, so the sample stock has no pictures.
        modle.imgs = new ArrayList<String>();

        ArrayList<SKUMeta> meta = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();
        items.add("属性1");
        items.add("属性2");
        SKUMeta colorMeta = new SKUMeta();
        colorMeta.setMeta("颜色");
        colorMeta.setValue(items);
        meta.add(colorMeta);
        SKUMeta sizeMeta = new SKUMeta();
        sizeMeta.setMeta("尺码");
        // Both metas share one value list, so a change made through either shows in the other.
        sizeMeta.setValue(items);
        meta.add(sizeMeta);
        modle.sku_meta = meta;

        showOrderSKU.stockInfo = modle;

        showOrderSKU.stockAmountId = "777";
        showOrderSKU.price = "200.00";
        showOrderSKU.num = 2;


        item.skuOrderList = new ArrayList<>();
        item.skuOrderList.add(showOrderSKU);
        // The same ShowOrderSKU object is added twice, so both entries share one state.
        item.skuOrderList.add(showOrderSKU);

        ShowOrderItem$CouponInfo couponInfo = new ShowOrderItem$CouponInfo(item);
        couponInfo.couponId = "555";
        couponInfo.desc = "示例商城周年活动所得";
        couponInfo.detail = "满100减10块";
        item.couponInfo = couponInfo;

        ShowOrderItem$OrderLogInfo orderLogInfo = new ShowOrderItem$OrderLogInfo(item);
        orderLogInfo.desc = "订单追踪，商品发货";
        orderLogInfo.updateTime = "13845347816";
        item.orderLogInfo = orderLogInfo;

        ShowOrderItem$PaymentInfo paymentInfo = new ShowOrderItem$PaymentInfo(item);
        // The sample amounts are consistent: total 200 minus prepay 20 gives pay 180, and pay 180
        // minus cut 10 gives curPay 170.
        paymentInfo.total = 200;
        paymentInfo.prepay = 20;
        paymentInfo.pay = 180;
        paymentInfo.cut = 10;
        paymentInfo.curPay = 170;
        item.paymentInfo = paymentInfo;

        // Three entries, all the same item object, so editing one row edits every row.
        orderList.add(item);
        orderList.add(item);
        orderList.add(item);
        return orderList;
    }

}
