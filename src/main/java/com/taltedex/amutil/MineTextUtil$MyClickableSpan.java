/*
 * Represents one @mention as a clickable span. A click passes its stored user id and name to the
 * listener, if one is set. The text is drawn in a fixed color with no underline.
 */
package com.taltedex.amutil;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class MineTextUtil$MyClickableSpan extends ClickableSpan {

    public String userName;
    public String userId;
    /**
     * Not set by the constructor; MineTextUtil.toMarkup fills start and end from the span's
     * current range before reading them.
     */
    public int start;
    public int end;
    public MineTextUtil$OnAtClickListener listener;

    @Override
    public void onClick(View widget) {

        if (listener != null) {
            listener.onAtClick(userId, userName);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#fa565a"));
        ds.setUnderlineText(false);
    }

    public MineTextUtil$MyClickableSpan(String userName, String userId) {
        super();
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }

        this.userName = userName;
        this.userId = userId;
    }

}
