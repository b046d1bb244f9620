package com.belvitix.customer.api.resp;

/**
 * rst is private with only a getter; it stays null unless filled by reflection.
 */
public class ShareOrderLikeResp extends BaseResp {

  private ShareOrderLikeResp$Rst rst;

  public ShareOrderLikeResp$Rst getRst() {
    return rst;
  }
}
