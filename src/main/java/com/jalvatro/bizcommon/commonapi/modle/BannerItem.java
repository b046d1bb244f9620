/*
 * Banner entry that builds its full image address from a relative path and returns the private url
 * as its jump target.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.ixronex.view.IBanner;

import java.io.Serializable;

public class BannerItem implements IBanner, Serializable {

    public String id;
    public String pt;
    public String image_path;
    public String text_content;
    public int sort;
    private String url;

    @Override
    public String getImageUrl() {
        // A null or empty path gives "", so no bare host is returned; "/b.png" becomes IMG_HOST +
        // "/b.png".
        if (TextUtils.isEmpty(image_path)) {
            return "";
        } else {
            return TSConst.IMG_HOST + image_path;
        }
    }

    public String getImagePath() {
        return image_path;
    }

    @Override
    public String getJumpUri() {
        return url;
    }
}
