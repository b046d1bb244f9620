/*
 * Shows a stock's parameter tab: a SKU stand view and a size table (a GridView inside a
 * HorizontalScrollView) in a ListView header, with a list of other stocks below it. onInitData
 * reads a StockDetailResp.Rst under "DATA". bindDetail stores its StockModel, sets the stand view
 * from skuInfo, installs an empty size adapter, requests the stock's parameters through TsStockAPI
 * and then installs the related-stock adapter. The size table is filled later by bindParams when
 * the request succeeds, or hidden when it fails. bindStockList fills the related list only after
 * bindDetail has set the stock.
 */
package com.belvitix.customer.biz.business.stock.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.adapter.ShopStockAdapter;
import com.belvitix.customer.biz.business.stock.api.TsStockAPI;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp;
import com.belvitix.customer.biz.business.stock.api.resp.StockParamResp;
import com.belvitix.customer.biz.business.stock.view.StockDetailStandView;
import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.ArrayList;
import java.util.List;

public class StockParamFragment extends BaseFragment {

    private ShopStockAdapter adapter;

    private ListView listView;
    private RelativeLayout listContainer;

    private View headerView;

    private StockDetailStandView standView;

    GridView sizeGrid;
    TextView paramTitleView;
    HorizontalScrollView sizeScrollView;

    StockParamAdapter sizeAdapter;

    private StockModel stock;

    /**
     * Width of each size-table column in dp; it is converted to pixels both for the grid's column
     * width and for sizing the whole grid in bindParams.
     */
    int columnWidthDp = 52;

    @Override
    protected int getFragmentLayout() {
        return R.layout.detail_container_layout;
    }

    @Override
    protected void onInitView() {
        listView = (ListView)mContentView.findViewById(R.id.listview);
        headerView = LayoutInflater.from(context).inflate(R.layout.stsock_detail_param_layout,null,true);
        listContainer = (RelativeLayout)headerView.findViewById(R.id.list_layout);

        standView = (StockDetailStandView)headerView.findViewById(R.id.stand_view);
        // Attached before bindDetail calls setAdapter, because older Android versions throw when a
        // header is added after the adapter.
        listView.addHeaderView(headerView);

        sizeGrid = (GridView)headerView.findViewById(R.id.size_grid);
        paramTitleView = (TextView)headerView.findViewById(R.id.param_title);
        sizeScrollView = (HorizontalScrollView)headerView.findViewById(R.id.size_scroolview);
    }

    @Override
    protected void onInitData() {
        if(getArguments() != null) {
            StockDetailResp.Rst stockDetail = (StockDetailResp.Rst)getArguments().getSerializable("DATA");
            if(stockDetail != null && stockDetail.getStockModel() != null) {
                bindDetail(stockDetail);
            }
        }
    }

    public void bindDetail(StockDetailResp.Rst stockDetail) {
        if(stockDetail == null || stockDetail.getStockModel() == null) {
            return;
        }

        this.stock = stockDetail.getStockModel();

        standView.setData(stockDetail.skuInfo);

        sizeAdapter = new StockParamAdapter(context, null, R.layout.stock_size_item_view);
        sizeGrid.setAdapter(sizeAdapter);
        // The column width is set before any data arrives, so cells match the total width that
        // bindParams later computes from the same value.
        sizeGrid.setColumnWidth(Utils.dip2px(getActivity(),columnWidthDp));

        // sizeAdapter is assigned before the request is issued, so bindParams can fill it whenever
        // the reply arrives.
        TsStockAPI.getInstance().stockParam(context.getClass(), stock.getId(), new HttpCallBackBiz<StockParamResp>() {
            @Override
            public void onSuccess(StockParamResp result) {
                bindParams(result);
            }

            @Override
            public void onFail(Exception e) {
                paramTitleView.setVisibility(View.GONE);
                sizeScrollView.setVisibility(View.GONE);
            }
        });

        // Installed right after the request is sent, without waiting for the parameter reply.
        adapter = new ShopStockAdapter(context, null, R.layout.shop_stock_list_item_layout,stock.id, ShopStockAdapter.STOCK_DETAIL_SOURCE);
        listView.setAdapter(adapter);

    }

    public void bindStockList(ArrayList<StockModel> stockList) {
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

    private void bindParams(StockParamResp params) {
        // A missing response, result or size block hides both the table title and the table.
        if(params == null || params.getRst()==null || params.getRst().getSize() == null) {
            paramTitleView.setVisibility(View.GONE);
            sizeScrollView.setVisibility(View.GONE);
            return;
        }

        ArrayList<String> titles = params.getRst().getSize().getTitle();

        // With no titles, the grid keeps its current contents, but the title and table are still
        // made visible below.
        if(titles!=null && titles.size() > 0) {

            // For example, with 4 titles at a density where 52 dp is 104 px, the grid needs 416
            // px.
            int columnWidth = Utils.dip2px(getActivity(),columnWidthDp);
            int measureWidth = columnWidth *titles.size();


            // A table wider than the screen keeps its full width inside the scroll view; a narrower one fills the screen minus the margin
            int fitWidth = Utils.getScreenWith(getActivity()) -  Utils.dip2px(getActivity(), 20f);
            LinearLayout.LayoutParams params1;
            // Example on a 720 px screen where 20 dp is 40 px: 416 + 40 = 456 fits, so the grid
            // takes fitWidth = 680 px; with 14 columns, 1456 + 40 exceeds 720, so the grid takes
            // 1456 px and scrolls sideways.
            if(Utils.getScreenWith(getActivity()) < Utils.dip2px(getActivity(), 20f) + measureWidth) {
                params1 = new LinearLayout.LayoutParams(measureWidth,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            } else {
                params1 = new LinearLayout.LayoutParams(fitWidth,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            }
            sizeGrid.setLayoutParams(params1);
            // The column count equals the title count and is set before values are appended, so
            // the flattened list wraps into rows: the title row first, then one row per size
            // entry.
            sizeGrid.setNumColumns(titles.size());

            //  addSize params
            ArrayList<ArrayList<String>> sizes = params.getRst().getSize().getSize();

            if(sizes != null && sizes.size()>0) {
                int sizeCount = sizes.size();
                for(int i=0;i<sizeCount;i++) {
                    ArrayList<String> values = sizes.get(i);
                    if(values != null && values.size()>0) {
                        int valueCount = values.size();
                        for(int j=0;j<valueCount;j++) {
                            // Values are appended to the response's own titles list. With 3 titles
                            // and rows [S,80,60] and [M,85,62], the list holds 9 cells laid out in
                            // 3 rows, and cells are placed only by their position in the list.
                            titles.add(values.get(j));
                        }
                    }
                }
            }
            sizeAdapter.replaceAll(titles);
        }

        paramTitleView.setVisibility(View.VISIBLE);
        sizeScrollView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Grid adapter that puts one string into the size_view text of each cell.
     */
    public class StockParamAdapter extends CommonBaseAdapter<String> {

        public StockParamAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, int position) {
            // mDatas is the base adapter's list, which holds whatever was last passed to
            // replaceAll.
            String size = mDatas.get(position);
            TextView sizeView = (TextView)holder.getView(R.id.size_view);
            sizeView.setText(size);
        }
    }
}
