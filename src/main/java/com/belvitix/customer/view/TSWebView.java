/*
 * Configures a WebView for in-app pages with JavaScript and multiple windows enabled, file access
 * disabled, and an initial scale that fits a 480-pixel-wide layout to the screen. The client logs
 * each loading stage and reports the page title to a LoadOverListener when a page finishes. It
 * also passes load errors and visited URLs to a WebViewClientListener. Downloads are handed to
 * whatever app can view the URL, and the hosting Activity is closed once that app starts.
 */
package com.belvitix.customer.view;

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

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;

/**
 * WebView for in-app pages. Links with the app scheme go to app screens; all other links stay in
 * this view, unless setHttpJumpOut(true) sends web links to their own page.
 */
public class TSWebView extends WebView {

    /**
     * Receives view.getTitle() each time a page finishes loading.
     */
    public interface LoadOverListener {
        void onLoadOver(String title);
    }

    private static final String TAG = "TSWebView";

    LoadOverListener mUpdateTitle;
    WebViewClientListener webViewClientListener;
    /** When set, web links tapped in this view open as their own in-app page instead of in place. */
    boolean httpJumpOut;

    public TSWebView(Context context) {
        this(context, null);
    }

    public TSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings ws = getSettings();
        // 设置支持javascript脚本
        ws.setJavaScriptEnabled(true);
        // 不允许访问文件
        ws.setAllowFileAccess(false);
        // 设置是否支持多窗口
        ws.setSupportMultipleWindows(true);
        // 是否能够自动打开窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setDefaultTextEncodingName("utf-8");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        int screen_width = Utils.getScreenWidth(getContext());
        // The initial scale is a percentage: on a 1080-pixel-wide screen 100 * 1080 / 480 = 225,
        // so content laid out 480 pixels wide fills the width.
        setInitialScale((int) (100.00F * screen_width / 480));
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                TDebug.log(TAG, "WebViewClient==onPageStarted:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TDebug.log(TAG, "WebViewClient==shouldOverrideUrlLoading:"
                        + url);
                // Returning true means the WebView never navigates by itself here. App-scheme
                // links, and web links when httpJumpOut is set, go to TS2Act.toUri; every other
                // URL, including non-web schemes, is loaded in this view through loadUrl.
                if (url.startsWith("amcustomerurl://")
                        || (httpJumpOut && (url.startsWith("http://") || url.startsWith("https://")))) {
                    TS2Act.toUri(getContext(), url);
                } else {
                    // 第三方链接直接在WebView打开
                    loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                TDebug.log(TAG, "WebViewClient==onPageFinished:" + url);
                if (mUpdateTitle != null) {
                    mUpdateTitle.onLoadOver(view.getTitle());
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                TDebug.log(TAG, "WebViewClient==onReceivedError failingUrl:" + failingUrl);
                // The listener learns only that a load failed; the error code, description and
                // failing URL are not passed on.
                if (webViewClientListener != null) {
                    webViewClientListener.onError();
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                TDebug.log(TAG, "WebViewClient==doUpdateVisitedHistory:" + url + " isReload" + isReload);
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs after the default history update, once for each URL added to history,
                // including reloads.
                if (webViewClientListener != null) {
                    webViewClientListener.onUrlVisited(url);
                }
            }
        });

        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download URL is opened with ACTION_VIEW. When no app can handle it,
                // startActivity throws before finish is reached, so the hosting screen stays open.
                if (getContext() != null) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        getContext().startActivity(intent);
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Passing null clears the listener; each callback checks for null before using it.
     */
    public void setWebViewClientListener(
            WebViewClientListener webViewClientListener) {
        this.webViewClientListener = webViewClientListener;
    }

    public static interface WebViewClientListener {
        void onUrlVisited(String url);

        void onError();
    }

    public void setLoadOverListener(LoadOverListener l) {
        mUpdateTitle = l;
    }

    /**
     * Read on each link tap, so a change applies to the next link followed.
     */
    public void setHttpJumpOut(boolean jumpOut) {
        httpJumpOut = jumpOut;
    }

}
