/*
 * Sends the four bind-card requests, each to a URL that genReq builds from an API directory name.
 * checkBankCard and queryBindResult send their parameters at once. sendSms and pay first fetch a
 * random number through PFPwdApi, derive an AES key from it and encrypt the personal card fields
 * before sending; if that fetch fails, the caller's callback gets the error and no card request is
 * made. queryBindResult reads its order id from the shared BindCardDataKeeper, so it depends on an
 * id already stored there.
 */
package com.brivazo.mgjpfbasesdk.bindcard.api;

import android.text.TextUtils;

import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.mgjpfbasesdk.bindcard.data.keeper.BindCardDataKeeper;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.utils.AESUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 默认绑卡service
 */
public class DefaultBindCardServiceImpl implements IBindCardService {

    private static final String BINDCARD_API_URL = "https://f.shop.example/wallet/Card/";

    private static final String REQ_API_F_SUF = "/v1";

    /**
     * For example, genReq("queryBindResult") yields the base URL followed by "queryBindResult/v1";
     * apiDir needs no slashes because the base URL ends with one and the suffix starts with one.
     */
    static String genReq(String apiDir) {
        return BINDCARD_API_URL + apiDir + REQ_API_F_SUF;
    }

    @Override
    public <T extends MGBaseData> void checkBankCard(AddCardInfoParam addCardInfoParam, Class<T> clazz, UICallback<T> callback) {
        Map<String, String> apiParams = new HashMap<>();

        /** 卡信息*/
        apiParams.put("cardNo", addCardInfoParam.cardNo);
        // The card type goes out as decimal text; the builder default 1 becomes "1".
        apiParams.put("cardType", String.valueOf(addCardInfoParam.cardType));

        // amount and payId are sent only when non-empty, so a param whose builder never set them
        // adds neither key.
        if (!TextUtils.isEmpty(addCardInfoParam.amount))
            apiParams.put("amount", addCardInfoParam.amount);
        if (!TextUtils.isEmpty(addCardInfoParam.payId))
            apiParams.put("payId", addCardInfoParam.payId);

        BaseApi.getInstance().get(genReq("addBankCardPayRequest"), apiParams, clazz, true, callback);
    }

    @Override
    public <T extends MGBaseData> void sendSms(final AddCardInfoParam addCardInfoParam, final Class<T> clazz, final UICallback<T> callback) {
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum result) {
                // Each call fetches its own random number, so every request encrypts with a key
                // derived for that call.
                String key = AESUtil.getKey(result.getRandNum());
                Map<String, String> apiParams = new HashMap<>();

                if (!TextUtils.isEmpty(addCardInfoParam.tradeMark)) {
                    apiParams.put("tradeMark", addCardInfoParam.tradeMark);
                }
                // Unlike tradeMark, outPayId is always put, even when it is empty.
                apiParams.put("outPayId", addCardInfoParam.outPayId);
                /** 绑卡信息*/
                apiParams.put("bankId", addCardInfoParam.bankId);
                apiParams.put("cardType", String.valueOf(addCardInfoParam.cardType));
                // If any encryption throws, the stack trace is printed and the request below is
                // still sent with the fields put before the failure.
                try {
                    apiParams.put("mobile", AESUtil.encrypt(addCardInfoParam.mobile, key));
                    apiParams.put("cardNo", AESUtil.encrypt(addCardInfoParam.cardNo, key));
                    apiParams.put("certNo", AESUtil.encrypt(addCardInfoParam.certNo, key));
                    apiParams.put("cardHolderName", AESUtil.encrypt(addCardInfoParam.cardHolderName, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.secNo))
                        apiParams.put("secNo", AESUtil.encrypt(addCardInfoParam.secNo, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.effectYear))
                        apiParams.put("effectYear", AESUtil.encrypt(addCardInfoParam.effectYear, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.effectMonth))
                        apiParams.put("effectMonth", AESUtil.encrypt(addCardInfoParam.effectMonth, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs inside the random-number callback, so the SMS request is issued only
                // after the key exists.
                BaseApi.getInstance().get(genReq("addBankCardSendSms"), apiParams, clazz, true, callback);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed random-number fetch ends the call here, passing the same code and
                // message to the caller.
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void pay(final AddCardInfoParam addCardInfoParam, final RawCallback callback) {
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum result) {
                String key = AESUtil.getKey(result.getRandNum());
                Map<String, String> apiParams = new HashMap<>();

                /** 交易信息*/
                apiParams.put("outPayId", addCardInfoParam.outPayId);
                if (!TextUtils.isEmpty(addCardInfoParam.tradeMark)) {
                    apiParams.put("tradeMark", addCardInfoParam.tradeMark);
                }

                /** 绑卡信息*/
                apiParams.put("bankId", addCardInfoParam.bankId);
                apiParams.put("cardType", String.valueOf(addCardInfoParam.cardType));
                // verifyCode goes out in plain form, unlike the identity fields encrypted below.
                apiParams.put("verifyCode", addCardInfoParam.verifyCode);
                try {
                    apiParams.put("mobile", AESUtil.encrypt(addCardInfoParam.mobile, key));
                    apiParams.put("cardNo", AESUtil.encrypt(addCardInfoParam.cardNo, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.pwd)) {
                        // The password uses PFPwdApi.getEncryptedPwd with the same key rather than
                        // AESUtil.encrypt.
                        apiParams.put("pwd", PFPwdApi.getEncryptedPwd(addCardInfoParam.pwd, key));
                    }
                    apiParams.put("certNo", AESUtil.encrypt(addCardInfoParam.certNo, key));
                    apiParams.put("cardHolderName", AESUtil.encrypt(addCardInfoParam.cardHolderName, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.secNo))
                        apiParams.put("secNo", AESUtil.encrypt(addCardInfoParam.secNo, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.effectYear))
                        apiParams.put("effectYear", AESUtil.encrypt(addCardInfoParam.effectYear, key));
                    if (!TextUtils.isEmpty(addCardInfoParam.effectMonth))
                        apiParams.put("effectMonth", AESUtil.encrypt(addCardInfoParam.effectMonth, key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This overload takes no result class and hands the response to the RawCallback.
                BaseApi.getInstance().get(genReq("addBankCardPay"), apiParams, true, callback);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * addCardInfoParam is not read here; the only parameter is the outPayId held by
     * BindCardDataKeeper.
     */
    @Override
    public <T extends MGBaseData> void queryBindResult(AddCardInfoParam addCardInfoParam, Class<T> clazz, UICallback<T> callback) {
        Map<String, String> apiParams = new HashMap<>();

        /** 交易信息*/
        apiParams.put("outPayId", BindCardDataKeeper.ins().getOutPayId());
        BaseApi.getInstance().get(genReq("queryBindResult"), apiParams, clazz, true, callback);
    }
}
