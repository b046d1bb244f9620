/*
 * Response type for a pop-up whose Rst holds an image path, a jump URL and size strings.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import android.text.TextUtils;

import com.ixronex.utils.PreferenceUtils;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class PopResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        public String imageUrl;

        public String getWholeImageUrl() {
            // A relative path is prefixed with the image host from PreferenceUtils, so "/a.png"
            // becomes that host followed by "/a.png"; a null or empty path gives "" rather than
            // the host alone.
            return TextUtils.isEmpty(imageUrl) ? "" : PreferenceUtils.getImageHost() + imageUrl;
        }

        public String jumpUrl;

        public String getJumpUrl() {
            // Replaces every occurrence of AMCustomerURL with its lower-case form; a null or empty
            // jumpUrl gives "".
            return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl.replace("AMCustomerURL", "amcustomerurl");
        }

        public String height;
        public String width;
        public String widthScale;
    }
}
