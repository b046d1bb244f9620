package com.belvitix.customer.biz.social.tagscollection.api.model;

import android.text.TextUtils;

import com.ixronex.config.TSConst;

import java.io.Serializable;

/**
 * One topic of a tag's topic tab (/user/tagTopic/list).
 */
public class TagCollectionTopicItem implements Serializable {
    public String id;
    public String topic_title;
    public String source;
    public String image_path;
    public String jump_url;

    /**
     * The image on the image host; empty when the topic has no image.
     */
    public String getImageUrl() {
        return TextUtils.isEmpty(image_path) ? "" : TSConst.IMG_HOST + image_path;
    }
}
