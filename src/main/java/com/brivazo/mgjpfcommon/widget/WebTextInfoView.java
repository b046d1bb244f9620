/*
 * Text view filled from a TextInfo: it shows the title and applies the color when one is given.
 */
package com.brivazo.mgjpfcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivazo.mgjpfcommon.data.TextInfo;

public class WebTextInfoView extends TextView {

    public WebTextInfoView(Context context) {
        super(context);
    }

    public WebTextInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextInfo(TextInfo info) {
        // A null info or title leaves the current text and color untouched, and when no color is
        // given the current text color is kept.
        if (info != null && info.title != null) {
            setText(info.title);
            // 5201314 is the fallback that marks "no color given"
            int color = info.getColor(5201314);
            if (color != 5201314) {
                setTextColor(color);
            }
        }
    }
}
