/*
 * Static helpers that switch an Android View between VISIBLE and GONE, doing nothing when the view
 * is null.
 */
package com.brivazo.mgjpfcommon.utils;

import android.view.View;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the view when show is true, else hides it (GONE).
     */
    public static void showView(View view, boolean show) {
        if (show) {
            showView(view);
        } else {
            hideView(view);
        }
    }

    public static void hideView(View view) {
        // GONE, not INVISIBLE, so the hidden view also gives up its space in the layout.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
