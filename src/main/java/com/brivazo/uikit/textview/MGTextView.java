package com.brivazo.uikit.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for user content. setMGText shows a content string (the share cards pass
 * note/recipe text with newlines already turned into spaces).
 */
public class MGTextView extends TextView {

    public MGTextView(Context context) {
        super(context);
    }

    public MGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MGTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMGText(String text) {
        setText(text);
    }
}
