/*
 * Payload of the order list response: a list of ShowOrderItem entries and their PageInfo, bound to
 * its ShowOrderListResp by a final field that the constructor sets. Only pageInfo can be replaced
 * through a setter.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShowOrderItem;

import java.util.ArrayList;

public class ShowOrderListResp$Rst {

    final ShowOrderListResp resp;

    ArrayList<ShowOrderItem> orderList;
    PageInfo pageInfo;

    public ShowOrderListResp$Rst(ShowOrderListResp resp) {
        this.resp = resp;
    }

    public ArrayList<ShowOrderItem> getOrderList() {
        return orderList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
