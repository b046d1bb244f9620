/*
 * Holds one shared order post as a Serializable model: the poster, image paths, review text, tags
 * and like state. The image and avatar getters build full URLs by putting TSConst.IMG_HOST in
 * front of the stored paths. The like flag is kept as an int that hasLiked and setLiked turn into
 * and out of a boolean. Equality and hashing use id alone.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.config.TSConst;
import com.google.gson.annotations.SerializedName;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.label.model.LabelData;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareOrderItem implements Serializable {

    public String id;
    public String user_id;
    public String user_name;
    public String user_head;
    public ArrayList<String> imgs;//图片URL
    public long order_time;//下单时间
    public long create_time;//创建时间
    public String redact_comment;//小编点评
    public String review_detail;//评价
    public ArrayList<ShareLabel> tagList;//标签列表
    public int like_count;//点赞数
    int has_liked;//是否已经点赞
    /**
     * Gson fills isOffice from the JSON key is_office, and fills tagInfos below from tag_info.
     */
    @SerializedName("is_office")
    private int isOffice; //是否官方
    @SerializedName("tag_info")
    private Map<String, List<LabelData>> tagInfos;

    public ShareOrderItem() {
        // References BreakPreverified for the hot-patch support
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 获取分享贴的完整图片URL
     */
    public ArrayList<String> getImgsWholeUrl() {
        // Always returns a new list, which is empty rather than null when imgs is null or empty.
        // For example, imgs ["a.jpg"] gives [IMG_HOST + "a.jpg"].
        ArrayList<String> res = new ArrayList<String>();
        if (imgs == null || imgs.size() == 0) {
            return res;
        }
        for (int i = 0; i < imgs.size(); i++) {
            res.add(TSConst.IMG_HOST + imgs.get(i));
        }
        return res;
    }

    /**
     * 拼接首个图片的完整地址
     */
    public String getWholeImgFirst() {
        if (ArrayUtils.isListEmpty(imgs) || imgs.size() == 0) {
            return "";
        }
        return TSConst.IMG_HOST + imgs.get(0);
    }

    public String getUserHead() {
        // There is no null check, so a null user_head gives the host followed by the text null.
        return TSConst.IMG_HOST + user_head;
    }

    public int getIsOffice() {
        return isOffice;
    }

    public Map<String, List<LabelData>> getTagInfos() {
        return tagInfos;
    }

    public boolean hasLiked() {
        // Only the exact value 1 counts as liked; 0 or any other number reads as false.
        return 1 == has_liked;
    }

    public void setLiked(boolean like) {
        if (like) {
            has_liked = 1;
        } else {
            has_liked = 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShareOrderItem that = (ShareOrderItem) o;

        // Two items match when both ids are null or the ids are equal. hashCode below returns 0
        // for a null id so it agrees with this rule.
        return !(id != null ? !id.equals(that.id) : that.id != null);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
