/*
 * Models a bind-card query reply; getResult creates a Result on first access, and a new Result
 * starts with bindId set to an empty string, so neither is null.
 */
package com.brivazo.mgjpfbasesdk.bindcard.data.model;

import com.bellano.model.MGBaseData;

public class BindCardQueryResult extends MGBaseData {

    private Result result;

    public Result getResult() {
        if (this.result == null) {
            this.result = new Result();
        }
        return this.result;
    }

    public static class Result {
        public String bindId;

        public Result() {
            this.bindId = "";
        }
    }

}
