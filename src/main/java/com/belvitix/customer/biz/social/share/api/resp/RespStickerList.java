/*
 * Response listing stickers. Each Sticker turns its stored picture path into a full URL.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.ixronex.config.TSConst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.List;

public class RespStickerList extends BaseResp {
    public StickerInfo rst;

    public class Sticker implements Serializable{
        public String id;
        public String name;
        public String picture;

        /**
         * Prepends TSConst.IMG_HOST to the picture path with nothing in between, so any separator
         * must already be part of one of the two strings.
         */
        public String getStickerUrl() {
            return TSConst.IMG_HOST + picture;
        }
    }

    public class StickerInfo implements Serializable {
        public List<Sticker> stickerList;
    }

}
