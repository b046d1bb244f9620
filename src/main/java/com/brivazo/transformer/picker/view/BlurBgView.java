package com.brivazo.transformer.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view behind the picker screens and the album popup that carries their background: the
 * blurred picture of the current album (or the default background), faded with setAlpha.
 */
public class BlurBgView extends View {

    public BlurBgView(Context context) {
        super(context);
    }

    public BlurBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
