/*
 * Reacts to the stage finishing a build. On success or failure it removes the mask and hides the
 * progress dialog. Only on success does it report the pool's selected image to the update listener
 * captured at creation.
 */
package com.brivazo.transformer.edit;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.Stage;

class EditImplActivity$31 implements Stage.OnBuildListener {
    final /* synthetic */ EditImplActivity this$0;
    final /* synthetic */ EditImplActivity.IStageUpdateListener val$listener;

    EditImplActivity$31(EditImplActivity this$0, EditImplActivity.IStageUpdateListener iStageUpdateListener) {
        this.this$0 = this$0;
        this.val$listener = iStageUpdateListener;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void onBuildSuccess() {
        this.this$0.deleteMask();
        this.this$0.hiddenProgressDialog();
        // The listener may be null, in which case a successful build only clears the mask and the
        // dialog.
        if (this.val$listener != null) {
            this.val$listener.onUpdated(this.this$0.mImageDataPool.getSelected());
        }
    }

    public void onBuildFail() {
        this.this$0.deleteMask();
        this.this$0.hiddenProgressDialog();
    }
}
