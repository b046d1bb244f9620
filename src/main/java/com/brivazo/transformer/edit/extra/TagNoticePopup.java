/*
 * Shows a text notice as a 36dp strip along the bottom of a given panel, attaching its single
 * inflated TextView on show and detaching it on hide.
 */
package com.brivazo.transformer.edit.extra;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivazo.transformer.R;

public class TagNoticePopup {
    private TextView mPopup;

    public TagNoticePopup(Context context) {
        // Inflated without a parent, so layout params are set by hand: full width, 36dp converted
        // to pixels, and bottom gravity, as FrameLayout params.
        mPopup = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_popup, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics()));
        params.gravity = Gravity.BOTTOM;
        mPopup.setLayoutParams(params);
    }

    public void show(ViewGroup panel, String showText) {
        // The text is updated on every call, but the view is added only while unattached, so
        // repeated calls just change the text.
        mPopup.setText(showText);
        if (mPopup != null && mPopup.getParent() == null) {
            panel.addView(mPopup);
        }
    }

    public void hide() {
        if (mPopup != null && mPopup.getParent() != null) {
            ((ViewGroup) mPopup.getParent()).removeView(mPopup);
        }
    }
}
