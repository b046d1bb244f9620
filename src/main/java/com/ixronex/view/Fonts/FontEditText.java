/*
 * An edit field that swaps any typeface given to setTypeface for the shared regular or bold font
 * held in FontsUtils, selected only by the style.
 */
package com.ixronex.view.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixronex.utils.FontsUtils;

public class FontEditText extends EditText {


    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontEditText(Context context) {
        super(context);
    }

    /**
     * This overrides the superclass method even without the annotation; the tf argument is never
     * used, and only exactly BOLD selects the bold font.
     */
    public void setTypeface(Typeface tf, int style) {
        if (style == Typeface.BOLD) {
            super.setTypeface(FontsUtils.customFontBold, style);
        } else {
            super.setTypeface(FontsUtils.customFont, style);
        }
    }

}
