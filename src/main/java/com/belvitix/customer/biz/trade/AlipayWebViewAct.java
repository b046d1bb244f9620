/*
 * Hosts the Alipay web cashier inside WebViewAct. A replacement WebViewClient checks each finished
 * page URL for a fail path or a success path. Success hides the page, shows a toast, posts
 * "success" as action_pay_result on the bus, and closes. Fail hides the page, shows a toast, and
 * closes without posting. The top-bar left button and the back key both use one confirm dialog,
 * built on first use; confirming sets RESULT_CANCELED and finishes.
 */
package com.belvitix.customer.biz.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.web.WebViewAct;
import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;

public class AlipayWebViewAct extends WebViewAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because mTopbar and mWebView are used right after it.
        super.onCreate(savedInstanceState);
        mTopbar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayDialog().show();
            }
        });
        // Replaces any client the parent set, so all page events now pass through these overrides.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The URL is checked before the parent's onPageFinished runs.
                handlePageUrl(view, url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any SSL error, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    /**
     * Uses substring matching on the full URL, so query text counts too; the fail path is checked
     * before the success path.
     */
    final void handlePageUrl(WebView view, String url) {
        if (url.contains("/user/order/alipayFail")) {
            // Hides the result page so it is not shown before the activity closes.
            view.setVisibility(View.INVISIBLE);
            // Runs script on the page that passes the body HTML to window.handler.show.
            view.loadUrl("javascript:window.handler.show(document.body.innerHTML);");
            Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            finish();
        } else if (url.contains("/user/order/alipaySuccess")) {
            view.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("action_pay_result");
            intent.putExtra("result", "success");
            TSAppUtil.getBus().post(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never navigates web history or closes the screen directly; it toggles the confirm
        // dialog and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getPayDialog().isShowing()) {
                getPayDialog().dismiss();
            } else {
                getPayDialog().show();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private CustomDialog payDialog;

    public CustomDialog getPayDialog() {
        // Built once and reused, so the isShowing check in onKeyDown tests the same dialog that
        // show opened.
        if (payDialog == null) {
            payDialog = new CustomDialog$Builder(this).setTitle("确认取消付款？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            // A tap outside the dialog dismisses it, which works like pressing cancel.
            payDialog.setCanceledOnTouchOutside(true);
        }
        return payDialog;
    }
}
