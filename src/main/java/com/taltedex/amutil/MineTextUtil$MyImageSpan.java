/*
 * Represents one mention as an image span that stands in for a single character of the text. It
 * carries the user id and name so that MineTextUtil.toMarkup can turn the span back into markup;
 * start and end are filled there from the span's range.
 */
package com.taltedex.amutil;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.brivazo.hotpatch.BreakPreverified;

class MineTextUtil$MyImageSpan extends ImageSpan {

    public String userName;
    public String userId;
    public int start;
    public int end;

    public MineTextUtil$MyImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * The id comes before the name here, the reverse of the clickable span's constructor.
     */
    public MineTextUtil$MyImageSpan(Drawable drawable, int verticalAlignment, String userId, String userName) {
        this(drawable, verticalAlignment);
        this.userName = userName;
        this.userId = userId;
    }
}
