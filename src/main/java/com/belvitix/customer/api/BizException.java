/*
 * Exception carrying a server error message and an optional error code, which is null when none is
 * given.
 */
package com.belvitix.customer.api;

public class BizException extends Exception {

    public String errCode = null;

    public BizException(String msg) {
        this(msg, null);
    }

    public BizException(String msg,String errCode) {
        super(msg);
        this.errCode = errCode;
    }
}
