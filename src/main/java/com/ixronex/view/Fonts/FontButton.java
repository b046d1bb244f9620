/*
 * A button that ignores any typeface handed to setTypeface and uses the shared regular or bold
 * font from FontsUtils instead, chosen from the style argument alone.
 */
package com.ixronex.view.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixronex.utils.FontsUtils;

public class FontButton extends Button{
    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontButton(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
            // The comparison is exact, so BOLD_ITALIC counts as non-bold and gets the regular
            // font, while the style is still passed through unchanged.
            if(style == Typeface.BOLD){
                super.setTypeface(FontsUtils.customFontBold, style);
            }else {
                super.setTypeface(FontsUtils.customFont, style);
            }
    }
}
