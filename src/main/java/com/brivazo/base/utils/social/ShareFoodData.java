package com.brivazo.base.utils.social;

/**
 * Holds an image URL, its pixel width and height, and an image title.
 */
public class ShareFoodData extends ComponentShareData {

    public String imgUrl;
    public int imgWidth;
    public int imgHeight;
    public String imgTitle;
}
