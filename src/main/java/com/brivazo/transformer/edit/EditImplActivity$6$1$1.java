/*
 * Applies an undo step on the UI thread: the restored bitmap becomes the stage image and the
 * undo/redo buttons are refreshed. It is posted by EditImplActivity$6$1 after the undo click has
 * set the filter to -1.
 */
package com.brivazo.transformer.edit;

import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;

class EditImplActivity$6$1$1 implements Runnable {
    final /* synthetic */ EditImplActivity$6$1 parent;
    final /* synthetic */ Bitmap val$bitmap;

    EditImplActivity$6$1$1(EditImplActivity$6$1 this$2, Bitmap bitmap) {
        this.parent = this$2;
        this.val$bitmap = bitmap;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void run() {
        this.parent.this$1.this$0.mStage.setImage(this.val$bitmap);
        this.parent.this$1.this$0.resetUndoRedoView();
    }
}
