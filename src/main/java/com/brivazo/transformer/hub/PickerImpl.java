/*
 * Holds the picked image paths, the indexes of those still needing a crop, and the goods flag, and
 * is passed between screens as a Parcelable. The parcel holds a length int, then the string array
 * only when that length is above zero, then the index list, then a one-element boolean array.
 */
package com.brivazo.transformer.hub;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图片选择类，包含已选图片信息、需要剪裁的图片信息、是否带有商品
 */
public class PickerImpl implements Parcelable, IPicker {

    private String[] imageArray; // 图片选择后的图片数据
    private List<Integer> imageCropIndexArray; // 需要剪裁的图片数据的index
    private boolean goods; // 发送的方式

    public PickerImpl(boolean goods){
        super();
        this.goods = goods;
    }

    /**
     * A length of 0 leaves imageArray null, so a null or empty array written out both come back as
     * null.
     */
    private PickerImpl(Parcel in) {
        int length = in.readInt();
        if (length > 0){
            imageArray = new String[length];
            in.readStringArray(imageArray);
        }
        // Rebuilds the crop index list using Integer's class loader. It must stay in step with
        // writeList in writeToParcel.
        imageCropIndexArray = in.readArrayList(Integer.class.getClassLoader());
        boolean[] data = new boolean[1];
        in.readBooleanArray(data);
        goods = data[0];
    }

    public static final Creator<PickerImpl> CREATOR = new Creator<PickerImpl>() {
        @Override
        public PickerImpl createFromParcel(Parcel in) {
            return new PickerImpl(in);
        }

        @Override
        public PickerImpl[] newArray(int size) {
            return new PickerImpl[size];
        }
    };

    @Override
    public String[] getPreparedImage() {
        // Returns the stored array itself, not a copy.
        return imageArray;
    }

    @Override
    public void savePreparedImage(String[] list) {
        imageArray = list;
    }

    @Override
    public List<Integer> getImageIndexNeedCrop() {
        return imageCropIndexArray;
    }

    @Override
    public void saveImageIndexNeedCrop(List<Integer> list) {
        imageCropIndexArray = list;
    }

    @Override
    public boolean isGoods() {
        return goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 读取时长度为0不会读取数组，因此空数组也不能写入
        if (imageArray == null || imageArray.length == 0) {
            dest.writeInt(0);
        } else {
            // The length is written first so the constructor can allocate an array of that size
            // before readStringArray fills it.
            dest.writeInt(imageArray.length);
            dest.writeStringArray(imageArray);
        }
        dest.writeList(imageCropIndexArray);
        boolean[] temp = new boolean[1];
        temp[0] = goods;
        dest.writeBooleanArray(temp);
    }
}
