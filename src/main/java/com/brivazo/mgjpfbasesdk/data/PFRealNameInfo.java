package com.brivazo.mgjpfbasesdk.data;

/**
 * The user's real-name state: name and certificate number when verified, the tip text, and an
 * optional banner image (design size w x h) with its link.
 */
public class PFRealNameInfo {
    public boolean isRealName;
    public String realName;
    public String certNo;
    public String content;
    private String img;
    private int w;
    private int h;
    private String link;

    public String getImg() {
        return img;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getLink() {
        return link;
    }
}
