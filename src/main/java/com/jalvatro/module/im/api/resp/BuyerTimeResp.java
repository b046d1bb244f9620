/*
 * Response model for the buyer-time request. It holds the BaseResp fields plus an rst object that
 * carries the current time text, a tips string and an int show value, each with plain getters and
 * setters.
 */
package com.jalvatro.module.im.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class BuyerTimeResp extends BaseResp {

    private Rst rst;

    /**
     * A non-static inner class, so each Rst instance holds a reference to an enclosing
     * BuyerTimeResp.
     */
    public class Rst implements Serializable {

        private String currentTime;
        private String tips;
        private int show;


        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    public Rst getRst() {
        return rst;
    }

}
