/*
 * Keeps a snapshot of the edit in progress: when the thumbnail adapter asks for a save, the
 * current frame of the stage's GL surface is stored in the shared CurrentEditImageManager.
 */
package com.brivazo.transformer.edit;

import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.edit.adapter.ThumbnailAdapter;
import com.brivazo.transformer.util.CurrentEditImageManager;

class EditImplActivity$30 implements ThumbnailAdapter.SaveEdittingImageListener {
    final /* synthetic */ EditImplActivity this$0;

    EditImplActivity$30(EditImplActivity this$0) {
        this.this$0 = this$0;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    //保存修改记录
    public void save() {
        Bitmap bitmap = this.this$0.mStage.getGLSurfaceView().getBitmap();
        // The save runnable in EditImplActivity$36 later detaches this bitmap and passes it to
        // saveSync.
        CurrentEditImageManager.getInstance().attachBitmap(bitmap);
    }
}
