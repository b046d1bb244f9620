/*
 * Builds an EditedImageData from a stage's data by copying its image paths, filter id, adjust
 * values and its sticker, tag, light tag and label lists. When the upload path or the edited path
 * is empty, it falls back to the original image path.
 */
package com.brivazo.transformer.utils;

import android.text.TextUtils;

import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.EditedImageData;

public class EditorUtils {

    public static EditedImageData stageData2EditedImageData(Stage.StageData stageData) {
        EditedImageData editedImageData = new EditedImageData();
        editedImageData.imagePathOriginal = stageData.original;
        editedImageData.imagePathUpload = stageData.mixedWithoutTags;
        // Both a null and an empty mixedWithoutTags fall back to original, so the upload path is
        // filled whenever original is.
        if(TextUtils.isEmpty(editedImageData.imagePathUpload)){
            editedImageData.imagePathUpload = editedImageData.imagePathOriginal;
        }
        editedImageData.imagePathEdited = stageData.mixedWhole;
        if(TextUtils.isEmpty(editedImageData.imagePathEdited)){
            editedImageData.imagePathEdited = editedImageData.imagePathOriginal;
        }
        editedImageData.filterID = stageData.filterID;
        editedImageData.setStickerList(stageData.getStickers());
        editedImageData.setTagList(stageData.getTags());
        editedImageData.setLightlyTagList(stageData.getLightlyTags());
        editedImageData.adjust = stageData.adjust;
        // Unlike the two paths above, this one has no fallback and keeps whatever
        // mixedWithoutStickers holds, even when it is empty.
        editedImageData.imagePathWithoutStickers = stageData.mixedWithoutStickers;
        editedImageData.setLabelDataList(stageData.getLabelDataList());
        return editedImageData;
    }
}
