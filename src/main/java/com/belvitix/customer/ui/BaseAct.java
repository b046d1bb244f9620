/*
 * Serves as the common parent of the app's activities. In onCreate it passes the launch intent and
 * its data URI to the subclass's handlerIntent, registers with the shared event bus when
 * needEventBus says so, and builds the guide helper. onResume and onPause report page start and
 * end to two analytics agents. One lazily created progress dialog and one confirm dialog are
 * reused by every show and hide call, and the progress dialog is touched only while the window is
 * attached. onDestroy undoes the setup: it dismisses both dialogs, unregisters from the bus,
 * cancels HTTP requests keyed by this class and removes the guide.
 */
package com.belvitix.customer.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.TSAPI;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.directions.GuideImpl;
import com.ixronex.directions.GuideInterface;
import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.ixronex.customdialog.TSProgressDialog;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import roboguice.activity.RoboFragmentActivity;

public abstract class BaseAct extends RoboFragmentActivity {

    /**
     * Canonical name of the runtime subclass, not of BaseAct; Java returns null here for anonymous
     * or local classes.
     */
    public final String TAG = this.getClass().getCanonicalName();
    private TSProgressDialog mProgressDialog;
    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow; every progress-dialog
     * method checks it first, so none of them runs while there is no attached window.
     */
    private boolean isAttachedOnWindow = false;

