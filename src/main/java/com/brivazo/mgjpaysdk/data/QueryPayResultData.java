package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * One poll of a payment's result: status 1 when it is done, then result holds it.
 */
public class QueryPayResultData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        public int status;
        private PayResultData.Result result;

        public PayResultData.Result getResult() {
            if (result == null) {
                result = new PayResultData.Result();
            }
            return result;
        }
    }
}
