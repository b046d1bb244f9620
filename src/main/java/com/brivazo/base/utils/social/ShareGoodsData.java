package com.brivazo.base.utils.social;

/**
 * Share payload for goods. String fields default to an empty string rather than null, and int and
 * boolean fields default to 0 and false.
 */
public class ShareGoodsData extends ShareBaseData {
    public String iid = "";
    public String imgUrl = "";
    public String content = "";
    public String price = "";
    public String extraPrice = "";
    public String linkUrl = "";
    public int type;
    public int imgWidth;
    public int imgHeight;
    public String shopName = "";
    public String goodsTitle = "";
    public String goodsDesc = "";
    public String shopIconUrl = "";
    public String userId = "";
    public String shopId = "";
    public boolean isIn321;
}
