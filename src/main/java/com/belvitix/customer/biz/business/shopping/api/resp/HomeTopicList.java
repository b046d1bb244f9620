/*
 * Response type for a page of home topic stocks: rst wraps the paging info together with the stock
 * list for that page.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeTopicList extends BaseResp {
  public Rst rst;

  public static class Rst implements Serializable {
    public PageInfo pageInfo;
    public ArrayList<StockSearchModel> stockList;
  }
}
