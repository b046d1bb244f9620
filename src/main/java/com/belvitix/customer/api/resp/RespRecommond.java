/*
 * Response whose public rst holds one page of recommendations.
 */
package com.belvitix.customer.api.resp;

public class RespRecommond extends BaseResp {
    public RespRecommond$Rst rst;
}
