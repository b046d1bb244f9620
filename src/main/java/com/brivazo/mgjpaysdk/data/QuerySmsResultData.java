package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * One poll of an SMS code request: status 1 when the code was sent, then result holds the trade
 * mark.
 */
public class QuerySmsResultData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        public int status;
        private TradeMarkData.Result result;

        public TradeMarkData.Result getResult() {
            if (result == null) {
                result = new TradeMarkData.Result();
            }
            return result;
        }
    }
}
