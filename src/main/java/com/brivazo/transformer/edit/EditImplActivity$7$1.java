package com.brivazo.transformer.edit;

import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;

class EditImplActivity$7$1 {
    final /* synthetic */ EditImplActivity$7 this$1;

    EditImplActivity$7$1(EditImplActivity$7 this$1) {
        this.this$1 = this$1;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Posts the result through runOnUiThread because the stage and views must be updated on the UI
     * thread. If already on that thread, the post runs immediately.
     */
    public void finish(Bitmap bitmap) {
        this.this$1.this$0.runOnUiThread(new EditImplActivity$7$1$1(this, bitmap));
    }
}
