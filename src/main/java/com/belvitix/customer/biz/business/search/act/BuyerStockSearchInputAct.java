/*
 * Input screen for searching one buyer's stock. handlerIntent stores buyer_id from the launching
 * URI, onInitView finds the custom top bar, and onInitData passes the id to that bar, so the first
 * two must have run before onInitData.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;

import com.belvitix.customer.biz.business.search.view.BuyerStockSearchTopBar;
import com.ixronex.baseui.BaseActivity;

public class BuyerStockSearchInputAct extends BaseActivity {
    private BuyerStockSearchTopBar topBar;
    private String buyerId;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_stock_search_input;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        // This assumes a non-null URI, because getQueryParameter is called on it directly.
        buyerId = uri.getQueryParameter("buyer_id");
    }

    @Override
    protected void onInitView() {
        topBar = getView(BuyerStockSearchTopBar.class, R.id.buyer_stock_search_topbar);
    }

    @Override
    protected void onInitData() {
        topBar.setViewDataType(buyerId);
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }
}
