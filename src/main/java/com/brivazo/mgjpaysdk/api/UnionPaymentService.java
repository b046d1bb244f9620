/*
 * Sends the union-pay cashier requests of the payment flow: fetching the index and card info,
 * sending SMS codes for new or bound cards, paying, querying the result and unbinding a card. Each
 * public method builds a string map of parameters, appends the shared pid parameters, and sends it
 * to an endpoint made by genReq, with the typed reply going to the caller's callback. New-card
 * calls first fetch a random number from PFPwdApi and turn it into an AES key with getKey, so the
 * sensitive card fields are encrypted before sending. The pay and result calls read their values
 * from the UpDataKeeper singleton, so earlier steps must have filled it before they run.
 */
package com.brivazo.mgjpaysdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.utils.EncryptUtil;
import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.dagger.ComponentHolder;
import com.brivazo.mgjpaysdk.data.AsyncResultData;
import com.brivazo.mgjpaysdk.data.TradeMarkData;
import com.brivazo.mgjpaysdk.data.UpIndexData;
import com.brivazo.mgjpaysdk.data.UpInfoData;
import com.brivazo.mgjpaysdk.data.keeper.UpDataKeeper;
import com.brivazo.mgjpaysdk.util.PaysdkPidHolder;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.utils.AESUtil;

import java.util.HashMap;
import java.util.Map;

public class UnionPaymentService {

    private Context mCtx;

    private static final String REQ_API_PAY = "https://f.brivazo.com/pay/api/cashier/";
    private static final String REQ_API_F_SUF = "/v1";

    /**
     * Puts the api name between the cashier base path and the version suffix, so
     * genReq("unionPaySms") gives the base path, then "unionPaySms", then "/v1".
     */
    final String genReq(String api) {
        return REQ_API_PAY + api + REQ_API_F_SUF;
    }

    static private UnionPaymentService instance;

    /**
     * Returns a new service on every call rather than a shared one; the constructor is private, so
     * this is how callers get one.
     */
    static public UnionPaymentService getInstance(Context context) {
        return new UnionPaymentService(context);
    }

    /**
     * 获取银联支付首页信息
     */
    public void getUpIndex(String payId,int modouUse,UICallback<UpIndexData> callback) {

        // The parameter map holds strings only, so numbers such as modouUse are turned into text
        // before being put.
        Map<String,String> params=new HashMap<>();
        params.put("payId", payId);
        params.put("modouUse", String.valueOf(modouUse));
        // The shared pid parameters are merged last, so any key they carry with the same name as
        // one put above replaces it.
        params.putAll(PaysdkPidHolder.getParams());

        String uri = genReq("unionPayIndex");
        // Unlike the other calls, the index request goes through a PFRequest carrying the mwp
        // method name and the full uri, sent by the component's payApi, which decodes the reply
        // into UpIndexData.
        PFRequest build = PFRequest.post(new PaysdkApi$MWPInfo("mwp.pay_cashier.unionPayIndex", 1,uri)).params(params)
                .clazz(UpIndexData.class).uiCallback(callback).build();
        ComponentHolder.getComponent().payApi().request(build);

    }

    /**
     * Identifies the card by its number; bindId stays null and is therefore left out of the
     * request.
     */
    public void preUpPayByNum(String bankNum, String payId, int modouUse, UICallback<UpInfoData> callback) {
        preUpPay(bankNum,null,payId,modouUse,callback);
    }

    /**
     * Identifies the card by its bound id; bankNum stays null and is left out.
     */
    public void preUpPayById(String bindId, String payId, int modouUse, UICallback<UpInfoData> callback) {
        preUpPay(null,bindId,payId,modouUse,callback);
    }

    /**
     * 获取银联支付信息：支付方式、目标卡号/id、预绑卡银行id、手机号成员信息
     */
    private void preUpPay(String bankNum, String bindId, String payId, int modouUse, UICallback<UpInfoData> callback) {

        Map<String,String> params=new HashMap<>();
        // Only non-null identifiers are sent, so through the two public wrappers exactly one of
        // bankNum and bindId reaches the request.
        if (bankNum!=null)
            params.put("bankNum", bankNum);
        if (bindId!=null)
            params.put("bindId", bindId);
        params.put("payId", payId);
        params.put("modouUse", String.valueOf(modouUse));
        params.putAll(PaysdkPidHolder.getParams());

        String uri = genReq("unionPayInfo");
        BaseApi.getInstance().get(uri, params,UpInfoData.class,true,callback);
    }

