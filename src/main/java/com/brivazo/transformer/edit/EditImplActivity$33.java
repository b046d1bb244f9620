/*
 * Routes touches on the edit surface by the activity's current edit state. VIRTUAL and REMOVEPOX
 * forward the event to their popup's touch handler and return its result. Every other state,
 * BIGEYE and THINFACE included, reports the touch as not consumed.
 */
package com.brivazo.transformer.edit;

import android.view.MotionEvent;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class EditImplActivity$33 implements View.OnTouchListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$33(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        // mEditState is read fresh on each event, so a state change takes effect from the next
        // touch.
        if (this.this$0.mEditState == EditImplActivity.State.VIRTUAL) {
            return this.this$0.mVirtualSlideShowPopup.getOnTouchListener().onTouch(event);
        }
        if (this.this$0.mEditState == EditImplActivity.State.REMOVEPOX) {
            return this.this$0.mRemovePoxShowPopup.getPoxRemoveClickListener().onTouch(event);
        }
        if (this.this$0.mEditState == EditImplActivity.State.BIGEYE) {
            return false;
        }
        if (this.this$0.mEditState == EditImplActivity.State.THINFACE) {
            return false;
        }
        return false;
    }
}
