/*
 * Activity that shows a web page, or an HTML string, in a TSWebView. handlerIntent takes the
 * address from the link's "url" parameter or the intent extras. After super.onCreate, onCreate
 * attaches the script bridge for app URLs, turns on JavaScript and DOM storage, installs title and
 * progress listeners, loads the content with the session cookie and an extended user agent, and
 * wires the share and back buttons. A login event from the bus reloads the page with a fresh
 * cookie, and a finished share is reported back to the page through am.onShareSuccess. The
 * lifecycle callbacks pause, resume and finally destroy the WebView.
 */
package com.belvitix.customer.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BaseRequest;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.net.volley.TSCookieHolder;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TSWebView;
import com.belvitix.customer.view.TopBar;
import com.lib.rootview.SwipeAwayRelativeLayout;
import com.squareup.otto.Subscribe;

import java.util.Set;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.base_web_page_act)
public class WebViewAct extends BaseSnsActivityOld {
    /**
     * Page address. When it is null or empty, loadUrl shows mData instead.
     */
    protected String mUrl;
    /**
     * Inline HTML, read from the "data" extra only when the link carried no url.
     */
    protected String mData;
    /**
     * Public because the bridge toggles mBtnRight through it.
     */
    @InjectView(R.id.topbar)
    public TopBar mTopbar;
    @InjectView(R.id.web_rooter)
    protected FrameLayout mWebRooter;
    @InjectView(R.id.wb_load)
    protected TSWebView mWebView;

    /**
     * Handed to shareToSns when the page asks to share.
     */
    @InjectView(R.id.viewShadow)
    View mViewShadow;

    @Override
    public void handlerIntent(Intent Intent, Uri uri) {
        // The link's query parameter takes priority over the extras.
        if (uri != null) {
            mUrl = uri.getQueryParameter("url");
        }
        if (mUrl == null) { // TS2Act.toWebView sends the address as the "url" extra of amcustomerurl://webview
            mUrl = Intent.getStringExtra("url");
            mData = Intent.getStringExtra("data");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUrl must already be filled by handlerIntent here, since the bridge check and loadUrl
        // both read it.
        super.onCreate(savedInstanceState);
        if (TSCookieHolder.isAppUrl(mUrl)) { // the script bridge hands out the user's ids: own pages only
            setJsInterface(mWebView);
        }

        // Without this listener, load errors would never reach handleError.
        mWebView.setWebViewClientListener(new WebViewAct$WebViewListenerImpl(this));

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is needed for the bridge and for every javascript: URL loaded here: the share
        // button, clearView and onShareSuccess.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Listeners are installed before loadUrl so the first page's progress and title are
        // caught.
        setBaseListener();
        loadUrl(webSettings);
        onSetNavigationAndListener();
        fixWebBug();
    }

    // Removes the JavaScript interfaces the system WebView registers by itself.
    private void fixWebBug() {
        // Any failure is printed and ignored, and the page still loads.
        try {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected so subclasses can replace the top bar wiring.
     */
    protected void onSetNavigationAndListener() {
        // The cast requires the share button's parent to be a RelativeLayout; the button gets a
        // 10dp right margin.
        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) mTopbar.mBtnRight
                .getLayoutParams();
        buttonLayoutParams.rightMargin = Utils.dipToPx(this, 10.0F);
        mTopbar.mBtnRight.setLayoutParams(buttonLayoutParams);
        // The share icon only runs the page's am.share(). Nothing is shared natively unless the
        // page calls back through the bridge.
        mTopbar.setImageRightBtn2(R.drawable.xt_icon_share_shadow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWebView.loadUrl(WebViewAct$JS_Method.SHARE_SCRIPT);// am.share
            }
        });

        mTopbar.setBackBtnFinish(this, mWebView);
    }

    protected void setJsInterface(WebView mWebView) {
        // Page scripts reach the bridge as js_invoke.<method>(), for example
        // js_invoke.getLoginUserId().
        mWebView.addJavascriptInterface(new WebViewAct$JsInterface(this), "js_invoke");
    }