    /**
     * 新卡发短信
     */
    public void sendSmsInAddNew(String payId, String outPayId, String bankId, int cardType, String mobile, String certNo, String cardNo, String cardHolderName, String secNo, String effectYear, String effectMonth, UICallback<TradeMarkData> callback) {
        // An empty trade mark marks a first send, and sendSmsByInfo then leaves tradeMark out of
        // the parameters.
        sendSmsByInfo("",payId, outPayId, bankId, cardType, mobile, certNo, cardNo, cardHolderName, secNo, effectYear, effectMonth, callback);
    }

    /**
     * 新卡再次发短信
     */
    public void sendSmsAgainInAddNew(String tradeMark, String payId, String outPayId, String bankId, int cardType, String mobile, String certNo, String cardNo, String cardHolderName, String secNo, String effectYear, String effectMonth, UICallback<TradeMarkData> callback) {
        // A resend passes the tradeMark returned by the earlier send, which is then included in
        // the request.
        sendSmsByInfo(tradeMark,payId, outPayId, bankId, cardType, mobile, certNo, cardNo, cardHolderName, secNo, effectYear, effectMonth, callback);
    }

    /**
     * 绑定卡发短信
     */
    public void sendSmsInCard(String bindId, String payId, String outPayId, UICallback<TradeMarkData> callback) {
        // As with new cards, an empty trade mark means a first send and is not put in the request.
        sendSmsById("",bindId, payId, outPayId, callback);
    }

    /**
     * 绑定卡再次发短信
     */
    public void sendSmsAgainInCard(String tradeMark, String bindId, String payId, String outPayId, UICallback<TradeMarkData> callback) {
        sendSmsById(tradeMark,bindId, payId, outPayId, callback);
    }

