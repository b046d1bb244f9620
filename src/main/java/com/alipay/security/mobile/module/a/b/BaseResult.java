package com.alipay.security.mobile.module.a.b;

/**
 * base result info
 */
public class BaseResult {
    /**
     * result of operation
     */
    public boolean success = false;

    /**
     * result code or error message
     */
    public String resultCode = "";
}
