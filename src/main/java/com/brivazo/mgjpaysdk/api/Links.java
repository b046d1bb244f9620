/*
 * Maps numeric pay types to cashier endpoints in two forms: a REST URL built from CASHIER_ROOT, a
 * per-type path segment and CASHIER_API_VERSION, and an MWP API descriptor naming an API at
 * version 1. Both lookups key on the same integers but cover different sets, since type 6 has a
 * path but no MWP API.
 */
package com.brivazo.mgjpaysdk.api;

import android.util.SparseArray;

import com.brivazo.hotpatch.BreakPreverified;

public class Links {

    public static final String CASHIER_ROOT = "https://f.brivazo.com/pay/api/cashier/";
    public static final String CASHIER_API_VERSION = "/v1";
    public static final String CHECKOUT_DESK_URL = "https://f.brivazo.com/pay/api/cashier/cashier/v1";

    public static final SparseArray<String> payTypeToPath = new SparseArray<>();
    static {
        payTypeToPath.put(1, "balancePay");
        payTypeToPath.put(2, "fundBalancePay");
        payTypeToPath.put(3, "mailoPay");
        payTypeToPath.put(6, "getUpToken");
        payTypeToPath.put(7, "weChatPay");
        payTypeToPath.put(8, "aliPay");
    }

    public Links() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * For type 1 this yields CASHIER_ROOT + "balancePay" + "/v1"; SparseArray.get returns null for
     * an unmapped key, so payType must be one of the six mapped types.
     */
    public static String urlForPayType(int payType) {
        return CASHIER_ROOT + payTypeToPath.get(payType) + CASHIER_API_VERSION;
    }

    public static PaysdkApi$MWPInfo mwpInfoForPayType(int payType) {
        String apiName = null;
        switch (payType) {
            case 1:
                apiName = "mwp.pay_cashier.balancePay";
                break;
            case 8:
                apiName = "mwp.pay_cashier.aliPay";
                break;
            case 2:
                apiName = "mwp.pay_cashier.fundPay";
                break;
            case 3:
                apiName = "mwp.pay_cashier.maibeiPay";
                break;
            case 7:
                apiName = "mwp.pay_cashier.wechatPay";
                break;
            case 6:
            default:
        }
        // Type 6 and any unlisted type fall through with apiName still null, so the method returns
        // null rather than an MWPInfo.
        return apiName == null ? null : new PaysdkApi$MWPInfo(apiName, 1);
    }
}
