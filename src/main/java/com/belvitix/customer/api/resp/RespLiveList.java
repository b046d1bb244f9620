/*
 * Response whose public rst carries the live list payload.
 */
package com.belvitix.customer.api.resp;

public class RespLiveList extends BaseResp {
  public RespLiveList$Rst rst;
}
