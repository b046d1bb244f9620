/*
 * Hosts a market web page and links it to native screens through a bridge the page calls as
 * "js_invoke". The page can recolor the top bar's title and divider, and it can store a country
 * and keyword. The top bar's search button later passes these to the stock search screen, and its
 * cart button opens the shopping cart.
 */
package com.belvitix.customer.web.market;

import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.web.WebViewAct;
import com.belvitix.customer.web.WebViewAct$JsInterface;

public class MarketWebViewAct extends WebViewAct {

    String marketCountry=null;
    String searchDefaulKeyword=null;

    @Override
    protected void setJsInterface(WebView webView) {
        // Registers the market bridge under "js_invoke", the object name the page's script uses to
        // reach these methods.
        webView.addJavascriptInterface(new JsInterfaceMarkte(this), "js_invoke");
    }


    @Override
    protected void onSetNavigationAndListener() {
        mTopbar.setImggeBackBtn(R.drawable.topbar_back);
        mTopbar.setImageRightBtn(R.drawable.shop_cart_render,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toShoppingCart(v.getContext());
            }
        });
        mTopbar.setImageRightBtn2(R.drawable.shop_search_render,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values stay null until the page calls searchByCountryKeyword, so a tap
                // before that passes nulls.
                TS2Act.toStockSearch(v.getContext(),
                        searchDefaulKeyword,
                        marketCountry);
            }
        });
        mTopbar.setBackBtnFinish(this,mWebView);
    }

    class JsInterfaceMarkte extends WebViewAct$JsInterface {
        MarketWebViewAct marketActivity;

        JsInterfaceMarkte(MarketWebViewAct activity) {
            super(activity);
            marketActivity = activity;
        }

        @JavascriptInterface
        public String getAppID() {
            return "21314141431131231421421";
        }

        @JavascriptInterface
        public void setTitleColor(final String color) {
            // Bridge methods run off the UI thread, so the top bar is changed through
            // runOnUiThread.
            marketActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int parsed;
                    try {
                        // A missing "#" is added, so "ff8800" becomes "#ff8800". Null or
                        // unparsable text throws IllegalArgumentException and leaves the colors
                        // unchanged.
                        parsed = Color.parseColor(color != null && color.startsWith("#") ? color : "#" + color);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    marketActivity.mTopbar.setTitleColor(parsed);
                    marketActivity.mTopbar.setViewLineColor(parsed);
                }
            });
        }

        @JavascriptInterface
        public void searchByCountryKeyword(String country,String keyword) {
            marketActivity.marketCountry = country;
            marketActivity.searchDefaulKeyword = keyword;
        }
    }
}
