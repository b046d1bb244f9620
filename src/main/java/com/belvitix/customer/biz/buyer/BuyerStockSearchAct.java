/*
 * Search page for one buyer's products: handlerIntent reads buyer_id from the launching intent,
 * and onInitData passes it to the top bar found in onInitView.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;

import com.belvitix.customer.R;
import com.belvitix.customer.base.BaseActivity;

/**
 * 用户宝贝搜索页
 */
public class BuyerStockSearchAct extends BaseActivity {

    // 搜索框
    private BuyerStockSearchTopBar topBar;
    // 用户的id
    private String buyerId;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_stock_search;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        buyerId = intent.getStringExtra("buyer_id");
    }

    @Override
    protected void onInitView() {
        topBar = getView(BuyerStockSearchTopBar.class, R.id.buyer_stock_search_bar);
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onInitData() {
        topBar.setViewDataType(buyerId);
    }

    @Override
    protected void onSetListener() {
    }
}
