/*
 * Share list payload: the share items, their PageInfo, a shareIds string, hot tags and a final
 * link to the owning response. The fields are package-private, so code outside this package reads
 * them through the getters, and only pageInfo has a setter.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.social.share.api.model.HotTagModel;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShareOrderItem;

import java.util.ArrayList;

public class ShareOrderListResp$Rst {

  ArrayList<ShareOrderItem> shareList;
  PageInfo pageInfo;
  String shareIds;
  ArrayList<HotTagModel> hotTags;
  final ShareOrderListResp resp;

  public ShareOrderListResp$Rst(ShareOrderListResp resp) {
    this.resp = resp;
  }

  /**
   * The getters hand back the stored objects rather than copies, so edits to a returned list show
   * up here.
   */
  public ArrayList<ShareOrderItem> getShareList() {
    return shareList;
  }

  public String getShareIds() {
    return shareIds;
  }

  public PageInfo getPageInfo() {
    return pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public ArrayList<HotTagModel> getHotTags() {
    return hotTags;
  }
}
