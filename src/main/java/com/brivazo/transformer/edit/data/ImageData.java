/*
 * Holds one edited image's record together with a separate "with all" result path, an in-memory
 * Bitmap, a middle-state image file on disk and the selected and deletable flags. Path getters
 * return "" instead of null when there is no record. backup() snapshots the record and the "with
 * all" path so that a later restore() can roll edits back, and restore() clones the snapshot again
 * so the same backup can be restored more than once.
 */
package com.brivazo.transformer.edit.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformersdk.data.EditedImageData;

import java.io.File;

public class ImageData {

    public EditedImageData mEditedImage;
    private EditedImageData mEditedImageBak;
    private String mEditedImageWithAll;
    private String mEditedImageWithAllBak;

    public boolean isSelected = false;
    public boolean isDeletable = false;
    private String mMiddleStateImg = "";
    private Bitmap mBitmap;

    public ImageData(EditedImageData data) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        // A null record is accepted; every method below checks for it. The "with all" path starts
        // as the record's edited path.
        mEditedImage = data;
        if (mEditedImage != null) {
            mEditedImageWithAll = mEditedImage.imagePathEdited;
        }
        // Creates the middle-state directory so saveMiddleStateImg can write into it; mkdir
        // creates only the last directory level.
        File file = new File(TransformerConst.IMAGE_MIDDLE_STATE_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void deleteWithoutStickerImg() {
        if (mEditedImage != null) {
            String withoutStickerPath = mEditedImage.imagePathWithoutStickers;
            // Only files under the mixed-image folder are deleted; a path outside it is left on
            // disk.
            if (withoutStickerPath != null && withoutStickerPath.contains(TransformerConst.IMAGE_MIXED_FOLDER_PATH)) {
                File file = new File(withoutStickerPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public void deleteMiddleStateImg() {
        if (mMiddleStateImg != null) {
            File file = new File(mMiddleStateImg);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void changeOriginPathToWithoutStickersPath() {
        // An empty or null without-stickers path leaves the original path unchanged.
        if (mEditedImage != null && mEditedImage.imagePathWithoutStickers != null &&
                !mEditedImage.imagePathWithoutStickers.equals("")) {
            mEditedImage.imagePathOriginal = mEditedImage.imagePathWithoutStickers;
        }
    }

    public void saveMiddleStateImg(Bitmap bitmap) {
        // The file name is the middle-state directory plus the current time in milliseconds, so
        // each save gets a new name.
        String fileName = TransformerConst.IMAGE_MIDDLE_STATE_PATH + System.currentTimeMillis();
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        // The previous middle-state file is removed before saving, whether or not the new save
        // succeeds.
        deleteMiddleStateImg();
        boolean result = ImageBatFileHelper.saveImageBatFile(fileName, bitmap);
        // The stored path changes only on success, so a failed save leaves the field holding the
        // previous path.
        if (result) {
            mMiddleStateImg = fileName;
        }
    }

    public Bitmap getMiddleStateImg() {
        return mMiddleStateImg != null ? ImageBatFileHelper.loadImageBatFile(mMiddleStateImg, null)
                : null;
    }

    public String getEditedImagePath() {
        return mEditedImage != null ? mEditedImage.imagePathEdited : "";
    }

    public String getOrigImagePath() {
        return mEditedImage != null ? mEditedImage.imagePathOriginal : "";
    }

    public String getEditedImageWithAllPath() {
        return mEditedImageWithAll != null ? mEditedImageWithAll : "";
    }

    public void setEditedImageWithAllPath(String path) {
        mEditedImageWithAll = path;
    }

    public void backup() {
        if (mEditedImage != null) {
            mEditedImageBak = mEditedImage.clone();
        }
        // A null "with all" path leaves any older backup value in place.
        if (mEditedImageWithAll != null) {
            mEditedImageWithAllBak = mEditedImageWithAll;
        }
    }

    public void restore() {
        // Without an earlier backup() the record is not changed.
        if (mEditedImageBak != null) {
            mEditedImage = mEditedImageBak.clone();
        }
        if (mEditedImageWithAllBak != null) {
            mEditedImageWithAll = mEditedImageWithAllBak;
        }
    }

    public void update(EditedImageData data) {
        // A null record is ignored, so an item never loses its record through this call.
        if (data != null) {
            mEditedImage = data;
        }
    }

    public void useEditedImageWithAllAsResult() {
        // Copies the "with all" path into the record's edited path only when it is non-empty and a
        // record exists.
        if (!TextUtils.isEmpty(mEditedImageWithAll) && mEditedImage != null) {
            mEditedImage.imagePathEdited = mEditedImageWithAll;
        }
    }
}
