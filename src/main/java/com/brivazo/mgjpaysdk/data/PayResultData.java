package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * A shortcut payment that went through, as the result query reported it.
 */
public class PayResultData extends MGBaseData {
    private Result result;

    public PayResultData(Result result) {
        this.result = result;
        // Built locally from a successful query, so it reports the normal status (as TradeMarkData).
        this.status = new Status();
        this.status.code = 1001;
        this.status.msg = "正常";
    }

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        public String outPayId;
    }
}
