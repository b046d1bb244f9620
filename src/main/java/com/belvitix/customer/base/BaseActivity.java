/*
 * Abstract base for the app's screens: onCreate runs a fixed template of subclass hooks, in the
 * order handlerIntent, setContentView(getActivityLayout()), setGuideImge, onInitView, onInitData,
 * onAdapterLayout, onSetListener and onRegistReceiver. It wraps APIHelper GET and POST calls, by
 * default tagging each with the runtime class so that onDestroy can cancel them by that class. It
 * reports page start and end to two analytics SDKs around resume and pause. It owns one lazily
 * built progress dialog, usable only while the window is attached, and one confirm dialog that
 * each showDialog call replaces.
 */
package com.belvitix.customer.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.ixronex.customdialog.TSProgressDialog;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import roboguice.activity.RoboFragmentActivity;

public abstract class BaseActivity extends RoboFragmentActivity {
    /**
     * Resolved from the runtime subclass, so each screen gets its own tag rather than
     * BaseActivity's name.
     */
    protected final String TAG = getClass().getCanonicalName();
    /**
     * Assigned to this in onCreate; it is null before that.
     */
    public Context context;

    /**
     * Holds at most one confirm dialog: each showDialog dismisses the previous one before
     * replacing it, and onDestroy dismisses it if it is still showing.
     */
    private CustomDialog customDialog;

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value both times or
     * the bus registration and unregistration will not pair up.
     */
    @SuppressWarnings("unused")
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before setContentView, so views do not exist yet, but getActivityLayout can already
        // depend on what the intent set.
        handlerIntent(getIntent(), getIntent().getData());
        // Registration happens before any view or data hook, so bus events may arrive while those
        // hooks are still running.
        if (needEventBus()) {
            TSAppUtil.getBus().register(this);
        }
        setContentView(getActivityLayout());
        setGuideImge();
        onInitView();
        onInitData();
        onAdapterLayout();
        onSetListener();
        onRegistReceiver();
    }

    @SuppressWarnings("unused")
    protected void setGuideImge() {

    }


    protected void onRegistReceiver() {

    }

    protected void onUnRegistReceiver() {

    }

    protected abstract int getActivityLayout();

    protected abstract void handlerIntent(Intent intent, Uri uri);

    protected abstract void onInitView();

    protected abstract void onInitData();

    protected abstract void onAdapterLayout();

    protected abstract void onSetListener();


    /**
     * With cancelByClass true, the request is tagged with the runtime class that onDestroy cancels
     * on; with false, no class is passed, so that cancel call is not keyed to it.
     */
    protected <T extends BaseResp> void postRequest(String path, Map<String, String> params, Class<T> claxx, HttpCallBackBiz<T> cb, boolean cancelByClass) {
        Class<?> cancelClass = null;
        if (cancelByClass)
            cancelClass = getClass();
        APIHelper.getInstance().post(cancelClass, path, params, claxx, cb);
    }

    /**
     * Defaults to cancelling the request when the activity is destroyed.
     */
    protected <T extends BaseResp> void postRequest(String path, Map<String, String> params, Class<T> claxx, HttpCallBackBiz<T> cb) {
        postRequest(path, params, claxx, cb, true);
    }

    /**
     * Same tagging rule as postRequest, but sent through APIHelper's get.
     */
    protected <T extends BaseResp> void getRequest(String path, Map<String, String> params, Class<T> claxx, HttpCallBackBiz<T> cb, boolean cancelByClass) {
        Class<?> cancelClass = null;
        if (cancelByClass)
            cancelClass = getClass();
        APIHelper.getInstance().get(cancelClass, path, params, claxx, cb);
    }

    protected <T extends BaseResp> void getRequest(String path, Map<String, String> params, Class<T> claxx, HttpCallBackBiz<T> cb) {
        getRequest(path, params, claxx, cb, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is reported before the SDK pause, mirroring onResume, which reports the SDK
        // resume before the page start.
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
        TCAgent.onPageEnd(this, getClass().getCanonicalName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getCanonicalName());
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        TCAgent.onPageStart(this, getClass().getCanonicalName());
    }

    /**
     * The cast is unchecked; type only drives inference of T, so a wrong type fails with
     * ClassCastException where the result is assigned.
     */
    protected <T> T getView(Class<T> type, int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed whether or not it is showing, because no isShowing
        // check is made here.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        if (needEventBus()) {
            TSAppUtil.getBus().unregister(this);
        }
        onUnRegistReceiver();
        // Cancels the requests that were tagged with this runtime class by the request helpers
        // above.
        APIHelper.getInstance().cancelHTTPRequest(getClass());
    }

    /**
     * Created on first use and reused for the activity's lifetime; the first caller's cancelable
     * value only affects construction.
     */
    private TSProgressDialog mProgressDialog;

    private TSProgressDialog getTopProgressDialog() {
        return getTopProgressDialog(true);
    }

    private TSProgressDialog getTopProgressDialog(boolean isCancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new TSProgressDialog(this, isCancelable);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Cancelability is reapplied on every call, so the most recent caller's setting wins even
        // on a dialog that is already showing.
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.setCanceledOnTouchOutside(isCancelable);
        return mProgressDialog;
    }

    /**
     * Before onAttachedToWindow, which Android calls after onResume, every show or hide call below
     * is dropped, so calling them from onCreate or onInitData has no effect.
     */
    private boolean isAttachedOnWindow = false;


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
     * Uses the same shared dialog as the progress calls, with false instead of true as
     * showMessage's second argument.
     */
    public void showMessageDialog(String message) {
        if (isAttachedOnWindow)
            getTopProgressDialog().showMessage(message, false);
    }

    public void showProgressDialog(boolean cancelable, String message) {
        if (isAttachedOnWindow)
            getTopProgressDialog(cancelable).showMessage(message, true);
    }

    public void showProgressDialog(String message) {
        if (isAttachedOnWindow)
            getTopProgressDialog().showMessage(message, true);
    }

    public void showProgressDialog() {
        if (isAttachedOnWindow)
            getTopProgressDialog().showMessage("", true);
    }

    /**
     * This goes through getTopProgressDialog(), so it can create the dialog just to dismiss it,
     * and it resets cancelable to true.
     */
    public void hiddenProgressDialog() {
        if (isAttachedOnWindow)
            getTopProgressDialog().dismiss();
    }

    /**
     * A fresh dialog is built on each call with fixed button labels, and tapping outside the
     * dialog cancels it.
     */
    public void showDialog(String title, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        customDialog = new CustomDialog$Builder(this).setTitle(title)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener)
                .create();
        customDialog.setCanceledOnTouchOutside(true);
        if (!customDialog.isShowing())
            customDialog.show();
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        customDialog = new CustomDialog$Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener)
                .create();
        customDialog.setCanceledOnTouchOutside(true);
        if (!customDialog.isShowing())
            customDialog.show();
    }

    /**
     * Like the variant above, but the caller supplies both button labels.
     */
    public void showDialog(String title, String message, String okStr, String cancelStr, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        customDialog = new CustomDialog$Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(okStr, okListener)
                .setNegativeButton(cancelStr, cancelListener)
                .create();
        customDialog.setCanceledOnTouchOutside(true);
        if (!customDialog.isShowing())
            customDialog.show();
    }


}
