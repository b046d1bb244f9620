/*
 * Wraps a response describing an image with width, height and scale strings plus a jump link.
 * getWholeImageUrl prefixes the image path with the host stored in TSPreferenceManager, and
 * getJumpUrl rewrites the link; both return an empty string instead of null.
 */
package com.belvitix.customer.api.resp;

import android.text.TextUtils;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

public class PopResp extends BaseResp {

    Rst rst;

    public class Rst implements Serializable {

        public String imageUrl;
        public String width;
        public String height;
        public String widthScale;
        public String jumpUrl;

        // image paths come relative to the stored image host
        public String getWholeImageUrl() {
            return TextUtils.isEmpty(imageUrl) ? "" : TSPreferenceManager.getInstance().getImageHost() + imageUrl;
        }

        public String getJumpUrl() {
            return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl.replace("AMCustomerURL", "amcustomerurl");
        }

    }

    public Rst getRst() {
        return rst;
    }
}
