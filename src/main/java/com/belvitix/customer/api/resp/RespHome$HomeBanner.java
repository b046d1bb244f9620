/*
 * Home banner that serves as an IBanner and builds its image URL from a shared host prefix.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.TSConst;
import com.belvitix.customer.view.IBanner;

public class RespHome$HomeBanner implements IBanner {
    public String image_path;
    public String url;

    /**
     * Uses plain string concatenation, so a null image_path yields the host followed by the text
     * null rather than a null result.
     */
    @Override
    public String getImageUrl() {
        return TSConst.IMAGE_HOST + image_path;
    }

    @Override
    public String getJumpUri() {
        return url;
    }

}
