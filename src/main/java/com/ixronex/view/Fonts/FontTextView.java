/*
 * A text view that always replaces the typeface passed to setTypeface with one of the two shared
 * FontsUtils fonts, depending only on the style.
 */
package com.ixronex.view.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixronex.utils.FontsUtils;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context) {
        super(context);
    }

    public void setTypeface(Typeface tf, int style) {
           // BOLD maps to the bold font and any other style value, including BOLD_ITALIC, maps to
           // the regular font; the style is still handed to the superclass.
           if(style == Typeface.BOLD){
               super.setTypeface(FontsUtils.customFontBold, style);
           }else {
               super.setTypeface(FontsUtils.customFont, style);
           }
    }
}
