/*
 * Shows a web page in a TSWebView, or inline HTML when there is no address. handlerIntent fills
 * mUrl or mData from the launching Uri or Intent, and onCreate reads them to load the page. For
 * addresses that TSCookieHolder.isAppUrl accepts, the device id is added as a query parameter, and
 * after a login event the session id is added too. The session is also copied into a PHPSESSID
 * cookie, and JsInterface is exposed as "js_invoke", through which the page can close the
 * activity, toggle sharing and swipe-away, log analytics and start a share.
 */
package com.belvitix.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.BaseRequest;
import com.belvitix.customer.api.TSAPI;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.manager.UserManager;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.net.volley.TSCookieHolder;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TSWebView;
import com.belvitix.customer.view.TopBar;
import com.lib.rootview.SwipeAwayRelativeLayout;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_webview)
public class WebViewAct extends BaseSnsActivityOld {
    @InjectView(R.id.wv_normal)
    protected TSWebView mWebView;
    @InjectView(R.id.topbar)
    protected TopBar mTopbar;
    @InjectView(R.id.ibtn_reload)
    ImageButton ibtnReload;
    @InjectView(R.id.pb_loading)
    ProgressBar progressBar;
    @InjectView(R.id.swipeaway)
    SwipeAwayRelativeLayout swipeAwayRelativeLayout;
    @InjectView(R.id.v_share_shadow)
    View mViewShadow;

    /**
     * Script URLs that run inside the page when passed to loadUrl; only shareScript is used here.
     */
    interface JS_Method {
        String shareScript = "javascript:am.share()";
        String setSharedScript = "javascript:am.setShared()";
    }

    /**
     * Query parameter names added to app URLs: dvid carries the device id on the first load, and
     * rid carries the session id on the reload after login.
     */
    interface Getkey {
        String ridKey = "rid";
        String dvidKey = "dvid";
    }

