package com.belvitix.customer.biz.social.share.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.belvitix.customer.biz.social.share.api.model.ShareInfoByTagModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shares under a tag (/user/orderShare/getInfoByTag). A new instance starts with an
 * empty page, so pages can be appended to it.
 */
public class ShareInfoByTagResp extends BaseResp {
    private Rst rst = new Rst();

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        private ArrayList<ShareInfoByTagModel> shareList = new ArrayList<ShareInfoByTagModel>();
        private PageInfo pageInfo;

        public ArrayList<ShareInfoByTagModel> getShareList() {
            return shareList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
