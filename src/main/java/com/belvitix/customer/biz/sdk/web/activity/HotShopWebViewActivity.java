/*
 * Promotion web screen built on WebViewAct. Its top bar gets a cart button, a search button and a
 * cart badge that follows both stored state and bus events. onSetNavigationAndListener sets up the
 * buttons and reads the starting badge state. onReceiveIntent, an Otto subscriber, reloads the
 * page after login and refreshes the badge.
 */
package com.belvitix.customer.biz.sdk.web.activity;

import android.content.Intent;
import android.view.View;

import com.belvitix.customer.biz.sdk.web.WebViewAct;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

/**
 * 爆款活动,带购物车
 */
public class HotShopWebViewActivity extends WebViewAct {

    @Override
    protected void onSetNavigationAndListener() {
        mTopbar.setImggeBackBtn(2130837681);
        mTopbar.setImageRightBtn(2130839306, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TS2Act.toShoppingCart(view.getContext());
            }
        });

        mTopbar.setRightBtn2Visiable(View.VISIBLE);
        mTopbar.setImageRightBtn2(2130838150, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去搜索页。
                TS2Act.toStockSearch(view.getContext(), null, null);
            }
        });

        mTopbar.setBackBtnFinish(this, mWebView);

        // Stays false until some code stores this key, so the badge starts hidden.
        boolean cartTip = TSPreferenceManager.getInstance().getBoolean("cart_status", false);
        mTopbar.isDisplayCartTip(cartTip);
    }

    @Override
    @Subscribe
    public void onReceiveIntent(Intent intent) {
        // Each action is checked on its own. An intent with any other action changes nothing.
        if (intent != null) {
            if ("action_login_in".equals(intent.getAction())) {
                reloadUrl();
            }
            if ("action_cart_status_tip".equals(intent.getAction())) {
                // Reads the extra with the same key as the preference. A missing extra hides the
                // badge.
                mTopbar.isDisplayCartTip(intent.getBooleanExtra("cart_status", false));
            }
        }
    }

}
