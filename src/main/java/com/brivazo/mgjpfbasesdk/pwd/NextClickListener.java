/*
 * Forwards a click on the next button to the owner's doNext, which submits the entered captcha for
 * verification.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class NextClickListener implements View.OnClickListener {
    final PFFindPwdAct owner;

    NextClickListener(PFFindPwdAct owner) {
        this.owner = owner;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onClick(View v) {
        owner.doNext();
    }
}
