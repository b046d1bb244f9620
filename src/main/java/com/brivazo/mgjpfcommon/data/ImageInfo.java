/*
 * Describes an image from JSON by its address, link and size in dp, converting the size to pixels
 * on each getter call.
 */
package com.brivazo.mgjpfcommon.data;

import com.brivazo.mgjpfcommon.utils.ResUtils;

/**
 * img的JSON描述
 */
public class ImageInfo {
    public final String img;
    public final int w;
    public final int h;
    public final String link;

    /**
     * Defaults are null strings and a zero size.
     */
    public ImageInfo() {
        this(null, 0, 0, null);
    }
    public ImageInfo(String img, int width, int height, String link) {
        this.img = img;
        this.w = width;
        this.h = height;
        this.link = link;
    }

    public int getWidth() {
        return ResUtils.dp2Px(w);
    }

    public int getHeight() {
        return ResUtils.dp2Px(h);
    }
}
