/*
 * A Dialog subclass whose Context-only constructor applies the MGDialogTheme style, and whose
 * setView sets the content view and returns the same dialog so calls can be chained.
 */
package com.jalvatro.module.im.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalvatro.module.im.R;

public class IMDialog extends Dialog{

    protected IMDialog(Context context) {
        super(context, R.style.MGDialogTheme);
    }

    protected IMDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public IMDialog(Context context, int theme) {
        super(context, theme);
    }

    public IMDialog setView(View view){
        setContentView(view);
        return this;
    }
}
