/*
 * An EditText subclass with no behaviour of its own. Each constructor passes straight through to
 * EditText, so the view works in layouts under its own class name.
 */
package com.jalvatro.module.im.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat input box of IMMessageBottomBarView (id message_text).
 */
public class CustomEditView extends EditText {

    public CustomEditView(Context context) {
        super(context);
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
