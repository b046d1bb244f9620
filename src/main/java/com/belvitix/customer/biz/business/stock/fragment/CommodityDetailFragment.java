/*
 * Shows one stock's detail tab: a header holding pictures, a note, a brand block and a BaoZhang
 * view, with a list of other stocks below it through ShopStockAdapter. onInitView inflates the
 * header and attaches it to the ListView. onInitData reads a serialized StockModel under the
 * "DATA" argument and passes it to bindStock, which stores the model, fills the header and
 * installs a fresh adapter. bindStockList later fills that adapter or hides the list block, so it
 * does something only after bindStock has run. Clicking the brand block opens that brand's stock
 * list through TS2Act and logs an event.
 */
package com.belvitix.customer.biz.business.stock.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.adapter.ShopStockAdapter;
import com.belvitix.customer.biz.business.stock.view.StockDetailBaoZhangView;
import com.belvitix.customer.biz.business.stock.view.StockDetailPictureView;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.image.WebImageView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommodityDetailFragment extends BaseFragment {

    /**
     * Created anew by each bindStock call for the bound stock id and filled by bindStockList, so
     * it stays null until a stock is bound.
     */
    private ShopStockAdapter adapter;

    private ListView listView;
    private RelativeLayout listContainer;

    private View headerView;
    private StockDetailPictureView pictureView;
    private StockDetailBaoZhangView baoZhangView;
    private RelativeLayout brandLayout;
    private WebImageView brandImage;
    private TextView noteView;

    private StockModel stock;

    @Override
    protected int getFragmentLayout() {
        return R.layout.detail_container_layout;
    }

    @Override
    protected void onInitView() {
        listView = (ListView)mContentView.findViewById(R.id.listview);
        // Inflated without a parent so it can be handed to the ListView as a header; the
        // related-stock container lives inside this header, not in the fragment layout.
        headerView = LayoutInflater.from(context).inflate(R.layout.stock_detail_picture_layout,null,true);
        listContainer = (RelativeLayout)headerView.findViewById(R.id.list_layout);
        pictureView = (StockDetailPictureView)headerView.findViewById(R.id.picture_view);
        noteView = (TextView)headerView.findViewById(R.id.note_view);
        baoZhangView = (StockDetailBaoZhangView)headerView.findViewById(R.id.stock_bao_zhang);
        brandLayout = (RelativeLayout) headerView.findViewById(R.id.brand_layout);
        brandLayout.setOnClickListener(this);
        brandImage = (WebImageView)headerView.findViewById(R.id.brand_view);
        // Added here, ahead of the setAdapter call in bindStock; on older Android versions, adding
        // a header after an adapter has been set throws.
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
        // noteView is null until onInitView has run, so a call made before the views exist is
        // dropped silently.
        if(noteView == null || stockModel == null) {
            return;
        }

        this.stock = stockModel;
        noteView.setText(stockModel.getNote());
        pictureView.setData(stockModel);
        // Visibility is decided by getBrandImg, but the URL that is loaded comes from
        // getWholeBrandImg.
        if(!TextUtils.isEmpty(stockModel.getBrandImg())) {
            brandLayout.setVisibility(View.VISIBLE);
            brandImage.setImageUrl(stockModel.getWholeBrandImg());
        } else {
            brandLayout.setVisibility(View.GONE);
        }

        baoZhangView.setStockId(stockModel.id);

        // Replaces any earlier adapter, so items listed for a previously bound stock are
        // discarded.
        adapter = new ShopStockAdapter(context, null, R.layout.shop_stock_list_item_layout,stock.id, ShopStockAdapter.STOCK_DETAIL_SOURCE);
        listView.setAdapter(adapter);

    }

    public void bindStockList(ArrayList<StockModel> stockList) {

        // A stock is stored only in bindStock, which also builds the adapter, so this guard keeps
        // replaceAll off a null adapter; lists that arrive earlier are dropped, not queued.
        if(stock==null) {
            return;
        }


        // A null or empty list hides the whole related-stock block inside the header instead of
        // showing an empty list.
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
        switch (view.getId()) {
            case R.id.brand_layout:
            {
                // Reads the bound stock, and the third argument is passed as an empty string.
                TS2Act.toBrandStockList(getActivity(),stock.getBrandId(),stock.getBrandName(),"");

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("stock_id", stock.id);
                map.put("brand_id", stock.getBrandId());
                MGVegetaGlass.instance().event("10000138", map);
            }
            break;
        }
    }
}
