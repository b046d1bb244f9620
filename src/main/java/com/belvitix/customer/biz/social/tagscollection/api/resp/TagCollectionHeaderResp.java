package com.belvitix.customer.biz.social.tagscollection.api.resp;

import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Head of a tag page (/user/userShareTag/getTagPageHead): the tag itself and the tabs to show.
 */
public class TagCollectionHeaderResp extends BaseResp {
    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        public TagItem tagInfo;
        public ArrayList<TabItem> list;
    }

    /**
     * A tab of the page; alias tells which list it shows (shares, topics or stocks).
     */
    public static class TabItem implements Serializable {
        public String name;
        public String alias;
    }

    public static class TagItem implements Serializable {
        public String id;
        public String name;
        public String content;
        public int type;
        public long ext_id;
        public String image_path;
        public boolean followed;

        public String getImageUrl() {
            return TextUtils.isEmpty(image_path) ? "" : TSConst.IMG_HOST + image_path;
        }

        public boolean getFollowed() {
            return followed;
        }
    }
}
