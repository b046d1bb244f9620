/*
 * Response for a single tag's details. rst holds the tag's name, images, content, follow and share
 * counts and share text behind getters, and two of those getters build full image addresses by
 * prefixing the image host.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.ixronex.config.TSConst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class TagInfoResp extends BaseResp {

    public Rst rst;

    /**
     * Creates and stores an empty Rst when none was set, so callers never get null and later calls
     * return that same object; a created Rst has null strings and zero counts.
     */
    public Rst getRst() {
        if (rst == null) {
            rst = new Rst();
        }
        return rst;
    }

    public class Rst implements Serializable {
        private String id;
        private String tag_name;
        private String image;
        private String content;
        private int followNumber;
        private int follow;
        private int shareNumber;
        private String shareImage;
        private String shareContent;
        private String shareTitle;
        private String new_image;
        public String getId() {
            return id;
        }

        public String getTagName() {
            return tag_name;
        }

        /**
         * Joins the host constant to the stored path without a check, so a null image gives the
         * host followed by the text null.
         */
        public String getWholeImage() {
            return TSConst.IMG_HOST + image;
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
            return TSConst.IMG_HOST + shareImage;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }


        /**
         * The only setter in Rst; it lets the follow count change locally without a new response.
         */
        public void setFollowNumber(int followNumber) {
            this.followNumber = followNumber;
        }

        /**
         * Unlike getWholeImage and getWholeShareImage, returns new_image as stored with no host
         * prefix.
         */
        public String getNewImage() {
            return new_image;
        }
    }
}
