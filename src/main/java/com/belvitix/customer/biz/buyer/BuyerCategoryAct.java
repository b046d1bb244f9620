/*
 * Shows a buyer's item categories in a list, loaded from the buyer-channel category endpoint for
 * the buyer_id in the launching intent. handlerIntent stores the id, onInitView finds the views
 * and adds a header row, onSetListener wires the header and the retry view, and onInitData fetches
 * and binds the categories. A failed or empty response hides the spinner, shows a toast and
 * reveals the empty stub, whose tap hides it again and repeats the load.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerCategoryResp;
import com.ixronex.baseui.BaseActivity;
import com.belvitix.customer.biz.buyer.adapter.BuyerCategoryAdapter;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import java.util.HashMap;

public class BuyerCategoryAct extends BaseActivity {

    private TopBar topBar;

    TsSwipeRefreshLayout refreshLayout;
    ListView listView;
    BuyerCategoryAdapter adapter;
    private View headerView;
    private TextView headerText;
    ViewStub emptyStub;
    String buyerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // topBar is only assigned in onInitView, so this relies on super.onCreate having already
        // run it.
        super.onCreate(savedInstanceState);

        topBar.setTitle("宝贝分类");
        topBar.setBackBtnFinish(this);

        // With the pull gesture off, the setRefreshing calls in onInitData are the only thing that
        // shows or hides the spinner.
        refreshLayout.setPulltoRefreshable(false);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_category;
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search results for this buyer with the three remaining filter
                // arguments left empty.
                TS2Act.toBuyerStockSearchResult(BuyerCategoryAct.this,buyerId,"","","");
            }
        });

        // A ViewStub inflates only once, on its first visibility change, so this listener must be
        // registered before onFail first shows the stub; the tap handler it attaches then lives on
        // the inflated view.
        emptyStub.setOnInflateListener(new ViewStub.OnInflateListener() {

            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After inflation, setVisibility on the stub is applied to the inflated
                        // view, so this hides the retry view before reloading.
                        emptyStub.setVisibility(View.GONE);
                        onInitData();
                    }
                });
            }
        });

    }

    @Override
    protected void handlerIntent(Intent intent, Uri data) {
        // Null when the extra is missing, and that null is put into the request map as is.
        buyerId = intent.getStringExtra("buyer_id");
    }

    @Override
    protected void onInitView() {
        topBar = getView(TopBar.class,R.id.act_buyer_category_topbar);
        listView = getView(ListView.class,R.id.act_buyer_category_list);
        refreshLayout = getView(TsSwipeRefreshLayout.class,R.id.act_buyer_category_refresh_layout);
        // Inflated with the list as parent but not attached, so it gets list layout params;
        // addHeaderView below runs before onInitData sets any adapter.
        headerView = getLayoutInflater().inflate(R.layout.part_category_left_line,listView,false);
        headerText = (TextView)headerView.findViewById(R.id.category_left_line);
        headerText.setText("全部宝贝");
        emptyStub = getView(ViewStub.class,R.id.act_buyer_category_not_get_net);
        listView.addHeaderView(headerView);
    }

    @Override
    protected void onInitData() {

        refreshLayout.setRefreshing(true);

        HashMap<String,String> map = new HashMap<String, String>();
        map.put("buyer_id",buyerId);
        getRequest("/user/buyerChannel/category",map, BuyerCategoryResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp result) {
                showResult((BuyerCategoryResp) result);
            }

            public void showResult(BuyerCategoryResp result) {
                // A null body or a null rst list is handled as a failure; each success builds a
                // fresh adapter bound to buyerId.
                if(result != null && result.rst != null) {
                    adapter = new BuyerCategoryAdapter(buyerId);
                    adapter.setItems(result.rst);
                    listView.setAdapter(adapter);
                } else {
                    onFail(null);
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(Exception re) {
                refreshLayout.setRefreshing(false);
                Utils.showToast(BuyerCategoryAct.this,"网络不给力");
                emptyStub.setVisibility(View.VISIBLE);
            }
        },true);
    }

    @Override
    public void onResume() {
        super.onResume();
        CollectUserData.collectPageStart(this,"520006", "店铺搜索_宝贝分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, "520006", "店铺搜索_宝贝分类");
    }

}
