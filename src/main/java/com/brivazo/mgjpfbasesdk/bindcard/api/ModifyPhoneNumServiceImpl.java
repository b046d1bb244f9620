/*
 * Builds and sends the card requests for changing the wallet phone number: a card-number check, an
 * SMS send, and a final pay step. Each endpoint URL comes from genReq, which joins a fixed base,
 * the action name and a version suffix. sendSms and pay first fetch a random number through
 * PFPwdApi.getSrandNum and derive an AES key from it with AESUtil.getKey. They encrypt the mobile,
 * the card number and any filled card details with that key, then issue a GET. If fetching the
 * random number fails, the failure goes straight to the caller's callback and no request is sent.
 */
package com.brivazo.mgjpfbasesdk.bindcard.api;

import android.text.TextUtils;
import android.util.Base64;

import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.utils.AESUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneNumServiceImpl implements IBindCardService{
    private static final String BINDCARD_API_URL = "https://f.pay.example/wallet/Card/";
    private static final String REQ_API_F_SUF = "/v1";

    /**
     * Example: "checkBankCard" gives the base URL followed by "checkBankCard/v1".
     */
    static String genReq(String req) {
        return BINDCARD_API_URL + req + REQ_API_F_SUF;
    }

    @Override
    public <T extends MGBaseData> void queryBindResult(AddCardInfoParam param, final Class<T> clazz, final UICallback<T> cb) {
        //无
    }

    @Override
    public <T extends MGBaseData> void checkBankCard(final AddCardInfoParam param, final Class<T> clazz, final UICallback<T> cb) {
        Map<String, String> params = new HashMap<>();
        // The card number is Base64 encoded here rather than AES encrypted; with Base64.DEFAULT
        // the encoded text ends with a line break.
        params.put("cardNo", Base64.encodeToString(param.cardNo.getBytes(), Base64.DEFAULT));
        BaseApi.getInstance().post(genReq("checkBankCard"), params, clazz, true, cb);
    }

    @Override
    public <T extends MGBaseData> void sendSms(final AddCardInfoParam param, final Class<T> clazz, final UICallback<T> cb) {
        // Everything after this point runs inside the callback, so the SMS request is sent only
        // after the random number arrives.
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randCode = data.getRandNum();
                // One key per call: every encrypted field of this request uses the key derived
                // from this single random number.
                final String key = AESUtil.getKey(randCode);
                Map<String, String> params = new HashMap<>();
                params.put("transId", param.transId);
                params.put("bankId", param.bankId);
                params.put("cardType", String.valueOf(param.cardType));
                try {
                    params.put("mobile", AESUtil.encrypt(param.mobile, key));
                    params.put("cardNo", AESUtil.encrypt(param.cardNo, key));
                    // The optional fields are added only when non-empty, so a missing CVV or
                    // expiry is left out of the map rather than sent blank.
                    if (!TextUtils.isEmpty(param.secNo)) {
                        params.put("secNo", AESUtil.encrypt(param.secNo, key));  //选填
                    }
                    if (!TextUtils.isEmpty(param.effectYear)) {
                        params.put("effectYear", AESUtil.encrypt(param.effectYear, key));
                    }
                    if (!TextUtils.isEmpty(param.effectMonth)) {
                        params.put("effectMonth", AESUtil.encrypt(param.effectMonth, key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Response is parsed into clazz and delivered to the caller's cb.
                BaseApi.getInstance().get(genReq("modifyPursePhoneSendSms"), params, clazz, true, cb);
            }
            @Override
            public void onFailure(int statusCode, String statusDes) {
                // Passes the random-number failure on unchanged, so the caller sees it as a
                // failure of sendSms itself.
                cb.onFailure(statusCode, statusDes);
            }
        });
    }

    @Override
    public void pay(final AddCardInfoParam param, final RawCallback cb) {
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randCode = data.getRandNum();
                final String key = AESUtil.getKey(randCode);
                Map<String, String> params = new HashMap<>();
                params.put("transId", param.transId);
                // tradeMark is optional and, unlike the card details, is sent in plain text.
                if (!TextUtils.isEmpty(param.tradeMark)) {
                    params.put("tradeMark", param.tradeMark);
                }
                params.put("bankId", param.bankId);
                params.put("cardType", String.valueOf(param.cardType));
                // verifyCode is sent unencrypted, alongside transId, bankId and cardType.
                params.put("verifyCode", param.verifyCode);
                try {
                    params.put("mobile", AESUtil.encrypt(param.mobile, key));
                    params.put("cardNo", AESUtil.encrypt(param.cardNo, key));
                    if (!TextUtils.isEmpty(param.secNo)) {
                        params.put("secNo", AESUtil.encrypt(param.secNo, key));  //选填
                    }
                    if (!TextUtils.isEmpty(param.effectYear)) {
                        params.put("effectYear", AESUtil.encrypt(param.effectYear, key));
                    }
                    if (!TextUtils.isEmpty(param.effectMonth)) {
                        params.put("effectMonth", AESUtil.encrypt(param.effectMonth, key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This overload takes no result class; the reply is reported through the
                // RawCallback.
                BaseApi.getInstance().get(genReq("modifyPursePhonePay"), params, true, cb);
            }
            @Override
            public void onFailure(int statusCode, String statusDes) {
                cb.onFailure(statusCode, statusDes);
            }
        });
    }
}
