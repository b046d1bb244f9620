/*
 * Wraps a response carrying a list of IndexNewItem entries under news; getNews returns the field
 * unchanged, so it is null rather than empty when unset.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.IndexNewItem;

import java.util.ArrayList;

public class IndexNewResp extends BaseResp{

    private Rst rst;

    public class Rst{

        ArrayList<IndexNewItem> news;

        public ArrayList<IndexNewItem> getNews() {
            return news;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
