package com.brivazo.mgjpfbasesdk.utils;

import android.text.TextWatcher;

/**
 * A TextWatcher that ignores the before/on-change calls; subclasses implement afterTextChanged.
 */
public abstract class OnTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
