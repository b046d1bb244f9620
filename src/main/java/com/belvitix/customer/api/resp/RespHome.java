/*
 * Home response whose public rst holds the whole home payload, or is null when absent.
 */
package com.belvitix.customer.api.resp;

public class RespHome extends BaseResp {
    public RespHome$RespHomeData rst;
}
