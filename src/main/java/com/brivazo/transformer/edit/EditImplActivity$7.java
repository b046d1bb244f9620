package com.brivazo.transformer.edit;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.util.UndoRedoManager;

class EditImplActivity$7 implements View.OnClickListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$7(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Does nothing when there is no redo history. setFilter(-1) is applied to the stage before the
     * next bitmap is requested.
     */
    public void onClick(View v) {
        if (UndoRedoManager.getInstance().hasReDo()) {
            this.this$0.mStage.setFilter(-1);
            UndoRedoManager.getInstance().reDo(new EditImplActivity$7$1(this));
        }
    }
}
