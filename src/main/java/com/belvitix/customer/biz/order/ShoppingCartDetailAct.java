/*
 * Hosts the shopping cart as a standalone page. On creation it clears the cart status flag both on
 * the event bus and in preferences, then places a ShoppingCartFragment1 configured to show a back
 * button. Page view analytics start on resume and end on pause under the same page id and name.
 */
package com.belvitix.customer.biz.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.belvitix.customer.R;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;

import roboguice.inject.ContentView;

@ContentView(R.layout.act_shopping_cart)
public class ShoppingCartDetailAct extends BaseAct {
    String statPageId = "20018";
    String statPageName = "购物车";

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clear the cart status tip once the cart has been opened
        Intent intent = new Intent("action_cart_status_tip");
        // Posting false on the bus and storing false under "cart_status" keeps current bus
        // listeners and the saved preference in agreement.
        intent.putExtra("action_cart_status_tip", false);
        TSAppUtil.getBus().post(intent);
        TSPreferenceManager.getInstance().putBoolean2("cart_status", false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ShoppingCartFragment1 shoppingCartFragment1 = ShoppingCartFragment1.newInstance();
        Bundle bundle = new Bundle();
        // With showBack true, the fragment shows a back button tied to event id 10070 instead of
        // hiding it.
        bundle.putBoolean("showBack", true);
        shoppingCartFragment1.setArguments(bundle);
        ft.replace(R.id.loadsal_content, shoppingCartFragment1).commit();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.trackStart(this, this.statPageId, this.statPageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.trackEnd(this, this.statPageId, this.statPageName);
    }
}
