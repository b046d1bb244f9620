package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivazo.mgjpfbasesdk.widget.PFClearableEditText;

/**
 * Text field with a delete icon (its end drawable, set in the layout) that empties it; the same
 * field as PFClearableEditText, under the name the order search uses.
 */
public class EditTextWithDel extends PFClearableEditText {

    public EditTextWithDel(Context context) {
        super(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
