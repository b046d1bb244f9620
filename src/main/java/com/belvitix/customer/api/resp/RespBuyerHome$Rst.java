/*
 * Payload of the buyer home response. It holds hot and new stock lists, each with its own
 * PageInfo, a window stock list of slimmer items, buyer info, the current live item and an
 * is_order int.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

public class RespBuyerHome$Rst {
    public int is_order;
    public ArrayList<StockModel> hotStock;
    public ArrayList<StockModel> newStock;
    public ArrayList<RespBuyerHome$StockModelTemp> windowStock;
    public PageInfo newStockPageInfo;
    public PageInfo hotStockPageInfo;
    public BuyerInfoModel buyerInfo;
    public LiveItem living;
}
