package com.belvitix.lib.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lib module's name for the shared url image view: every loading feature lives in
 * com.ixronex.image.WebImageView.
 */
public class WebImageView extends com.ixronex.image.WebImageView {

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
