/*
 * Models an upload response whose rst, built on CommunityRst, carries a picture path and a
 * message.
 */
package com.jalvatro.bizcommon.commonapi.order.resp;

import com.ixronex.utils.PreferenceUtils;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class UploadPicResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst extends CommunityRst implements Serializable {
        String pic;
        String msg;

        public String getPic() {
            return pic;
        }

        /**
         * Prefixes the image host from PreferenceUtils to the stored path; a null pic yields the
         * host followed by the text "null".
         */
        public String getWholePic() {
            return PreferenceUtils.getImageHost() + pic;
        }
    }

}
