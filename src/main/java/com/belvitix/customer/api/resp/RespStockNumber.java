/*
 * Response whose public rst holds the stock number payload.
 */
package com.belvitix.customer.api.resp;

public class RespStockNumber extends BaseResp {

  public RespStockNumber$Rst rst;

}
