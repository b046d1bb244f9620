/*
 * Shows a buyer's shop stock in an embedded fragment so the user can pick items, then returns the
 * picks to the caller as simplified stock records. handlerIntent fills buyerId and num from intent
 * extras first and then from URI query parameters, so a URI value wins over an extra. onInitView
 * builds the fragment from whatever buyerId and num hold at that moment. The right top-bar button
 * converts the fragment's selection into the result, and bus Intents with action "select_num"
 * update the count shown on that button.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.belvitix.customer.biz.social.publishshare.fragment.MineShopFrag;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.TopBar;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MineShopAct extends BaseActivity {
    TopBar topBar;
    FrameLayout container;
    MineShopFrag fragment;
    String buyerId;
    int num = 5;
    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        if (intent != null) {
            String buyer_id = intent.getStringExtra("buyer_id");

            if (!TextUtils.isEmpty(buyer_id)) {
                buyerId = buyer_id;
            }
            // An intent without a "num" extra sets num to 0, replacing the field's starting value
            // of 5.
            num = intent.getIntExtra("num",0);
        }

        if (uri != null) {
            String buyer_id = uri.getQueryParameter("buyer_id");
            if (!TextUtils.isEmpty(buyer_id)) {
                buyerId = buyer_id;
            }
            String numStr = uri.getQueryParameter("num");
            if (!TextUtils.isEmpty(numStr)) {
                try {
                    // For example, "num=3" in the URI overrides an intent extra of 2, giving num
                    // 3.
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    // Keep the current num when the query value is not a number.
                }
            }
        }
    }

    @Override
    protected void onInitView() {
        topBar = (TopBar) findViewById(2131624059);
        container = (FrameLayout) findViewById(2131624113);
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragment is assigned only in onInitView, so a click before then does nothing.
                if(fragment == null) return;
                LinkedList<StockSearchModel> select = fragment.getSelectedItems();
               // Finishing without setResult leaves the caller with the default cancelled result.
               if(select == null){
                   finish();
               } else {
                   List<StockModelSimple> modleSimples = new ArrayList<StockModelSimple>();
                   for (int i = 0; i < select.size(); i++) {
                       StockSearchModel stockSearchModel = select.get(i);
                       StockModelSimple stockModelSimple = new StockModelSimple();
                       stockModelSimple.priceout = stockSearchModel.priceout;
                       // brandId takes the search model's buyer_id value, as the code copies it.
                       stockModelSimple.brandId = stockSearchModel.buyer_id;
                       stockModelSimple.id = stockSearchModel.id;
                       stockModelSimple.imgs = stockSearchModel.imgs;
                       modleSimples.add(stockModelSimple);
                   }

                   Intent intent = new Intent();
                   // The ArrayList cast selects the Serializable overload, which ShareAddStockAct
                   // reads back with getSerializableExtra.
                   intent.putExtra("select_stock_modle_list", (ArrayList) modleSimples);
                   // Type 4 makes ShareAddStockAct merge these stocks into its existing selection
                   // rather than replace it.
                   intent.putExtra("select_stock_type", 4);
                   setResult(RESULT_OK,intent);
                   finish();
               }
            }
        });
        topBar.setTitle("我的店铺");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment receives buyerId and num as they stand after handlerIntent.
        fragment = MineShopFrag.newInstance(buyerId,num);
        transaction.replace(2131624113,fragment);
        transaction.commit();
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
    protected int getActivityLayout() {
        return 2130968613;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onSelectNum(Intent intent){
        if(intent == null) return;
        String action = intent.getAction();
        // Otto delivers every posted Intent to this method by parameter type, so actions other
        // than "select_num" are ignored.
        if("select_num".equals(action)){
            // This local num shadows the field, which stays unchanged.
            int num = intent.getIntExtra("current_select_num",0);
            topBar.setRightBtnNum(num);
        }
    }
}