    /**
     * Filled by handlerIntent. When mUrl is empty, mData is rendered as inline HTML instead.
     */
    protected String mUrl;
    protected String mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setBackBtnFinish(this);
        if (TSCookieHolder.isAppUrl(mUrl)) { // the script bridge hands out the user's ids: own pages only
            mWebView.addJavascriptInterface(new JsInterface(this), "js_invoke");
        }
        mWebView.setWebViewClientListener(new WebViewListenerImpl(this));
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setListener();
        loadUrl(settings);
        // The second right button's margin is set to 10dp, converted to pixels for this device,
        // before the share icon is placed on it.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopbar.mBtnRight2.getLayoutParams();
        lp.rightMargin = Utils.dipToPx(this, 10.0F);
        mTopbar.mBtnRight2.setLayoutParams(lp);
        mTopbar.setImageRightBtn2(R.drawable.btn_share_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl(JS_Method.shareScript);
            }
        });
    }

    /**
     * Loaded by clearView and also treated as a missing title, so a blank page shows findNoPage in
     * the top bar.
     */
    String empty = "about:blank";
    String findNoPage = "找不到网页";

    private void setListener() {
        mWebView.setLoadOverListener(new TSWebView.LoadOverListener() {
            @Override
            public void onLoadOver(String title) {
                boolean b = TextUtils.isEmpty(title) || title.equals(empty);

                if (!b) {
                    mTopbar.setTitle(title);
                } else {
                    mTopbar.setTitle(findNoPage);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


        });

    }

    /**
     * Returns url with key set to value. With no query, "?key=value" is appended. With a query
     * that lacks key or holds it empty, "&key=value" is appended, so "p?a=1" becomes
     * "p?a=1&dvid=D". If key already has a value, the query is rebuilt in the same name order with
     * every occurrence of key given the new value, so "?rid=old&a=1" becomes "?rid=new&a=1". Only
     * this rebuilt branch encodes values, through Uri.Builder. On any exception the url is
     * returned as it stood.
     */
    private String setUrlParams(String url, String key, String value) {
        try {
            TDebug.debug(TAG, "before add arges " + url);
            Uri mpUri = Uri.parse(url);
            Set<String> names = mpUri.getQueryParameterNames();
            if (names != null && names.size() != 0) {
                if (!names.contains(key) || TextUtils.isEmpty(mpUri.getQueryParameter(key))) {
                    url += "&" + key + "=" + value;
                } else {
                    Uri.Builder builder = mpUri.buildUpon().clearQuery();
                    for (String n : names) {
                        for (String val : mpUri.getQueryParameters(n)) {
                            builder.appendQueryParameter(n, n.equals(key) ? value : val);
                        }
                    }
                    url = builder.build().toString();
                }
            } else {
                url += "?" + key + "=" + value;
            }
            TDebug.debug(TAG, "after add arges " + url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return url;
    }

    /**
     * Builds "Android;<release>;<versionName>;AMCustomer;<versionCode>" from the OS release string
     * and this package's version name and code. It is applied only when a URL, not inline HTML, is
     * loaded.
     */
    private String getUserAgentString() {
        String ua = "";
        String deviceId = DeviceUtil.getReleaseVersion();
        ua += deviceId;
        return "Android;" + ua + ";" + PackageUtil.getVersionName(this) + ";" + "AMCustomer;" + PackageUtil.getVersionCode(getApplicationContext());
    }

    @Override
    public void handlerIntent(Intent intentObj, Uri uriObj) {
        if (uriObj != null) {
            mUrl = uriObj.getQueryParameter("url");
        } else {
            mUrl = intentObj.getStringExtra("url");
            mData = intentObj.getStringExtra("data");
        }
    }

    /**
     * All existing WebView cookies are removed before the PHPSESSID cookie is set for url, so only
     * the current session remains, and CookieSyncManager then flushes it. A failure is printed and
     * the caller still loads the page.
     */
    public void synCookies(Context context, String url) {
        if (!TSCookieHolder.isAppUrl(url)) { // the session goes to the app's own pages only
            return;
        }
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();//移除
            String value = "PHPSESSID=" + BaseRequest.getCurrentCookie();
            cookieManager.setCookie(url, value);
            TDebug.debug(TAG, "PHPSESSID cookie synced");
            CookieSyncManager.getInstance().sync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeH5;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // After login the page is reloaded so it picks up the new session id, both as a
            // parameter and as a cookie.
            if ("action_login_in".equals(action)) {
                reloadUrl();
            } else if ("action_share".equals(action)) {
            }
        }
    }

    private void clearView() {
        mWebView.loadUrl(empty);
    }

    /**
     * The view is blanked first, then the rid parameter is set to the current session id. mUrl
     * keeps the updated address, so later reloads reuse it.
     */
    private void reloadUrl() {
        if (!TextUtils.isEmpty(mUrl)) {
            clearView();
            if (TSCookieHolder.isAppUrl(mUrl)) { // the session id goes to the app's own pages only
                mUrl = setUrlParams(mUrl, Getkey.ridKey, BaseRequest.getCurrentCookie());
            }
            synCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    final static class JsInterface {
        final WebViewAct host;

        JsInterface(WebViewAct act) {
            host = act;
        }

        @JavascriptInterface
        public void closePage() {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.finish();
                }
            });

        }

        @JavascriptInterface
        public void setShareEnable(final boolean visible) {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.mTopbar.mBtnRight2.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }

        @JavascriptInterface
        public String getLoginUserId() {
            // Returns "0" when no user is stored.
            AMUserInfo info = UserManager.loadCurrentUser(TSApp.instance);
            if (info != null) {
                return info.id;
            } else {
                return "0";
            }
        }

        @JavascriptInterface
        public String getDeviceId() {
            return DeviceUtil.getDeviceId(TSApp.instance);
        }

        @JavascriptInterface
        public void statisticsEventLabelArg(String eventId, String label, String encoder) {
            try {
                eventId = URLDecoder.decode(eventId, "utf-8");
                label = URLDecoder.decode(label, "utf-8");
                HashMap<String, String> m = new HashMap<>();
                encoder = URLDecoder.decode(encoder, "utf-8");
                m = TSAPI.getGson().fromJson(encoder, m.getClass());
                TCAgent.onEvent(host, eventId, label, m);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @JavascriptInterface
        public void shareInfoWithTitleImageDescUrl(final String title, final String image, final String desc, final String url) {
            // The four URL-encoded strings are decoded and built into share info, which shareToSns
            // shows together with mViewShadow. A decoding failure drops the share.
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String shareTitle = URLDecoder.decode(title, "utf-8");
                        String shareImageUrl = URLDecoder.decode(image, "utf-8");
                        String shareDesc = URLDecoder.decode(desc, "utf-8");
                        String realUrl = URLDecoder.decode(url, "utf-8");
                        host.shareToSns(host.mViewShadow, ShareUtil.getInstance().buildShareInfo(host, shareTitle, shareImageUrl, shareDesc, realUrl));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }

        @JavascriptInterface
        public void setSwipeAwayEnable(final boolean allow) {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TDebug.debug(host.TAG, "can swipe close" + allow);
                    // allow decides whether swipeAwayRelativeLayout may intercept touches for
                    // swipe-to-close.
                    host.swipeAwayRelativeLayout.setAllowIntercept(allow);
                }
            });
        }


    }

    /**
     * A URL gets the dvid parameter if it is an app page, then the custom user agent and the
     * session cookie, before it loads. Without a URL, mData is rendered as HTML with no user agent
     * change and no cookie sync.
     */
    private void loadUrl(WebSettings settings) {
        if (!TextUtils.isEmpty(mUrl)) {
            if (TSCookieHolder.isAppUrl(mUrl)) {
                mUrl = setUrlParams(mUrl, Getkey.dvidKey, DeviceUtil.getDeviceId(this));
            }
            settings.setUserAgentString(getUserAgentString());
            synCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.loadData(mData, "text/html", "utf-8");
        }
    }

    /**
     * Called through WebViewListenerImpl on a load error. The page is hidden, its body is blanked
     * by script, and the reload button is shown. Pressing the button hides it, reloads the current
     * page and shows the web view again. Each error assigns the click listener again, replacing
     * the previous one.
     */
    final void handleError() {
        ibtnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ibtnReload.setVisibility(View.GONE);
                mWebView.reload();
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        mWebView.setVisibility(View.INVISIBLE);
        mWebView.loadUrl("javascript:document.body.innerHTML=\"" + "   " + "\"");
        ibtnReload.setVisibility(View.VISIBLE);
    }

    /**
     * Routes TSWebView's client callbacks to the activity; only errors are acted on.
     */
    public class WebViewListenerImpl implements TSWebView.WebViewClientListener {
        final WebViewAct activity;

        public WebViewListenerImpl(WebViewAct act) {
            activity = act;
        }

        @Override
        public void onUrlVisited(String url) {
        }

        @Override
        public void onError() {
            activity.handleError();
        }
    }

}
