package com.brivazo.uikit.autoscroll.model;

import java.io.Serializable;

/**
 * One banner picture: an image URL with its pixel size (the banner keeps the first picture's
 * aspect ratio), or else a local drawable resource.
 */
public class ImageData implements Serializable {

    private String img;
    private int w;
    private int h;
    private int imgRes;

    public ImageData() {
    }

    public ImageData(String img, int w, int h) {
        this.img = img;
        this.w = w;
        this.h = h;
    }

    public ImageData(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getImg() {
        return img;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getImgRes() {
        return imgRes;
    }
}
