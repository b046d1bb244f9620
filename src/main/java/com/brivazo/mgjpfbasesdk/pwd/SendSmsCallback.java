/*
 * Ends the captcha-sending chain that SrandNumCallback starts, reaching the activity through that
 * callback's owner.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfbasesdk.data.PFFindPwdSendSmsResult;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;

class SendSmsCallback implements PFUICallback<PFFindPwdSendSmsResult> {
    final SrandNumCallback callback;

    SendSmsCallback(SrandNumCallback callback) {
        this.callback = callback;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onSuccess(PFFindPwdSendSmsResult data) {
        // Opening the receive window lets an incoming code fill the field. Starting the countdown
        // stops the name and ID watchers from changing the button's enabled state.
        callback.owner.startReceiveCaptcha();
        callback.owner.mSendCaptchaBtn.start();
        callback.owner.hideProgress();
        // The note toast is shown only when a result body arrived.
        if (data != null) {
            callback.owner.showToast(data.note);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure, the countdown and receive window are left untouched, so the button stays as
        // it was for another attempt.
        callback.owner.hideProgress();
    }
}
