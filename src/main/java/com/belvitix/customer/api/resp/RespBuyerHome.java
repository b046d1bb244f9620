/*
 * Response whose public rst carries the buyer home payload, or is null when it is not filled in.
 */
package com.belvitix.customer.api.resp;

public class RespBuyerHome extends BaseResp {
  public RespBuyerHome$Rst rst;
}
