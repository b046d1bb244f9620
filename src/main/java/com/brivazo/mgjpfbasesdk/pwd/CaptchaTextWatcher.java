/*
 * Enables the owner's next button only while the captcha field holds exactly six characters, and
 * hides the keyboard when that length is reached.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivazo.hotpatch.BreakPreverified;

class CaptchaTextWatcher implements TextWatcher {
    final PFFindPwdAct owner;

    CaptchaTextWatcher(PFFindPwdAct owner) {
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
        // The whole text is measured: "12345" leaves the button disabled, "123456" enables it, and
        // a seventh character disables it again.
        boolean isEnable = editable.toString().length() == 6;
        if (isEnable) {
            owner.hideKeyboard();
        }
        owner.mNextBtn.setEnabled(isEnable);
    }
}
