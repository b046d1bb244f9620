/*
 * Turns a cart list response into an ordered list of buyer-to-SKU entries, keeps a selection flag
 * on each item, and derives counts, a total price in cents and order parameters from them.
 * loadCart must run first to fill cartEntries; the other methods read that list and skip their
 * loops while it is null. computeTotalPrice refreshes selectedCount and totalCount, while
 * buildOrderParams sets stockIds, which loadCart resets to null. Closed SKUs are left out of the
 * counts, the price, the order parameters and select-all.
 */
package com.belvitix.customer.biz.order.adapter;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.MyOrderModel;
import com.belvitix.customer.api.resp.CartListResp;
import com.belvitix.customer.api.resp.CartListResp.CartListItem;
import com.belvitix.customer.biz.trade.OrderPreAddParams;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopcardData {
    public ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> cartEntries;
    public int selectedCount = 0;
    public int totalCount = 0;
    public String stockIds;

    /**
     * Rebuilds cartEntries in place and returns it, reusing the same list object so that callers
     * already holding it see the new contents.
     */
    public ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> loadCart(List<CartListResp.CartListItem> list) {
        // A null list yields an empty cart, with all counters and stockIds reset.
        if (list == null) {
            stockIds = null;
            selectedCount = 0;
            totalCount = 0;
            if (cartEntries == null) {
                cartEntries = new ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>>();
            } else {
                cartEntries.clear();
            }
            return cartEntries;
        }

        stockIds = null;
        selectedCount = 0;
        totalCount = 0;
        if (cartEntries == null) {
            cartEntries = new ArrayList<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>>();
        } else {
            cartEntries.clear();
        }

        // keeps the order in which the buyers arrive
        Map<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> tempCart = new LinkedHashMap<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>();
        for (CartListResp.CartListItem item : list) {
            if (item == null) {
                continue;
            }
            BuyerInfoModel buyerInfo = item.getBuyer_info();
            if (buyerInfo == null) {
                continue;
            }
            // Each CartInfo is a new object and the class defines no equals, so two items with the
            // same buyer become separate entries.
            ShopcardData$CartInfo cart = new ShopcardData$CartInfo(this);
            cart.buyerInfo = buyerInfo;
            cart.selected = false;

            ArrayList<MyOrderModel> orderList = item.getSku_info();
            if (orderList == null) {
                continue;
            }
            ArrayList<ShopcardData$SkuInfo> skuList = new ArrayList<ShopcardData$SkuInfo>();
            for (MyOrderModel orderModel: orderList) {
                if (orderModel == null) {
                    continue;
                }
                ShopcardData$SkuInfo sku = new ShopcardData$SkuInfo(this);
                sku.selected = false;
                sku.orderModel = orderModel;
                skuList.add(sku);
            }
            // Items with no buyer, no SKU list, or only null SKUs are dropped, so every stored
            // entry has at least one SKU.
            if (skuList.size() == 0) {
                continue;
            }
            tempCart.put(cart, skuList);
        }
        if (tempCart.size() != 0) {
            cartEntries.addAll(tempCart.entrySet());
        }
        return cartEntries;
    }

    /**
     * Counts the open and the selected items and returns the price of the selected ones in cents.
     */
    public int computeTotalPrice() {
        // The counters are reset on each call, so they reflect only the current selection; closed
        // SKUs count toward neither.
        selectedCount = 0;
        totalCount = 0;
        int price = 0;
        if (null != cartEntries) {
            Iterator<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> topIterator = cartEntries.iterator();
            while (topIterator.hasNext()) {
                Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> entry = topIterator.next();
                ArrayList<ShopcardData$SkuInfo> skuList = entry.getValue();
                for (ShopcardData$SkuInfo sku : skuList) {
                    if (sku.orderModel.isIsClose()) continue;
                    totalCount++;
                    if (sku.selected) {
                        selectedCount++;
                        price += calcSkuPrice(sku);
                    }
                }
            }
        }
        return price;
    }

    /**
     * The price text is parsed as a decimal amount and scaled to cents; an unparsable quantity
     * counts as 1 and an unparsable price as 0.
     */
    private int calcSkuPrice(ShopcardData$SkuInfo sku) {
        int number = 1;
        try {
            number = Integer.parseInt(sku.orderModel.getNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double price = 0;
        try {
            price = Double.parseDouble(sku.orderModel.stock_info.priceout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rounding absorbs floating-point error: quantity "2" and price "19.99" give 19.99*100 =
        // 1998.999..., which rounds to 1999, and times 2 gives 3998.
        return number * ((int) Math.round(price * 100));
    }

    /**
     * Collects a StockParam for every selected, open SKU in entry order and records their stock
     * ids as a comma-joined string in stockIds.
     */
    public OrderPreAddParams buildOrderParams() {
        OrderPreAddParams params = new OrderPreAddParams();
        ArrayList<StockParam> paramList = new ArrayList<StockParam>();


        StringBuffer stockIdJoin = new StringBuffer();

        if (cartEntries != null) {
            Iterator<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> topIterator = cartEntries.iterator();
            while (topIterator.hasNext()) {
                Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> entry = topIterator.next();
                ArrayList<ShopcardData$SkuInfo> skuList = entry.getValue();
                for (ShopcardData$SkuInfo sku : skuList) {
                    StockParam p = sku.toStockParam();
                    if (p != null) {
                        paramList.add(p);
                        // Each id gets a trailing comma, so ids 12 and 34 give "12,34,"; with
                        // nothing selected, stockIds becomes an empty string.
                        stockIdJoin.append(p.getStock_id()).append(",");
                    }
                }
            }
        }
        params.setSku_info(paramList);
        stockIds = stockIdJoin.toString();
        return params;
    }

    /**
     * Sets every open SKU to the given state, while closed SKUs keep their flag.
     */
    public void selectAll(boolean selected) {
        if (null != cartEntries) {
            Iterator<Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>>> entryIterator = cartEntries.iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<ShopcardData$CartInfo, ArrayList<ShopcardData$SkuInfo>> entry = entryIterator.next();
                ShopcardData$CartInfo cartInfo = entry.getKey();
                int selectCount = 0;
                ArrayList<ShopcardData$SkuInfo> skuList = entry.getValue();
                for (ShopcardData$SkuInfo sku : skuList) {
                    if (sku.orderModel.isIsClose()) continue;
                    selectCount++;
                    sku.selected = selected;
                }
                // A cart is marked selected only when selecting and it has at least one open SKU;
                // a cart whose SKUs are all closed stays unselected.
                cartInfo.selected = selected ? selectCount != 0 : false;
            }
        }
    }
}
