/*
 * Deprecated response whose rst holds a single StockModel, exposed read-only through getRst.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.StockModel;

/**
 * @deprecated
 */
@Deprecated
public class StockShowResp extends BaseResp {
    StockModel rst;

    public StockModel getRst() {
        return rst;
    }
}
