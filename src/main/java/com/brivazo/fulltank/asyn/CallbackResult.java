package com.brivazo.fulltank.asyn;

/**
 * Outcome of an asynchronous task as handed to its callbacks: the status, the method's return
 * value (or the exception when it failed) and the parameters the method was called with.
 */
public class CallbackResult {

    public enum Status {
        SUCCESS,
        FAIL,
        CANCEL
    }

    private final Status status;
    private final Object result;
    private final Object[] params;

    public CallbackResult(Status status, Object result, Object[] params) {
        this.status = status;
        this.result = result;
        this.params = params;
    }

    public Status getStatus() {
        return status;
    }

    public Object getResult() {
        return result;
    }

    public Object[] getParams() {
        return params;
    }
}
