/*
 * Builds sixteen trade page addresses once, at class initialization, by prefixing the app scheme.
 * They cover cart, bill, order, address, rate, coupon, order lists, shipping and Xd pages. Nothing
 * is rebuilt afterwards, so every field keeps the scheme read at that moment.
 */
package com.brivazo.base.comservice.api;

import com.bellano.app.MGApp;
import com.brivazo.hotpatch.BreakPreverified;

public class ITradeService$PageUrl {
    /**
     * These fields are final and assigned only in the static block below. Each must be set exactly
     * once there, or compilation fails.
     */
    public static final String ADDRESS_DETAIL_URL;
    public static final String ADDRESS_LIST_URL;
    public static final String APPEND_RATE_URL;
    public static final String BILL_URL;
    public static final String BUYER_ORDER_LIST_URL;
    public static final String CART_URL;
    public static final String COUPON_LIST_URL;
    public static final String HAIGOU_AUTH_URL;
    public static final String ORDER_URL;
    public static final String RATE_URL;
    public static final String SELLER_ORDER_DETAIL_URL;
    public static final String SELLER_ORDER_LIST_URL;
    public static final String SELLER_SHIP_URL;
    public static final String XD_GOODS_LIST_URL;
    public static final String XD_SHARE_URL;
    public static final String XD_SIMPLE_INDEX_URL;

    static {
        CART_URL = MGApp.sApp.getAppScheme() + "://cart";
        BILL_URL = MGApp.sApp.getAppScheme() + "://bill";
        ORDER_URL = MGApp.sApp.getAppScheme() + "://order";
        ADDRESS_DETAIL_URL = MGApp.sApp.getAppScheme() + "://createaddress";
        ADDRESS_LIST_URL = MGApp.sApp.getAppScheme() + "://address";
        RATE_URL = MGApp.sApp.getAppScheme() + "://rate";
        APPEND_RATE_URL = MGApp.sApp.getAppScheme() + "://appendrate";
        HAIGOU_AUTH_URL = MGApp.sApp.getAppScheme() + "://haitaoauth";
        COUPON_LIST_URL = MGApp.sApp.getAppScheme() + "://couponlist";
        BUYER_ORDER_LIST_URL = MGApp.sApp.getAppScheme() + "://orderlist";
        // Seller list and detail use the xdorderlist and xdorder paths, which are distinct from
        // the buyer orderlist path above.
        SELLER_ORDER_LIST_URL = MGApp.sApp.getAppScheme() + "://xdorderlist";
        SELLER_ORDER_DETAIL_URL = MGApp.sApp.getAppScheme() + "://xdorder";
        SELLER_SHIP_URL = MGApp.sApp.getAppScheme() + "://sellership";
        XD_SIMPLE_INDEX_URL = MGApp.sApp.getAppScheme() + "://myshop";
        XD_GOODS_LIST_URL = MGApp.sApp.getAppScheme() + "://xdgoodslist";
        XD_SHARE_URL = MGApp.sApp.getAppScheme() + "://xdgoodsshare";
    }

    public ITradeService$PageUrl() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
