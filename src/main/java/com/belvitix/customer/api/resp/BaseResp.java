package com.belvitix.customer.api.resp;

/**
 * The app's response base: errno, err and timestamp with isSuccess/getErrno/getErr, as in the
 * shared network layer's BaseResp, which this joins so either side's callbacks take it.
 */
public class BaseResp extends com.taltedex.net.volley.response.BaseResp {
}
