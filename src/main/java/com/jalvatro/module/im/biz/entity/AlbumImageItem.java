package com.jalvatro.module.im.biz.entity;

import java.io.Serializable;

/**
 * One picture of the phone's album: its media id, file path, thumbnail path (null when the media
 * store has none) and whether the user picked it.
 */
public class AlbumImageItem implements Serializable {

    private String imageId;
    private String imagePath;
    private String thumbnailPath;
    private boolean isSelected = false;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
