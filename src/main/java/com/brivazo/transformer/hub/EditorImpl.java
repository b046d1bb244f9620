/*
 * Holds the edited image records for one publish flow, with a goods flag and the index of the
 * image being re-edited, and travels between components as a Parcelable. Records are first built
 * from a picker's prepared paths by convertIPicker. mix then swaps a re-edited result in at
 * reeditIndex, so setReeditIndex must come before mix. The parcel holds the list, then a
 * one-element boolean array, then an int, and the private constructor reads them back in that same
 * order.
 */
package com.brivazo.transformer.hub;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivazo.transformer.utils.EditorUtils;
import com.brivazo.transformersdk.Stage.StageData;
import com.brivazo.transformersdk.data.EditedImageData;

import java.util.ArrayList;
import java.util.List;

public class EditorImpl extends Binder implements Parcelable, IEditor {

    private List<EditedImageData> imageList; // 编辑后的图片数据
    private boolean goods; // 发送的方式
    /**
     * Position in imageList that mix replaces. It stays 0 unless it is set or restored from a
     * parcel.
     */
    private int reeditIndex;

    public EditorImpl(boolean goods){
        super();
        this.goods = goods;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read.
     */
    private EditorImpl(Parcel in) {
        imageList = new ArrayList<>();
        in.readList(imageList, EditedImageData.class.getClassLoader());
        // goods is carried as a one-element boolean array, mirroring how writeToParcel stores it.
        boolean[] data = new boolean[1];
        in.readBooleanArray(data);
        goods = data[0];
        reeditIndex = in.readInt();
    }

    public static final Creator<EditorImpl> CREATOR = new Creator<EditorImpl>() {
        @Override
        public EditorImpl createFromParcel(Parcel in) {
            return new EditorImpl(in);
        }

        @Override
        public EditorImpl[] newArray(int size) {
            return new EditorImpl[size];
        }
    };

    @Override
    public List<EditedImageData> getEditedData() {
        return imageList;
    }

    @Override
    public void saveEditedData(List<EditedImageData> dataList) {
        // Keeps the caller's list reference rather than a copy, so later changes by the caller
        // show through here.
        imageList = dataList;
    }

    @Override
    public void convertIPicker(IPicker picker) {
        String[] strings = picker.getPreparedImage();
        // Existing entries are kept and the picked images are appended after them. The list is
        // only created when absent, sized to the picked count.
        if (imageList == null){
            imageList = new ArrayList<>(strings.length);
        }
        EditedImageData imageData;
        for (String src: strings){
            imageData = new EditedImageData();
            // Edited, original and upload paths all start as the picked source path until editing
            // replaces them.
            imageData.imagePathEdited = src;
            imageData.imagePathOriginal = src;
            // 默认为原始值
            imageData.imagePathUpload = src;
            imageList.add(imageData);
        }
    }

    /**
     * 将stageData转换为EditedImageData，并替换重新编辑位置上的图片数据
     */
    @Override
    public void mix(StageData data) {
        if (data != null) {
            EditedImageData imageData = EditorUtils.stageData2EditedImageData(data);
            // With no list yet, the converted image becomes the only entry, whatever reeditIndex
            // is.
            if (imageList == null){
                imageList = new ArrayList<>(1);
                imageList.add(imageData);
            } else {
                // Replaces in place and keeps the size. With 3 images and reeditIndex 1, entry 1
                // is swapped. With reeditIndex 3 nothing changes and the new data is dropped.
                if (imageList.size() > reeditIndex) {
                    imageList.remove(reeditIndex);
                    imageList.add(reeditIndex, imageData);
                }
            }
        }
    }

    @Override
    public boolean isGoods() {
        return goods;
    }

    public void setImageList(List<EditedImageData> list){
        imageList = list;
    }

    @Override
    public int getReeditIndex() {
        return reeditIndex;
    }

    @Override
    public void setReeditIndex(int reeditIndex) {
        this.reeditIndex = reeditIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: list, boolean array, int.
        dest.writeList(imageList);
        boolean[] temp = new boolean[1];
        temp[0] = goods;
        dest.writeBooleanArray(temp);
        dest.writeInt(reeditIndex);
    }
}
