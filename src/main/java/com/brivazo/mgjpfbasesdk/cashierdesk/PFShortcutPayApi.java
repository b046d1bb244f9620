/*
 * Wraps the cashier requests for bank-card shortcut payment. preShortcutPay and sendSmsWhenPay
 * send plain parameter maps and decode each response into a typed object. shortcutPay and
 * shortcutPayAsync first fetch a random number from PFPwdApi, then attach either a password token
 * or the password encrypted with a key derived from that number. Methods taking a PFUICallback
 * accept a null callback and then drop the result.
 */
package com.brivazo.mgjpfbasesdk.cashierdesk;

import android.text.TextUtils;

import com.ixronex.utils.MGPreferenceManager;
import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpfbasesdk.data.PFSmsInfo;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfcommon.utils.LogUtils;

import proguard.annotation.KeepClassMembers;

import java.util.HashMap;
import java.util.Map;

public class PFShortcutPayApi {

    /**
     * 预请求，获取短信验证码信息
     * @param bankNum 银行卡号
     */
    public static void preShortcutPay(final String pid, final String bankNum,
                                      final String payId, final String bandId, final int modouUse,
                                      final PFUICallback<PFPreShortcutPayInfo> callback) {
        // bankNum and bindId are sent only when non-empty, so a caller can identify the card by
        // either one.
        Map<String, String> mapPara = new HashMap<String, String>();
        if (!TextUtils.isEmpty(bankNum)) {
            mapPara.put("bankNum", bankNum);
        }
        if (!TextUtils.isEmpty(bandId)) {
            mapPara.put("bindId", bandId);
        }
        mapPara.put("_pid", pid);
        mapPara.put("payId", payId);
        mapPara.put("modouUse", String.valueOf(modouUse));
        // The free-password flag is read from local preferences and defaults to true when never
        // stored, so it is sent as "1" unless it was set to false.
        boolean isFreePwdEnable = MGPreferenceManager.instance().getBoolean("freePassWordEnable", true);

        mapPara.put("freePwdEnable", isFreePwdEnable ? "1" : "0");
        BaseApi.getInstance().get(PFPayBaseApi.genCashierReqApi("preShortcutPay"), mapPara,
                true, new UnpackUICallback() {
                    @Override
                    public void onSuccess(String response) {
                        if (null != callback) {
                            // The response text is turned into PFPreShortcutPayInfo before it is
                            // handed on, and it is not decoded at all when no callback was given.
                            PFPreShortcutPayInfo ret = BaseApi.getInstance().decodeSafely(response, PFPreShortcutPayInfo.class);
                            callback.onSuccess(ret);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callback) {
                            callback.onFailure(code, msg);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     * @param url 请求地址
     */
    public static int sendSmsWhenPay(final String url, final String payId, final String outPayId,
                                     final String bindId, final String tradeMark, final PFUICallback<PFSmsInfo> callback) {
        // Only payId and tradeMark are optional here; outPayId and bindId are always put, even
        // when null or empty.
        Map<String, String> mapPara = new HashMap<String, String>();
        if (!TextUtils.isEmpty(payId)) {
            mapPara.put("payId", payId);
        }
        mapPara.put("outPayId", outPayId);
        mapPara.put("bindId", bindId);
        if (!TextUtils.isEmpty(tradeMark)) {
            mapPara.put("tradeMark", tradeMark);
        }
        // The target address comes from the caller instead of the cashier prefix, and the int
        // returned by BaseApi.get is passed back unchanged.
        return BaseApi.getInstance().get(url, mapPara,
                true, new UnpackUICallback() {
                    @Override
                    public void onSuccess(String content) {
                        if (null != callback) {
                            PFSmsInfo ret = BaseApi.getInstance().decodeSafely(content, PFSmsInfo.class);
                            callback.onSuccess(ret);
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callback) {
                            callback.onFailure(code, msg);
                        }
                    }
                });
    }

    /**
     * 快捷支付
     * @param isFreeSmsCode 是否免输入验证码
     * @param verifyCode 手动输入的验证码
     * @param passwordToken 支付密码token
     * @param pwd 支付密码
     */
    public static void shortcutPay(final String pid, final String payId,
                                        final String bindId, final String outPayId, final boolean isFreeSmsCode,
                                        final String verifyCode, final String tradeMark,
                                        final String passwordToken, final String pwd,
                                        final RawCallback callback) {
        // Nothing is sent until the random number arrives; its failure goes straight to callback
        // without a null check, so callback must be non-null.
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum pfRandNum) {
                String rand = pfRandNum.getRandNum();
                Map<String, String> mapPara = new HashMap<String, String>();
                mapPara.put("_pid", pid);
                mapPara.put("payId", payId);
                mapPara.put("bindId", bindId);
                mapPara.put("outPayId", outPayId);
                mapPara.put("tradeMark", tradeMark);
                // isFreeSmsCode is sent as "1" or "0", and the typed verifyCode is added only when
                // the code is not waived.
                mapPara.put("isFreeSmsCode", isFreeSmsCode ? "1" : "0");
                if (!isFreeSmsCode) {
                    mapPara.put("verifyCode", verifyCode);
                }
                try {
                    // A non-empty passwordToken takes precedence and the password is then not
                    // sent; otherwise a non-empty pwd is encrypted with the key from rand, and
                    // with neither, no credential is added.
                    if (!TextUtils.isEmpty(passwordToken)) {
                        mapPara.put("passwordToken", passwordToken);
                    } else if (!TextUtils.isEmpty(pwd)) {
                        mapPara.put("pwd", PFPwdApi.getEncryptedPwd(pwd,
                                PFPwdApi.getKey(rand)));
                    }
                } catch (Exception e) {
                    // An encryption exception is only logged, so the request still goes out
                    // without a pwd entry.
                    LogUtils.logStackTrace(e);
                }
                // The raw callback receives the response exactly as BaseApi delivers it, with no
                // decoding here.
                BaseApi.getInstance().get(PFPayBaseApi.genCashierReqApi("shortcutPay"), mapPara,
                        true, callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    /**
     * Uses the same credential rule as shortcutPay, but the other parameters come prebuilt from
     * the caller, and passwordToken or pwd is written into the caller's own params map, which
     * therefore changes.
     */
    public static void shortcutPayAsync(final HashMap<String, String> params,
                                        final String passwordToken, final String pwd,
                                        final PFUICallback<ShortcutPayAsyncResult> callback) {
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum pfRandNum) {
                final String rand = pfRandNum.getRandNum();
                try {
                    if (!TextUtils.isEmpty(passwordToken)) {
                        params.put("passwordToken", passwordToken);
                    } else if (!TextUtils.isEmpty(pwd)) {
                        params.put("pwd", PFPwdApi.getEncryptedPwd(pwd,
                                PFPwdApi.getKey(rand)));
                    }
                } catch (Exception e) {
                    LogUtils.logStackTrace(e);
                }
                BaseApi.getInstance().get(PFPayBaseApi.genCashierReqApi("shortcutPay"), params,
                        true, new UnpackUICallback() {
                            @Override
                            public void onSuccess(String response) {
                                if (null != callback) {
                                    ShortcutPayAsyncResult ret = BaseApi.getInstance().decodeSafely(response, ShortcutPayAsyncResult.class);
                                    callback.onSuccess(ret);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (null != callback) {
                                    callback.onFailure(code, msg);
                                }
                            }
                        });
            }

            // A random-number failure is reported like a request failure, and no payment request
            // is sent.
            @Override
            public void onFailure(int code, String msg) {
                if (null != callback) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Decoded form of the shortcutPay response in shortcutPayAsync, holding two delay values as
     * ints.
     */
    @KeepClassMembers
    public static class ShortcutPayAsyncResult {
        public int maxQueryDelay;
        public int queryDelay;
    }
}
