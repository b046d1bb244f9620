/*
 * Picture upload response whose Rst holds the returned pic path and a message.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

public class UploadPicResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        String pic;
        String msg;

        public String getPic() {
            return pic;
        }

        /**
         * Prefixes the image host read from TSPreferenceManager on each call, so a changed host
         * setting changes the result.
         */
        public String getWholePic() {
            return TSPreferenceManager.getInstance().getImageHost() + pic;
        }
    }
}
