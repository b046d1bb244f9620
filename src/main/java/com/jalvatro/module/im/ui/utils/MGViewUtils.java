package com.jalvatro.module.im.ui.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds the dialog's backgrounds in code: solid shapes rounded at the corners named by the
 * corner flags (which can be or-ed together), pressed/normal button backgrounds and text colours.
 */
public class MGViewUtils {

    public static final int TOPLEFT = 1;
    public static final int TOPRIGHT = 1 << 1;
    public static final int BOTTOMLEFT = 1 << 2;
    public static final int BOTTOMRIGHT = 1 << 3;
    public static final int TOP = TOPLEFT | TOPRIGHT;
    public static final int BOTTOM = BOTTOMLEFT | BOTTOMRIGHT;
    public static final int ALLROUND = TOP | BOTTOM;

    /**
     * A shape of the given colour whose corners named in the flags are rounded by radius pixels.
     */
    public static Drawable createtDrawable(int radius, int color, int corners) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        float tl = (corners & TOPLEFT) != 0 ? radius : 0;
        float tr = (corners & TOPRIGHT) != 0 ? radius : 0;
        float br = (corners & BOTTOMRIGHT) != 0 ? radius : 0;
        float bl = (corners & BOTTOMLEFT) != 0 ? radius : 0;
        // pairs of x/y radii: top-left, top-right, bottom-right, bottom-left
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }

    /** A button background: normalColor, or pressColor while pressed. */
    public static Drawable createSimpleButton(int radius, int normalColor, int pressColor, int corners) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, createtDrawable(radius, pressColor, corners));
        drawable.addState(new int[]{}, createtDrawable(radius, normalColor, corners));
        return drawable;
    }

    /** Text colours: normalColor, or pressColor while pressed. */
    public static ColorStateList createColorStateList(int normalColor, int pressColor) {
        int[][] states = new int[][]{{android.R.attr.state_pressed}, {}};
        return new ColorStateList(states, new int[]{pressColor, normalColor});
    }
}
