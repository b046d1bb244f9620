/*
 * Checked exception with a message and an optional errCode, which the one-argument constructor
 * leaves null.
 */
package com.ixronex.net.volley;

public class BizException extends Exception {
    public String errCode = null;

    public BizException( String detailMessage ) {
        this(detailMessage, null);
    }

    public BizException( String detailMessage, String errCode ) {
        super(detailMessage);
        this.errCode = errCode;
    }
}
