/*
 * Runs the first half of saving the image at a pool index. It marks the save started and remembers
 * the image's previous upload and edited paths. The stage then synchronously writes the detached
 * snapshot into the mixed folder, and the stage data is built with one tag text trimmed.
 * Everything needed to finish is handed to EditImplActivity$36$1 through runOnUiThread.
 */
package com.brivazo.transformer.edit;

import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.edit.data.ImageData;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.util.CurrentEditImageManager;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;

import java.util.List;

class EditImplActivity$36 implements Runnable {
    final /* synthetic */ EditImplActivity this$0;
    final /* synthetic */ int val$index;
    final /* synthetic */ EditImplActivity.ISaveEditedImageListener val$listener;
    final /* synthetic */ long val$t1;
    final /* synthetic */ boolean val$gotoNext;

    EditImplActivity$36(EditImplActivity this$0, int i, long j, boolean z, EditImplActivity.ISaveEditedImageListener iSaveEditedImageListener) {
        this.this$0 = this$0;
        this.val$index = i;
        this.val$t1 = j;
        this.val$gotoNext = z;
        this.val$listener = iSaveEditedImageListener;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public void run() {
        this.this$0.startSave();
        ImageData temp = this.this$0.mImageDataPool.getImageData(this.val$index);
        // The old paths are read before saveSync so that the finishing step can delete the files
        // they point to once new ones exist.
        String oldPathWithoutTags = temp.mEditedImage.imagePathUpload;
        String oldPathWithAll = temp.mEditedImage.imagePathEdited;
        // If saveSync is interrupted, the exception is reported and printed and the save continues
        // with whatever saveStage returns.
        try {
            this.this$0.mStage.saveSync(TransformerConst.IMAGE_MIXED_FOLDER_PATH, CurrentEditImageManager.getInstance().detachBitmap());
        } catch (InterruptedException e) {
            MGVegetaGlass.instance().event("90000012", "e", ErrorLogUtil.getStackTrace(e));
            e.printStackTrace();
        }
        long t2 = System.nanoTime();
        // Logs milliseconds since t1, the start time passed in; t2 is handed on so the next phase
        // is timed from here.
        Log.i("wraith", "saveSync time is " + Long.toString((t2 - this.val$t1) / 1000000));
        //处理  imagedata数据源
        Stage.StageData stageData = this.this$0.mStage.saveStage();
        List<LightlyTagData> tags = stageData.getLightlyTags();
        if (null != tags && tags.size() > 0) {
            for (LightlyTagData data : tags) {
                // A tag whose text matches this fixed string, ignoring case, loses its final
                // character, the trailing space.
                if ("A.F.Vandevorst ".equalsIgnoreCase(data.text)) {
                    data.text = data.text.substring(0, data.text.length()-1);
                }
            }
        }
        this.this$0.runOnUiThread(new EditImplActivity$36$1(this, temp, stageData, oldPathWithAll, oldPathWithoutTags, t2));
    }
}
