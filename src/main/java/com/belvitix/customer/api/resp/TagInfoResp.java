/*
 * Tag detail response: rst holds a tag's name, image, follow and share data, and two getters build
 * full image URLs by prefixing TSConst.IMAGE_HOST.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.TSConst;

public class TagInfoResp extends BaseResp {
    public Rst rst;

    /**
     * Creates an empty Rst on the first call when none was set, so callers always get a non-null
     * object whose fields keep their defaults, which are null strings and zero counts.
     */
    public Rst getRst() {
        if (rst == null) {
            rst = new Rst();
        }
        return rst;
    }

    public class Rst {
        private String id;
        private String tag_name;
        private String image;
        //总人数
        private int followNumber;
        // 是否关注
        private int follow;
        //描述
        private String content;
        //分享描述
        private String shareContent;
        //分享总人数
        private int shareNumber;
        //分享图片
        private String shareImage;
        //分享标题
        private String shareTitle;

        public String getId() {
            return id;
        }

        public String getTag_name() {
            return tag_name;
        }

        /**
         * Plain string concatenation, so a null image gives a result ending in the text null.
         */
        public String getWholeImage() {
            return TSConst.IMAGE_HOST + image;
        }

        public String getContent() {
            return content;
        }

        public int getFollowNumber() {
            return followNumber;
        }

        public int getFollow() {
            return follow;
        }

        public int getShareNumber() {
            return shareNumber;
        }

        public String getWholeShareImage() {
            return TSConst.IMAGE_HOST + shareImage;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        /**
         * The only setter here; every other field is read-only through this class.
         */
        public void setFollowNumber(int followNumber) {
            this.followNumber = followNumber;
        }
    }
}
