package com.ixronex.config;

/**
 * Hosts and app-wide switches shared by the modules.
 */
public class TSConst {

    /** Set from the debug build only: shows patch progress toasts. */
    public static boolean debug = false;

    /** Request base of the app api; paths such as /user/... are appended. Plain http: HTTP DNS puts the resolved address in its host. */
    public static final String API_URL = "http://api.shop.example";
    public static final String API_URL_HTTPS = "https://api.shop.example";

    /** Image host prefixed to relative picture paths; replaced by the host the init config sends. */
    public static String IMG_HOST = "http://img.example";

    /** Base of the H5 pages shown in the web view. */
    public static final String H5_URL = "http://www.shop.example";
    public static final String H5_URL_CONSTANT = H5_URL + "/pages/app/help";

    /** Domain of the hosts above: the app's own pages, the only ones given the user's session. */
    public static final String DOMAIN = "shop.example";

    /** H5 paths that take an order id at the end. */
    public static final String REFUND_ADDLY_H5 = "/pages/app/customer/refund-apply.html?orderId=";
    public static final String RIGHT_DEFENDING_ADDLY_H5 = "/pages/app/customer/right-defending-apply.html?orderId=";

    /** First-use tips: true until the tip has been shown once in this run. */
    public static boolean MAIN_TIPS = true;
    public static boolean ORDER_LIST_TIPS = true;
    public static boolean SHOPPINGCART_LIST_TIPS = true;

    /** Customer-service account of the IM module, filled in at init. */
    public static class CS {
        public static String hx_id;
        public static String hx_nick;
    }
}
