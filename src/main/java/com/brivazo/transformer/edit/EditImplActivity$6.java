package com.brivazo.transformer.edit;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.util.UndoRedoManager;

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
     * previous bitmap is requested.
     */
    public void onClick(View v) {
        if (UndoRedoManager.getInstance().hasUnDo()) {
            this.this$0.mStage.setFilter(-1);
            UndoRedoManager.getInstance().unDo(new EditImplActivity$6$1(this));
        }
    }
}
