/*
 * Payload for the full share-order list: hot tags, share entries, page info and a shareIds string,
 * all held in public fields, plus a final link to the owning ShareOrderWholeListResp. getList and
 * setList read and write the same shareList field, so the field and the accessors always see the
 * same list.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.biz.social.share.api.model.HotTagModel;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShareOrderWholeItem;

import java.util.ArrayList;

public class ShareOrderWholeListResp$Rst {
    final ShareOrderWholeListResp resp;
    public ArrayList<HotTagModel> hotTags;
    public ArrayList<ShareOrderWholeItem> shareList;
    public PageInfo pageInfo;
    public String shareIds;

    public ShareOrderWholeListResp$Rst(ShareOrderWholeListResp resp) {
        this.resp = resp;
    }

    public ArrayList<ShareOrderWholeItem> getList() {
        return shareList;
    }

    public void setList(ArrayList<ShareOrderWholeItem> list) {
        this.shareList = list;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
