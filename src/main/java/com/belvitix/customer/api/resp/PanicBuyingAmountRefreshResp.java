/*
 * Wraps a response holding a list of PanicBuyingAmountStockModel entries.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PanicBuyingAmountStockModel;

import java.util.ArrayList;

public class PanicBuyingAmountRefreshResp extends BaseResp {
    public class Rst {
        private ArrayList<PanicBuyingAmountStockModel> info;

        public ArrayList<PanicBuyingAmountStockModel> getInfo() {
            return info;
        }
    }

    public Rst rst;

    public Rst getRst() {
        // Creates and keeps an empty Rst on first access when none was set, so getRst never
        // returns null, though getInfo can still return null.
        if (rst == null) rst = new Rst();
        return rst;
    }
}
