package com.brivazo.transformersdk.data.internal;

import java.io.Serializable;

/**
 * Insets of a text sticker's background, each a percentage (0-100) of the bitmap's width or height,
 * measured from the left/top edge. Filled by Gson from the sticker JSON and stored back as JSON.
 */
public class Inset implements Serializable {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Inset() {
    }

    public Inset(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
