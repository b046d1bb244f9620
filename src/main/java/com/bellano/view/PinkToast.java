/*
 * Builds toasts centred on screen whose view is one padded TextView with white text. The
 * background is the drawable resource given to setToastBg, or else a rounded shape filled with
 * DEFAULT_BG.
 */
package com.bellano.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The SDK's toast: white text on a rounded background whose colour the app may set once.
 */
public class PinkToast {

    private static final int DEFAULT_BG = 0xCC000000;
    /**
     * 0 means no drawable has been set. Only ids above 0 are stored, so a later call cannot clear
     * one.
     */
    private static int sToastBg = 0;

    /** Background drawable resource for later toasts; ignored unless above 0. */
    public static void setToastBg(int bg) {
        if (bg > 0) sToastBg = bg;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is in dp, 16 across and 10 down: at density 2.0 that is 32 and 20 pixels.
        int ph = (int) (16 * density), pv = (int) (10 * density);
        tv.setPadding(ph, pv, ph, pv);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        int bg = sToastBg;
        if (bg > 0) {
            tv.setBackgroundResource(bg);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(6 * density);
            shape.setColor(DEFAULT_BG);
            tv.setBackground(shape);
        }
        toast.setView(tv);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
