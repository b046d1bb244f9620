// Stand-in for the Easemob chat SDK (com.easemob.util.DensityUtil): dp to pixels by the screen
// density.
package com.easemob.util;

import android.content.Context;

public class DensityUtil {

    /** Rounded to the nearest pixel: 38 dp at density 3 gives 114. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
