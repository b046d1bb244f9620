/*
 * Response for a paged list of share orders. Rst holds the share items, page info, a shareIds
 * string and hot tags, and exposes them through getters. Only pageInfo has a setter, so callers
 * can replace it after parsing. The static getOrderList builds a ShowOrderItem list entirely from
 * literals, with no network data, and every entry in that list is the same order object.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.belvitix.customer.biz.social.share.api.model.HotTagModel;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RefundInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$PaymentInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$OrderLogInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$OrderDesc;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$LogisticsInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$CouponInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderListResp extends BaseResp {

    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {

        /**
         * The four fields are package-private and have no setters apart from pageInfo, so code
         * outside this package reads them only through the getters below.
         */
        ArrayList<ShareOrderItem> shareList;
        PageInfo pageInfo;
        String shareIds;
        ArrayList<HotTagModel> hotTags;

        public Rst() {

        }

        public ArrayList<ShareOrderItem> getShareList() {
            return shareList;
        }

        public String getShareIds() {
            return shareIds;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * The only mutator in Rst. It replaces the PageInfo reference that getPageInfo returns
         * afterwards.
         */
        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public ArrayList<HotTagModel> getHotTags() {
            return hotTags;
        }

    }


    /**
     * Builds one ShowOrderItem field by field from fixed literals, then returns a list holding
     * that same instance three times. Nothing is read from the response, so the result is the same
     * on every call and never depends on rst.
     */
    public static ArrayList<ShowOrderItem> getOrderList() {
        ArrayList<ShowOrderItem> ret = new ArrayList<ShowOrderItem>();
        ShowOrderItem showOrderItem = new ShowOrderItem();
        showOrderItem.payOrderId = "1111";
        // Each nested info object is built with the owning order passed in, and is then assigned
        // straight back onto that same order.
        showOrderItem.orderDesc = new ShowOrderItem$OrderDesc(showOrderItem);
        showOrderItem.orderDesc.status = "wait2prepay";
        showOrderItem.orderDesc.desc = "订单生成，等待支付";
        showOrderItem.orderDesc.payTime = "12345";
        showOrderItem.orderDesc.leftTime = 1324;

        showOrderItem.refundInfo = new ShowOrderItem$RefundInfo(showOrderItem);
        showOrderItem.refundInfo.desc = "退款成功，退全款，需1～3个工作日";
        showOrderItem.refundInfo.refundTime = "765432";

        showOrderItem.logisticsInfo = new ShowOrderItem$LogisticsInfo(showOrderItem);
        showOrderItem.logisticsInfo.desc = "到达杭州中转中心 人员：张三";
        showOrderItem.logisticsInfo.updateTime = "5646345";

        showOrderItem.recipientInfo = new ShowOrderItem$RecipientInfo(showOrderItem);
        showOrderItem.recipientInfo.name = "小明";
        showOrderItem.recipientInfo.phone = "13000000000";
        showOrderItem.recipientInfo.address = "中国 浙江 杭州 xxxxxxxxx";

        // One SKU line that holds buyer info and a stock with two SKUMeta entries. Both entries
        // are given the same sku_meta_value list.
        ShowOrderSKU skuOrderItem = new ShowOrderSKU();
        skuOrderItem.buyerInfo = new BuyerInfoModel();
        skuOrderItem.buyerInfo.name = "maishou";
        skuOrderItem.buyerInfo.head = "*****";
        skuOrderItem.buyerInfo.id = "123";
        skuOrderItem.id = "999";
        skuOrderItem.note = "有M，帮留意";
        skuOrderItem.stockInfo = new StockModel();
        skuOrderItem.stockInfo.name = "长毛大衣";
        skuOrderItem.stockInfo.id = "888";
        skuOrderItem.stockInfo.priceout = "100";
        skuOrderItem.stockInfo.imgs = new ArrayList<String>();
        skuOrderItem.stockInfo.sku_meta = new ArrayList<SKUMeta>();
        ArrayList<String> sku_meta_value = new ArrayList<String>();
        sku_meta_value.add("属性1");
        sku_meta_value.add("属性2");
        SKUMeta sku_meta_color = new SKUMeta();
        sku_meta_color.setMeta("颜色");
        sku_meta_color.setValue(sku_meta_value);
        skuOrderItem.stockInfo.sku_meta.add(sku_meta_color);
        SKUMeta sku_meta_size = new SKUMeta();
        sku_meta_size.setMeta("尺码");
        sku_meta_size.setValue(sku_meta_value);
        skuOrderItem.stockInfo.sku_meta.add(sku_meta_size);
        skuOrderItem.stockAmountId = "777";
        skuOrderItem.price = "200.00";
        skuOrderItem.num = 2;

        // The same skuOrderItem reference is added twice, so skuOrderList has two entries that
        // point at one object, and a change made through either entry shows in both.
        showOrderItem.skuOrderList = new ArrayList<ShowOrderSKU>();
        showOrderItem.skuOrderList.add(skuOrderItem);
        showOrderItem.skuOrderList.add(skuOrderItem);

        showOrderItem.couponInfo = new ShowOrderItem$CouponInfo(showOrderItem);
        showOrderItem.couponInfo.couponId = "555";
        showOrderItem.couponInfo.desc = "淘世界周年活动所得";
        showOrderItem.couponInfo.detail = "满100减10块";

        showOrderItem.orderLogInfo = new ShowOrderItem$OrderLogInfo(showOrderItem);
        showOrderItem.orderLogInfo.desc = "订单追踪，商品发货";
        showOrderItem.orderLogInfo.updateTime = "13845347816";

        // The amounts fit together: pay is total minus prepay (200 − 20 = 180), and curPay is pay
        // minus cut (180 − 10 = 170).
        showOrderItem.paymentInfo = new ShowOrderItem$PaymentInfo(showOrderItem);
        showOrderItem.paymentInfo.total = 200.00f;
        showOrderItem.paymentInfo.prepay = 20.00f;
        showOrderItem.paymentInfo.pay = 180.00f;
        showOrderItem.paymentInfo.cut = 10.00f;
        showOrderItem.paymentInfo.curPay = 170.00f;

        // All three entries are the same showOrderItem, so the list has size 3 but holds only one
        // distinct order, and changing one entry changes every entry.
        ret.add(showOrderItem);
        ret.add(showOrderItem);
        ret.add(showOrderItem);
        return ret;
    }
}