    protected GuideInterface guideInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass's onCreate body continues, so fields filled from the intent
        // (such as stockId or imageUrls) are ready when that body runs; the data URI may be null
        // and implementations check for that.
        handlerIntent(this.getIntent(), this.getIntent().getData());
        // The same needEventBus() check decides the unregister in onDestroy, so an override must
        // return the same value for the whole lifecycle or register and unregister would not pair
        // up.
        if (needEventBus())
            TSAppUtil.getBus().register(this);
        // Created here and used without a null check in onDestroy and in the guide methods, so
        // those calls rely on onCreate having run.
        guideInterface = new GuideImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page key is the same class name passed to onPageEnd in onPause, so each start has a
        // matching end.
        MobclickAgent.onPageStart(this.getClass().getCanonicalName());
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        TCAgent.onPageStart(this, this.getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
        TCAgent.onPageEnd(this, this.getClass().getCanonicalName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so neither dialog stays up after its activity is destroyed.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (customDialog != null && customDialog.isShowing())
            customDialog.dismiss();

        if (needEventBus())
            TSAppUtil.getBus().unregister(this);
        // Passes the same class key that postRequest and getRequest use as the tag when useTag is
        // true.
        APIHelper.getInstance().cancelHTTPRequest(getClass());
        guideInterface.removeGuide();

    }

    /**
     * Subclasses return true to be registered on the bus in onCreate and unregistered in
     * onDestroy.
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Called once from onCreate with getIntent() and getIntent().getData(); data is null when the
     * intent has no URI.
     */
    public abstract void handlerIntent(Intent intent, Uri data);

    public void onRecIntent(Intent intent) {

    }

    public TSAPI getAPI() {
        return TSAppUtil.getApp(this).getApi();
    }

    /**
     * @param url           request url
     * @param headers       key-value map sent with the request
     * @param responceModel response entity
     * @param callback      callback
     * @param useTag        tag the request with this activity's class so it is cancelled in onDestroy
     * @param <T>           response type
     */
    protected <T extends BaseResp> void postRequest(String url, Map<String, String> headers, Class<T> responceModel, HttpCallBackBiz<T> callback, boolean useTag) {
        // The tag stays null when useTag is false, so the request is not keyed by this class.
        Class<?> cls = null;
        if (useTag) cls = this.getClass();
        APIHelper.getInstance().post(cls, url, headers, responceModel, callback);
    }

    /**
     * Always tags the request with this class so that onDestroy can cancel it.
     */
    protected <T extends BaseResp> void postRequest(String url, Map<String, String> headers, Class<T> responceModel, HttpCallBackBiz<T> callback) {
        postRequest(url, headers, responceModel, callback, true);
    }

    protected <T extends BaseResp> void getRequest(String url, Map<String, String> headers, Class<T> responceModel, HttpCallBackBiz<T> callback, boolean useTag) {
        Class<?> cls = null;
        if (useTag) cls = this.getClass();
        APIHelper.getInstance().get(cls, url, headers, responceModel, callback);
    }

    protected <T extends BaseResp> void getRequest(String url, Map<String, String> headers, Class<T> responceModel, HttpCallBackBiz<T> callback) {
        getRequest(url, headers, responceModel, callback, true);
    }

    /**
     * getCurrentFocus() returns null when no view has focus; the resulting exception is swallowed,
     * and the call then does nothing.
     */
    public void hideKeyboard() {
        // hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void showKeyboard() {
        // The 100 ms delay lets a focus request made just before, as CommentListAct does, take
        // effect before getCurrentFocus() is read. new Handler() binds to the calling thread's
        // Looper, so call this on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    imm.showSoftInput(getCurrentFocus(), 0);
                } catch (Exception e) {
                }
            }
        }, 100);

    }

    /**
     * The no-argument form always makes the dialog cancelable.
     */
    private TSProgressDialog getTopProgressDialog() {
        return getTopProgressDialog(true);
    }

    /**
     * Creates the dialog once and then reuses it; the constructor tag matters only on that first
     * call, while cancelable and touch-outside are reset from tag on every call, so the latest
     * caller's setting wins.
     */
    private TSProgressDialog getTopProgressDialog(boolean tag) {
        if (mProgressDialog == null) {
            mProgressDialog = new TSProgressDialog(BaseAct.this, tag);
            mProgressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        mProgressDialog.setCancelable(tag);
        mProgressDialog.setCanceledOnTouchOutside(tag);
        return mProgressDialog;
    }

    @Override
    public void onAttachedToWindow() {
        isAttachedOnWindow = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedOnWindow = false;
    }

    /**
     * Shares the dialog with the progress methods, which pass true instead of false as the second
     * showMessage argument.
     */
    public void showMessageDialog(String msg) {
        if (isAttachedOnWindow)
            getTopProgressDialog().showMessage(msg, false);
    }

    /**
     * With tag false, the back key and outside touches no longer cancel the dialog until a later
     * call through the no-argument getter sets them back to true.
     */
    public void showProgressDialog(boolean tag, String msg) {
        if (isAttachedOnWindow)
            getTopProgressDialog(tag).showMessage(msg, true);
    }

    public void showProgressDialog(String msg) {
        if (isAttachedOnWindow)
            getTopProgressDialog().showMessage(msg, true);
    }

    public void showProgressDialog() {
        if (isAttachedOnWindow)
            getTopProgressDialog().showMessage("", true);
    }

    /**
     * When the window is detached this does nothing, and a shown dialog stays until onDestroy
     * dismisses it; it may also create the dialog just to dismiss it.
     */
    public void hiddenProgressDialog() {
        if (isAttachedOnWindow)
            getTopProgressDialog().dismiss();
    }

    /**
     * Returns false whenever the window is detached, even if the dialog is still showing.
     */
    public boolean isProgressDialogShow() {
        return isAttachedOnWindow && getTopProgressDialog().isShowing();
    }


    /**
     * Only one confirm dialog exists at a time; each showDialog replaces it, and onDestroy
     * dismisses it.
     */
    private CustomDialog customDialog;


    /**
     * Dismisses any confirm dialog already showing before building the new one, so only one is
     * visible; the button labels are fixed.
     */
    public void showDialog(String title, DialogInterface.OnClickListener posLisenter,
                           DialogInterface.OnClickListener negLisenter) {

        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        CustomDialog$Builder builder = new CustomDialog$Builder(
                this);
        builder.setTitle(title).setPositiveButton("确定", posLisenter)
                .setNegativeButton("取消", negLisenter);
        customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(true);
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Same as the title-only form, but with a message body.
     */
    public void showDialog(String title, String message, DialogInterface.OnClickListener posLisenter,
                           DialogInterface.OnClickListener negLisenter) {

        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        CustomDialog$Builder builder = new CustomDialog$Builder(
                this);
        builder.setTitle(title).setMessage(message).setPositiveButton("确定", posLisenter)
                .setNegativeButton("取消", negLisenter);
        customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(true);
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Same as above, but the caller chooses both button labels.
     */
    public void showDialog(String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener posLisenter,
                           DialogInterface.OnClickListener negLisenter) {

        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        CustomDialog$Builder builder = new CustomDialog$Builder(
                this);
        builder.setTitle(title).setMessage(message).setPositiveButton(positiveButtonText, posLisenter)
                .setNegativeButton(negativeButtonText, negLisenter);
        customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(true);
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }


    /**
     * Forwards every argument unchanged to the guide helper built in onCreate.
     */
    public void setGuide(int step, View hintFor, FrameLayout container, int srid, Class<?> where, int offset1, int offset2) {

        guideInterface.setGuideStable(step, hintFor, container, srid, where, offset1, offset2);

    }

    public void forceDismiss(int step) {
        guideInterface.forceDismiss(step);
    }

    public void setOnGuideClickListener(GuideImpl.OnGuideClicListener onGuideClickListener) {
        guideInterface.setOnGuideClicListener(onGuideClickListener);
    }

}
