/*
 * Shows at most one share popup at a time. Each `toShare` overload builds an
 * `MGNoteSharePopWindow` from its own arguments, but only when no popup is currently showing;
 * otherwise the call is ignored. `init` then configures the popup and places a full-screen shadow
 * view behind it. That view's background is a darkened blur of the parent view, or a plain tint if
 * blurring fails. `dismissAll` closes the current popup if it is visible.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonSyntaxException;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.utils.blur.BlurEffectMaker;

public class MGSocialApiHelper {
    /**
     * Holds the most recently created popup; a new one replaces it only when it is null or not
     * showing.
     */
    MGNoteSharePopWindow sharePopWindow;
    /**
     * Created on the first `init` and reused afterwards, so it stays in the content of the
     * activity passed on that first call.
     */
    View mBackgroundView;

    public MGSocialApiHelper() {
    }

    public void toShare(Activity act, int snsPlatFrom, String text,
            String longUrl, String selfDefineImgUrl, View parentView, int[] location) {
        // Delegates with empty title and short URL.
        toShare(act, snsPlatFrom, text, "", "", longUrl, selfDefineImgUrl, parentView, location);
    }

    public void toShare(Activity act, int snsPlatFrom, String text,
            String title, String shortUrl, String longUrl, String selfDefineImgUrl, View parentView,
            int[] location) {
        // A call made while a popup is visible does nothing, so repeated taps cannot stack popups.
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, snsPlatFrom, text, title,
                    shortUrl, longUrl, selfDefineImgUrl, location);
            init(act, parentView);
        }

    }

    public void toShare(Activity act, ShareUserData data, View parentView, int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, data, location);
            init(act, parentView);
        }
    }

    public void toShare(Activity act, ShareGoodsData data, View parentView, int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, data, location);
            init(act, parentView);
        }
    }

    public void toShare(Activity act, ShareDetailData data, View parentView, int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, data, location);
            init(act, parentView);
        }
    }

    public void toShare(Activity act, ShareShopData data, View parentView, int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, data, location);
            init(act, parentView);
        }
    }

    public void toShare(Activity act, String json, int sharePlatForm, View parentView,
            int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            try {
                sharePopWindow = new MGNoteSharePopWindow(act, json, sharePlatForm, location);
                init(act, parentView);
            } catch (JsonSyntaxException e) {
                Log.w("MGSocialApiHelper", "Share JSON could not be parsed", e);
            }
        }
    }

    public void toShare(Activity act, Bitmap bitmap, View parentView, int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, 91,
                    bitmap, location);
            init(act, parentView);
        }
    }

    public void toShare(Activity act, String text, String shortUrl,
            String longUrl, String title, View parentView, int[] location) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, text, shortUrl, title, longUrl, location);
            init(act, parentView);
        }
    }

    public void toShare(Activity act, String text, String shortUrl,
            String longUrl, String title, View parentView, int[] location, int from) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, text, shortUrl, title, longUrl, location);
            // The origin value is set before `init`, which shows the window.
            sharePopWindow.setFrom(from);
            init(act, parentView);
        }
    }

    public void dismissAll() {
        if (sharePopWindow != null && sharePopWindow.isShowing()) {
            sharePopWindow.dismiss();
        }
    }


    public void toShare(Activity act, int snsPlatFrom, String text,
            String title, String shortUrl, View parentView, int[] location, PopupWindow.OnDismissListener listener) {
        if (sharePopWindow == null || !sharePopWindow.isShowing()) {
            sharePopWindow = new MGNoteSharePopWindow(act, snsPlatFrom, text, title,
                    shortUrl, location);
            // This is the only overload that attaches a dismiss listener.
            sharePopWindow.setOnDismissListener(listener);
            init(act, parentView);
        }
    }

    private void init(Activity activity, View parentView) {
        // Runs on every successful `toShare`, so one event is logged per popup shown.
        MGVegetaGlass.instance().event("0x03000004");
        sharePopWindow.setFocusable(true);
        sharePopWindow.setOutsideTouchable(true);
        // A background drawable is set, but it is fully transparent, so the window adds no colour
        // of its own.
        sharePopWindow.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#00000000")));

        if (mBackgroundView == null) {
            mBackgroundView = new View(activity);
            activity.addContentView(mBackgroundView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.FILL_PARENT));
        }

        sharePopWindow.setShadowView(mBackgroundView);

        Bitmap bitmap = null;
        // Any exception from blurring is swallowed and leaves `bitmap` null, which selects the
        // plain-tint fallback below.
        try {
            bitmap = BlurEffectMaker.makeBlur(parentView, parentView.getMeasuredWidth(),
                    parentView.getMeasuredHeight(), 0, 0, 4, 20f);
        } catch (Exception e) {
        }

        if (bitmap != null) {
            Canvas mBlurInviewCanvas = new Canvas(bitmap);
            int bgColor = Color.parseColor("#5f000000");
            // Draws the same translucent black as the fallback over the blur, so both paths give
            // the same dimming.
            mBlurInviewCanvas.drawColor(bgColor);
            mBlurInviewCanvas.save();

            mBackgroundView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            mBackgroundView.setBackgroundColor(Color.parseColor("#5f000000"));
        }

        // The popup is centered within the window that holds `parentView`.
        sharePopWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

}
