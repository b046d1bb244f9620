/*
 * Holds the LikeItem list with a final link to its owning response.
 */
package com.belvitix.customer.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.LikeItem;

import java.util.ArrayList;

public class ShareOrderLikeResp$Rst {

  public ArrayList<LikeItem> likeList;

  final ShareOrderLikeResp resp;

  public ShareOrderLikeResp$Rst(final ShareOrderLikeResp resp) {
    this.resp = resp;
  }

  /**
   * Returns the field itself, so changes made through the result change this object's list. The
   * result is null if likeList was never set.
   */
  public ArrayList<LikeItem> getLikeList() {
    return likeList;
  }
}
