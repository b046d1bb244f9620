/*
 * Finishes a save on the UI thread, using the stage data built by EditImplActivity$36. It clears
 * the stage labels, optionally keeps a middle-state bitmap and fails the save if an output path is
 * empty. Otherwise it deletes the old mixed files, ends the save as successful, writes the
 * converted data back into the pool at the same index and notifies the listener.
 */
package com.brivazo.transformer.edit;

import android.text.TextUtils;
import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.edit.data.ImageData;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.utils.EditorUtils;
import com.brivazo.transformer.utils.ImageFileOperationHelper;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.EditedImageData;

class EditImplActivity$36$1 implements Runnable {
    final /* synthetic */ EditImplActivity$36 parent;
    final /* synthetic */ String val$oldPathWithAll;
    final /* synthetic */ String val$oldPathWithoutTags;
    final /* synthetic */ Stage.StageData val$stageData;
    final /* synthetic */ long val$t3;
    final /* synthetic */ ImageData val$temp;

    EditImplActivity$36$1(EditImplActivity$36 this$1, ImageData imageData, Stage.StageData stage$StageData, String str, String str2, long j) {
        this.parent = this$1;
        this.val$temp = imageData;
        this.val$stageData = stage$StageData;
        this.val$oldPathWithAll = str;
        this.val$oldPathWithoutTags = str2;
        this.val$t3 = j;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void run() {
        this.parent.this$0.mStage.clearAllLables();
        // When gotoNext is false, the current GL frame is stored on the ImageData as its middle
        // state.
        if (!this.parent.val$gotoNext) {
            this.val$temp.saveMiddleStateImg(this.parent.this$0.mStage.getGLSurfaceView().getBitmap());
        }
        // Both mixedWithoutTags and mixedWhole must be non-empty; if either is null or empty the
        // save ends as failed before any old file is removed or the pool is updated.
        if (TextUtils.isEmpty(this.val$stageData.mixedWithoutTags) || TextUtils.isEmpty(this.val$stageData.mixedWhole)) {
            this.parent.this$0.endSave(false);
            return;
        }
        // Only old paths inside the mixed folder are deleted, so a null path or one pointing
        // elsewhere is left alone.
        if (this.val$oldPathWithAll != null && this.val$oldPathWithAll.contains(TransformerConst.IMAGE_MIXED_FOLDER_PATH)) {
            ImageFileOperationHelper.deleteMixedFile(this.parent.this$0, this.val$oldPathWithAll);
        }
        if (this.val$oldPathWithoutTags != null && this.val$oldPathWithoutTags.contains(TransformerConst.IMAGE_MIXED_FOLDER_PATH)) {
            ImageFileOperationHelper.deleteMixedFile(this.parent.this$0, this.val$oldPathWithoutTags);
        }
        this.parent.this$0.endSave(true);
        EditedImageData editedImageData = EditorUtils.stageData2EditedImageData(this.val$stageData);
        this.parent.this$0.mImageDataPool.update(editedImageData, this.parent.val$index);
        // t3 is when the saveSync phase ended, so this logs milliseconds from then to here; for
        // example, a difference of 42,000,000 ns logs 42.
        Log.i("wraith", "saveFinishTime time is " + Long.toString((System.nanoTime() - this.val$t3) / 1000000));
        if (this.parent.val$listener != null) {
            this.parent.val$listener.onSaved(this.parent.val$index);
        }
    }
}
