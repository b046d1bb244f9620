/*
 * Stock detail payload holding the stock itself, recommended stocks, like data, the buyer and a
 * liked flag, bound to its StockDetailResp. Each getter returns its field as stored, and
 * getStockModel reads the field named stockDetail. liked is the only public field and defaults to
 * false when unset.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.LikeListModel;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

public class StockDetailResp$Rst {
    final StockDetailResp resp;

    LikeListModel like;
    ArrayList<StockModel> recommendStockList;
    StockModel stockDetail;
    public boolean liked;
    BuyerInfoModel buyerInfo;

    public StockDetailResp$Rst(StockDetailResp resp) {
        this.resp = resp;
    }

    public ArrayList<StockModel> getRecommendStockList() {
        return recommendStockList;
    }

    public StockModel getStockModel() {
        return stockDetail;
    }

    public LikeListModel getLike() {
        return like;
    }

    public BuyerInfoModel getBuyerInfo() {
        return buyerInfo;
    }
}
