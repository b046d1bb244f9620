/*
 * Screen listing one buyer's item categories: the buyer id comes from the launching URI, the views
 * are bound, listeners are attached, and onInitData fetches the categories that its callback puts
 * into the list. A header row above the list opens the full results for that buyer, and a stub
 * shown on failure offers a retry. Page start and end are reported on resume and pause.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.Protocol;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.adapter.BuyerCategoryAdapter;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerCategoryResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;

public class BuyerCategoryAct extends BaseActivity {
    private TopBar topBar;
    /**
     * These fields are package-private so the $1, $2 and $3 helper classes can read and replace
     * them.
     */
    String buyerId;
    BuyerCategoryAdapter adapter;
    ListView listView;
    TsSwipeRefreshLayout swipeRefreshLayout;
    ViewStub emptyStub;
    private TextView allBuyersText;
    private View headerView;

    public BuyerCategoryAct() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {

        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_category;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        // If the query has no buyer_id, this stays null and is passed as null to the request, the
        // adapter and the event.
        buyerId = uri.getQueryParameter("buyer_id");
    }

    @Override
    protected void onInitView() {
        topBar = this.getView(TopBar.class, R.id.top_bar);
        listView = this.getView(ListView.class, R.id.buyerCategoryListView);
        swipeRefreshLayout = this.getView(TsSwipeRefreshLayout.class, R.id.swipeRefreshLayout);
        // Inflated against listView without being attached, so it gets list layout parameters
        // before being added as a header.
        headerView = getLayoutInflater().inflate(R.layout.lv_item_head_all_buyer, listView, false);
        allBuyersText = (TextView) headerView.findViewById(R.id.allBuyerTxt);
        allBuyersText.setText("全部宝贝");
        emptyStub = this.getView(ViewStub.class, R.id.errorStub);
        // The header is added before the success callback sets any adapter.
        listView.addHeaderView(headerView);
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // topBar is assigned in onInitView, so this relies on super.onCreate having already run
        // it.
        topBar.setTitle("宝贝分类");
        topBar.setBackBtnFinish(this);
        // Pull-down is disabled; the refresh spinner only marks a load in progress.
        swipeRefreshLayout.setPulltoRefreshable(false);
    }

    @Override
    protected void onSetListener() {
        allBuyersText.setOnClickListener(new BuyerCategoryAct$2(this));
        emptyStub.setOnInflateListener(new BuyerCategoryAct$3(this));
    }

    @Override
    protected void onInitData() {
        // The callback turns this off on both success and failure.
        swipeRefreshLayout.setRefreshing(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("buyer_id", buyerId);
        this.getRequest(Protocol.buyerCategoryUrl, params, BuyerCategoryResp.class, new BuyerCategoryAct$1(this), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page id and name.
        CollectUserData.onPageStart(this, "520006", "店铺搜索_宝贝分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, "520006", "店铺搜索_宝贝分类");
    }
}
