/*
 * Builds and sends the payment SDK's requests: pre-orders, password checks, new-card and
 * bound-card payments, SMS sends, WeChat and Alipay checkout, direct pay, and the Maibei calls,
 * each reporting through a callback. Requests that carry card or password data first fetch a
 * random number from the pwd API, turn it into an AES key with getKey, and encrypt those fields
 * before sending. Asynchronous payment, SMS and WeChat steps get delay values back and then poll a
 * result query on the shared static Handler until the status succeeds, the summed delay reaches
 * the maximum, or a query fails. Payment ids of exactly 28 characters are sent as PFRequest posts
 * with MWP info; other ids use a plain GET. addCardPay and cardPay read all their inputs from the
 * PayDataKeeper singleton, so it must be filled before either is called.
 */
package com.brivazo.mgjpaysdk.api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ixronex.utils.EncryptUtil;
import com.ixronex.utils.MGPreferenceManager;
import com.bellano.api.ApiRequest;
import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.dagger.ComponentHolder;
import com.brivazo.mgjpaysdk.data.AsyncResultData;
import com.brivazo.mgjpaysdk.data.BankCardInfoData;
import com.brivazo.mgjpaysdk.data.CheckOutData;
import com.brivazo.mgjpaysdk.data.MaibeiPreCreditData;
import com.brivazo.mgjpaysdk.data.MaibeiProtocolData;
import com.brivazo.mgjpaysdk.data.MoguPayResult;
import com.brivazo.mgjpaysdk.data.PayPasswordSetData;
import com.brivazo.mgjpaysdk.data.PayResultData;
import com.brivazo.mgjpaysdk.data.QueryPayResultData;
import com.brivazo.mgjpaysdk.data.QuerySmsResultData;
import com.brivazo.mgjpaysdk.data.QueryWechatPayResultData;
import com.brivazo.mgjpaysdk.data.TradeMarkData;
import com.brivazo.mgjpaysdk.data.WeChatPayAsyncData;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpaysdk.util.PaysdkPidHolder;
import com.brivazo.mgjpaysdk.util.Toaster;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.utils.AESUtil;
import com.brivazo.mgjpfbasesdk.utils.RSAUtil;

import java.util.HashMap;
import java.util.Map;

public class PaymentService {

    /**
     * Cashier endpoints are built by genCashierReq as prefix + method + REQ_API_F_SUF, so
     * genCashierReq("resultQuery") is the cashier prefix followed by resultQuery and /v1.
     */
    public static final String REQ_API_F_CASHIER_PRE = "https://f.paysdk.example/pay/api/cashier/";
    /**
     * The realname and pwd prefixes get no version suffix from their builders, unlike cashier
     * endpoints.
     */
    private static final String REQ_API_F_REALNAME_PRE = "https://f.paysdk.example/pay/api/realname/";
    private static final String REQ_API_F_PWD_PRE = "https://f.paysdk.example/pay/api/pwd/";
    public static final String REQ_API_F_SUF = "/v1";
    
    private static final String MAIBEI_PRE_CREDIT_INDEX_URL 
        = "https://f.paysdk.example/mailo/api/user/getRealName";
    private static final String MAIBEI_PRE_CREDIT_OPEN_PAY_URL 
        = "https://f.paysdk.example/mailo/api/home/openByType";

    /**
     * Used only when payment-result polling runs out of time.
     */
    private final Toaster mToaster;
    /**
     * Sends prebuilt requests and plain GETs; some methods bypass it and call the BaseApi
     * singleton directly.
     */
    final PaysdkApi mApi;

    public static String genCashierReq(String method) {
        return REQ_API_F_CASHIER_PRE + method + REQ_API_F_SUF;
    }

    private String genRealnameReq(String method) {
        return REQ_API_F_REALNAME_PRE + method;
    }

    public static String genPwdReq(String method) {
        return REQ_API_F_PWD_PRE + method;
    }

    public PaymentService(Toaster toaster, PaysdkApi api) {
        mToaster = toaster;
        mApi = api;
    }

    /**
     * The Context argument is not read; the service is whatever the component held by
     * ComponentHolder returns.
     */
    public static PaymentService instance(Context ct) {
        return ComponentHolder.getComponent().paymentService();
    }

