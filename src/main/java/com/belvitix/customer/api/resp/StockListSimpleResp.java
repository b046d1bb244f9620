/*
 * Response holding one page of simple stock items: rst carries the stock list together with the
 * PageInfo for that page.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModelSimple;

import java.util.ArrayList;

public class StockListSimpleResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public void setRst(Rst rst) {
        this.rst = rst;
    }

    public class Rst {
        public ArrayList<StockModelSimple> stockList;
        public PageInfo pageInfo;
    }
}