    /**
     * The request is built only after the random number arrives, since the AES key depends on it;
     * if that fetch fails, the caller's callback gets the same code and message and no SMS request
     * is sent.
     */
    private void sendSmsByInfo(final String tradeMark, final String payId, final String outPayId, final String bankId, final int cardType, final String mobile, final String certNo, final String cardNo, final String cardHolderName, final String secNo, final String effectYear, final String effectMonth, final UICallback<TradeMarkData> callback) {

        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum pfSrandNum) {
                // A fresh key is derived for each send from that call's random number.
                String key = getKey(pfSrandNum.getRandNum());
                Map<String, String> params = new HashMap<String, String>();
                if (!TextUtils.isEmpty(tradeMark)) {
                    params.put("tradeMark", tradeMark);
                }
                params.put("payId", payId);
                params.put("outPayId", outPayId);
                params.put("bankId", bankId);
                params.put("cardType", String.valueOf(cardType));
                try {
                    // Personal card fields are encrypted with the per-call key, while the ids and
                    // card type travel as plain text.
                    params.put("mobile", AESUtil.encrypt(mobile, key));
                    params.put("certNo", AESUtil.encrypt(certNo, key));
                    params.put("cardNo", AESUtil.encrypt(cardNo, key));
                    params.put("cardHolderName", AESUtil.encrypt(cardHolderName, key));
                    params.put("secNo", AESUtil.encrypt(secNo, key));

                    // The expiry year and month are sent only when non-empty, and then encrypted
                    // like the other card fields.
                    if (!TextUtils.isEmpty(effectYear)) {
                        params.put("effectYear", AESUtil.encrypt(effectYear, key));
                    }
                    if (!TextUtils.isEmpty(effectMonth)) {
                        params.put("effectMonth", AESUtil.encrypt(effectMonth, key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.putAll(PaysdkPidHolder.getParams());

                String uri = genReq("unionPaySms");
                BaseApi.getInstance().get(uri, params,TradeMarkData.class,true,callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code,msg);
            }
        });
    }

    /**
     * A bound card is named only by ids, so nothing is encrypted and no random number is fetched
     * before sending.
     */
    private void sendSmsById(String tradeMark, String bindId, String payId, String outPayId, UICallback<TradeMarkData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bindId", bindId);
        params.put("payId", payId);
        params.put("outPayId", outPayId);
        if (!TextUtils.isEmpty(tradeMark)) {
            params.put("tradeMark", tradeMark);
        }
        params.putAll(PaysdkPidHolder.getParams());

        String uri = genReq("unionPaySms");
        BaseApi.getInstance().get(uri, params,TradeMarkData.class,true,callback);
    }

    /**
     * Completes a new-card payment from values held in UpDataKeeper by earlier steps, including
     * the tradeMark from the SMS step and the entered verifyCode; like sendSmsByInfo it fetches a
     * random number first to derive the encryption key and passes a fetch failure straight to the
     * callback.
     */
    public void addCardPay(final UICallback<AsyncResultData> callback) {
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum pfSrandNum) {
                String key = getKey(pfSrandNum.getRandNum());
                Map<String, String> params = new HashMap<String, String>();
                params.put("payId", UpDataKeeper.ins().payId);
                params.put("outPayId", UpDataKeeper.ins().outPayId);
                params.put("tradeMark", UpDataKeeper.ins().tradeMark);
                params.put("bankId", UpDataKeeper.ins().bankId);
                params.put("cardType", String.valueOf(UpDataKeeper.ins().cardType));
                params.put("verifyCode", UpDataKeeper.ins().verifyCode);
                params.put("memorize", UpDataKeeper.ins().isRememberCardNum());
                try {
                    params.put("mobile", AESUtil.encrypt(UpDataKeeper.ins().mobile, key));
                    params.put("certNo", AESUtil.encrypt(UpDataKeeper.ins().certNo, key));
                    params.put("cardNo", AESUtil.encrypt(UpDataKeeper.ins().cardNo, key));
                    params.put("cardHolderName", AESUtil.encrypt(UpDataKeeper.ins().cardHolderName, key));
                    params.put("secNo", AESUtil.encrypt(UpDataKeeper.ins().secNo, key));

                    // Optional expiry fields follow the same rule as in the SMS request: included
                    // and encrypted only when non-empty.
                    if (!TextUtils.isEmpty(UpDataKeeper.ins().effectYear)) {
                        params.put("effectYear", AESUtil.encrypt(UpDataKeeper.ins().effectYear, key));
                    }
                    if (!TextUtils.isEmpty(UpDataKeeper.ins().effectMonth)) {
                        params.put("effectMonth", AESUtil.encrypt(UpDataKeeper.ins().effectMonth, key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.putAll(PaysdkPidHolder.getParams());

                // Both card payment paths use the unionPayPay endpoint; this one sends encrypted
                // card details, while cardPay sends a bindId instead.
                String uri = genReq("unionPayPay");
                BaseApi.getInstance().get(uri, params,AsyncResultData.class,true,callback);

            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code,msg);
            }
        });
    }

    /**
     * Pays with a bound card using only the ids, trade mark and verification code kept in
     * UpDataKeeper, so no key is derived.
     */
    public void cardPay(UICallback<AsyncResultData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bindId", UpDataKeeper.ins().bindId);
        params.put("payId", UpDataKeeper.ins().payId);
        params.put("outPayId", UpDataKeeper.ins().outPayId);
        params.put("tradeMark", UpDataKeeper.ins().tradeMark);
        params.put("verifyCode", UpDataKeeper.ins().verifyCode);
        params.putAll(PaysdkPidHolder.getParams());

        String uri = genReq("unionPayPay");
        BaseApi.getInstance().get(uri, params,AsyncResultData.class,true,callback);
    }

    /**
     * Looks up the outcome by the outPayId held in UpDataKeeper, so it only finds the order set up
     * by the earlier steps.
     */
    public void requestPayResult(UICallback<AsyncResultData> callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("outPayId", UpDataKeeper.ins().outPayId);
        params.putAll(PaysdkPidHolder.getParams());

        String uri = genReq("unionPayResultQuery");
        BaseApi.getInstance().get(uri, params,AsyncResultData.class,true,callback);
    }

    /**
     * Uses the BaseApi overload without a result class, handing the reply to a RawCallback.
     */
    public void unbindCard(String bindId,RawCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("bindId",bindId);
        params.putAll(PaysdkPidHolder.getParams());

        String uri = genReq("unionPayCancelBind");
        BaseApi.getInstance().get(uri, params,true,callback);
    }

    /**
     * Hashes the random number with MD5 and keeps the first 16 characters as the AES key string;
     * the same random number always gives the same key, and substring throws if the digest string
     * is shorter than 16.
     */
    static public String getKey(String randNum) {
        return EncryptUtil.instance().strToMD5(randNum).substring(0, 16);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private UnionPaymentService(Context ctx) {
        this.mCtx = ctx;
    }
}
