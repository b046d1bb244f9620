/*
 * Shows the shopping cart full screen. On creation it turns the cart status tip off twice: by
 * posting a bus Intent whose extra is false, and by storing false under "cart_status". It then
 * places a ShoppingCartFragment with showBack set, so the fragment's top bar offers a back button.
 */
package com.belvitix.customer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.manager.TSPreferenceManager;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_shoppingcart)
public class ShoppingCartDetailAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opening the cart clears the cart status tip
        Intent intent = new Intent("action_cart_status_tip");
        intent.putExtra("action_cart_status_tip", false);
        TSApp.getBus().post(intent);
        TSPreferenceManager.getInstance().putBoolean2("cart_status", false);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShoppingCartFragment fragment = ShoppingCartFragment.newInstance();
        // This bundle replaces the empty one that newInstance set. The fragment reads only
        // "showBack" from it, in its onCreate.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", true);
        fragment.setArguments(bundle);
        transaction.replace(R.id.shoppingcart_container, fragment).commit();
    }

    @Override
    public void handlerIntent(Intent intentObj, Uri uriObj) {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
