/*
 * Builds the set of stocks to attach to a share, up to five, and returns it to the caller. The
 * starting list comes from the launching intent. Entry rows open picker screens (bought, cart,
 * liked, search, own shop) for a result. onActivityResult either merges or replaces selectedStocks
 * with each returned list, and showStocks redraws the grid and the "next" button from it. The
 * "next" button hands the whole list back through confirmSelection.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.GridStockAdapter;
import com.belvitix.customer.biz.social.publishshare.view.GridViewForScrollView;
import com.ixronex.baseui.BaseAct;
import com.ixronex.usercenter.UserManager;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.ToastUtils;
import com.ixronex.view.TopBar;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.shareadd_stock_layout)
public class ShareAddStockAct extends BaseAct implements View.OnClickListener {
    /**
     * Both request codes get the same handling in onActivityResult; the "select_stock_type" extra
     * decides between merging and replacing.
     */
    public static final int REQUEST_SEARCH = 0x11e1;
    public static final int REQUEST_SELECT = 0x11e2;
    @InjectView(R.id.topBar)
    TopBar mTopBar;

    @InjectView(R.id.layTop)
    LinearLayout layTop;
    @InjectView(R.id.layBought)
    LinearLayout layBought;

    @InjectView(R.id.layCart)
    LinearLayout layCart;

    @InjectView(R.id.layLike)
    LinearLayout layLike;

    @InjectView(R.id.layMineShop)
    LinearLayout layMineShop;


    @InjectView(R.id.etSearch)
    TextView tvSearch;

    @InjectView(R.id.gridview)
    GridViewForScrollView gridView;

    /**
     * The current selection. It is reassigned, never mutated in place, except when mergeStocks
     * clears the old list.
     */
    public ArrayList<StockModelSimple> selectedStocks = new ArrayList<>();

    private GridStockAdapter adapter;

    private final int maxSelectCount;

    public ShareAddStockAct() {
        maxSelectCount = 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("选择分享的好物");
        mTopBar.setBackBtnFinish(this);
        // The own-shop entry is shown only to buyers; for others it is GONE, so it cannot be
        // clicked.
        if (UserManager.isBuyer()) {
            layMineShop.setVisibility(View.VISIBLE);
        } else {
            layMineShop.setVisibility(View.GONE);
        }

        adapter = new GridStockAdapter(ShareAddStockAct.this);
        adapter.setShowAddTile(false);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(adapter);
        showStocks(selectedStocks);
        bindClickListeners();
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (intent.getExtras() != null) {
            // A null or empty list from the intent becomes a new empty list, so later code never
            // sees null from this path.
            selectedStocks = (ArrayList<StockModelSimple>) getIntent().getSerializableExtra("select_stock_modle_list");
            if (ArrayUtils.isEmpty(selectedStocks))
                selectedStocks = new ArrayList<>();
        }
    }

    protected void bindClickListeners() {
        layBought.setOnClickListener(this);
        layCart.setOnClickListener(this);
        layLike.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        layMineShop.setOnClickListener(this);
    }


    void confirmSelection() {
        Intent intent = new Intent(ShareAddStockAct.this, ShareAddAct.class);
        // The target component only labels the result Intent; setResult hands it back to the
        // caller, which reads the list as a Serializable.
        intent.putExtra("select_stock_modle_list", selectedStocks);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCH:
                case REQUEST_SELECT:
                    // -1 marks a result without a type, and it takes the replace branch.
                    int type = data.getIntExtra("select_stock_type", -1);
                    ArrayList<StockModelSimple> newStocks = (ArrayList<StockModelSimple>) data.getSerializableExtra("select_stock_modle_list");
                    // Type 4 comes from the shop screen and merges new stocks after the existing
                    // ones. For example, current [A,B] and returned [B,C] give [A,B,C].
                    if (type == 4) {
                        // Guarantees mergeStocks a non-null second list; otherwise it would return
                        // an empty list and drop the current selection.
                        if (ArrayUtils.isEmpty(selectedStocks))
                            selectedStocks = new ArrayList<>();
                        if (newStocks != null) {
                            selectedStocks = mergeStocks(newStocks, selectedStocks);
                        }
                    } else
                        selectedStocks = ArrayUtils.isEmpty(newStocks) ? new ArrayList<StockModelSimple>(): newStocks;
                    showStocks(selectedStocks);
                    break;
            }
        }
    }

    private void showStocks(ArrayList<StockModelSimple> stocks) {
        if (ArrayUtils.isEmpty(stocks)) {
            layTop.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            layTop.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            adapter.setStockList(stocks);
            adapter.notifyDataSetChanged();
        }
        // With no stocks the right button gets empty text and a null listener, so "next" cannot be
        // triggered on an empty selection.
        if (ArrayUtils.isEmpty(stocks))
            mTopBar.setRightBtn("", null);
        else {
            mTopBar.setRightBtn("下一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmSelection();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A selection of five or more blocks every entry, search and shop included, before any
        // screen opens.
        if(!ArrayUtils.isEmpty(selectedStocks) && selectedStocks.size() >= 5){
            ToastUtils.myToast(this,"最多选择5个哦～");
            return;
        }
        int buyerNum;
        switch (v.getId()) {
            case R.id.layBought:
                TS2Act.toShareAddStockSelect(this, selectedStocks, REQUEST_SELECT, 0);
                break;
            case R.id.layCart:
                TS2Act.toShareAddStockSelect(this, selectedStocks, REQUEST_SELECT, 1);
                break;
            case R.id.layLike:
                TS2Act.toShareAddStockSelect(this, selectedStocks, REQUEST_SELECT, 2);
                break;
            case R.id.etSearch:
                TS2Act.toShareAddStockSearch(this, selectedStocks, REQUEST_SEARCH);
                break;
            case R.id.layMineShop:
                // Passes the remaining free slots; with 2 stocks selected, 5 - 2 = 3 is sent.
                buyerNum = selectedStocks == null ? 0 : selectedStocks.size();
                String buyerId = UserManager.getBuyerId();
                // Without a buyer id the shop screen is not opened and the click does nothing.
                if(!TextUtils.isEmpty(buyerId)){
                    TS2Act.toMineShop(this, REQUEST_SELECT, 3, 5 - buyerNum, buyerId);
                }

                break;
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onSelectEmpty(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        // Redraws from the unchanged selection when a picker posts "shareadd_stock_select_empty"
        // on the bus.
        if ("shareadd_stock_select_empty".equals(action)) {
            showStocks(selectedStocks);
        }
    }

    // Appends the stocks of list1 whose id is not yet in list2, then clears both inputs.
    private ArrayList<StockModelSimple> mergeStocks(ArrayList<StockModelSimple> list1, ArrayList<StockModelSimple> list2) {
        // When either list is null, the result is empty and neither input is cleared.
        ArrayList<StockModelSimple> result;
        if (list1 != null && list2 != null) {
            result = new ArrayList<>();
            result.addAll(list2);
            // Only ids already in list2 are checked, so a duplicate id repeated inside list1 is
            // appended each time it appears.
            for (int i = 0; i < list1.size(); i++) {
                StockModelSimple stock = list1.get(i);
                boolean isInside = false;
                for (int j = 0; j < list2.size(); j++) {
                    if (list2.get(j).id.equals(stock.id)) {
                        isInside = true;
                        break;
                    }
                }
                if (!isInside) {
                    result.add(stock);
                }
            }
            // Clearing happens after the copy, so result keeps its items even though both input
            // lists are emptied.
            list1.clear();
            list2.clear();
        } else
            result = new ArrayList<>();

        return result;
    }
}
