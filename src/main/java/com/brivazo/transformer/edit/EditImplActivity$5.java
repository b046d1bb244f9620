/*
 * Tracks the soft keyboard height from layout changes, using the first visible frame's bottom as a
 * baseline.
 */
package com.brivazo.transformer.edit;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.brivazo.hotpatch.BreakPreverified;

class EditImplActivity$5 implements ViewTreeObserver.OnGlobalLayoutListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$5(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onGlobalLayout() {
        Rect r = new Rect();
        this.this$0.mTopLayout.getWindowVisibleDisplayFrame(r);
        if (this.this$0.mRootBottom == Integer.MIN_VALUE) {
            this.this$0.mRootBottom = r.bottom;
        } else if (r.bottom < this.this$0.mRootBottom) {
            // mRootBottom at Integer.MIN_VALUE means not yet measured. For example, a baseline of
            // 1920 and a bottom of 1200 give 720; bottoms at or below the baseline change nothing.
            this.this$0.keyboardHeight = this.this$0.mRootBottom - r.bottom;
        }
    }
}
