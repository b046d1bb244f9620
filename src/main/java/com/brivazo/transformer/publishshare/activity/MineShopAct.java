/*
 * Hosts MineShopFrag for one buyer and lets the user pick up to five stock items, starting from a
 * preselected list passed in the intent. Incoming StockModelSimple items are converted to
 * StockSearchModel for the fragment. On done, the fragment's selection is converted back and
 * returned as an RESULT_OK result. While the screen is open, add/remove intents from the event bus
 * keep a counter on the right top-bar button in step with the selection. handlerIntent must run
 * before onInitView, which reads buyerId and the list it stores.
 */
package com.brivazo.transformer.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.TopBar;
import com.brivazo.transformer.R;
import com.brivazo.transformer.publishshare.fragment.MineShopFrag;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class MineShopAct extends BaseActivity {
    /**
     * Count shown on the done button; it starts at the incoming list size and then moves with the
     * add/remove events.
     */
    private int mSelectedNum;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_shop;
    }

    TopBar topbar;
    FrameLayout flContent;
    String buyerId;
    /**
     * Largest number of items the fragment lets the user select.
     */
    int mMaxStockSelect = 5;

    MineShopFrag fragment;

    /**
     * Preselected items, replaced by the intent's list only when that list is non-empty.
     */
    public ArrayList<StockModelSimple> stockModelSimples = new ArrayList<>();

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        if (intent != null) {
            String str = intent.getStringExtra("buyer_id");
            // An empty or missing buyer_id leaves buyerId null.
            if (!TextUtils.isEmpty(str)) {
                buyerId = str;
            }

            ArrayList<StockModelSimple> arr = (ArrayList<StockModelSimple>) intent.getSerializableExtra("select_stock_modle_list");
            if (!ArrayUtils.isListEmpty(arr)) {
                stockModelSimples = arr;
            }
        }
        mSelectedNum = stockModelSimples.size();
    }

    @Override
    protected void onInitView() {
        topbar = (TopBar) findViewById(R.id.topbar);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        topbar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returns the fragment's current selection under the same extra key that handlerIntent
        // reads.
        topbar.setRightBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    LinkedList<StockSearchModel> arr = fragment.getSelectData();
                    // With no selection data the screen closes without setting a result.
                    if (arr == null) {
                        finish();
                        return;
                    }

                    ArrayList<StockModelSimple> simples = new ArrayList<>();
                    for (int i = 0; i < arr.size(); i++) {
                        simples.add(convertSearchToSimple(arr.get(i)));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("select_stock_modle_list", simples);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        topbar.setTitle("我的店铺");

        // At zero the button gets no number.
        if (mSelectedNum > 0) topbar.setRightBtnNum(mSelectedNum);

        // Converts the preselected items into the model the fragment expects.
        ArrayList<StockSearchModel> arr = new ArrayList<>();
        for (int i = 0, size = stockModelSimples.size(); i < size; i++) {
            arr.add(convertSimpleToSearch(stockModelSimples.get(i)));
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment = MineShopFrag.instance(buyerId, mMaxStockSelect, arr);
        ft.replace(R.id.fl_content, fragment);
        ft.commit();
    }

    /**
     * Copies field by field, the reverse of convertSimpleToSearch.
     */
    final StockModelSimple convertSearchToSimple(StockSearchModel model) {
        StockModelSimple simple = new StockModelSimple();
        simple.id = model.id;
        simple.name = model.name;
        simple.imgs = model.imgs;
        simple.priceout = model.priceout;
        simple.liked = model.liked;
        simple.sold_amount = model.sold_amount;
        simple.selected = model.selected;
        return simple;
    }

    private StockSearchModel convertSimpleToSearch(StockModelSimple simple) {
        StockSearchModel model = new StockSearchModel();
        model.id = simple.id;
        model.name = simple.name;
        model.imgs = simple.imgs;
        model.priceout = simple.priceout;
        model.liked = simple.liked;
        model.sold_amount = simple.sold_amount;

        model.selected = simple.selected;
        return model;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onSetListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Bus subscriber; each add intent raises the count by one, each remove intent lowers it by
     * one, and the button is redrawn.
     */
    @Subscribe
    public void onReceiveIntent(final Intent intent) {
        if (null != intent) {
            if ("shareadd_stock_select_add".equals(intent.getAction())) {
                mSelectedNum ++;
                topbar.setRightBtnNum(mSelectedNum);
            } else if ("shareadd_stock_select_remove".equals(intent.getAction())) {
                mSelectedNum--;
                topbar.setRightBtnNum(mSelectedNum);
            }
        }
    }
}
