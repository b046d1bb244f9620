/*
 * Response whose rst payload carries a page of BuyerChannelItem entries plus its PageInfo; callers
 * read the list through getList and ask isNoMoreLoad whether to stop paging.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.BuyerChannelItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyerFollowListResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        ArrayList<BuyerChannelItem> buyerList;
        PageInfo pageInfo;

        public ArrayList<BuyerChannelItem> getList() {
            return buyerList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo info) {
            pageInfo = info;
        }

        /**
         * True only when pageInfo exists and its hasNext is false; a null pageInfo yields false,
         * so a missing page block keeps paging enabled.
         */
        public boolean isNoMoreLoad() {
            if (pageInfo != null && !pageInfo.hasNext) {
                return true;
            } else {
                return false;
            }
        }
    }
}
