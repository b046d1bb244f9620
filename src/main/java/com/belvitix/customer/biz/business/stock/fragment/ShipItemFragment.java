/*
 * Shows a stock's shipping items as a column of DetailMailView rows in a ListView header, with a
 * list of other stocks below it through ShopStockAdapter. onInitView inflates the header and
 * attaches it. onInitData reads a StockModel under "DATA" and calls bindStock, which records the
 * stock, rebuilds the ship rows and installs a new adapter. bindStockList then fills that adapter
 * or hides the list block once a stock is set.
 */
package com.belvitix.customer.biz.business.stock.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.adapter.ShopStockAdapter;
import com.belvitix.customer.biz.business.stock.view.DetailMailView;
import com.ixronex.baseui.BaseFragment;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

public class ShipItemFragment extends BaseFragment {

    private ShopStockAdapter adapter;

    private ListView listView;
    private RelativeLayout listContainer;

    private View headerView;
    /**
     * Holds the generated ship rows and dividers, and is cleared each time a non-empty ship list
     * is bound.
     */
    private LinearLayout shipItemsContainer;

    private StockModel stock;

    @Override
    protected int getFragmentLayout() {
        return R.layout.detail_container_layout;
    }

    @Override
    protected void onInitView() {
        listView = (ListView)mContentView.findViewById(R.id.listview);
        headerView = LayoutInflater.from(context).inflate(R.layout.stock_detail_mail_layout,null,true);
        listContainer = (RelativeLayout)headerView.findViewById(R.id.list_layout);
        shipItemsContainer = (LinearLayout)headerView.findViewById(R.id.ship_items_layout);
        listView.addHeaderView(headerView);
    }

    @Override
    protected void onInitData() {
        if(getArguments() != null) {
            StockModel model = (StockModel)getArguments().getSerializable("DATA");
            if(model != null) {
                bindStock(model);
            }
        }
    }


    public void bindStock(StockModel stockModel) {
        // Only a non-null model replaces the stored stock and its ship rows; the adapter below is
        // built from whichever stock is stored at that point.
        if(stockModel != null) {
            this.stock = stockModel;
            addShipItems(stockModel.shipItems);
        }

        adapter = new ShopStockAdapter(context, null, R.layout.shop_stock_list_item_layout,stock.id, ShopStockAdapter.STOCK_DETAIL_SOURCE);
        listView.setAdapter(adapter);
    }

    public void bindStockList(ArrayList<StockModel> stockList) {
        // Lists that arrive before a stock is bound are dropped.
        if(stock==null) {
            return;
        }
        if(stockList == null || stockList.size() <= 0) {
            listContainer.setVisibility(View.GONE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            adapter.replaceAll(stockList);
        }
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View view) {

    }


    private void addShipItems(ArrayList<ShipItem> shipItems) {

        // A null or empty list returns before removeAllViews, so rows from an earlier bind stay on
        // screen.
        if(ArrayUtils.isListEmpty(shipItems)) {
            return;
        }

        shipItemsContainer.removeAllViews();

        int size = shipItems.size();
        for(int i=0;i<size;i++) {
            ShipItem shipItem = shipItems.get(i);
            DetailMailView mailView = new DetailMailView(getActivity());
            mailView.setData(shipItem);
            shipItemsContainer.addView(mailView);

            // Dividers go only between rows: with 3 items, a line follows i = 0 and i = 1, which
            // gives 3 rows and 2 lines.
            if(i < size-1) {
                View line = new View(getActivity());
                // The height is 1 raw pixel, not 1 dp, so the line keeps the same physical pixel
                // thickness at every density.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                line.setLayoutParams(lineParams);
                line.setBackgroundColor(Color.parseColor("#e5e5e5"));
                shipItemsContainer.addView(line);
            }
        }

    }
}
