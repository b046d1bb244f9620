/*
 * Wraps one image in a drag-to-reorder list, built either from a locally edited image (a path or
 * an EditedImageData) or from a remote image record with a full and a thumbnail URL. isUrl records
 * which kind it is. Getters put empty strings or new objects in place of missing data, so callers
 * can read any field whatever the source.
 */
package com.brivazo.base.data.publish.drag;

import com.brivazo.base.data.publish.EditGoodsData$ImageInfo;
import com.brivazo.transformersdk.data.EditedImageData;

import java.io.Serializable;

/**
 * 拖拽排序的item 目前用拖拽排序做图片拖拽的
 */
public class Item implements Serializable {

    EditedImageData editedImageData;

    EditGoodsData$ImageInfo imageInfo;

    String imageUrl;

    String imageThumbUrl;

    String imagePathEdited;

    /**
     * Set by each constructor: true only for the remote-record constructor and false for both
     * local ones.
     */
    public boolean isUrl;

    public Item(String imagePathEdited) {
        this.imagePathEdited = imagePathEdited;
        isUrl = false;
    }

    public Item(EditedImageData editedImageData)
    {
        this.editedImageData = editedImageData;
        // Copies the path out so getImagePathEdited behaves the same as with the path-only
        // constructor.
        this.imagePathEdited = editedImageData.imagePathEdited;
        isUrl = false;
    }

    public Item(EditGoodsData$ImageInfo imageInfo)
    {
        this.imageInfo = imageInfo;
        this.imageUrl = imageInfo.img;
        this.imageThumbUrl = imageInfo.thumbUrl;
        isUrl = true;
    }

    public String getImagePathEdited() {
        if (null == imagePathEdited) {
            imagePathEdited = "";
        }
        return imagePathEdited;
    }

    public String getImageThumbUrl() {
        if (null == imageThumbUrl) {
            return "";
        }
        return imageThumbUrl;
    }

    /**
     * Unlike the other getters this can return null, for example on an item built from a local
     * path.
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    public EditGoodsData$ImageInfo getImageInfo(){
        if (null == imageInfo) {
            imageInfo = new EditGoodsData$ImageInfo();
        }
        return imageInfo;
    }
    
    public EditedImageData getEditedImageData() {
        if (null == editedImageData) {
            editedImageData = new EditedImageData();
        }
        return editedImageData;
    }
    
}
