/*
 * Shows a payment page in a WebView by POSTing postStr to url, both set by handlerIntent from the
 * launching Uri's query parameters or, without a Uri, from Intent extras. After each page finishes
 * loading, handlePayResult checks its URL. A URL with paySts=S posts an action_pay_result event on
 * the TSEvent bus and closes the screen. The return URL without that flag closes it with a
 * "payment not completed" toast. The back key toggles a confirmation dialog whose confirm button
 * finishes with RESULT_CANCELED.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.ShanbaitiaoPayment;
import com.ixronex.baseui.BaseAct;
import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;

import org.apache.http.util.EncodingUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.shanbaitiao_webview_activity)
public class ShanbaitiaoWebViewAct extends BaseAct {

    @InjectView(R.id.shanbaitiao_webview)
    protected WebView mWebView;

    /**
     * Target of the POST; onCreate reads it, so handlerIntent must already have filled it from the
     * url query parameter or extra.
     */
    String url;

    String postStr;

    /**
     * Built on the first getDialog call and reused, so repeated back presses show and hide one
     * dialog rather than creating new ones.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Scripts must stay enabled: handlePayResult itself runs a javascript: URL on the failure
        // path.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The first load is a POST whose body is the bytes EncodingUtils produces from postStr.
        mWebView.postUrl(url, EncodingUtils.getBytes(postStr, "base64"));

        // Returning false leaves every touch to the WebView's normal handling; the listener only
        // requests focus on down and up so the page can keep input focus.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        //重新生产焦点
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                handlePayResult(view, url);
                super.onPageFinished(view, url);

                mWebView.requestFocus();
                mWebView.setFocusable(true);
                mWebView.setFocusableInTouchMode(true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    public void handlerIntent(Intent thisInth, Uri uri) {
        if (uri != null) {
            url = uri.getQueryParameter("url");
            postStr = uri.getQueryParameter("poststr");
        } else {
            url = thisInth.getStringExtra("url");
            postStr = thisInth.getStringExtra("poststr");
        }
    }

    final void handlePayResult(WebView view, String url) {
        // Success is tested first, so a return URL that also carries paySts=S counts as success.
        if (url.contains("paySts=S")) {//成功
            view.setVisibility(View.INVISIBLE);
            ToastUtils.showToast(this, "支付成功");
            Intent fin = new Intent("action_pay_result");
            fin.putExtra("result", "success");
            TSEvent.getBus().post(fin);
            finish();
        } else if (url.contains(ShanbaitiaoPayment.RETURN_URL) && !url.contains("paySts=S")) {//支付失败
            view.setVisibility(View.INVISIBLE);
            // Hands the page body's HTML to a show method on a window.handler object in the page,
            // just before the screen closes.
            view.loadUrl("javascript:window.handler.show(document.body.innerHTML);");
            ToastUtils.showToast(this, "支付未完成");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getDialog().isShowing()) {
                getDialog().dismiss();
            } else {
                getDialog().show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public CustomDialog getDialog() {
        if (dialog == null) {
            dialog = new CustomDialog$Builder(this).setTitle("确认取消付款？").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reports cancellation to a caller waiting for a result; the success
                            // path sets no result and posts a bus event instead.
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }
}
