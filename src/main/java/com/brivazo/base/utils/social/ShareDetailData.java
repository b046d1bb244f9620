package com.brivazo.base.utils.social;

/**
 * Field names repeat the parent's, so these fields hide the inherited ones, and which copy code
 * reads depends on the reference's static type.
 */
public class ShareDetailData extends ShareGoodsData {
    public String iid = "";
    public String imgUrl = "";
    public String content = "";
    public String price = "";
    public String userName = "";
    public String linkUrl = "";
    public int type;
    public int imgWidth;
    public int imgHeight;

    public String userId = "";
    public String shopId = "";
    public String avatarUrl = "";
}
