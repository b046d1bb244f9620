/*
 * Pays with the Maibei credit method and, when the checkout data asks for it, adds an SMS
 * verification step between password entry and the pay request. Once the password is accepted, the
 * class either pays at once through the parent class or registers itself on the PFEvent bus and
 * opens the SMS verify screen, tagged with a per-session id. That screen then drives the flow
 * through events: a request to send a code triggers the SMS API call, and a submitted code
 * triggers the pay request. The outcome of each step goes back to the screen as another event. The
 * password kept in mPwd and the shared MaibeiPayParam carry state from the password step to the
 * later pay request.
 */
package com.brivazo.mgjpaysdk.pay.direct.maibei;

import android.text.TextUtils;

import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.api.UnpackUICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.data.MoguPayResult;
import com.brivazo.mgjpaysdk.pay.Payment.PayBaseParam;
import com.brivazo.mgjpaysdk.pay.direct.MGDirectPay;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpfbasesdk.smsverify.PFSmsVerifyActivity;
import com.brivazo.mgjpfbasesdk.smsverify.PFSmsVerifyActivity.SmsVerifyInfo;
import com.brivazo.mgjpfbasesdk.smsverify.SmsVerifyEvent;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfbasesdk.utils.PFEvent;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;

import java.util.HashMap;

public class MaibeiPay extends MGDirectPay {

    private final String REQUEST_MSG_CODE_URL = "https://f.example/pay/api/cashier/sendSms/v1";
    private final CheckoutDataV4.Data mPayInfo;

    public MaibeiPay(CashierDeskLikeAct act, MaibeiPayParam param, CheckoutDataV4.Data payInfo) {
        super(act, param, PayType.MAILO);
        this.mPayInfo = payInfo;
    }

    @Override
    public void payOnPwdInputRight(String savedPwd) {
        // Saved before branching because performPay sends this password later, after the SMS step,
        // not during this call.
        mPwd = savedPwd;
        // A null mPayInfo or a false flag falls back to the parent's immediate direct pay.
        if (mPayInfo != null && mPayInfo.isNeedSmsVerify)
            gotoSmsVerification();
        else
            super.payOnPwdInputRight(savedPwd);
    }

    public void setInstallmentId(String id) {
        ((MaibeiPayParam) mParam).setInstallmentId(id);
    }

    /**
     * Set at the start of each verification session; onSmsVerifyEvent drops events whose id
     * differs.
     */
    long mPayRequestId;

    private void gotoSmsVerification() {
        // Registered before the screen starts so its first request reaches onSmsVerifyEvent; it
        // stays registered until a successful payment or a cancel.
        PFEvent.register(this);
        // id used to match SMS verify events to this request
        mPayRequestId = System.nanoTime();
        SmsVerifyInfo infoData = new SmsVerifyInfo(mPayRequestId, R.string.paysdk_cashier_title);
        infoData.addInfoItem(getString(R.string.paysdk_maibei_sms_verify_pay_method), getString(R.string.paysdk_pf_text_maibei));
        // mPayInfo is non-null here because this method runs only when payOnPwdInputRight has
        // checked it.
        infoData.addInfoItem(getString(R.string.paysdk_maibei_sms_verify_username), mPayInfo.name);
        infoData.addInfoItem(getString(R.string.paysdk_maibei_sms_verify_id_number), mPayInfo.idNum);
        infoData.addInfoItem(getString(R.string.paysdk_maibei_sms_verify_phone_number), mPayInfo.phone);
        PFSmsVerifyActivity.start(mAct, infoData);
    }

    private String getString(int idRes){
        return mAct.getString(idRes);
    }

    private void requestSmsCode() {
        BaseApi.getInstance().get(REQUEST_MSG_CODE_URL, null, false, new UnpackUICallback() {
            @Override
            public void onSuccess(String data) {
                String msg = "";
                // If the body is not valid JSON, msg stays "" and a sent-success event is still
                // posted.
                try {
                    msg = new JSONObject(data).optString("msg");
                } catch (Exception e) {
                    LogUtils.logStackTrace(e);
                }
                PFEvent.post(new SmsVerifyEvent(mPayRequestId, SmsVerifyEvent.EventType.SMS_CODE_SENT_SUCCED, null, msg));
            }

            @Override
            public void onFailure(int code, String msg) {
                PFEvent.post(new SmsVerifyEvent(mPayRequestId, SmsVerifyEvent.EventType.SMS_CODE_SENT_FAILED, null, msg));
            }
        });
    }

    @Subscribe
    public void onSmsVerifyEvent(SmsVerifyEvent event) {
        // Events from another session, or from a screen started for a different request, are
        // ignored.
        if (event.eventId != mPayRequestId)
            return;
        switch (event.eventType) {
            case REQUEST_SEND_SMS_CODE:
                requestSmsCode();
                break;
            case REQUEST_VERIFY_CODE:
                // Each submitted code starts a new pay request, so a retry after a failure reuses
                // the same password and parameters.
                performPay(event.code);
                break;
            case CANCEL_VERIFY:
                // Cancelling only leaves the bus; no payment result is reported from here.
                PFEvent.unregister(this);
                break;
            default:
                break;
        }
    }

    private void performPay(String smsCode) {
        ((MaibeiPayParam) mParam).setVerifyCode(smsCode);
        PaymentService.instance(mAct).moguDirectPay(getIntType(), mParam.toMap(), mPwd, new UICallback<MoguPayResult>() {
            @Override
            public void onSuccess(MoguPayResult moguPayResult) {
                // Unregistered before posting VERIFY_SUCCED, so this instance no longer handles
                // events from this session.
                PFEvent.unregister(MaibeiPay.this);
                PFEvent.post(new SmsVerifyEvent(mPayRequestId, SmsVerifyEvent.EventType.VERIFY_SUCCED));
                notifyPaymentResult(mAct, new PaymentResult(ResultStatus.SUCCESS, getSubtype()));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Stays registered after a failure so the screen can submit another code in the
                // same session.
                PFEvent.post(new SmsVerifyEvent(mPayRequestId, SmsVerifyEvent.EventType.VERIFY_FAILED, null, msg));
            }
        });
    }

    public static class MaibeiPayParam extends PayBaseParam {

        private String verifyCode = "";
        private String installmentId = "";

        public MaibeiPayParam(PayBaseParam baseParam) {
            // Only pid, payId and modou are taken from baseParam; both extra fields start as empty
            // strings.
            super(baseParam.pid, baseParam.payId, baseParam.modou);
        }

        final void setVerifyCode(String code) {
            verifyCode = code;
        }

        final void setInstallmentId(String id) {
            installmentId = id;
        }

        @Override
        public HashMap<String, String> toMap() {
            // Extra keys are added only when non-empty. For example, verifyCode "1234" with
            // installmentId "" adds smsVerifyCode alone.
            HashMap<String, String> map = super.toMap();
            if (!TextUtils.isEmpty(verifyCode))
                map.put("smsVerifyCode", verifyCode);
            if (!TextUtils.isEmpty(installmentId))
                map.put("installmentId", installmentId);
            return map;
        }

    }

}
