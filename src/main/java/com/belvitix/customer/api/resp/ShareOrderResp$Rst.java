/*
 * Holds the share-order detail payload: the shared item, its buyer, stock lists and a tag list,
 * with a final link to the owning ShareOrderResp. The tag list is stored apart from the item and
 * is attached to it only when getShareInfo is called.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerModeSimple;
import com.belvitix.customer.api.model.ShareLable;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.StockModelSimple;

import java.util.ArrayList;

public class ShareOrderResp$Rst {
    final ShareOrderResp resp;

    ShareOrderItem shareInfo;
    BuyerModeSimple buyerInfo;
    ArrayList<StockModelSimple> stockInfo;
    ArrayList<ShareLable> tagList;
    /** The stocks recommended beside the shared one. */
    ArrayList<StockModelSimple> recommands;

    public ShareOrderResp$Rst(ShareOrderResp resp) {
        this.resp = resp;
    }

    /**
     * Copies tagList onto shareInfo before returning it, replacing any tags the item already held,
     * and does this again on every call. If shareInfo is null this throws NullPointerException.
     */
    public ShareOrderItem getShareInfo() {
        shareInfo.tagList = tagList;
        return shareInfo;
    }

    public BuyerModeSimple getBuyerInfo() {
        return buyerInfo;
    }

    public ArrayList<StockModelSimple> getStockInfo() {
        return stockInfo;
    }

    public ArrayList<StockModelSimple> getRecommands() {
        return recommands;
    }
}
