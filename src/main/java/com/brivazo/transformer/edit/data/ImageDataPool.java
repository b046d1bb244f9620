/*
 * Keeps an ordered list of ImageData items built from an editor's edited records, plus the index
 * of the selected item and the goods flag. Selection, removal and updates are addressed by list
 * index, and out-of-range indexes are ignored. convert2IEditor turns the list back into a new
 * editor whose reedit index is the current selection. Path arrays and backup or restore calls are
 * applied to every item in list order.
 */
package com.brivazo.transformer.edit.data;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.IEditor;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.label.view.Label;

import java.util.ArrayList;
import java.util.List;

public class ImageDataPool {

    private ArrayList<ImageData> mImageDataList;
    private int mIndexSelected = 0;
    private boolean mIsGoods;

    public ImageDataPool(IEditor editor) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        // One item is made per edited record, in the editor's order, so list indexes match the
        // editor's indexes.
        mImageDataList = new ArrayList<>(editor.getEditedData().size());
        for (EditedImageData editedImageData:editor.getEditedData()) {
            ImageData data = new ImageData(editedImageData);
            mImageDataList.add(data);
        }
        mIsGoods = editor.isGoods();
    }

    public int getCount() {
        return mImageDataList.size();
    }

    public ImageData getImageData(int index) {
        // Returns null for any index outside 0..count-1.
        return (index >= 0 && index <= (getCount()-1)) ? mImageDataList.get(index) : null;
    }

    public int getSelected() {
        return mIndexSelected;
    }

    public void setSelected(int index) {
        if (index >= 0 && index <= (getCount()-1)) {
            // Clears the flag on the previous selection first, so at most one item carries
            // isSelected through this method.
            mImageDataList.get(getSelected()).isSelected = false;
            mImageDataList.get(index).isSelected = true;
            mIndexSelected = index;
        }
    }

    public void remove(int index) {
        if (index >= 0 && index <= (mImageDataList.size()-1)) {
            mImageDataList.get(index).deleteMiddleStateImg();
            // Only the item's middle-state file is deleted before the item leaves the list.
            mImageDataList.remove(index);
            // The selection shifts to stay on a valid item: selected 2 and removing 2 gives 1,
            // selected 3 and removing 1 gives 2, and selected 0 and removing 0 stays 0, so the
            // next item becomes selected.
            if (mIndexSelected == index) {
                if (index == 0) {
                    mIndexSelected = 0;
                } else {
                    --mIndexSelected;
                }
            } else if (mIndexSelected > index) {
                --mIndexSelected;
            }
            // Re-marks the adjusted index as selected; when the list is now empty, setSelected
            // does nothing because no index is in range.
            setSelected(mIndexSelected);
        }
    }

    public void add(List<EditedImageData> data) {
        // A null or empty list adds nothing; new items are appended after the existing ones.
        if (data != null && data.size() >= 1) {
            if (mImageDataList == null) {
                mImageDataList = new ArrayList<>(data.size());
            }
            for (EditedImageData editedImageData:data) {
                ImageData imageData = new ImageData(editedImageData);
                mImageDataList.add(imageData);
            }
        }
    }

    public void update(EditedImageData data, int index) {
        update(data, null, index);
    }

    public void update(EditedImageData data, String path, int index) {
        if (data != null && index >= 0 && index <= (mImageDataList.size()-1)) {
            ImageData imageData = mImageDataList.get(index);
            imageData.update(data);
            // An empty or null path keeps the item's existing "with all" path.
            if (!TextUtils.isEmpty(path)) {
                imageData.setEditedImageWithAllPath(path);
            }
        }
    }

    public IEditor convert2IEditor() {
        EditorImpl editor = new EditorImpl(mIsGoods);
        ArrayList<EditedImageData> editedImageDataList = new ArrayList<>(mImageDataList.size());
        for (ImageData imageData:mImageDataList) {
            // The new editor receives the items' own record objects, not copies.
            editedImageDataList.add(imageData.mEditedImage);
        }
        editor.saveEditedData(editedImageDataList);
        editor.setReeditIndex(mIndexSelected);
        return editor;
    }

    public boolean clearAllDeletable() {
        boolean isDeletable = false;
        for (ImageData imageData:mImageDataList) {
            if (imageData.isDeletable) {
                imageData.isDeletable = false;
                // Returns true if at least one flag was cleared, false if none was set.
                isDeletable = true;
            }
        }
        return isDeletable;
    }

    /**
     * Deletes every item's middle-state file; the items themselves stay in the pool.
     */
    public void clearAllMiddleStateImg() {
        if (mImageDataList != null) {
            for (ImageData imageData : mImageDataList) {
                imageData.deleteMiddleStateImg();
            }
        }
    }

    public boolean isGoods() {
        return mIsGoods;
    }

    public String[] getEditedImagePaths() {
        return getImagePath(false);
    }

    public String[] getOriginalImagePaths() {
        return getImagePath(true);
    }

    private String[] getImagePath(boolean isOriginalPaths) {
        String[] imageList = null;
        // An empty pool yields null rather than an empty array.
        if (mImageDataList != null && mImageDataList.size() >= 1) {
            imageList = new String[mImageDataList.size()];
            for (int i = 0; i < mImageDataList.size(); i++) {
                // Entries come from the item getters, so a missing record gives "" at that
                // position.
                imageList[i] = isOriginalPaths ? mImageDataList.get(i).getOrigImagePath() :
                        mImageDataList.get(i).getEditedImagePath();
            }
        }
        return imageList;
    }

    public String[] getImageWithAllList() {
        String[] imageList = null;
        // Returns null when the pool is empty; otherwise one "with all" path per item, "" where
        // none is set.
        if (mImageDataList != null && mImageDataList.size() >= 1) {
            imageList = new String[mImageDataList.size()];
            for (int i = 0; i < mImageDataList.size(); i++) {
                imageList[i] = mImageDataList.get(i).getEditedImageWithAllPath();
            }
        }
        return imageList;
    }

    public void backupImageData() {
        // Every item is backed up in list order; removing or adding items afterwards changes which
        // items restoreImageData reaches.
        for (int index = 0; index < getCount(); index++) {
            ImageData data = getImageData(index);
            if (data != null) {
                data.backup();
            }
        }
    }

    public void restoreImageData() {
        for (int index = 0; index < getCount(); index++) {
            ImageData data = getImageData(index);
            if (data != null) {
                data.restore();
            }
        }
    }

    private void updateLableData(String imagePath, Stage stage) {
        if (!TextUtils.isEmpty(imagePath) && mImageDataList != null) {
            for (int i =0; i < mImageDataList.size(); i++) {
                ImageData data = mImageDataList.get(i);
                if (!TextUtils.isEmpty(data.getOrigImagePath()) && data.getOrigImagePath().equals(imagePath)) {
                    for (int j = 0; j < stage.getChildCount(); j++) {
                        if (stage.getChildAt(j) instanceof Label) {

                        }
                    }
                }
            }
        }
    }
}
