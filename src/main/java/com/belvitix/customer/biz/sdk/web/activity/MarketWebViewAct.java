/*
 * Cross-border market web screen built on WebViewAct. It has the same cart and search top bar as
 * the promotion screen, plus a JavaScript bridge named js_invoke. Through the bridge the page can
 * recolor the top bar and set the country and default keyword that the search button passes on.
 * Bridge calls arrive on a WebView thread, so setTitleColor posts its work to the main thread,
 * while searchByCountryKeyword only stores values that the search click reads later.
 */
package com.belvitix.customer.biz.sdk.web.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belvitix.customer.biz.sdk.web.WebViewAct;
import com.belvitix.customer.biz.sdk.web.WebViewAct$JsInterface;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

/**
 * 跨境活动,带购物车
 */
public class MarketWebViewAct extends WebViewAct {

    @Override
    protected void setJsInterface(WebView mWebView) {
        mWebView.addJavascriptInterface(new JsInterfaceMarkte(this), "js_invoke");
        // Older Android WebViews expose searchBoxJavaBridge_ to page scripts by default, so it is
        // removed here.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    /**
     * Both stay null until the page calls searchByCountryKeyword. Null is passed on to the search
     * page as is.
     */
    String marketCountry = null;
    String searchDefaulKeyword = null;

    /**
     * Keeps a typed reference to the activity so bridge methods can reach its top bar and search
     * fields.
     */
    class JsInterfaceMarkte extends WebViewAct$JsInterface {

        private final MarketWebViewAct marketActivity;

        JsInterfaceMarkte(MarketWebViewAct activity) {
            super(activity);
            this.marketActivity = activity;
        }

        @JavascriptInterface
        public String getAppID() {
            return "21314141431131231421421";
        }

        @JavascriptInterface
        public void setTitleColor(final String colorStr) {
            //设置标题栏颜色
            marketActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // colorStr is hex without '#', for example "ff3300" becomes "#ff3300". An
                    // unparsable value leaves the top bar as it is.
                    int parsed;
                    try {
                        parsed = Color.parseColor(colorStr != null && colorStr.startsWith("#") ? colorStr : "#" + colorStr);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // The title and the line under the bar get the same color.
                    marketActivity.mTopbar.setTitleColor(parsed);
                    marketActivity.mTopbar.setViewLineColor(parsed);
                }
            });
        }

        @JavascriptInterface
        public void searchByCountryKeyword(final String country, String keyword) {
            //保存搜索用的国家和默认关键词
            marketActivity.marketCountry = country;
            marketActivity.searchDefaulKeyword = keyword;
        }

    }


    @Override
    protected void onSetNavigationAndListener() {
        mTopbar.setImggeBackBtn(2130837681);
        mTopbar.setImageRightBtn(2130839306, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TS2Act.toShoppingCart(view.getContext());
            }
        });

        //搜索
        mTopbar.setRightBtn2Visiable(View.VISIBLE);
        mTopbar.setImageRightBtn2(2130838150, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去搜索页
                TS2Act.toStockSearch(view.getContext(), searchDefaulKeyword, marketCountry);
            }
        });
        mTopbar.setBackBtnFinish(this, mWebView);

        boolean cartTip = TSPreferenceManager.getInstance().getBoolean("cart_status", false);
        mTopbar.isDisplayCartTip(cartTip);
    }

    @Override
    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (intent != null) {
            if ("action_login_in".equals(intent.getAction())) {
                reloadUrl();
            }
            // The extra uses the same key as the preference. If it is missing, the badge is
            // hidden.
            if ("action_cart_status_tip".equals(intent.getAction())) {
                mTopbar.isDisplayCartTip(intent.getBooleanExtra("cart_status", false));
            }
        }
    }

}
