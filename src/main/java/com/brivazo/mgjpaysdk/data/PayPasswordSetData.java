package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * Whether the user has set a pay password.
 */
public class PayPasswordSetData extends MGBaseData {
    private Result result;

    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        public boolean isSet;
    }
}
