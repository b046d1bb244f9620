/*
 * Declares the trade service contract: string keys, activity-type and address-type codes, cart and
 * Coudan operations, and cashier entry. Results come back as a boolean, an int count or through a
 * ComServiceCallback.
 */
package com.brivazo.base.comservice.api;

import com.bellano.activity.MGBaseAct;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.SkuData;

import java.util.ArrayList;
import java.util.Map;

public interface ITradeService {
    public static final String KEY_COMPLEXBILLACT_TYPE = "key_complexbillact_type";
    public static final String KEY_PROMOTION_MARK = "key_promotion_mark";
    public static final String KEY_SKU = "keySku";
    public static final String KEY_TYPE = "keyType";
    public static final String KEY_CHANNEL = "key_channel";
    public static final String KEY_BILL_ORDER_FROM = "key_bill_order_from";
    /**
     * Activity types run from 2 to 4 and address types from 1 to 2. The groups overlap at 2, so a
     * value alone does not show which group it belongs to.
     */
    public static final int ACT_TYPE_BILL = 2;
    public static final int ACT_TYPE_ORDER = 3;
    public static final int ACT_TYPE_RUSH = 4;
    public static final int TYPE_MY_ADDRESSES = 1;
    public static final int TYPE_SEL_ADDRESSES = 2;


    public boolean getCoudanInfo(ComServiceCallback callback);

    public int getCartItemSize();


    @Deprecated
    public boolean addCart(String itemId, int num, String price, Map<String, String> params, ComServiceCallback callback) ;

    public boolean addNewSku2Coudan(String itemId, String skuId, String skuName, int maxSum);

    public boolean addStockId2CoudanSelectedList(String stockId);



    public boolean updateOrInsert(SkuData skuData, String method);

    @Deprecated
    public boolean gotoCashierDeskAsOther(MGBaseAct activity, ArrayList<String> items, boolean isSelected, int activityType, boolean isFromCart);

    /**
     * This is the non-deprecated addCart overload. It takes a stock string and an int channel
     * where the deprecated one takes a price string.
     */
    public boolean addCart(String itemid, int num, String stock, int channel, Map<String, String> extData, ComServiceCallback callback);


}
