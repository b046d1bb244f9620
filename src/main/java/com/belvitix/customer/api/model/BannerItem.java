/*
 * Carousel banner implementing IBanner: its image URL joins the fixed TSConst.IMAGE_HOST with
 * image_path, and its jump URI is the url field as given.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;
import com.belvitix.customer.view.IBanner;

import java.io.Serializable;

/**
 * 轮播图块的模型
 */
public class BannerItem implements IBanner, Serializable {
    public String id, pt, text_content, image_path;
    public int sort;
    private String url;

    @Override
    public String getImageUrl() {
        return ( TSConst.IMAGE_HOST + image_path);
    }

    /**
     * 跳转链接
     */
    @Override
    public String getJumpUri() {
        return url;
    }
}
