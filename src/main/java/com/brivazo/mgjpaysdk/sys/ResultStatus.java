package com.brivazo.mgjpaysdk.sys;

/**
 * Outcome of a payment. UNKNOW: the server did not tell in time whether it went through.
 */
public enum ResultStatus {
    SUCCESS,
    FAIL,
    CANCEL,
    UNKNOW
}
