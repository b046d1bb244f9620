/*
 * Builds cashier endpoint addresses by placing an endpoint key between a fixed prefix and a
 * version suffix, so shortcutPay becomes prefix + shortcutPay + /v1.
 */
package com.brivazo.mgjpfbasesdk.cashierdesk;

class PFPayBaseApi {
    private static final String CASHIER_API_PREFIX = "https://f.cashier.example/pay/api/cashier/";
    private static final String CASHIER_API_SUFFIX_VERSION = "/v1";

    public static String genCashierReqApi(String lastKey) {
        return CASHIER_API_PREFIX + lastKey + CASHIER_API_SUFFIX_VERSION;
    }
}
