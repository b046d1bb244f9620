package com.belvitix.customer.api.model;

import java.util.ArrayList;

/**
 * One hot tag of the hot-tag list (biz.live.HotTagAdapter): its id and name and the share pictures
 * shown under it (HotTagPicView). Plain fields that Gson fills.
 */
public class HotTagModel2 {
    public int id;
    public String name;
    public ArrayList<HotTagImg> shares;

    /** One share shown under a hot tag: its first image and its like count; id is the tag it opens. */
    public static class HotTagImg {
        public int id;
        public ArrayList<String> imgs;
        public int likeCount;
    }
}
