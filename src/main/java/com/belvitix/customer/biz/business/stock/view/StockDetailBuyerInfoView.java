package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvitix.customer.biz.business.buyer.view.BuyerInfoView;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The buyer card of the stock page: BuyerInfoView in its StockDetail form, with the stock id that
 * its tap reports.
 */
public class StockDetailBuyerInfoView extends BuyerInfoView {

    public StockDetailBuyerInfoView(Context context) {
        super(context);
    }

    public StockDetailBuyerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BuyerInfoModel model, String stockId) {
        Map<String, String> params = new HashMap<>();
        params.put("stockid", stockId);
        setData(model, BuyerInfoViewType.StockDetail, params);
    }
}
