/*
 * One page of search results: a list of ShareAddOrderSearchModel and its PageInfo, with a final
 * link to the owning response.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShareAddOrderSearchModel;

import java.util.ArrayList;

public class ShareAddOrderSearchResp$Rst {
  public ArrayList<ShareAddOrderSearchModel> stockList;
  public PageInfo pageInfo;

  public ShareAddOrderSearchResp$Rst(final ShareAddOrderSearchResp resp) {
    this.resp = resp;
  }

  /**
   * Declared after the constructor but still final, and the constructor is the only place it is
   * set.
   */
  final ShareAddOrderSearchResp resp;
}
