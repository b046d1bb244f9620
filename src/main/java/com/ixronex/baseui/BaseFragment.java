/*
 * Base class for fragments that keeps one inflated content view across view recreation and runs
 * the subclass setup hooks only after a fresh inflation. onCreateView either detaches and returns
 * the cached view or inflates getFragmentLayout(). onActivityCreated then calls onInitView,
 * onInitData, onAdapterLayout, onSetListener and onRegistReceiver in that order. The fragment is
 * on the TSEvent bus from onCreate to onDestroy, and reports page start and end to MobclickAgent
 * in onResume and onPause. It cancels its class-tagged network requests in onDetach and forwards
 * guide calls to a GuideImpl built in onCreate.
 */
package com.ixronex.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixronex.directions.GuideImpl;
import com.ixronex.directions.GuideInterface;
import com.ixronex.view.LoadMoreListView;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGPageVelocityTrack;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.FileDB;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseFragment extends BaseFrag implements
		View.OnClickListener {
	/**
	 * Canonical name of the runtime subclass; getCanonicalName returns null for anonymous or local
	 * classes.
	 */
	public final String TAG = getClass().getCanonicalName();
	public Context context;
	protected View mContentView;
	/**
	 * Set true in onAttach before the super call and false in onDetach before requests are
	 * cancelled.
	 */
	protected boolean isAttachedOnWindow = false;
	public MGPageVelocityTrack pageTrack = null;


	protected GuideInterface guideInterface;

	public BaseFragment() {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	@Override
	public void onAttach(Activity activity) {
		isAttachedOnWindow = true;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built here, so the guide methods below need onCreate to have run first or they
		// dereference a null guideInterface.
		guideInterface=new GuideImpl(getActivity());
		TSEvent.getBus().register(this);
	}

	/**
	 * whether the cached content view is reused
	 */
	private boolean mUseOld = false;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// A view kept from an earlier onCreateView must leave its old parent first, because a View
		// can have only one parent and the framework adds the returned view to the new container.
		if (mContentView != null) {
			ViewGroup parent = (ViewGroup) mContentView.getParent();
			if (parent != null) {
				parent.removeView(mContentView);
			}
			// Marks reuse so onActivityCreated skips the setup hooks and onResume tells
			// setGuideImge the view is not new.
			mUseOld = true;
		} else {
			context = getActivity();
			mUseOld = false;
			// attachToRoot is false because the framework attaches the returned view; context is
			// only assigned on this branch.
			mContentView = inflater.inflate(getFragmentLayout(),container, false);
		}

		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The hooks run once per inflated view and in a fixed order: views are found before data
		// loads, and listeners and receivers are set last.
		if (!mUseOld && isAdded()) {
			onInitView();
			onInitData();
			onAdapterLayout();
			onSetListener();
			onRegistReceiver();
		}
	}

	protected abstract int getFragmentLayout();

	protected abstract void onInitView();

	protected abstract void onInitData();

	protected void onAdapterLayout() {

	}

	protected abstract void onSetListener();

	protected void onRegistReceiver()
	{

	}

	protected void onUnRegistReceiver() {

	}

	/**
	 * With needCancel true the request is tagged with this runtime class, which is what onDetach
	 * cancels by; with false a null tag is passed instead.
	 */
	protected <T extends BaseResp> void  postRequest (String url,
			Map<String, String> param,Class<T> cls, HttpCallBackBiz<T> httpCall, boolean needCancel){
		APIHelper.getInstance().post3(needCancel?this.getClass():null, url, param, cls, httpCall);
	}
	protected <T extends BaseResp> void  postRequest (String url,
			Map<String, String> param,Class<T> cls, HttpCallBackBiz<T> httpCall){
		postRequest(url, param, cls, httpCall, true);
	}
	protected <T extends BaseResp> void  getRequest (String url,
			Map<String, String> param,Class<T> cls, HttpCallBackBiz<T> httpCall, boolean needCancel){
		APIHelper.getInstance().get3(needCancel?this.getClass():null, url, param, cls, httpCall);
	}
	protected <T extends BaseResp> void  getRequest (String url,
			Map<String, String> param,Class<T> cls, HttpCallBackBiz<T> httpCall){
		getRequest(url, param, cls, httpCall, true);
	}

	/**
	 * 统计onPageEnd
	 *
	 * @Fragment名字;
	 */
	@Override
	public void onPause() {
		super.onPause();

		// Same page name as the onPageStart in onResume, so each resume and pause pair brackets
		// one page visit.
		MobclickAgent.onPageEnd(getClass().getCanonicalName());
	}

	/*
	 * 统计onPageStart
	 * @Fragment名字;
	 */
	@Override
	public void  onResume() {
		super.onResume();
		setGuideImge(mUseOld);

		MobclickAgent.onPageStart(getClass().getCanonicalName());
	}

	protected <T> T getView(Class<T> clazz, int id) {
		// Unchecked cast: clazz only fixes T, so a wrong type fails at the caller's assignment;
		// returns null before a view is inflated.
		return mContentView!=null? (T)mContentView.findViewById(id):null;
	}
	//显示Guide
	protected void setGuideImge(boolean isuseOld){

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver hook runs even if onRegistReceiver was skipped because the view was reused.
		onUnRegistReceiver();

		TSEvent.getBus().unregister(this);
	}

	@Override
	public void onDetach() {
		isAttachedOnWindow = false;

		// The tag is the class, not the instance, matching the tag postRequest and getRequest pass
		// when needCancel is true.
		APIHelper.getInstance().cancelRequest(this.getClass());
		super.onDetach();
	}

	public void setGuideStable(int group, View fromView, FrameLayout guideContainer, int guide, Class sourceCls, int xoffset, int yoffset)
	{
		guideInterface.setGuideStable(group,fromView,guideContainer,guide,sourceCls,xoffset,yoffset);
	}
	
	public void setGuideScroll(int group, View fromView, FrameLayout guideContainer, int guide,Class sourceCls,LoadMoreListView listView, int xoffset, int yoffset)
	{
		guideInterface.setGuideScroll(group, fromView, guideContainer, guide, sourceCls, listView, xoffset, yoffset);
	}

	public void removeGuide()
	{
		guideInterface.removeGuide();
	}
	public void forceDismiss(int grpId){
		guideInterface.forceDismiss(grpId);
	}
	/**
	 * read null if error happen
	 */
	protected <T> T readObjectCache(final String key) {
		// A null or empty key returns null without reading; an exception from FileDB.readObject
		// also yields null, while a type mismatch surfaces only at the caller.
		if (!TextUtils.isEmpty(key)) {
			try {

				return (T) FileDB.readObject(TSAppUtil.application, key);
			} catch (Exception e) {
			}
		}
		return null;
	}

	public boolean writeObjectCache(final String key, final Serializable x) {
		// Returns false for a null or empty key or a null value; otherwise returns FileDB's own
		// result.
		if (TextUtils.isEmpty(key) || x == null) {
			return false;
		}
		return FileDB.saveObject(TSAppUtil.application, key, x);
	}

	public GuideImpl getGuideImpl(){
		// Holds for the GuideImpl assigned in onCreate and returns null before it; a subclass
		// assigning another GuideInterface makes this cast throw.
		return (GuideImpl) guideInterface;
	}
}
