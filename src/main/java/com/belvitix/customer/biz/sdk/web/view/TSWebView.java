/*
 * Wraps a WebView with preset settings and its own WebViewClient and DownloadListener, both
 * installed by init from the constructor. Navigation to the listed custom schemes and tel, market,
 * mailto and sms links goes to TS2Act.toUri; other URLs are passed through APIHelper.resolveUrl,
 * have cookies synced by TSCookieHolder, and are loaded in this same view. Page-finished, error
 * and history events reach the host through two optional listener fields, which may be set at any
 * time and are skipped while null.
 */
package com.belvitix.customer.biz.sdk.web.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.TSCookieHolder;

public class TSWebView extends WebView {
    private static final String TAG = "TSWebView";
    LoadOverListener mUpdateTitle;
    WebViewClientListener webViewClientListener;

    public TSWebView(Context context) {
        // Chains to the two-argument constructor so init runs exactly once for either path.
        this(context, null);
    }

    public TSWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);

        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        //设置取消网页的横向滚动轴
        setHorizontalScrollBarEnabled(false);
        //设置取消网页的纵向滚动轴
        setVerticalScrollBarEnabled(false);

        // initial scale in percent, relative to a 480px wide layout
        int realWidth = Utils.getScreenWith(getContext());
        // Scales the page as if laid out for a 480px-wide screen; for example, a 1080px-wide
        // screen gives 1080 * 100 / 480 = 225, so the page starts at 225%, while a 480px screen
        // gives 100.
        float scalePercent = realWidth * 100.0F / 480.0F;
        setInitialScale((int) scalePercent);

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(final WebView view, String url,
                    Bitmap favicon) {
                TDebug.error(TAG, "WebViewClient==onPageStarted:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TDebug.error(TAG, "WebViewClient==shouldOverrideUrlLoading:" + url);
                // URLs with these prefixes are never loaded here; they are handed to TS2Act.toUri
                // and true stops the WebView from loading them.
                if (url.startsWith("amcustomerurl://") || url.startsWith("brivazo://")
                        || url.startsWith("meilishuo://") || url.startsWith("tmast://")
                        || url.startsWith("tel:") || url.startsWith("market:")
                        || url.startsWith("mailto:") || url.startsWith("sms:")) {
                    TS2Act.toUri(getContext(),url);
                    return true;
                } else {
                    // Returning true after our own loadUrl keeps the navigation in this view with
                    // the resolved URL and synced cookies; if any step throws, false lets the
                    // WebView load the original URL itself.
                    try {
                        url = APIHelper.resolveUrl(url);
                        TSCookieHolder.syncCookies(getContext(), url);
                        loadUrl(url);
                        return true;
                    } catch (final Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                TDebug.error(TAG, "WebViewClient==onPageFinished:" + url);
                // The title is read only when the page finishes, so the listener gets whatever
                // title the page has at that point.
                if (mUpdateTitle != null) {
                    mUpdateTitle.onTitleReceived(view.getTitle());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
                TDebug.error(TAG, "WebViewClient==onReceivedError failingUrl:" + failingUrl);
                // Super is not called; the only effect beyond the log is the optional listener
                // callback.
                if (webViewClientListener != null) {
                    webViewClientListener.onError();
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload){
                TDebug.error(TAG, "WebViewClient==doUpdateVisitedHistory:" + url + " isReload" + isReload);
                // Super runs first, then the listener gets each visited URL, including reloads.
                super.doUpdateVisitedHistory(webView,url,isReload);
                if(webViewClientListener!= null){
                    webViewClientListener.onUrlVisited(url);
                }
            }

        });


        // Downloads are not handled in the view: the URL is offered to other apps through
        // ACTION_VIEW.
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if(getContext()!=null){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        getContext().startActivity(intent);
                        // The hosting Activity is finished only after startActivity succeeds; if
                        // no app handles the URL, the exception is caught and the Activity stays
                        // open.
                        if (getContext() instanceof Activity) {
                            ((Activity)getContext()).finish();
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * May be null or replaced later; callbacks read the field at event time.
     */
    public void setWebViewClientListener(WebViewClientListener webViewClientListener) {
        this.webViewClientListener = webViewClientListener;
    }

    public void setLoadOverListener(LoadOverListener mUpdateTitle) {
        this.mUpdateTitle = mUpdateTitle;
    }

    public interface WebViewClientListener{
        public void onError();
        public void onUrlVisited(String url);
    }

    public interface LoadOverListener {
        public void onTitleReceived(String title);
    }
}
