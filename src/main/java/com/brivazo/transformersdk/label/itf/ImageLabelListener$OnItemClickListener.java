/*
 * Callbacks a label sends when it, a location or a brand is tapped; ImageViewWithLabel hands one
 * listener to each label it shows.
 */
package com.brivazo.transformersdk.label.itf;

import com.brivazo.transformersdk.label.model.LabelData;

public interface ImageLabelListener$OnItemClickListener {
    /**
     * 点击标签之后的回调
     */
    void onClickLabel(LabelData data, String imagePath);

    /**
     * 点击地标之后的回调
     */
    void clickLocation(String locationName, String id);

    /**
     * 点击品牌标签之后的回调
     */
    void clickBrand(String name, String id);
}
