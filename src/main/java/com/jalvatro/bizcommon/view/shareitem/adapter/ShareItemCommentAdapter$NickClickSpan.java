/*
 * Clickable span over a user name inside comment text; tapping it opens that user's personal share
 * list.
 */
package com.jalvatro.bizcommon.view.shareitem.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

public class ShareItemCommentAdapter$NickClickSpan extends ClickableSpan {
    private Context ctx;
    private String userId;

    public ShareItemCommentAdapter$NickClickSpan(Context ctx, String userId) {
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.ctx = ctx;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        TS2Act.toPersonalShareList(this.ctx, this.userId);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the span neither applies the link color nor adds an
        // underline. The name keeps whatever color a separate ForegroundColorSpan gives it.
        ds.setUnderlineText(false);
    }
}
