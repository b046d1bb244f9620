package com.belvitix.customer.biz.business.stock.api.resp;

import com.belvitix.customer.biz.business.stock.api.model.StockEvaluateCoupleModel;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.LikeListModel;
import com.jalvatro.bizcommon.commonapi.modle.ShopActivityModel;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of /user/stock/detailNew (TsStockAPI.stock_detail). The stock, buyer, likes and liked
 * keys are the ones the app's com.belvitix.customer.api.resp.StockDetailResp reads from the same
 * path; the rest are what the stock page pieces of this package show.
 */
public class StockDetailResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * Serializable, because the page hands it to its fragments in their arguments ("DATA").
     */
    public static class Rst implements Serializable {
        StockModel stockDetail;
        BuyerInfoModel buyerInfo;
        LikeListModel like;
        public boolean liked;
        StockDetailResp$NewGift newGift;
        StockDetailResp$StockBanner banner;
        public ShopActivityModel shopActivity;
        StockEvaluation stockEvaluation;
        public SkuInfo skuInfo;

        public StockModel getStockModel() {
            return stockDetail;
        }

        public BuyerInfoModel getBuyerInfo() {
            return buyerInfo;
        }

        public LikeListModel getLike() {
            return like;
        }

        public StockDetailResp$NewGift getNewGift() {
            return newGift;
        }

        public StockDetailResp$StockBanner getBanner() {
            return banner;
        }

        public StockEvaluation getStockEvaluation() {
            return stockEvaluation;
        }
    }

    /** The first evaluations of the stock and how many it has. */
    public static class StockEvaluation implements Serializable {
        public ArrayList<StockEvaluateCoupleModel> evaluationList;
        public Statistics statistics;
    }

    /** How many evaluations a stock has (allCount, "0" when none). */
    public static class Statistics implements Serializable {
        public String allCount;
    }

    /** The stock's specification page (规格说明), opened from the SKU window and the param tab. */
    public static class SkuInfo implements Serializable {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