    private void setBaseListener() {
        mWebView.setLoadOverListener(new TSWebView.LoadOverListener() {

            @Override
            public void onLoadOver(String title) {
                // An empty title or "about:blank" is replaced by the findNoPage text.
                if (!TextUtils.isEmpty(title) && !title.equals(empty)) {
                    mTopbar.setTitle(title);
                } else {
                    mTopbar.setTitle(findNoPage);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any other value shows it at that value; for example,
                // 45 shows a bar at 45.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This sets the title without the blank check, so whichever title callback fires
                // last decides the title shown.
                mTopbar.setTitle(title);
            }

        });
    }

    private String setUrlParams(String url, String key, String value) {
        try {
            TDebug.log(TAG, "before add arges " + url);
            Uri mUri = Uri.parse(url);
            Set<String> names = mUri.getQueryParameterNames();
            if (names == null || names.size() == 0) {
                url += "?" + key + "=" + value;
            } else {

                if (names.contains(key)
                        && !TextUtils.isEmpty( mUri
                        .getQueryParameter(key))) {
                    url = url.replace( mUri.getQueryParameter(key), value);
                } else {
                    url += "&" + key + "=" + value;
                }
            }
            TDebug.log(TAG, "after add arges " + url);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    private String getUserCustomerAgentString() {
        // The result looks like "Android;<sdk>;<versionName>;AMCustomer;<versionCode>". loadUrl
        // appends it after a space to the default user agent.
        String info = "";
        info += DeviceUtil.getSdkVersion();
        String appInfo = "Android;"+info+";" + PackageUtil.getVersionName(this)
                + ";AMCustomer;" + PackageUtil.getVersionCode(getApplicationContext());
        return appInfo;
    }

    public void synCookies(Context context, String url) {
        if (!TSCookieHolder.isAppUrl(url)) { // the session goes to the app's own pages only
            return;
        }
        try {
            // createInstance has to run before CookieSyncManager.getInstance() is used below.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every cookie in the WebView store is cleared, not just this URL's, before PHPSESSID
            // is set.
            cookieManager.removeAllCookie();
            String cookie = "PHPSESSID=" + BaseRequest.getCurrentCookie();
            cookieManager.setCookie(url, cookie);
            TDebug.log(TAG, "PHPSESSID cookie set");
            // sync pushes the new cookie to storage so the following loadUrl sends it.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (intent != null && "action_login_in".equals(intent.getAction())) {
            reloadUrl();
        }
    }

    private void clearView() {
        // Replaces the body with three spaces, which blanks the old content before a reload or the
        // error button appears.
        mWebView.loadUrl("javascript:document.body.innerHTML=\"" + "   " + "\"");
    }

    private void reloadUrl() {
        // Pages shown from mData have no URL, so they are not reloaded.
        if (!TextUtils.isEmpty(mUrl)) {
            clearView();
            // The cookie is set again so a session created at login reaches the page.
            synCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeH5;
    }

    @Override
    public void onShareSuccess(SharePlatform p, ShareInfo shareInfo) {
        super.onShareSuccess(p, shareInfo);
        try {
            // The platform's string form is passed in single quotes to the page's
            // am.onShareSuccess, and any failure is ignored.
            mWebView.loadUrl("javascript:am.onShareSuccess('" + p + "')");
        } catch (Exception e) {
        }
    }

    /**
     * A page title equal to this counts as having no title.
     */
    String empty = "about:blank";
    String findNoPage = "找不到网页";
    /**
     * Set only when the WebView's onPause actually ran, so onResume resumes only after a
     * successful pause.
     */
    boolean isOnPause = false;
    @InjectView(R.id.swipeAwayRelativeLayout)
    SwipeAwayRelativeLayout swipeAwayRelativeLayout;
    @InjectView(R.id.ibtnReload)
    ImageButton ibtnReload;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    final void handleError() {
        // The click handler is set again on every error. It hides the button, reloads, and shows
        // the WebView again.
        ibtnReload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ibtnReload.setVisibility(View.GONE);
                mWebView.reload();
                mWebView.setVisibility(View.VISIBLE);
            }
        });
        mWebView.setVisibility(View.INVISIBLE);
        clearView();
        ibtnReload.setVisibility(View.VISIBLE);
    }

    private void loadUrl(WebSettings webSettings) {
        if (!TextUtils.isEmpty(mUrl)) {
            // The user agent and the cookie are set before loadUrl so the very first request
            // carries both.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " "
                    + getUserCustomerAgentString());
            synCookies(this, mUrl);
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.loadData(mData, "text/html", "utf-8");
        }
    }

    @Override
    public void onBackPressed() {
        // In-page history is walked back first, and the activity closes only when none is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                // onPause is called through reflection, and any exception skips the isOnPause
                // flag.
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (isOnPause) {
                if (mWebView != null) {
                    mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
                }
                isOnPause = false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is detached from its parent and emptied before destroy, and all of this
            // happens before super.onDestroy.
            mWebRooter.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
