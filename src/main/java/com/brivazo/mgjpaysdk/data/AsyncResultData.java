package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * Answer to an asynchronous pay request: how often (queryDelay) and how long in all
 * (maxQueryDelay), in seconds, to poll for the result.
 */
public class AsyncResultData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        public int queryDelay;
        public int maxQueryDelay;
    }
}
