/*
 * Chrome client that feeds page progress and titles into the activity's progress bar and top bar.
 * It also routes file-upload requests to the activity's picker and shows full-screen custom views.
 * Upload callbacks are stored on the activity: mUploadMessage for the single-Uri openFileChooser
 * forms, uploadMessage for onShowFileChooser. WebViewAct.onActivityResult answers them under
 * request code 1. Full-screen state is saved on the activity in onShowCustomView and restored in
 * onHideCustomView, so those two calls must pair.
 */
package com.belvitix.customer.biz.sdk.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$MyWebChromeClient extends WebChromeClient {
    final WebViewAct activity;

    WebViewAct$MyWebChromeClient(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.activity.progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100, and the bar is hidden once it reaches 100.
        if (newProgress >= 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, final String title) {
        super.onReceivedTitle(view, title);
        // Unlike WebViewAct$2, this path sets every received title on the top bar without
        // filtering empty titles or "about:blank".
        this.activity.mTopbar.setTitle(title);
    }

    /**
     * The three openFileChooser overloads are not overrides; they are the method names older
     * WebView versions look up. All of them end in the three-argument form, which drops the accept
     * type and capture hints.
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg, "", "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.activity.mUploadMessage = uploadMsg;
        // Request code 1 equals WebViewAct's FILECHOOSER_RESULTCODE, which onActivityResult uses
        // to deliver the picked Uri to mUploadMessage.
        this.activity.startActivityForResult(this.activity.createDefaultOpenableIntent(), 1);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells the WebView the activity will answer this callback.
        // onActivityResult must therefore call it once, with a Uri array or null.
        this.activity.uploadMessage = filePathCallback;
        Intent intent = this.activity.createDefaultOpenableIntent();
        try {
            this.activity.startActivityForResult(intent, 1);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app can handle the chooser, the stored callback is dropped and false is
            // returned. The WebView then treats the request as not handled.
            this.activity.uploadMessage = null;
        }
        return false;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show while a custom view is up tears down the current view and tells the new
        // caller its view is hidden. This keeps at most one custom view attached.
        if (this.activity.mCustomView != null) {
            onHideCustomView();
            callback.onCustomViewHidden();
            return;
        }
        this.activity.mCustomView = view;
        // The current system UI flags and requested orientation are saved so onHideCustomView can
        // restore them exactly.
        this.activity.mOriginalSystemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
        this.activity.mOriginalOrientation = this.activity.getRequestedOrientation();
        this.activity.mCustomViewCallback = callback;
        ((FrameLayout) this.activity.getWindow().getDecorView()).addView(this.activity.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
        // The full-screen view is forced to landscape until onHideCustomView restores the saved
        // orientation.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Undoes onShowCustomView step by step: it removes the view, restores the saved UI flags and
     * orientation, then notifies and drops the stored callback.
     */
    @Override
    public void onHideCustomView() {
        ((FrameLayout) this.activity.getWindow().getDecorView()).removeView(this.activity.mCustomView);
        this.activity.mCustomView = null;
        this.activity.getWindow().getDecorView().setSystemUiVisibility(this.activity.mOriginalSystemUiVisibility);
        this.activity.setRequestedOrientation(this.activity.mOriginalOrientation);
        this.activity.mCustomViewCallback.onCustomViewHidden();
        this.activity.mCustomViewCallback = null;
    }
}
