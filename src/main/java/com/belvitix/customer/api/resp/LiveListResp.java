/*
 * Wraps one page of LiveItem entries together with its PageInfo; both are returned directly and
 * stay null when unset.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class LiveListResp extends BaseResp {
    private Rst rst;

    public class Rst {
        ArrayList<LiveItem> lives;
        PageInfo pageInfo;

        public ArrayList<LiveItem> getLives() {
            return lives;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
