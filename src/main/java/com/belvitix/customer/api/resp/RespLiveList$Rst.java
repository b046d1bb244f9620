/*
 * Live list payload: the live items and an int showTips, with a final back reference to the
 * RespLiveList that is set in the constructor.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;

import java.util.List;

public class RespLiveList$Rst {

  public List<LiveItem> livingList;
  public int showTips;
  final RespLiveList list;

  public RespLiveList$Rst(RespLiveList list) {
    this.list = list;
  }
}
