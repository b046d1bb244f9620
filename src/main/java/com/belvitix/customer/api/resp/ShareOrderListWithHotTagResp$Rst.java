/*
 * Carries the payload of the share-order list response: a page of ShareOrderItem entries, its
 * PageInfo and a shareIds string. It also holds a final reference to the owning
 * ShareOrderListWithHotTagResp, which the constructor sets once. Only pageInfo has a setter; the
 * other fields are package-private and exposed through getters that return them as stored.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShareOrderItem;

import java.util.ArrayList;

public class ShareOrderListWithHotTagResp$Rst {
    final ShareOrderListWithHotTagResp resp;

    ArrayList<ShareOrderItem> shareList;
    PageInfo pageInfo;
    String shareIds;

    public ShareOrderListWithHotTagResp$Rst(ShareOrderListWithHotTagResp resp) {
        this.resp = resp;
    }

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
}
