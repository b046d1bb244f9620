/*
 * Carries one poster's thumbnail resource, file path, resource, display name and selected flag,
 * plus its size, start offset, initial placement and scale.
 */
package com.brivazo.transformer.picker.camera.poster;

import com.brivazo.transformer.picker.camera.CameraPosterImageView.INIT_POSITION;

/**
 * 相机贴图对应的数据类
 */
public class CameraPosterData {

    /**
     * The adapter treats 0 as meaning no thumbnail and then draws neither image nor name.
     */
    public int posterThumb;
    public String posterPath;
    public int posterRes;
    public String posterName;
    /**
     * CameraPosterAdapter sets this on click and clears it in clearSatus, and it drives the row's
     * selected look when the row is bound.
     */
    public boolean isSelected = false;

    public int mPosterWidth;
    public int mPosterHeigth;

    public int mStartX;
    public int mStartY;

    public INIT_POSITION initPosition ;
    public float initScale;

    public int getPosterThumb() {
        return posterThumb;
    }

    public void setPosterThumb(int posterThumb) {
        this.posterThumb = posterThumb;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }
}
