/*
 * Response whose rst is public and also reachable through getRst and setRst. All three reach the
 * same field, so a direct write is seen by the getter.
 */
package com.belvitix.customer.api.resp;

public class ShareAddOrderSearchResp extends BaseResp {

  public ShareAddOrderSearchResp$Rst getRst() {
    return rst;
  }

  public void setRst(ShareAddOrderSearchResp$Rst rst) {
    this.rst = rst;
  }

  public ShareAddOrderSearchResp$Rst rst;
}
