/*
 * Share tag with an id, an image url, a name and a local selection flag; equality and hashing use
 * only tag_name and id.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import android.text.TextUtils;

import java.io.Serializable;

public class ShareLabel implements Serializable {
    /**
     * "id":1,
     * "url":"/public_upload/0/5/b/05b6c9ea5af3cb31ef6047f24eb07d63.png",
     * "tag_name":"导购   best shopper",
     * "tag_en_name":null, "sort":1, "is_hot":0
     */

    public int id;
    public String url;
    public String tag_name;

    private boolean isSelected;//默认false

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShareLabel)) {
            return false;
        }
        ShareLabel shareLabel = (ShareLabel) o;
        // Equal only when the other label's tag_name is non-empty and matches this one and the ids
        // match; isSelected is ignored. E.g. (1,"a") equals (1,"a") but not (2,"a").
        if (shareLabel != null && !TextUtils.isEmpty(shareLabel.tag_name) && shareLabel.tag_name.equals(tag_name)) {//根据tag_name和id区分
            if (shareLabel.id == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null tag_name hashes as 0, so id 5 with a null name gives 5.
        return 31 * (tag_name == null ? 0 : tag_name.hashCode()) + id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
