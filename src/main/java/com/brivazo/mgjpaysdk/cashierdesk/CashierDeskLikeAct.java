/*
 * Abstract base for cashier desk screens that reads the payment parameters from the launching
 * intent and publishes them to shared holders. It also tracks whether leaving the screen counts as
 * a user cancel. initDataFromIntent fills mBaseParam and resets PayDataKeeper; setupSubViews then
 * creates the dialog handler. A back or left-title press shows the back dialog when needBackDialog
 * returns true; otherwise it marks the screen canceled and leaves. finish posts a close action on
 * the event bus and, if the cancel flag is set, reports a CANCEL result to the pay listener.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.mgevent.MGEvent;
import com.brivazo.mgjpaysdk.activity.PaySDKFloatingBaseAct;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpaysdk.util.PaysdkPidHolder;
import com.brivazo.mgjpfbasesdk.pwd.PFInputPwdFragment;
import com.brivazo.mgjpfbasesdk.utils.PFStrToNumUtils;

public abstract class CashierDeskLikeAct extends PaySDKFloatingBaseAct {

    /**
     * Intent extra key for a serialized PayBaseParam, read only when the intent carries no data
     * URI.
     */
    public static final String EXTRA_SERIAL_BASE_PARAMS = "extra_serial_base_params";

    protected Payment mPayment;
    protected Payment.PayBaseParam mBaseParam;

    protected CashierDeskDialogHandler mDialogHandler;
    /**
     * Set by direct back or left-title exits and by the back dialog's cancel button, and cleared
     * by its OK button; finish reads it through shouldNotifyCancelEvent.
     */
    private boolean mIsCanceled;

    protected PFInputPwdFragment mFragment;

    @Override
    protected void initDataFromIntent(Intent intent) {
        Uri data = intent.getData();

        // There are two launch routes: an explicit extra, or a URI whose query gives pid, payId
        // and modou. An empty or absent pid becomes "0".
        if (data == null) {
            mBaseParam = (Payment.PayBaseParam) intent
                    .getSerializableExtra(EXTRA_SERIAL_BASE_PARAMS);
        } else {
            String pid = data.getQueryParameter("pid");
            String payId = data.getQueryParameter("payId");
            int modou = PFStrToNumUtils.toInt(data.getQueryParameter("modou"));

            mBaseParam = new Payment.PayBaseParam(TextUtils.isEmpty(pid) ? "0" : pid, payId, modou);
        }

        // Runs after either branch, so both routes publish pid, partnerId, payId and modou the
        // same way.
        PaysdkPidHolder.setPid(mBaseParam.pid);
        SDKDataKeeper.ins().partnerId = mBaseParam.partnerId;
        savePayIdAndModou();
    }

    private void savePayIdAndModou() {
        PayDataKeeper.ins().clean();
        PayDataKeeper.ins().payId = mBaseParam.payId;
        PayDataKeeper.ins().modou = mBaseParam.modou;
    }

    @Override
    protected void setupSubViews() {
        super.setupSubViews();
        // showBackDialog null-checks this handler in case it is called before this point.
        mDialogHandler = new CashierDeskDialogHandler(this);
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    public void showPwdFragment() {
        if (null == mFragment) {
            mFragment = PFInputPwdFragment.newInstance();
        }
        showFloatingFragment(mFragment);
    }

    /**
     * Does nothing when no Payment has been set; otherwise it shows the submit progress before
     * starting the pay call.
     */
    public void payInternal() {
        if (mPayment != null) {
            showProgressWhenSubmitted();
            mPayment.pay();
        }
    }

    /**
     * With the default false, back and left-title presses exit at once and count as a cancel;
     * subclasses return true to route them through the back dialog.
     */
    protected boolean needBackDialog() {
        return false;
    }

    @Override
    protected void onLeftTitleBtnClicked() {
        if (needBackDialog()) {
            showBackDialog();
        } else {
            mIsCanceled = true;
            super.onLeftTitleBtnClicked();
        }
    }

    protected void showBackDialog() {
        if (mDialogHandler != null) {
            mDialogHandler.showBackDialog();
        }
    }

    @Override
    protected void onBackPressedInNormalCase() {
        if (needBackDialog()) {
            showBackDialog();
        } else {
            mIsCanceled = true;
            super.onBackPressedInNormalCase();
        }
    }

    /**
     * Clears the cancel flag so a later finish reports no CANCEL result.
     */
    protected void onBackDialogOkBtnClicked() {
        mIsCanceled = false;
    }

    protected void onBackDialogCancelBtnClicked() {
        mIsCanceled = true;
    }

    @Override
    protected void onInputPwdRight(String pwd) {
        // Stores the password in PayDataKeeper before handing it to the Payment.
        PayDataKeeper.ins().password = pwd;
        mPayment.payOnPwdInputRight(pwd);
    }

    @Override
    public void finish() {
        // Every finish posts the paysdk_action_close intent on the MGEvent bus after super.finish,
        // whether or not the user canceled.
        super.finish();
        Intent intent = new Intent();
        intent.setAction("paysdk_action_close");
        MGEvent.getBus().post(intent);
        if (shouldNotifyCancelEvent()) {
            SDKDataKeeper.ins().invokeOnPayListener(this, new PaymentResult(ResultStatus.CANCEL, PayType.OTHER));
        }
    }

    /**
     * Subclasses may override this to change when a cancel is reported; the default follows
     * mIsCanceled.
     */
    protected boolean shouldNotifyCancelEvent() {
        return mIsCanceled;
    }

}
