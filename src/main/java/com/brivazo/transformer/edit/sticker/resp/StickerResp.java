/*
 * Response wrapper whose rst payload carries two string-keyed maps: sticker names and lists of
 * StickerModel.
 */
package com.brivazo.transformer.edit.sticker.resp;

import com.brivazo.transformer.edit.sticker.model.StickerModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class StickerResp extends BaseResp implements Serializable {

    public Rst rst;

    /**
     * Rst is a non-static inner class, so serializing it also serializes the enclosing
     * StickerResp.
     */
    public class Rst implements Serializable {

        /**
         * Tag 名
         */
        public HashMap<String, String> stickerName;

        /**
         * Sticker 列表
         */
        public HashMap<String, ArrayList<StickerModel>> sticker;
    }

}
