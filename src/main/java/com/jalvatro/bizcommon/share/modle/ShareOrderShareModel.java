/*
 * Share payload for an order share, adding author, image URLs, like and comment counts, and
 * per-key label data to the ShareInfo fields.
 */
package com.jalvatro.bizcommon.share.modle;

import com.brivazo.transformersdk.label.model.LabelData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareOrderShareModel extends ShareInfo implements Serializable {
    public String avatar;
    public String name;
    public ArrayList<String> imgsWholeUrl;
    public int likeNum;
    public int commentNum;
    public Map<String, List<LabelData>> labelDatas;

    public ShareOrderShareModel() {

    }

    /**
     * Copies all eight ShareInfo fields by reference; the added fields stay null or 0.
     */
    public ShareOrderShareModel(ShareInfo shareInfo) {
        this.uid = shareInfo.uid;
        this.title = shareInfo.title;
        this.titleSina = shareInfo.titleSina;
        this.img = shareInfo.img;
        this.desc = shareInfo.desc;
        this.url = shareInfo.url;
        this.price = shareInfo.price;
        this.shareType = shareInfo.shareType;
    }
}
