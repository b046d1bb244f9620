package com.brivazo.transformersdk.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivazo.transformersdk.label.model.LabelData;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of editing one image, as the editor hands it back to the publishing screens:
 * the image paths (original, upload copy without tags, fully edited, without stickers), the filter
 * and its strength, and what was placed on it. reeditData is 1 for an image of an earlier post
 * that is edited again (its paths are remote). The bitmaps and pixel buffers are kept only in
 * memory (undo/redo and the final render); they are not parcelled.
 */
public class EditedImageData implements Parcelable, Cloneable {
    public String imagePathOriginal = "";
    public String imagePathUpload = "";
    public String imagePathEdited = "";
    public String imagePathWithoutStickers = "";
    public int filterID = -1;
    public int adjust = 50;
    public int reeditData;

    private List<StickerData> stickerList;
    private List<TagData> tagList;
    private List<LightlyTagData> lightlyTagList;
    private List<LabelData> labelDataList;

    public transient Bitmap srcBmp;
    private transient Bitmap renderBmp;
    private transient byte[] renderPixs;
    private transient byte[] labelRenderPixs;

    public EditedImageData() {
    }

    protected EditedImageData(Parcel in) {
        imagePathOriginal = in.readString();
        imagePathUpload = in.readString();
        imagePathEdited = in.readString();
        imagePathWithoutStickers = in.readString();
        filterID = in.readInt();
        adjust = in.readInt();
        reeditData = in.readInt();
        stickerList = new ArrayList<>();
        in.readList(stickerList, StickerData.class.getClassLoader());
        tagList = new ArrayList<>();
        in.readList(tagList, TagData.class.getClassLoader());
        lightlyTagList = new ArrayList<>();
        in.readList(lightlyTagList, LightlyTagData.class.getClassLoader());
        labelDataList = new ArrayList<>();
        in.readList(labelDataList, LabelData.class.getClassLoader());
    }

    public List<StickerData> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<StickerData> stickerList) {
        this.stickerList = stickerList;
    }

    public List<TagData> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagData> tagList) {
        this.tagList = tagList;
    }

    public List<LightlyTagData> getLightlyTagList() {
        return lightlyTagList;
    }

    public void setLightlyTagList(List<LightlyTagData> lightlyTagList) {
        this.lightlyTagList = lightlyTagList;
    }

    public List<LabelData> getLabelDataList() {
        return labelDataList;
    }

    public void setLabelDataList(List<LabelData> labelDataList) {
        this.labelDataList = labelDataList;
    }

    public void setSrcBmp(Bitmap srcBmp) {
        this.srcBmp = srcBmp;
    }

    public Bitmap getRenderBmp() {
        return renderBmp;
    }

    public void setRenderBmp(Bitmap renderBmp) {
        this.renderBmp = renderBmp;
    }

    public byte[] getRenderPixs() {
        return renderPixs;
    }

    public void setRenderPixs(byte[] renderPixs) {
        this.renderPixs = renderPixs;
    }

    public byte[] getLabelRenderPixs() {
        return labelRenderPixs;
    }

    public void setLabelRenderPixs(byte[] labelRenderPixs) {
        this.labelRenderPixs = labelRenderPixs;
    }

    /**
     * A copy whose lists are new lists (of the same items), so adding to or removing from the
     * copy's lists leaves this one alone.
     */
    @Override
    public EditedImageData clone() {
        EditedImageData data;
        try {
            data = (EditedImageData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        data.stickerList = stickerList == null ? null : new ArrayList<>(stickerList);
        data.tagList = tagList == null ? null : new ArrayList<>(tagList);
        data.lightlyTagList = lightlyTagList == null ? null : new ArrayList<>(lightlyTagList);
        data.labelDataList = labelDataList == null ? null : new ArrayList<>(labelDataList);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePathOriginal);
        dest.writeString(imagePathUpload);
        dest.writeString(imagePathEdited);
        dest.writeString(imagePathWithoutStickers);
        dest.writeInt(filterID);
        dest.writeInt(adjust);
        dest.writeInt(reeditData);
        dest.writeList(stickerList);
        dest.writeList(tagList);
        dest.writeList(lightlyTagList);
        dest.writeList(labelDataList);
    }

    public static final Creator<EditedImageData> CREATOR = new Creator<EditedImageData>() {
        @Override
        public EditedImageData createFromParcel(Parcel in) {
            return new EditedImageData(in);
        }

        @Override
        public EditedImageData[] newArray(int size) {
            return new EditedImageData[size];
        }
    };
}
