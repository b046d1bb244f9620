/*
 * Builds and maintains the cart's view model. wrapper turns the server's buyer items into an
 * ordered list of buyer groups, each paired with its cart lines, and links lines with the same
 * stock id through shared stock groups. Selection survives a rebuild only through the static
 * checked id list, so saveCheck must run before wrapper for earlier choices to come back.
 * allStatusChange sets every open line at once. getOrderParams gathers the selected open lines
 * into order parameters and records their stock ids in confirmStockIds.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.ActivityInfo;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPreAddParams;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.PTActivityInfo;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopcardData implements Serializable {

    /**
     * Static, so every instance shares it and it outlives rebuilds. It holds the order ids of
     * lines that were selected when saveCheck last ran on non-empty data.
     */
    static final ArrayList<String> checked = new ArrayList<>();
    public String confirmStockIds;
    /**
     * Buyer groups in input order, each entry pairing a header with its lines. wrapper rebuilds it
     * in place, so callers keep the same list object.
     */
    public ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> datas;

    /**
     * Maps a stock id to its stock group. It is cleared on each wrapper call, so a group never
     * mixes lines from two builds.
     */
    private HashMap<String, ShopcardData$StockSkuInfo> stockSkuInfos;

    public ShopcardData() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }

    public void saveCheck() {
        // With null or empty datas, the previously saved ids are kept rather than cleared.
        if (!ArrayUtils.isListEmpty(datas)) {
            checked.clear();
            for (Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> item : datas) {
                List<ShopcardData$SkuInfo> cartitems = item.getValue();
                for (ShopcardData$SkuInfo skuInfo : cartitems) {
                    // Lines without an order, or with an empty order id, could not be matched in
                    // wrapper, so they are not recorded.
                    if (skuInfo.checked && skuInfo.order != null
                            && !TextUtils.isEmpty(skuInfo.order.id)) {
                        checked.add(skuInfo.order.id);
                    }
                }
            }
        }

    }

    /**
     * Finds or creates the group for a stock id and appends the line to it. The activity passed in
     * is stored only when the group is created, so later lines of the same stock keep the first
     * line's activity.
     */
    private ShopcardData$StockSkuInfo addStockSkuInfo(String key, ShopcardData$SkuInfo skuInfo, PTActivityInfo ptActivityInfo) {
        ShopcardData$StockSkuInfo stockSkuInfo = stockSkuInfos.get(key);
        if (stockSkuInfo == null) {
            stockSkuInfo = new ShopcardData$StockSkuInfo(this);
            stockSkuInfo.stockId = key;
            stockSkuInfo.ptActivityInfo = ptActivityInfo;
            stockSkuInfo.skuInfos = new ArrayList<>();
            stockSkuInfo.skuInfos.add(skuInfo);
            stockSkuInfos.put(key, stockSkuInfo);
        } else {
            stockSkuInfo.skuInfos.add(skuInfo);
        }
        return stockSkuInfos.get(key);
    }

    public ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> wrapper(List<CartListBuyerItem> viewData) {
        // Clears the stock id string left by an earlier getOrderParams, because the selection it
        // described is being rebuilt.
        confirmStockIds = null;
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }

        if (stockSkuInfos == null) {
            stockSkuInfos = new HashMap<>();
        } else {
            stockSkuInfos.clear();
        }
        if (viewData != null) {
            // LinkedHashMap keeps buyers in input order. CartInfo defines no equals or hashCode,
            // so each buyer item gets its own entry even when buyers look the same.
            LinkedHashMap<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> adapterDatas = new LinkedHashMap<>();
            for (CartListBuyerItem cartItem : viewData) {
                // Null items and items without buyer info are skipped entirely.
                if (cartItem == null) {
                    continue;
                }
                BuyerInfoModel buyerInfoModel = cartItem.getBuyer_info();
                if (buyerInfoModel == null) {
                    continue;
                }
                ShopcardData$CartInfo cartInfo = new ShopcardData$CartInfo(this);
                cartInfo.buyer = buyerInfoModel;
                ArrayList<ShopcardData$SkuInfo> skuInfos = new ArrayList<>();
                int selectedSkuSize = 0;
                if (!ArrayUtils.isListEmpty(cartItem.activity_sku_list)) {
                    for (CartListActivityItem activity : cartItem.activity_sku_list) {
                        ArrayList<ShopcardData$SkuInfo> activitySkuInfos = new ArrayList<>();
                        ArrayList<MyOrderModel> skuList = activity.sku_info;
                        ActivityInfo activityInfo = activity.activity_info;
                        // A missing activity is replaced by a fresh ActivityInfo, so the fields
                        // read below are never read on null.
                        if (activityInfo == null) {
                            activityInfo = new ActivityInfo();
                        }
                        if (!ArrayUtils.isListEmpty(skuList)) {
                            for (int i = 0; i < skuList.size(); i++) {
                                MyOrderModel order = skuList.get(i);
                                if (order == null) {
                                    continue;
                                }
                                ShopcardData$SkuInfo skuInfo = new ShopcardData$SkuInfo(this);
                                // first and last mark the ends of the activity's list only for
                                // campaign types 1 and 2. With three orders in a type 1 campaign,
                                // index 0 is first and index 2 is last. Indexes count null orders
                                // too, so a null skipped at either end leaves no line with that
                                // mark.
                                skuInfo.first = i == 0 && (2 == activityInfo.campaign_type || 1 == activityInfo.campaign_type);
                                skuInfo.last = i == skuList.size() - 1 && (2 == activityInfo.campaign_type || 1 == activityInfo.campaign_type);
                                skuInfo.order = order;
                                // Restores the selection from the ids saved by saveCheck.
                                skuInfo.checked = checked.contains(order.id);
                                skuInfo.activityInfo = activityInfo;

                                activitySkuInfos.add(skuInfo);
                                if (skuInfo.checked) {
                                    selectedSkuSize += 1;
                                }
                                // Lines with the same stock_id share one group across activities
                                // and buyers within this build.
                                skuInfo.stockSkuInfo = addStockSkuInfo(order.stock_id, skuInfo, order.pt_activity_info);
                            }
                        }
                        // campaign_type 为 2 时，campaignId 要加上 stockId
                        if (!ArrayUtils.isListEmpty(skuList) && activityInfo.campaign_type == 2) {
                            // For example, campaign_id 7 with first stock s1 gives "7_s1". Other
                            // types, or an empty list, give "7".
                            activityInfo.campaign_id_unique = activityInfo.campaign_id + "_" + skuList.get(0).stock_id;
                        } else {
                            activityInfo.campaign_id_unique = "" + activityInfo.campaign_id;
                        }

                        // Runs after all of this activity's lines exist, so it receives the whole
                        // group.
                        activityInfo.updatedActivityInfo(activitySkuInfos);

                        skuInfos.addAll(activitySkuInfos);
                    }
                }
                // The header is checked only when every kept line was restored as checked. A buyer
                // with no lines would count as checked (0 == 0), but it is dropped just below.
                cartInfo.checked = selectedSkuSize == skuInfos.size();
                if (skuInfos.size() != 0) {
                    adapterDatas.put(cartInfo, skuInfos);
                }
            }

            if (adapterDatas.size() != 0) {
                datas.addAll(adapterDatas.entrySet());
            }

        }
        return datas;
    }

    /**
     * Returns the line total in hundredths: price × 100 is truncated to int, then multiplied by
     * the quantity. Price 12.345 with 2 items gives 1234 × 2 = 2468. If reading the quantity fails
     * it stays 1, and if reading the price fails it stays 0.
     */
    private int getSumPriceForOutput(ShopcardData$SkuInfo skuInfo) {
        int count = 1;

        try {
            count = skuInfo.order.getNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        double priceout = 0.0;
        try {
            priceout = Double.parseDouble(skuInfo.order.stock_info.priceout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double totalPrice = priceout * 100;
        int realTotal = (int) totalPrice * count;
        return realTotal;
    }

    /**
     * Walks the groups and lines in order and keeps each line that yields a StockParam. It
     * collects the sku params, the cart ids and the stock amount ids, then passes the two id lists
     * through Utils.listToString.
     */
    public OrderPreAddParams getOrderParams() {
        OrderPreAddParams params = new OrderPreAddParams();
        ArrayList<StockParam> stockParams = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        ArrayList<String> trade_cart_ids = new ArrayList<>();
        ArrayList<String> stock_amount_ids = new ArrayList<>();
        if (datas != null) {
            List<ShopcardData$SkuInfo> skuInfos;
            StockParam stockParam;
            for (Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> item : datas) {
                skuInfos = item.getValue();
                for (ShopcardData$SkuInfo info : skuInfos) {
                    stockParam = info.toStockParam();
                    if (stockParam != null) {
                        stockParams.add(stockParam);
                        // Each stock id is followed by a comma, so two lines give "a,b," and a
                        // repeated stock is written again. With nothing selected, confirmStockIds
                        // becomes empty.
                        stringBuffer.append(stockParam.getStock_id()).append(",");
                        trade_cart_ids.add(info.order.id);
                        stock_amount_ids.add(info.order.stock_amount_id);
                    }
                }
            }
        }
        params.setSku_info(stockParams);
        params.setTrade_cart_ids(Utils.listToString(trade_cart_ids));
        params.setTrade_cart_stock_amount_ids(Utils.listToString(stock_amount_ids));
        confirmStockIds = stringBuffer.toString();
        return params;
    }

    /**
     * Sets every open line to check and re-runs its activity update, while closed lines keep their
     * flag.
     */
    public void allStatusChange(boolean check) {
        if (datas != null) {
            for (Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> item : datas) {
                int idx = 0;
                ArrayList<ShopcardData$SkuInfo> skuInfos = item.getValue();
                ShopcardData$CartInfo key = item.getKey();
                for (ShopcardData$SkuInfo skuInfo : skuInfos) {
                    if (!skuInfo.order.isIsClose()) {
                        idx++;
                        skuInfo.checked = check;
                        skuInfo.activityInfo.updatedActivityInfo(skuInfos);
                    }
                }
                // When selecting all, a header is checked only if it has at least one open line,
                // so a buyer whose lines are all closed stays unchecked.
                key.checked = check ? idx != 0 : false;

            }
        }
    }
}