    /**
     * 预下单-根据卡号
     * @param bankNum 银行卡号
     * @param payId 订单ID
     * @param modouUse 蘑豆抵扣金额
     */
    public void preShortcutPayByNum(String bankNum, String payId, int modouUse, UICallback<BankCardInfoData> uiCallback) {
        // Pre-order by card number: bindNum is passed as null, so only bankNum goes into the
        // request.
        preShortcutPay(bankNum, null, payId, modouUse, uiCallback);
    }

    /**
     * 预下单-根据绑卡ID
     * @param bindNum 绑卡ID
     * @param payId 订单ID
     * @param modouUse 蘑豆抵扣金额
     */
    public void preShortcutPayById(String bindNum, String payId, int modouUse, UICallback<BankCardInfoData> uiCallback) {
        // Pre-order by bind id: bankNum is passed as null, so only bindId goes into the request.
        preShortcutPay(null, bindNum, payId, modouUse, uiCallback);
    }
    /**
     * Callers pass exactly one of bankNum or bindNum; a null one is left out of the map rather
     * than sent as an empty value.
     */
    private void preShortcutPay(String bankNum, String bindNum, String payId, int modouUse, UICallback<BankCardInfoData> uiCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(bankNum != null) params.put("bankNum", bankNum);
        if(bindNum != null) params.put("bindId", bindNum);
        params.put("payId", payId);
        params.put("modouUse", String.valueOf(modouUse));

        boolean freePwdEnable = false;
        try {
            // The stored preference defaults to true, but if reading it throws, freePwdEnable
            // stays false; either way it is sent as 1 or 0, e.g. a stored true becomes "1".
            freePwdEnable = MGPreferenceManager.instance().getBoolean("freePassWordEnable", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("freePwdEnable",String.valueOf(freePwdEnable ? 1 : 0));

        // putAll runs last, so any pid parameter with the same key as one above replaces it.
        params.putAll(PaysdkPidHolder.getParams());

        // The response is parsed into BankCardInfoData and handed to uiCallback, with toasts
        // enabled.
        ApiRequest request = new ApiRequest.Builder(0).
                method(1).url(genCashierReq("preShortcutPay"))
                .apiNameAndVersion("mwp.pay_cashier.preShortCutPay", "1")
                .params(params)
                .showToast(true)
                .useHttps(true)
                .clazz(BankCardInfoData.class).uiCallback(uiCallback).build();
        mApi.request(request);
    }

    /**
     * 支付密码检查
     */
    public void checkPasswordSet(UICallback<PayPasswordSetData> uiCallback) {
        // Same check without requesting real-name info.
        checkPasswordSet(false, uiCallback);
    }

    /**
     * 支付密码检查，可选获取实名信息
     */
    public void checkPasswordSet(boolean getRealNameInfo, UICallback<PayPasswordSetData> uiCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sent as "true" or "false", not the 1/0 form the other flags in this class use.
        params.put("isGetRealNameInfo", String.valueOf(getRealNameInfo));
        params.putAll(PaysdkPidHolder.getParams());

        // Goes through the BaseApi singleton rather than mApi.
        BaseApi.getInstance().get(genPwdReq("checkPasswordSet"), params, PayPasswordSetData.class, true, uiCallback);
    }

    /**
     * 新卡支付
     */
    public void addCardPay(final UICallback<PayResultData> uiCallback) {
        // The random number is fetched first because every encrypted field below needs the key
        // derived from it; nothing is sent until it arrives.
        ComponentHolder.getComponent().pwdApi().getSrandNum_im(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randNum = data.getRandNum();
                String aesKey = getKey(randNum);

                Map<String, String> params = new HashMap<String, String>();
                // All order and card data come from the PayDataKeeper singleton as it stands when
                // the random number returns, not when addCardPay was called.
                params.put("payId", PayDataKeeper.ins().payId);
                params.put("outPayId", PayDataKeeper.ins().outPayId);
                params.put("tradeMark", PayDataKeeper.ins().tradeMark);
                params.put("bankId", PayDataKeeper.ins().bankId);
                params.put("cardType", String.valueOf(PayDataKeeper.ins().cardType));
                // verifyCode is sent even when isFreeSmsCode is true here, unlike cardPay, which
                // drops it in that case.
                params.put("isFreeSmsCode", "" + (PayDataKeeper.ins().isFreeSmsCode ? 1 : 0));
                params.put("verifyCode", PayDataKeeper.ins().verifyCode);
                try {

                    // A non-empty passwordToken wins; otherwise the password is AES-encrypted with
                    // the per-request key and the result RSA-encrypted; if both are empty no
                    // credential field is sent.
                    if (!TextUtils.isEmpty(PayDataKeeper.ins().passwordToken)) {
                        params.put("passwordToken", PayDataKeeper.ins().passwordToken);
                    } else {
                        if (!TextUtils.isEmpty(PayDataKeeper.ins().password))
                            params.put("pwd", RSAUtil.encrypt(AESUtil.encrypt(PayDataKeeper.ins().password,
                                    aesKey)));
                    }

                    // Card and identity fields are always AES-encrypted, while effectYear and
                    // effectMonth are only added when non-empty.
                    params.put("mobile", AESUtil.encrypt(PayDataKeeper.ins().mobile, aesKey));
                    params.put("certNo", AESUtil.encrypt(PayDataKeeper.ins().certNo, aesKey));
                    params.put("cardNo", AESUtil.encrypt(PayDataKeeper.ins().cardNo, aesKey));
                    params.put("cardHolderName", AESUtil.encrypt(PayDataKeeper.ins().cardHolderName, aesKey));
                    params.put("secNo", AESUtil.encrypt(PayDataKeeper.ins().secNo, aesKey));
                    if (!TextUtils.isEmpty(PayDataKeeper.ins().effectYear))
                        params.put("effectYear", AESUtil.encrypt(PayDataKeeper.ins().effectYear, aesKey));
                    if (!TextUtils.isEmpty(PayDataKeeper.ins().effectMonth))
                        params.put("effectMonth", AESUtil.encrypt(PayDataKeeper.ins().effectMonth, aesKey));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any encryption failure reports code 0 with the exception message and stops,
                    // so no payment request goes out.
                    uiCallback.onFailure(0, e.getMessage());
                    return;
                }

                // outPayId is passed as the polling id, so it decides both MWP routing and which
                // result is queried.
                payAsyncRequest(params, PayDataKeeper.ins().outPayId, uiCallback);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed random-number fetch is passed straight to the caller, with its code and
                // message unchanged.
                uiCallback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 绑卡支付
     */
    public void cardPay(final UICallback<PayResultData> uiCallback) {
        // Bound-card payment: same key setup as addCardPay but sends bindId instead of encrypted
        // card details.
        ComponentHolder.getComponent().pwdApi().getSrandNum_im(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randNum = data.getRandNum();
                String aesKey = getKey(randNum);

                Map<String, String> params = new HashMap<String, String>();
                params.put("bindId", PayDataKeeper.ins().bindId);
                params.put("payId", PayDataKeeper.ins().payId);
                params.put("outPayId", PayDataKeeper.ins().outPayId);
                params.put("tradeMark", PayDataKeeper.ins().tradeMark);
                final boolean isFreeSmsCode = PayDataKeeper.ins().isFreeSmsCode;
                params.put("isFreeSmsCode", "" + (isFreeSmsCode ? 1 : 0));
                // The SMS code is only sent when free-SMS is off.
                if(!isFreeSmsCode)
                    params.put("verifyCode", PayDataKeeper.ins().verifyCode);

                try {

                    // Same credential choice as addCardPay: a token if present, else the doubly
                    // encrypted password, else nothing.
                    if (!TextUtils.isEmpty(PayDataKeeper.ins().passwordToken)) {
                        params.put("passwordToken", PayDataKeeper.ins().passwordToken);
                    } else {
                        if (!TextUtils.isEmpty(PayDataKeeper.ins().password))
                            params.put("pwd", RSAUtil.encrypt(AESUtil.encrypt(PayDataKeeper.ins().password, aesKey)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uiCallback.onFailure(0, e.getMessage());
                    return;
                }

                payAsyncRequest(params, PayDataKeeper.ins().outPayId, uiCallback);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                uiCallback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 发起支付请求
     */
    public void payAsyncRequest(Map<String, String> params, final String payId, final UICallback<PayResultData> uiCallback) {
        // async=1 asks for the AsyncResultData form whose delays drive polling; this mutates the
        // caller's map.
        params.put("async", String.valueOf(1));
        params.putAll(PaysdkPidHolder.getParams());

        final UICallback<AsyncResultData> oneUICallback = new UICallback<AsyncResultData>() {
            @Override
            public void onSuccess(AsyncResultData data) {
                // Only a null body is checked; a non-null body is expected to hold a result
                // carrying maxQueryDelay and queryDelay in seconds.
                if (data != null) {
                    int maxQueryDelay = data.getResult().maxQueryDelay;
                    int queryDelay = data.getResult().queryDelay;
                    // Polling starts with an elapsed sum of 0.
                    queryPayResult(payId, 0, maxQueryDelay, queryDelay, uiCallback);
                } else {
                    uiCallback.onFailure(0, "unknow");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                uiCallback.onFailure(errorCode, msg);
            }
        };
        String url = genCashierReq("shortcutPay");
        // A 28-character id goes as an MWP post; any other id, including null, goes through
        // mApi.get.
        if (shouldUseMWPForOutPayId(payId)) {
            PFRequest request = PFRequest.<AsyncResultData>post(new PaysdkApi$MWPInfo("mwp.pay_cashier.shortcutPayment", 1, url))
                    .params(params).clazz(AsyncResultData.class).uiCallback(oneUICallback).build();
            mApi.request(request);
        } else
            mApi.get(url, params, AsyncResultData.class, oneUICallback);
    }

    /**
     * 支付结果查询
     * @param outPayId 商户交易ID
     */
    public void requestPayResult(String outPayId, UICallback<QueryPayResultData> uiCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // type "pay" separates this from the SMS query, which uses the same resultQuery endpoint
        // with type "sms".
        params.put("type", "pay");
        params.put("outPayId", outPayId);
        params.putAll(PaysdkPidHolder.getParams());

        String url = genCashierReq("resultQuery");
        if (shouldUseMWPForOutPayId(outPayId)) {
            PFRequest request = PFRequest.<QueryPayResultData>post(new PaysdkApi$MWPInfo("mwp.pay_cashier.resultQuery", 1, url)).
                    params(params).clazz(QueryPayResultData.class).uiCallback(uiCallback).build();
            mApi.request(request);
        } else {
            BaseApi.getInstance().get(url, params, QueryPayResultData.class, true, uiCallback);
        }
    }

    /**
     * Static and created at class initialization with no Looper argument, so it binds to that
     * thread's Looper and all instances share it.
     */
    static Handler mHandler = new Handler();
    final void queryPayResult(final String outPayId, final int payDelaySum, final int payMaxDelay,
                                final int queryDelay, final UICallback<PayResultData> uiCallback) {
        // Checked before each poll is scheduled. Example: maxQueryDelay 10, queryDelay 3 polls at
        // elapsed sums 0, 3, 6 and 9, each 3 s after the last; the next sum, 12, is not below 10,
        // so it toasts and fails.
        if (payDelaySum >= payMaxDelay) {
            mToaster.toast(R.string.paysdk_pay_result_unknow_toast);
            uiCallback.onFailure(0, "unknow");
            return;
        }

        mHandler.postDelayed(new Runnable() {
            public void run() {
                requestPayResult(outPayId, new UICallback<QueryPayResultData>() {
                    @Override
                    public void onSuccess(QueryPayResultData data) {
                        // Only status 1 ends in success; any other status schedules another poll
                        // with the sum raised by queryDelay.
                        if (data.getResult().status == 1) {
                            uiCallback.onSuccess(new PayResultData(data.getResult().getResult()));
                        } else {
                            queryPayResult(outPayId, payDelaySum + queryDelay, payMaxDelay, queryDelay, uiCallback);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A failed query ends polling at once instead of retrying.
                        uiCallback.onFailure(errorCode, msg);
                    }
                });
            }
        }, queryDelay * 1000);
    }

    /**
     * 发送短信
     */
    public void sendSmsInAddNew(String payId, String outPayId,
                         String bankId, int cardType, String mobile, String certNo,
                         String cardNum, String cardHolderName, String secNo,
                         String effectYear, String effectMonth, UICallback<TradeMarkData> uiCallback) {
        // An empty tradeMark means a first send, and sendSmsByInfo leaves the key out of the
        // request.
        sendSmsByInfo("", payId, outPayId, bankId, cardType, mobile, certNo, cardNum, cardHolderName, secNo, effectYear, effectMonth, uiCallback);
    }

    public void sendSmsAgainInAddNew(String tradeMark, String payId, String outPayId,
                         String bankId, int cardType, String mobile, String certNo,
                         String cardNum, String cardHolderName, String secNo,
                         String effectYear, String effectMonth, UICallback<TradeMarkData> uiCallback) {
        // A resend passes the earlier tradeMark, which is then included in the request.
        sendSmsByInfo(tradeMark, payId, outPayId, bankId, cardType, mobile, certNo, cardNum, cardHolderName, secNo, effectYear, effectMonth, uiCallback);
    }

    /**
     * 发送短信
     */
    public void sendSmsInCard(String bindId, String payId, String outPayId, UICallback<TradeMarkData> uiCallback) {
        // First send for a bound card, with no tradeMark.
        sendSmsById("", bindId, payId, outPayId, uiCallback);
    }

    /**
     * 再次发送短信
     */
    public void sendSmsAgainInCard(String tradeMark, String bindId, String payId, String outPayId, UICallback<TradeMarkData> uiCallback) {
        sendSmsById(tradeMark, bindId, payId, outPayId, uiCallback);
    }

    /**
     * Encrypts card details with a key from a freshly fetched random number, as addCardPay does,
     * then starts the async SMS flow.
     */
    private void sendSmsByInfo(final String tradeMark, final String payId, final String outPayId, final String bankId, final int cardType, final String mobile, final String certNo, final String cardNum, final String cardHolderName, final String secNo, final String effectYear, final String effectMonth, final UICallback<TradeMarkData> uiCallback) {
        ComponentHolder.getComponent().pwdApi().getSrandNum_im(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randNum = data.getRandNum();
                String aesKey = getKey(randNum);

                Map<String, String> params = new HashMap<String, String>();
                if (!TextUtils.isEmpty(tradeMark))
                    params.put("tradeMark", tradeMark);
                params.put("payId", payId);
                params.put("outPayId", outPayId);
                params.put("bankId", bankId);
                params.put("cardType", String.valueOf(cardType));
                try {
                    params.put("mobile", AESUtil.encrypt(mobile, aesKey));
                    params.put("certNo", AESUtil.encrypt(certNo, aesKey));
                    params.put("cardNo", AESUtil.encrypt(cardNum, aesKey));
                    params.put("cardHolderName", AESUtil.encrypt(cardHolderName, aesKey));
                    params.put("secNo", AESUtil.encrypt(secNo, aesKey));
                    if (!TextUtils.isEmpty(effectYear))
                        params.put("effectYear", AESUtil.encrypt(effectYear, aesKey));
                    if (!TextUtils.isEmpty(effectMonth))
                        params.put("effectMonth", AESUtil.encrypt(effectMonth, aesKey));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike addCardPay, an encryption failure reports the fixed message "unknow"
                    // rather than the exception text.
                    uiCallback.onFailure(0, "unknow");
                    return;
                }

                smsAsyncRequest(params, outPayId, uiCallback);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                uiCallback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Bound-card SMS needs no encryption, so it skips the random-number fetch and sends at once.
     */
    private void sendSmsById(String tradeMark, String bindId, String payId, String outPayId, UICallback<TradeMarkData> uiCallback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bindId", bindId);
        params.put("payId", payId);
        params.put("outPayId", outPayId);
        if (!TextUtils.isEmpty(tradeMark))
            params.put("tradeMark", tradeMark);

        smsAsyncRequest(params, outPayId, uiCallback);
    }

    /**
     * Works like payAsyncRequest, but polls the SMS result and yields a TradeMarkData.
     */
    public void smsAsyncRequest(Map<String, String> params, final String outPayId, final UICallback<TradeMarkData> uiCallback) {
        params.put("async", String.valueOf(1));
        params.putAll(PaysdkPidHolder.getParams());

        String reqUrl = genCashierReq("sendMsg");

        final UICallback<AsyncResultData> oneUICallback = new UICallback<AsyncResultData>() {
            @Override
            public void onSuccess(AsyncResultData data) {
                if (data != null) {
                    int maxQueryDelay = data.getResult().maxQueryDelay;
                    int queryDelay = data.getResult().queryDelay;
                    querySmsResult(outPayId, 0, maxQueryDelay, queryDelay, uiCallback);
                } else {
                    uiCallback.onFailure(0, "unknow");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                uiCallback.onFailure(errorCode, msg);
            }
        };
        if (shouldUseMWPForOutPayId(outPayId)) {
            PFRequest request = PFRequest.<AsyncResultData>post(new PaysdkApi$MWPInfo("mwp.pay_cashier.shortcutSendSms", 1, reqUrl))
                    .params(params).clazz(AsyncResultData.class).uiCallback(oneUICallback).build();
            mApi.request(request);
        } else {
            // The non-MWP path uses the BaseApi singleton with toast on, while payAsyncRequest's
            // plain path uses mApi.get.
            BaseApi.getInstance().get(reqUrl, params, AsyncResultData.class, true, oneUICallback);
        }
    }
    //支付单ID长度为28时使用mwp接口，否则使用旧接口
    private boolean shouldUseMWPForOutPayId(String outPayId) {
        // A null id or any length other than 28 keeps the plain GET path; 28 characters selects
        // the MWP post.
        return (outPayId != null && outPayId.length() == 28);
    }

    public void requestSMSResult(String outPayId, UICallback<QuerySmsResultData> uiCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "sms");
        params.put("outPayId", outPayId);
        params.putAll(PaysdkPidHolder.getParams());

        String url = genCashierReq("resultQuery");
        if (shouldUseMWPForOutPayId(outPayId)) {
            PFRequest request = PFRequest.<QuerySmsResultData>post(new PaysdkApi$MWPInfo("mwp.pay_cashier.resultQuery", 1, url))
                    .params(params).clazz(QuerySmsResultData.class).uiCallback(uiCallback).build();
            mApi.request(request);
        } else {
            BaseApi.getInstance().get(url, params, QuerySmsResultData.class, true, uiCallback);
        }
    }

    /**
     * Same budget rule as queryPayResult, but running out fails quietly with no toast.
     */
    final void querySmsResult(final String outPayId, final int smsDelaySum,
                                        final int smsMaxDelay, final int queryDelay,
                                        final UICallback<TradeMarkData> uiCallback) {
        if (smsDelaySum >= smsMaxDelay) {
            uiCallback.onFailure(0, "unknow");
            return;
        }

        mHandler.postDelayed(new Runnable() {
            public void run() {
                requestSMSResult(outPayId, new UICallback<QuerySmsResultData>() {
                    @Override
                    public void onSuccess(QuerySmsResultData data) {
                        // Status 1 wraps the query's inner result in a TradeMarkData; anything
                        // else polls again.
                        if (data.getResult().status == 1) {
                            uiCallback.onSuccess(new TradeMarkData(data.getResult().getResult()));
                        } else {
                            querySmsResult(outPayId, smsDelaySum + queryDelay, smsMaxDelay, queryDelay, uiCallback);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        uiCallback.onFailure(errorCode, msg);
                    }
                });
            }
        }, queryDelay * 1000);
    }

    /**
     * params is the caller's map, and putAll adds the pid entries to it in place.
     */
    public void requestWeChatTokenAsync(final HashMap<String, String> params, final UICallback<CheckOutData> uiCallback) {
        params.putAll(PaysdkPidHolder.getParams());

        // 处理异步逻辑
        final UICallback<WeChatPayAsyncData> oneUICallback = new UICallback<WeChatPayAsyncData>() {
            @Override
            public void onSuccess(WeChatPayAsyncData data) {
                if (data == null || data.getResult() == null) {
                    uiCallback.onFailure(0, "unknow");
                } else {
                    // type false means checkout data is ready in this response; true means it must
                    // be polled via transId.
                    if (!data.getResult().type) {
                        uiCallback.onSuccess(data.getResult().getCheckoutDataPacket());
                    } else {
                        // The delays are held as doubles in one AsyncDelay, updated in place
                        // across polls; the response's maxTime is the upper bound.
                        final AsyncDelay delay = new AsyncDelay();
                        delay.delaySum = 0;
                        delay.maxDelay = data.getResult().maxTime;
                        delay.queryDelay = data.getResult().queryDelay;
                        queryWechatPayTokenResult(data.getResult().transId, delay, uiCallback);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                uiCallback.onFailure(errorCode, msg);
            }
        };

        // Pay type 7 selects both the URL and the MWP api name and version for this request.
        PaysdkApi$MWPInfo mwpInfo = Links.mwpInfoForPayType(7);
        ApiRequest request = new ApiRequest.Builder(0).method(1)
                .url(Links.urlForPayType(7)).params(params).useHttps(true)
                .apiNameAndVersion(mwpInfo.apiName, mwpInfo.apiVersionString())
                .clazz(WeChatPayAsyncData.class).uiCallback(oneUICallback).showToast(true).build();
        mApi.request(request);
    }

    final void requestWechatToken(String transId, UICallback<QueryWechatPayResultData> uiCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The query needs the transId from the async response and the partnerId stored in
        // SDKDataKeeper.
        params.put("transId", transId);
        params.put("partnerId", SDKDataKeeper.ins().partnerId);
        PaysdkApi$MWPInfo mwpInfo = new PaysdkApi$MWPInfo("mwp.pay_cashier.wechatQuery", 1);
        ApiRequest request = new ApiRequest.Builder(0).method(1).params(params).useHttps(true)
                .apiNameAndVersion(mwpInfo.apiName, mwpInfo.apiVersionString())
                .clazz(QueryWechatPayResultData.class).uiCallback(uiCallback).showToast(true).build();
        mApi.request(request);
    }

    public void queryWechatPayTokenResult(final String transId, final AsyncDelay delayWithTimeOut,
                                             final UICallback<CheckOutData> uiCallback) {
        // Example: maxTime 5 and queryDelay 2 poll at sums 0, 2 and 4; after the third miss the
        // sum is 6 and the call fails with "unknow".
        if (delayWithTimeOut.isTimeOut()) {
            uiCallback.onFailure(0, "unknow");
            return;
        }

        // queryDelay 以秒为单位
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // queryDelay is a double here, so 1.5 seconds becomes a delay of 1500 ms after the
                // cast to long.
                requestWechatToken(transId, new UICallback<QueryWechatPayResultData>() {
                    @Override
                    public void onSuccess(QueryWechatPayResultData data) {
                        if (data.getResult().status) {
                            uiCallback.onSuccess(data.getResult().getCheckoutDataPacket());
                        } else {
                            // The shared AsyncDelay is advanced before recursing, which is what
                            // brings the sum toward the time limit.
                            delayWithTimeOut.updateQueryTime();
                            queryWechatPayTokenResult(transId, delayWithTimeOut, uiCallback);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        uiCallback.onFailure(errorCode, msg);
                    }
                });
            }
        }, (long) (delayWithTimeOut.queryDelay * 1000));
    }

    /**
     * Pay type 8 supplies the URL; params are sent as given, without the pid parameters the other
     * cashier calls add.
     */
    public void alipay(Map<String, String> params, UICallback<CheckOutData> uiCallback) {
        PFRequest request = PFRequest.<CheckOutData>post
                (new PaysdkApi$MWPInfo("mwp.pay_cashier.aliPay", 1, Links.urlForPayType(8)))
            .uiCallback(uiCallback).clazz(CheckOutData.class).params(params).build();
        mApi.request(request);
    }

    /**
     * @param params 联刷下单参数
     * @param pwd    联刷支付密码
     * @param uiCallback  联刷下单回调
     */
    public void moguDirectPay(int payType, final Map<String, String> params, final String pwd, final UICallback<MoguPayResult> uiCallback) {

        // The URL and MWP info come from payType, and the builder is prepared first; params are
        // attached only once the key is known.
        String url = Links.urlForPayType(payType);
        PaysdkApi$MWPInfo mwpInfo = Links.mwpInfoForPayType(payType);
        final ApiRequest.Builder builder = new ApiRequest.Builder(0).url(url).method(1)
                .apiNameAndVersion(mwpInfo.apiName, mwpInfo.apiVersionString()).useHttps(true)
                .clazz(MoguPayResult.class).showToast(true).uiCallback(uiCallback);

        ComponentHolder.getComponent().pwdApi().getSrandNum_im(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randNum = data.getRandNum();
                // Uses PFPwdApi's own key and password helpers rather than this class's getKey and
                // the RSA/AES pair.
                String aesKey = PFPwdApi.getKey(randNum);
                String encryptedPwd = PFPwdApi.getEncryptedPwd(pwd,aesKey);
                // If encryption yields an empty string, the request is still sent, without a pwd
                // field.
                if(!TextUtils.isEmpty(encryptedPwd))params.put("pwd", encryptedPwd);

                builder.params(params);
                mApi.request(builder.build());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                uiCallback.onFailure(errorCode, msg);
            }
        });
    }


    /**
     * 获取买呗预授信信息
     */
    public static void getMaibeiPreCreditData(final PFUICallback<MaibeiPreCreditData> uiCallback) {

        // Sends no params and decodes the raw body itself with decodeSafely; a null callback is
        // tolerated, and the response is then dropped.
        BaseApi.getInstance().get(MAIBEI_PRE_CREDIT_INDEX_URL, null, true, new UnpackUICallback() {
            @Override
            public void onSuccess(String result) {
                if (uiCallback != null) {
                    MaibeiPreCreditData bean = BaseApi.getInstance().decodeSafely(result, MaibeiPreCreditData.class);
                    uiCallback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (uiCallback != null) {
                    uiCallback.onFailure(errorCode, msg);
                }
            }
        });
    }
    /**
     * 买呗预授信开通押金投保
     */
    public static void openPayMaibeiPreCredit(final RawCallback uiCallback) {
        // The type is put into the URL's query string, since params is null.
        BaseApi.getInstance().get(MAIBEI_PRE_CREDIT_OPEN_PAY_URL + "?type=1", null, true, uiCallback);
    }

    /**
     * 获取买呗协议信息
     */
    public void getMaibeiProtocols(final PFUICallback<MaibeiProtocolData> uiCallback) {

        // Same raw-decode pattern as the pre-credit call, but on a cashier endpoint and as an
        // instance method.
        BaseApi.getInstance().get(genCashierReq("isShowMaiBeiAgreement"), null, true, new UnpackUICallback() {
            @Override
            public void onSuccess(String result) {
                if (uiCallback != null) {
                    MaibeiProtocolData bean = BaseApi.getInstance().decodeSafely(result, MaibeiProtocolData.class);
                    uiCallback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (uiCallback != null) {
                    uiCallback.onFailure(errorCode, msg);
                }
            }
        });
    }

    /**
     * 上报买呗协议阅读行为
     */
    public void hasReadMaibeiProtocols(final RawCallback uiCallback) {
        // Passes the raw callback through with no params.
        BaseApi.getInstance().get(genCashierReq("hasReadAgreement"), null, true, uiCallback);
    }

    /**
     * Keeps the first 16 characters of strToMD5's output for the random number; this is the key
     * that AESUtil.encrypt receives across the class.
     */
    public static String getKey(String randNum) {
        return EncryptUtil.instance().strToMD5(randNum).substring(0, 16);
    }

    /**
     * Polling budget for the WeChat token query, in seconds, mutated in place by each retry.
     */
    static class AsyncDelay {
        double maxDelay;
        double queryDelay;
        double delaySum;

        /**
         * Timed out once the elapsed sum reaches the maximum; equal counts as timed out.
         */
        public boolean isTimeOut() {
            return delaySum >= maxDelay;
        }

        /**
         * Called after each unsuccessful poll so the next isTimeOut check sees the extra wait.
         */
        public void updateQueryTime() {
            delaySum += queryDelay;
        }
    }
}
