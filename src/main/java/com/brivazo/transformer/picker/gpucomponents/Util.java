package com.brivazo.transformer.picker.gpucomponents;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for the picker's views.
 */
public class Util {

    /**
     * Converts dp to pixels at the screen's density: 14 dp at density 2.0 gives 28.
     */
    public static float dp2pix(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
