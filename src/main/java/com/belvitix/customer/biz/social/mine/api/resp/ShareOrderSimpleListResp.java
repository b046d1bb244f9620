/*
 * Response whose public rst carries a page of ShareOrderWholeItem entries with PageInfo; Rst is a
 * non-static inner class with no accessors and is read through its public fields.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderSimpleListResp extends BaseResp {
    public Rst rst;

    public class Rst implements Serializable {
        public ArrayList<ShareOrderWholeItem> shareList;
        public PageInfo pageInfo;
    }
}
