/*
 * Response type that holds refreshed panic-buying stock amounts inside a nested Rst.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.belvitix.customer.biz.business.shopping.api.model.PanicBuyingAmountStockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

public class PanicBuyingAmountRefreshResp extends BaseResp {
  public Rst rst;

  public Rst getRst() {
    // A missing rst is replaced by a new empty Rst and kept, so getRst never returns null,
    // although getInfo on that empty Rst returns null.
    if (rst == null) {
      rst = new Rst();
    }
    return rst;
  }

  public class Rst {
    private ArrayList<PanicBuyingAmountStockModel> info;

    public ArrayList<PanicBuyingAmountStockModel> getInfo() {
      return info;
    }
  }
}
