/*
 * Abstract activity base that fixes the setup order in onCreate. handlerIntent runs first, with
 * its exceptions swallowed, then optional TSEvent bus registration, then setContentView with the
 * id from getActivityLayout. After that the hooks setGuideImge, onInitView, onInitData,
 * onAdapterLayout, onSetListener and onRegistReceiver run in that order. Analytics page start and
 * end follow onResume and onPause, and requests go through APIHelper tagged with the runtime
 * class. onDestroy dismisses the shared progress and confirm dialogs, unregisters the bus and
 * receivers, and cancels tagged requests.
 */
package com.ixronex.baseui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.ixronex.dialog.TSProgressDialog;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public abstract class BaseActivity extends RoboFragmentActivity {

	public final String TAG = getClass().getCanonicalName();
	/**
	 * Set to this in onCreate and null before that.
	 */
	public Context context;
	private boolean isAttachedOnWindow = false;
	private TSProgressDialog mProgressDialog;
	private CustomDialog customDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		try {
			// handlerIntent runs before setContentView, so it cannot look up views. Any exception
			// it throws is dropped and creation continues.
			handlerIntent(getIntent(), getIntent().getData());
		} catch (Exception e) {
		}

		if (needEventBus()) {
			TSEvent.getBus().register(this);
		}

		// The layout is inflated here, so onInitView and every later hook can find views.
		setContentView(getActivityLayout());

		setGuideImge();

		// Every subclass gets this fixed order: views first, then data, layout adjustments and
		// listeners.
		onInitView();
		onInitData();
		onAdapterLayout();
		onSetListener();

		// 注册广播
		onRegistReceiver();

        pageEvent();
	}

	/**
	 * Layout resource id passed to setContentView in onCreate.
	 */
	protected abstract int getActivityLayout();

	protected abstract void handlerIntent(Intent intent, Uri data);

	protected abstract void onInitView();

	protected abstract void onInitData();

	protected abstract void onAdapterLayout();

	protected abstract void onSetListener();

	protected boolean needEventBus() {
		return false;
	}

	/**
	 * Optional no-op hook, called after setContentView and before onInitView.
	 */
	protected void setGuideImge() {
	}

	/**
	 * Called at the end of onCreate. Whatever it registers should be released in
	 * onUnRegistReceiver, which onDestroy calls.
	 */
	protected void onRegistReceiver() {
	}

	protected void onUnRegistReceiver() {

	}

	protected <T extends BaseResp> void postRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz, boolean isCancelable) {
		// True tags the request with this activity's runtime class, the value onDestroy passes to
		// cancelRequest. False passes a null tag.
		Class classTag = (isCancelable ? getClass() : null);
		APIHelper.getInstance().post3(classTag, urlAPI, paramsInPost, clsResp, callBackBiz);
	}

	protected <T extends BaseResp> void postRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz) {
		postRequest(urlAPI, paramsInPost, clsResp, callBackBiz, true);
	}

	protected <T extends BaseResp> void getRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz, boolean isCancelable) {
		Class classTag = (isCancelable ? getClass() : null);
		APIHelper.getInstance().get3(classTag, urlAPI, paramsInPost, clsResp, callBackBiz);
	}

	protected <T extends BaseResp> void getRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz) {
		getRequest(urlAPI, paramsInPost, clsResp, callBackBiz, true);
	}

	@Override protected void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
		MobclickAgent.onPause(this);
	}

	@Override protected void onResume() {
		super.onResume();

        MobclickAgent.onPageStart(getClass().getCanonicalName());
		MobclickAgent.onResume(this);

	}

	@SuppressWarnings("unchecked")
	protected <T> T getView(Class<T> tClass, int id) {
		// The Class argument only fixes T for the caller and is never checked. A wrong type fails
		// with ClassCastException at the caller's assignment, and a missing id returns null.
		return (T) findViewById(id);
	}

	@Override protected void onDestroy() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		if (customDialog != null) {
			customDialog.dismiss();
		}

		if (needEventBus()) {
			TSEvent.getBus().unregister(this);
		}

		// Receivers are released before requests for this class are cancelled and before
		// super.onDestroy.
		onUnRegistReceiver();
		// 取消掉此类所有的请求。
		APIHelper.getInstance().cancelRequest(this.getClass());

		super.onDestroy();
	}

	/****
	 * DIALOG
	 */

	private TSProgressDialog getTopProgressDialog() {

		return getTopProgressDialog(true);
	}

	/**
	 * The constructor flag is used only when the dialog is first created; the setters reapply
	 * canCanceled on every call, so the latest caller's choice wins.
	 */
	private TSProgressDialog getTopProgressDialog(boolean canCanceled) {
		if (mProgressDialog == null) {
			mProgressDialog = new TSProgressDialog(this, canCanceled);
			mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
			});
		}
		mProgressDialog.setCancelable(canCanceled);
		mProgressDialog.setCanceledOnTouchOutside(canCanceled);
		return mProgressDialog;
	}

	@Override public void onAttachedToWindow() {
		isAttachedOnWindow = true;
		super.onAttachedToWindow();
	}

	@Override public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isAttachedOnWindow = false;
	}

	public void showMessageDialog(String msg) {
		if (isShowDialogOK()) {
			getTopProgressDialog().show(msg, false);
		}
	}

	public void showProgressDialog(boolean canCanceled, String msg) {
		if (isShowDialogOK()) {
			getTopProgressDialog(canCanceled).show(msg, true);
		}
	}

	public void showProgressDialog(String msg) {
		if (isShowDialogOK()) {
			getTopProgressDialog().show(msg, true);
		}
	}

	public void showProgressDialog() {
		if (isShowDialogOK()) {
			getTopProgressDialog().show("", true);
		}
	}

	/**
	 * Transparency is applied only when no progress dialog is visible. If one is already showing,
	 * the call does nothing, so a visible dialog never switches transparency.
	 */
	public void showProgressDialog(boolean mIsTransparent) {
		if (isShowDialogOK()) {
			if (!getTopProgressDialog().isShowing()) {
                getTopProgressDialog().setIsTransparent(mIsTransparent);
                getTopProgressDialog().show("", true);
			}
		}
	}

	public void hiddenProgressDialog() {
		// Checks only the attach flag, not isFinishing, so the dialog is still dismissed while the
		// activity is finishing.
		if (isAttachedOnWindow) {

			getTopProgressDialog().dismiss();
		}
	}

	/**
	 * A visible previous confirm dialog is dismissed before the new one is built, so at most one
	 * is on screen.
	 */
	public void showDialog(String title, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negaviteListener) {
		if (isShowDialogOK()) {
			if (customDialog != null && customDialog.isShowing()) {
				customDialog.dismiss();
			}

			customDialog = new CustomDialog$Builder(this).setTitle(title)
			        .setPositiveButton("确定", positiveListener).setNegativeButton("取消", negaviteListener)

			        .create();
			customDialog.setCanceledOnTouchOutside(true);
			if (!customDialog.isShowing()) {
				customDialog.show();
			}
		}
	}

	public void showDialog(String title, String message, OnClickListener positiveListener, OnClickListener negaviteListener) {

		if (isShowDialogOK()) {
			if (customDialog != null && customDialog.isShowing()) {
				customDialog.dismiss();
			}

			customDialog = new CustomDialog$Builder(this)
			        .setTitle(title)
			        .setMessage(message)
			        .setPositiveButton("确定", positiveListener)
			        .setNegativeButton("取消", negaviteListener)

			        .create();
			customDialog.setCanceledOnTouchOutside(true);
			if (!customDialog.isShowing()) {
				customDialog.show();
			}
		}
	}

	/**
	 * Variant with caller-supplied labels for the positive and negative buttons.
	 */
	public void showDialog(String title, String message, String ok, String cancel, OnClickListener positiveListener, OnClickListener negaviteListener) {

		if (isShowDialogOK()) {
			if (customDialog != null && customDialog.isShowing()) {
				customDialog.dismiss();
			}

			customDialog = new CustomDialog$Builder(this).setTitle(title).setMessage(message).setPositiveButton(ok, positiveListener).setNegativeButton(cancel, negaviteListener)

			        .create();
			customDialog.setCanceledOnTouchOutside(true);
			if (!customDialog.isShowing()) {
				customDialog.show();
			}
		}
	}

	/**
	 * Show paths require an attached window and an activity that is not finishing.
	 */
	private boolean isShowDialogOK() {
		return isAttachedOnWindow && !this.isFinishing();
	}

}
