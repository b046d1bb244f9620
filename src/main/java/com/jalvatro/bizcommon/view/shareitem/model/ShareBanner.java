package com.jalvatro.bizcommon.view.shareitem.model;

import com.brivazo.transformersdk.label.model.LabelData;
import com.ixronex.utils.PreferenceUtils;
import com.ixronex.view.IBanner;

import java.util.List;

/**
 * Banner for one share-order image together with the labels drawn on it. The image path is
 * relative to the image host.
 */
public class ShareBanner implements IBanner {

    private String jumpUri;
    private String imagePath;
    private List<LabelData> labels;

    public ShareBanner(String jumpUri, String imagePath, List<LabelData> labels) {
        this.jumpUri = jumpUri;
        this.imagePath = imagePath;
        this.labels = labels;
    }

    @Override
    public String getImageUrl() {
        return PreferenceUtils.getImageHost() + imagePath;
    }

    @Override
    public String getJumpUri() {
        return jumpUri;
    }

    public List<LabelData> getLabels() {
        return labels;
    }
}
