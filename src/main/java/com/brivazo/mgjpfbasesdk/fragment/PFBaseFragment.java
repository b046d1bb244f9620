/*
 * Base for the SDK's page fragments. onCreateView inflates getFragmentLayout into mRootView and
 * then calls setupSubViews, so subclasses find their views under a root that is already set. When
 * needMGEvent returns true, the fragment registers on the shared Otto bus in onCreate and
 * unregisters in onDestroy. Each lifecycle callback is logged with the concrete class name. Helper
 * methods forward progress and keyboard calls to the hosting FundBaseAct and show short or long
 * toasts.
 */
package com.brivazo.mgjpfbasesdk.fragment;

import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixronex.mgevent.MGEvent;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.vegetaglass.PageFragment;
import com.squareup.otto.Bus;

public abstract class PFBaseFragment extends PageFragment {
	public static final String ACTION_INDEX_REFRESH = "action.index_refresh";

	protected abstract int getFragmentLayout();

	protected View mRootView;

	/**
	 * Every fragment uses the single bus instance returned by MGEvent.
	 */
	public static Bus getBus() {return MGEvent.getBus();}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.d(getClass().getSimpleName() + ".onCreate() called!");
		// needMGEvent is read again in onDestroy, so it must return the same value both times or
		// register and unregister calls stop matching.
		if (needMGEvent()) {
			getBus().register(this);
		}
	}

	/**
	 * Defaults to 0; PFFloatingFragment makes this abstract and passes the value to setText, so
	 * floating subclasses must return a real string resource.
	 */
	protected int getTitle() {
		return 0;
	}

	//子类可以实现此方法
	protected void onBackKeyPressed() {
	}

	//是否需要使用MGEvent总线, 为true时在onCreate中注册, 在onDestroy中注销
	protected boolean needMGEvent() {
		return false;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LogUtils.d(getClass().getSimpleName() + ".onCreateView() called!");
		// attachToRoot is false because the framework adds the returned view to the container
		// itself; with true, inflate would return the container instead.
		final View v = inflater.inflate(getFragmentLayout(), container, false);
		mRootView = v;
		// Runs after mRootView is assigned and before the view is returned, so subclass lookups
		// see the inflated tree.
		setupSubViews(inflater);
		return v;
	}

	protected abstract void setupSubViews(LayoutInflater inflater);

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.d(getClass().getSimpleName() + ".onActivityCreated() called!");
	}

	protected void onCallbackReceivedWhenInit(Object result) {
		// A callback can arrive after the fragment has detached; in that case getActivity is null
		// and initSubViews is skipped.
		if (getActivity() != null) {
			initSubViews(result);
		}
	}

	protected void initSubViews(Object result) {
	}

	protected void closeFragment() {
		final FragmentManager manager = getFragmentManager();
		// popBackStackImmediate can throw, for example after the activity has saved its state. The
		// exception is swallowed and onFragmentClosed still runs whether or not the pop succeeded.
		try {
			manager.popBackStackImmediate();
		} catch (Exception e) {
			// ignore
		}
		onFragmentClosed();
	}

	protected void onFragmentClosed() {

	}

	@Override public void onResume() {
		super.onResume();
		LogUtils.d(getClass().getSimpleName() + ".onResume() called!");
	}

	@Override public void onPause() {
		super.onPause();
		LogUtils.d(getClass().getSimpleName() + ".onPause() called!");
	}

	@Override public void onStop() {
		super.onStop();
		LogUtils.d(getClass().getSimpleName() + ".onStop() called!");
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		LogUtils.d(getClass().getSimpleName() + ".onDestroyView() called!");
	}

	@Override public void onDestroy() {
		super.onDestroy();
		LogUtils.d(getClass().getSimpleName() + ".onDestroy() called!");
		if (needMGEvent()) {
			getBus().unregister(this);
		}
	}

	public void showProgress() {
		// isAdded guards against a missing activity. The cast requires the host to be a
		// FundBaseAct, or it throws ClassCastException.
		if (isAdded()) {
			((FundBaseAct) getActivity()).showProgress();
		}
	}

	public void hideProgress() {
		if (isAdded()) {
			((FundBaseAct) getActivity()).hideProgress();
		}
	}

	protected void showKeyboard() {
		if (isAdded()) {
			((FundBaseAct) getActivity()).showKeyboard();
		}
	}

	protected void hideKeyboard() {
		if (isAdded()) {
			((FundBaseAct) getActivity()).hideKeyboard();
		}
	}

	protected void showToast(String msg) {
		// A null or empty message shows nothing.
		if (!TextUtils.isEmpty(msg)) {
			PinkToast.makeText(getActivity(),
					msg, Toast.LENGTH_SHORT).show();
		}
	}

	protected void showToastLong(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			PinkToast.makeText(getActivity(),
					msg, Toast.LENGTH_LONG).show();
		}
	}
}
