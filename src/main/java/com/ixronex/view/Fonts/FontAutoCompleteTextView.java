/*
 * An auto-complete text field that ignores the typeface passed to setTypeface and puts in one of
 * two shared fonts from FontsUtils, picked only by the style argument.
 */
package com.ixronex.view.Fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.ixronex.utils.FontsUtils;

public class FontAutoCompleteTextView extends AutoCompleteTextView{

    public FontAutoCompleteTextView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    public FontAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontAutoCompleteTextView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
            // Only a style of exactly BOLD gets the bold font; ITALIC and BOLD_ITALIC fall to the
            // regular font, though the style value itself is still passed to the superclass.
            if(style == Typeface.BOLD){
                super.setTypeface(FontsUtils.customFontBold, style);
            }else {
                super.setTypeface(FontsUtils.customFont, style);
            }
    }


}
