/*
 * Hosts the cart fragment as a standalone screen with a back button. onCreate first posts an
 * intent with the cart status tip set to false on the event bus and stores cart_status false in
 * preferences. It then puts a ShoppingCartFragment1 with showBack true into the content container.
 * onResume and onPause report the fixed page id and name for analytics.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import roboguice.inject.ContentView;

@ContentView(R.layout.act_shopping_cart)
public class ShoppingCartDetailAct extends BaseAct {

    String pageId;
    String pageName;

    /**
     * Set in the constructor so they exist before onResume and onPause pass them to
     * CollectUserData.
     */
    public ShoppingCartDetailAct() {
        pageId = "20018";
        pageName = "购物车";
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent("action_cart_status_tip");
        intent.putExtra("action_cart_status_tip", false);
        TSEvent.getBus().post(intent);
        TSPreferenceManager.getInstance().putBoolean2("cart_status", false);
        FragmentTransaction ft = ShoppingCartDetailAct.this.getSupportFragmentManager().beginTransaction();
        ShoppingCartFragment1 fragment = ShoppingCartFragment1.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("showBack", true);
        fragment.setArguments(args);
        // replace swaps out any fragment already in the container, so recreating the activity
        // leaves one cart fragment rather than stacking them.
        ft.replace(R.id.loadsal_content, fragment).commit();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageResume(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPagePause(this, pageId, pageName);
    }
}
