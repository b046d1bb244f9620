package com.brivazo.transformer.edit;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.util.UndoRedoManager;
import com.brivazo.transformersdk.data.EditedImageData;

class EditImplActivity$6 implements View.OnClickListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$6(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Does nothing when there is no undo history. setFilter(-1) is applied to the stage before the
     * restored bitmap is shown.
     */
    public void onClick(View v) {
        EditedImageData step = UndoRedoManager.getInstance().undo();
        if (step != null) {
            this.this$0.mStage.setFilter(-1);
            new EditImplActivity$6$1(this).finish(step.srcBmp);
        }
    }
}
