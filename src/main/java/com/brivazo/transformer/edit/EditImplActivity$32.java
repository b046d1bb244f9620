package com.brivazo.transformer.edit;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.Stage;

class EditImplActivity$32 implements Stage.OnStageEditListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$32(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Any edit on the stage marks the photo as modified. Nothing in this listener ever sets the
     * flag back to false.
     */
    public void onStageEdit() {
        this.this$0.mIsPhotoModified = true;
    }
}
