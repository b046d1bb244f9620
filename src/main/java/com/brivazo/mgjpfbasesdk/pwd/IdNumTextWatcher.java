/*
 * Updates the owner's send-captcha button on every change to the ID-number field, enabling it only
 * when both the name and the ID number are non-empty.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brivazo.hotpatch.BreakPreverified;

class IdNumTextWatcher implements TextWatcher {
    final PFFindPwdAct owner;

    IdNumTextWatcher(PFFindPwdAct owner) {
        this.owner = owner;
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read from the owner instead of the edited text, because the check needs
        // the field that did not change as well.
        final String name = owner.mNameEt.getText().toString();
        final String idNum = owner.mIdNumEt.getText().toString();
        // While isCounting reports true, the button's enabled state is left as it is, so typing
        // cannot re-enable it during a countdown.
        if(!owner.mSendCaptchaBtn.isCounting()) {
            owner.mSendCaptchaBtn.setEnabled(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNum));
        }
    }
}
