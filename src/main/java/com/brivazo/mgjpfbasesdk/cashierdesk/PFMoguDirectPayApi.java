/*
 * Sends a direct payment request to the cashier service for one of three payment kinds: fund,
 * balance or mailo. moguDirectPay first fetches a random number through PFPwdApi.getSrandNum and
 * derives from it the key that encrypts the password. Only after that does it send the request to
 * the endpoint chosen by genCashierReqApi, and the response or any failure goes to the caller's
 * callback.
 */
package com.brivazo.mgjpfbasesdk.cashierdesk;

import android.text.TextUtils;

import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfcommon.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PFMoguDirectPayApi {
    /**资金支付*/
    public static final int MOGU_DIRECT_PAY_TYPE_FUND = 0;
    /**余额支付*/
    public static final int MOGU_DIRECT_PAY_TYPE_BALANCE = 1;
    /**mailo支付*/
    public static final int MOGU_DIRECT_PAY_TYPE_MAILO = 2;

    /**
     * Maps a MOGU_DIRECT_PAY_TYPE_xxx value to its endpoint key and builds the full address
     * through PFPayBaseApi, so type 1 gives the balancePay endpoint; a type matching none of the
     * three leaves last_api as initialised.
     */
    private static String genCashierReqApi(int type) {
        String last_api = "";
        if (MOGU_DIRECT_PAY_TYPE_FUND == type) {
            last_api = "fundBalancePay";
        } else if (MOGU_DIRECT_PAY_TYPE_BALANCE == type) {
            last_api = "balancePay";
        } else if (MOGU_DIRECT_PAY_TYPE_MAILO == type) {
            last_api = "mailoPay";
        }
        return PFPayBaseApi.genCashierReqApi(last_api);
    }

    /**
     * 余额、资金、mailo支付
     * @param type 见{@code MOGU_DIRECT_PAY_TYPE_xxx}
     * @param pwd 非空时加密后传
     */
    public static void moguDirectPay(final int type, final String pid, final String payId,
                                     final String pwd, final UnpackUICallback callback) {
        final String post_api = genCashierReqApi(type);
        // The request is built inside this callback because the password key depends on the random
        // number, so nothing is sent until that call succeeds.
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum pfRandNum) {
                String rand = pfRandNum.getRandNum();
                Map<String, String> mapPara = new HashMap<String, String>();
                mapPara.put("_pid", pid);
                mapPara.put("payId", payId);
                if (!TextUtils.isEmpty(pwd)) {
                    // If encryption throws, the exception is only logged and the request below
                    // still goes out without a pwd entry.
                    try {
                        mapPara.put("pwd", PFPwdApi.getEncryptedPwd(pwd,
                                PFPwdApi.getKey(rand)));
                    } catch (Exception e) {
                        LogUtils.logStackTrace(e);
                    }
                }
                BaseApi.getInstance().get(post_api, mapPara, true, callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }
}
