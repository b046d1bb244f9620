/*
 * Shows one buyer's stock in a load-more list whose header holds four sort tabs. The buyer id goes
 * from the fragment arguments into a single SearchPolicy, which both the NewStockSearchDL loader
 * and the adapter receive. A sort click changes that policy's order_by and sort_type and calls
 * loadFirstPage to query again. First pages go to BuyerShopBabyFrag$1 and later pages to
 * BuyerShopBabyFrag$2, and both write straight into listView and adapter, so the views from
 * onInitView must exist before loading starts in onInitData.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.buyer.utils.UserDataUtil;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.LoadMoreListView;
import com.jalvatro.bizcommon.adapter.BuyerShopBabyAdapter;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.taltedex.amutil.manager.TSEvent;

public class BuyerShopBabyFrag extends BaseFragment implements LoadMoreListView.OnLastItemVisibleListener{

    /**
     * BuyerShopBabyFrag$1 and $2 reach this field and adapter directly, so both must stay visible
     * within the package.
     */
    LoadMoreListView listView;

    LinearLayout sortContainer;
    RelativeLayout relativeTab;
    TextView relativeText;
    RelativeLayout soldTab;
    TextView soldText;
    RelativeLayout timeTab;
    TextView timeText;
    RelativeLayout priceTab;
    TextView priceText;
    ImageView priceArrow;

    BuyerShopBabyAdapter adapter;
    NewStockSearchDL dataLoader;
    String buyerId;
    /**
     * The loader and the adapter share this one instance, and sort clicks change it in place, so
     * both see the new order_by and sort_type without being rebuilt.
     */
    SearchPolicy searchPolicy = new SearchPolicy();


    /**
     * onInitData reads "buyer_id" back from the arguments with no fallback, so the fragment must
     * be created here or be given the same argument.
     */
    public static BuyerShopBabyFrag newInstance(String buyerId) {
        BuyerShopBabyFrag babyFrag = new BuyerShopBabyFrag();
        Bundle mBundle = new Bundle();
        mBundle.putString("buyer_id", buyerId);
        babyFrag.setArguments(mBundle);
        return babyFrag;
    }

    @Override
    protected int getFragmentLayout() {
        return 2130968909;
    }

    @Override
    protected void onInitView() {
        listView = (LoadMoreListView) mContentView.findViewById(2131623948);
        //添加头部
        View header = LayoutInflater.from(getActivity()).inflate(2130968947,listView, false);
        sortContainer = (LinearLayout) header.findViewById(2131624531);
        relativeTab = (RelativeLayout) header.findViewById(2131624532);
        relativeText = (TextView) header.findViewById(2131624533);
        soldTab = (RelativeLayout) header.findViewById(2131624537);
        soldText = (TextView) header.findViewById(2131624538);
        timeTab = (RelativeLayout) header.findViewById(2131624540);
        timeText = (TextView) header.findViewById(2131624541);
        priceTab = (RelativeLayout) header.findViewById(2131624534);
        priceText = (TextView) header.findViewById(2131624535);
        priceArrow = (ImageView) header.findViewById(2131624536);
        //点击事件
        relativeTab.setOnClickListener(this);
        soldTab.setOnClickListener(this);
        timeTab.setOnClickListener(this);
        priceTab.setOnClickListener(this);
        listView.addHeaderView(header);
        //默认选中
        relativeText.setSelected(true);

        listView.setOnLastItemVisibleListener(this);
    }



    @Override
    protected void onInitData() {
        buyerId = getArguments().getString("buyer_id");
        searchPolicy.buyer_id = buyerId;
        // The loader is built once; later sort changes reuse it through the shared searchPolicy.
        dataLoader = new NewStockSearchDL(getClass(), "", "", searchPolicy, "10005");

        adapter = new BuyerShopBabyAdapter(getActivity(), searchPolicy);
        loadFirstPage();
    }

    /**
     * Each start posted here is paired with "refresh_buyer_shop_finished" from
     * BuyerShopBabyFrag$1, on success and on failure alike.
     */
    private void loadFirstPage() {
        TSEvent.getBus().post(new Intent("refresh_buyer_shop"));
        dataLoader.loadInit(new BuyerShopBabyFrag$1(this));
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View v) {
        // The relative, sold and time tabs follow one pattern. Clicking the tab already in use
        // does nothing. Otherwise the tab's text is selected and the others cleared, the price
        // arrow is hidden, sort_type is set to "desc", the first page reloads, and the click is
        // tracked under the tab's own label.
        if(v == relativeTab){
            if (!TextUtils.equals(searchPolicy.order_by, "relative")){
                relativeText.setSelected(true);
                priceText.setSelected(false);
                soldText.setSelected(false);
                timeText.setSelected(false);
                priceArrow.setVisibility(View.INVISIBLE);
                searchPolicy.order_by = "relative";
                searchPolicy.sort_type = "desc";
                loadFirstPage();
                UserDataUtil.trackSortButtonClick(buyerId, "general");
            }

        }else if(v == soldTab){
            if (!TextUtils.equals(searchPolicy.order_by, "sold")){
                relativeText.setSelected(false);
                priceText.setSelected(false);
                soldText.setSelected(true);
                timeText.setSelected(false);
                priceArrow.setVisibility(View.INVISIBLE);
                searchPolicy.order_by = "sold";
                searchPolicy.sort_type = "desc";
                loadFirstPage();
                UserDataUtil.trackSortButtonClick(buyerId, "sales");
            }
        }else if(v == timeTab){
            if (!TextUtils.equals(searchPolicy.order_by, "time")){
                relativeText.setSelected(false);
                priceText.setSelected(false);
                soldText.setSelected(false);
                timeText.setSelected(true);
                priceArrow.setVisibility(View.INVISIBLE);
                searchPolicy.order_by = "time";
                searchPolicy.sort_type = "desc";
                loadFirstPage();
                UserDataUtil.trackSortButtonClick(buyerId, "new");
            }
        }else if(v == priceTab){
            // The price tab has no already-selected check, so every click on it reloads.
            relativeText.setSelected(false);
            priceText.setSelected(true);
            soldText.setSelected(false);
            timeText.setSelected(false);
            priceArrow.setVisibility(View.VISIBLE);

            searchPolicy.order_by = "price";
            if (!TextUtils.equals(searchPolicy.order_by, "price")){
                priceArrow.setImageResource(2130839226);
                searchPolicy.sort_type = "desc";
            }else{
                // Each price click flips sort_type: "desc" becomes "asc" with one arrow image, and
                // any other value, null included, becomes "desc" with the other. Coming from the
                // sold tab, which left "desc", the first price click sorts ascending and the
                // second descending.
                if (TextUtils.equals(searchPolicy.sort_type, "desc")){
                    priceArrow.setImageResource(2130839224);
                    searchPolicy.sort_type = "asc";
                }else{
                    priceArrow.setImageResource(2130839226);
                    searchPolicy.sort_type = "desc";
                }
            }
            loadFirstPage();
            UserDataUtil.trackSortButtonClick(buyerId,"price");
        }
    }

    @Override
    public void onLastItemVisible() {
        // No page number is passed here, so dataLoader decides which page comes next.
        dataLoader.loadMore(new BuyerShopBabyFrag$2(this));
    }

    @Override
    public void onNoMoreLoad(LinearLayout layoutMoreRetry, ProgressBar progressBarMore) {

    }
}
