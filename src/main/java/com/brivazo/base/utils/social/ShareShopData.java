package com.brivazo.base.utils.social;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Shop share payload. Fields without an initializer, such as logo, content, tagLogo and both
 * lists, are null until set.
 */
public class ShareShopData extends ShareBaseData {
    public String shopId;
    public String uid = "";
    public String name = "";
    public String logo;
    public String content;
    public String shopSign = "";
    public String linkUrl = "";
    public int saleCnt;
    public int collectedCnt;
    public TagLogo tagLogo;
    //二维码
    public ArrayList<String> qrcodeImage;
    public ArrayList<ShopService> qrcodeService;

    public static class TagLogo {

        private String img;
        private int    w;
        private int    h;

        /**
         * Replaces a null or empty image with an empty string and stores it, so callers never
         * receive null.
         */
        public String getImg() {
            if (TextUtils.isEmpty(img)) {
                this.img = "";
            }
            return img;
        }

        /**
         * Negative widths are clamped to 0 and written back, so the result is never negative.
         */
        public int getW() {
            if (w < 0) {
                this.w = 0;
            }
            return w;
        }

        /**
         * Negative heights are clamped to 0 in the same way as the width.
         */
        public int getH() {
            if (h < 0) {
                this.h = 0;
            }
            return h;
        }

    }

    /**
     * Read-only content and image pair. Its getters return the fields as stored, null included.
     */
    public static class ShopService {

        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

    }
}
