/*
 * Handles the captcha verification result. Success opens PFSetPwdAct from the recovery screen, and
 * failure only hides progress.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import com.bellano.api.RawCallback;
import com.brivazo.hotpatch.BreakPreverified;

class VerifyCallback implements RawCallback {
    final PFFindPwdAct owner;

    VerifyCallback(PFFindPwdAct owner) {
        this.owner = owner;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onSuccess(String rawData) {
        owner.hideProgress();
        // The recovery screen stays open underneath and closes when a PFPwdOpDoneEvent arrives.
        PFSetPwdAct.start(owner, false);
    }

    @Override
    public void onFailure(int code, String msg) {
        owner.hideProgress();
    }
}
