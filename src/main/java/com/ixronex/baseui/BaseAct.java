/*
 * Abstract activity base that wires shared plumbing into the lifecycle. onCreate hands the
 * launching intent and its data URI to the subclass's handlerIntent, may register with the TSEvent
 * bus, and creates the guide helper. onResume and onPause report page start and end to
 * MobclickAgent. GET and POST helpers send requests through the APIHelper singleton, tagged with
 * the runtime class so onDestroy can cancel them. One lazily built progress dialog and one confirm
 * dialog are kept as fields, and every dialog method works only while the window is attached and
 * the activity is not finishing.
 */
package com.ixronex.baseui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.ixronex.dialog.TSProgressDialog;
import com.ixronex.directions.GuideImpl;
import com.ixronex.directions.GuideInterface;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

@Deprecated
public abstract class BaseAct extends RoboFragmentActivity {
	/**
	 * Canonical name of the runtime subclass, so each subclass logs under its own name; it is null
	 * for anonymous or local subclasses.
	 */
	public final String TAG = getClass().getCanonicalName();
	/**
	 * Set in onAttachedToWindow and cleared in onDetachedFromWindow; isShowDialogOK reads it so
	 * dialogs are not shown on a detached window.
	 */
	private boolean isAttachedOnWindow = false;
	/**
	 * Created on first use by getTopProgressDialog and then reused by every progress and message
	 * call.
	 */
	private TSProgressDialog mProgressDialog;
	/**
	 * Holds only the most recently built confirm dialog; each showDialog overload replaces it.
	 */
	private CustomDialog customDialog;
	protected GuideInterface guideInterface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception the subclass throws while reading the intent is swallowed, so a malformed
		// launch intent still produces a created activity, possibly with fields left unset.
		try {
			handlerIntent(getIntent(), getIntent().getData());
		} catch (Exception e) {
		}
		// onDestroy checks needEventBus again before unregistering, so an override must return the
		// same value for the whole life of the activity.
		if (needEventBus()) {
			TSEvent.getBus().register(this);
		}
        // This is assigned after handlerIntent runs, so handlerIntent cannot use guideInterface.
        // onDestroy and the guide methods dereference it.
        guideInterface = new GuideImpl(this);
        pageEvent();
	}

	@Override protected void onResume() {
        super.onResume();
        // The page name matches the onPageEnd call in onPause, so the analytics start and end
        // calls pair up per subclass.
        MobclickAgent.onPageStart(getClass().getCanonicalName());
        MobclickAgent.onResume(this);
    }

	@Override protected void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
		MobclickAgent.onPause(this);
	}

	@Override protected void onDestroy() {
		// Both dialogs are dismissed before the activity is destroyed, so neither stays attached
		// to a dead window.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		if (customDialog != null) {
			customDialog.dismiss();
		}
		if (needEventBus()) {
			TSEvent.getBus().unregister(this);
		}
		// 取消掉此类所有的请求。
		APIHelper.getInstance().cancelRequest(this.getClass());
        // Requires that onCreate got past creating the guide helper; otherwise guideInterface is
        // null here.
        guideInterface.removeGuide();
		super.onDestroy();
	}

	/**
	 * Subclass hook for the launching intent and its data URI, which can be null. onCreate calls
	 * it inside a catch-all.
	 */
	public abstract void handlerIntent(Intent intent, Uri data);

	/**
	 * Return true to have onCreate register with the TSEvent bus and onDestroy unregister.
	 */
	protected boolean needEventBus() {
		return false;
	}

	public void onRecIntent(Intent result) {
	}

	// ========================
	// DATA REQUEST
	// ========================

	protected <T extends BaseResp> void postRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz, boolean isCancelable) {
		// isCancelable chooses the tag. True uses this activity's runtime class, the same value
		// onDestroy passes to cancelRequest. False passes null, so the request is not tagged with
		// that class.
		Class classTag = (isCancelable ? getClass() : null);
		APIHelper.getInstance().post3(classTag, urlAPI, paramsInPost, clsResp, callBackBiz);
	}

	/**
	 * Defaults to cancelable, so the request carries this class as its tag.
	 */
	protected <T extends BaseResp> void postRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz) {
		postRequest(urlAPI, paramsInPost, clsResp, callBackBiz, true);
	}

	/**
	 * Uses the same tagging rule as postRequest; the map and callback are passed on to get3.
	 */
	protected <T extends BaseResp> void getRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz, boolean isCancelable) {
		Class classTag = (isCancelable ? getClass() : null);
		APIHelper.getInstance().get3(classTag, urlAPI, paramsInPost, clsResp, callBackBiz);
	}

	protected <T extends BaseResp> void getRequest(String urlAPI, Map<String, String> paramsInPost, Class<T> clsResp, HttpCallBackBiz<T> callBackBiz) {
		getRequest(urlAPI, paramsInPost, clsResp, callBackBiz, true);
	}

	// ========================
	// UI RELATED
	// ========================
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			// getCurrentFocus returns null when no view has focus, which makes this call throw;
			// the empty catch turns that into a silent no-op.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); // 关闭键盘
		} catch (Exception e) {
		}
	}

	public void showKeyboard() {
		// The Handler binds to the calling thread's looper, so this must be called on the UI
		// thread. Focus is read when the task runs 100 ms later, not when showKeyboard is called.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

		@Override
		public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				try {
						// Any exception here, for example when nothing has focus, is swallowed and
						// no keyboard appears.
						imm.showSoftInput(getCurrentFocus(), 0);
				} catch (Exception e) {
				}
		}
		}, 100);

	}

	/****
	 * DIALOG
	 */

	private TSProgressDialog getTopProgressDialog() {

		// Defaults to cancelable. Every caller that passes no flag therefore sets the shared
		// dialog back to cancel-on-back and cancel-on-touch-outside.
		return getTopProgressDialog(true);
	}

	/**
	 * The constructor flag applies only on first creation; the two setters reapply canCanceled on
	 * every call, so the latest caller wins. For example, showProgressDialog(false, msg) followed
	 * by showProgressDialog(msg) leaves the dialog cancelable again.
	 */
	private TSProgressDialog getTopProgressDialog(boolean canCanceled) {
		if (mProgressDialog == null) {
			mProgressDialog = new TSProgressDialog(this, canCanceled);
			// Cancelling by back press or outside touch only dismisses the dialog; pending
			// requests are not cancelled.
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

	/**
	 * Shares the single TSProgressDialog with the progress methods; only the second show argument
	 * differs: false here, true there.
	 */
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
	 * Gated like the show methods. After the window detaches or finishing starts, a visible dialog
	 * is left for onDestroy to dismiss. Calling this before any show creates the dialog just to
	 * dismiss it.
	 */
	public void hiddenProgressDialog() {
		if (isShowDialogOK()) {

			getTopProgressDialog().dismiss();
		}
	}

	/**
	 * Returns false whenever dialogs are disallowed, even if the dialog is still on screen.
	 */
	public boolean isProgressDialogShow() {
		if (isShowDialogOK()) {
			return getTopProgressDialog().isShowing();
		}
		return false;
	}

	/**
	 * Keeps at most one confirm dialog on screen by dismissing a visible previous one before
	 * building the new one. The buttons use the fixed labels 确定 and 取消.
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

			customDialog = new CustomDialog$Builder(this).setTitle(title).setMessage(message)
			        .setPositiveButton("确定", positiveListener).setNegativeButton("取消", negaviteListener)

			        .create();
			customDialog.setCanceledOnTouchOutside(true);
			if (!customDialog.isShowing()) {
				customDialog.show();
			}
		}
	}

	/**
	 * Same as the previous overload, except that the caller supplies the button labels.
	 */
	public void showDialog(String title, String message, String ok, String cancel, OnClickListener positiveListener, OnClickListener negaviteListener) {

		if (isShowDialogOK()) {
			if (customDialog != null && customDialog.isShowing()) {
				customDialog.dismiss();
			}

			customDialog = new CustomDialog$Builder(this).setTitle(title).setMessage(message)
			        .setPositiveButton(ok, positiveListener).setNegativeButton(cancel, negaviteListener)

			        .create();
			customDialog.setCanceledOnTouchOutside(true);
			if (!customDialog.isShowing()) {
				customDialog.show();
			}
		}
	}

	/**
	 * Single-button variant; no negative button is set, so only touching outside or the positive
	 * button closes it.
	 */
	public void showDialog(String title, String message, OnClickListener positiveListener) {
		if (isShowDialogOK()) {
			if (customDialog != null && customDialog.isShowing()) {
				customDialog.dismiss();
			}

			customDialog = new CustomDialog$Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", positiveListener)

			        .create();
			customDialog.setCanceledOnTouchOutside(true);
			if (!customDialog.isShowing()) {
				customDialog.show();
			}
		}
	}

    /**
     * Forwarded unchanged to the guide helper; valid only after onCreate has assigned
     * guideInterface.
     */
    public void setGuide(int type, View target, FrameLayout layout, int rid,
                         Class activityCls, int offsetX, int offsetY) {
        guideInterface.setGuideStable(type, target, layout, rid, activityCls, offsetX, offsetY);
    }

    public void forceDismiss(int tag) {
        guideInterface.forceDismiss(tag);
    }

    public void setOnGuideClickListener(GuideImpl.OnGuideClicListener listener) {
        guideInterface.setOnGuideClicListener(listener);
    }

    /**
     * The cast holds because onCreate assigns a GuideImpl. A subclass that reassigns the protected
     * field to another GuideInterface makes this throw ClassCastException.
     */
    public GuideImpl getGuideImpl() {
        return (GuideImpl) guideInterface;
    }

	/**
	 * Dialogs may be touched only while the window is attached and the activity is not finishing.
	 */
	private boolean isShowDialogOK() {
		return isAttachedOnWindow && !this.isFinishing();
	}

}
