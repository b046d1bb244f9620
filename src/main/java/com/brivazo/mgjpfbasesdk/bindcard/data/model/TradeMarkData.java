/*
 * Wraps a given Result in a reply whose status the constructor sets itself, to code 1001 with a
 * fixed message. getResult and the Result getters turn null into a new Result or an empty string.
 */
package com.brivazo.mgjpfbasesdk.bindcard.data.model;

import com.bellano.model.MGBaseData;

public class TradeMarkData extends MGBaseData {
    private Result result;

    public TradeMarkData(Result result) {
        this.result = result;
        this.status = new Status();
        this.status.code = 1001;
        this.status.msg = "\u6b63\u5e38";
    }

    public Result getResult() {
        if (this.result == null) {
            this.result = new Result();
        }
        return this.result;
    }

    public static class Result {
        private String smsChannel;
        private String tradeMark;

        public String getTradeMark() {
            if (this.tradeMark == null) {
                this.tradeMark = "";
            }
            return this.tradeMark;
        }

        /**
         * Returns the smsChannel field, set to an empty string first when it is null.
         */
        public String getChannelDes() {
            if (this.smsChannel == null) {
                this.smsChannel = "";
            }
            return this.smsChannel;
        }
    }
}
