/*
 * Routes a click on the send-captcha button to the owner's sendSMS, which starts the chain of a
 * random-number request followed by an SMS request.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class SendCaptchaClickListener implements View.OnClickListener {
    final PFFindPwdAct owner;

    SendCaptchaClickListener(PFFindPwdAct owner) {
        this.owner = owner;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onClick(View v) {
        owner.sendSMS();
    }
}
