/*
 * Base fragment that keeps its inflated view across view recreation and runs the init hooks only
 * when the view is first inflated. It registers with the event bus in onCreate and unregisters in
 * onDestroy. Requests sent through its helpers are tagged with the runtime class and cancelled in
 * onDetach. It reports page start and end to two analytics SDKs and forwards guide overlay calls
 * to a GuideImpl built in onCreate.
 */
package com.belvitix.customer.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.directions.GuideImpl;
import com.ixronex.directions.GuideInterface;
import com.ixronex.view.LoadMoreListView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public abstract class BaseFragment extends com.ixronex.baseui.BaseFrag implements View.OnClickListener {
    protected final String TAG = getClass().getCanonicalName();
    public Context context;

    protected View mContentView;
    /**
     * Set to true when onCreateView returns the cached mContentView; it skips the init hooks and
     * is passed to setGuideImge on every resume.
     */
    private boolean mUseOld;

    @Override
    public void onAttach(Activity activity) {
        // Unlike in BaseActivity, the flag follows fragment attachment, from onAttach until
        // onDetach.
        isAttachedOnWindow = true;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is unconditional, so every subclass must be acceptable to the bus as a
        // subscriber.
        TSAppUtil.getBus().register(this);
        // Guide methods called before onCreate would find guideInterface null.
        guideInterface = new GuideImpl(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // A View can have only one parent, so the cached view is removed from its old container
        // before it is returned for the new one.
        if (mContentView != null) {
            ViewGroup mViewGroup = (ViewGroup) mContentView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(mContentView);
            }
            mUseOld = true;
            rootView = mContentView;
        } else {
            context = getActivity();
            mUseOld = false;
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = mContentView = inflater.inflate(getFragmentLayout(), container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the view is reused, it keeps its earlier setup, so running the hooks again would
        // repeat listeners and data loading.
        if (!mUseOld) {
            if (this.isAdded()) {
                onInitView();
                onInitData();
                onAdapterLayout();
                onSetListener();
                onRegistReceiver();
            }
        }
    }

    @SuppressWarnings("unused")
    protected void setGuideImge(boolean mUsedOldView) {

    }

    protected void onRegistReceiver() {

    }

    protected void onUnRegistReceiver() {

    }

    protected abstract int getFragmentLayout();

    protected abstract void onInitView();

    protected abstract void onInitData();

    protected abstract void onAdapterLayout();

    protected abstract void onSetListener();

    protected <T extends BaseResp> void postRequest(String path, Map<String, String> params, Class<T> claxx, HttpCallBackBiz<T> cb, boolean cancelByClass) {
        Class<?> cancelClass = null;
        if (cancelByClass)
            cancelClass = getClass();
        APIHelper.getInstance().post(cancelClass, path, params, claxx, cb);
    }

    protected <T extends BaseResp> void postRequest(String path, Map<String, String> params, Class<T> claxx, HttpCallBackBiz<T> cb) {
        postRequest(path, params, claxx, cb, true);
    }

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
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
        TCAgent.onPageEnd(getActivity(), getClass().getCanonicalName());
    }

    @Override
    public void onResume() {
        super.onResume();
        setGuideImge(mUseOld);
        MobclickAgent.onPageStart(getClass().getCanonicalName());
        TCAgent.onPageStart(getActivity(), getClass().getCanonicalName());
    }

    protected <T> T getView(Class<T> type, int id) {
        // Returns null until onCreateView has inflated the content view.
        return (T) (mContentView != null ? mContentView.findViewById(id) : null);
    }

    protected void onViewShakeAnimation(View v) {
        // shake animation resource
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968585);
        v.startAnimation(hyperspaceJumpAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onUnRegistReceiver();
        TSAppUtil.getBus().unregister(this);
    }

    protected boolean isAttachedOnWindow = false;

    @Override
    public void onDetach() {
        isAttachedOnWindow = false;
        // Requests are cancelled at detach, earlier than the bus unregistration in onDestroy.
        APIHelper.getInstance().cancelHTTPRequest(getClass());
        super.onDetach();
    }

    protected GuideInterface guideInterface;

    /**
     * Each guide method delegates directly and needs onCreate to have run first.
     */
    public void setGuideStable(int container, View view, FrameLayout fl, int width, Class mClass,
                               int layoutResourceId, int times) {
        guideInterface.setGuideStable(container, view, fl, width, mClass, layoutResourceId, times);
    }

    public void setGuideScroll(int container, View view, FrameLayout fl, int width, Class mClass,
                               LoadMoreListView listView, int layoutResourceId, int times) {
        guideInterface.setGuideScroll(container, view, fl, width, mClass, listView, layoutResourceId, times);
    }

    public void removeGuide() {
        guideInterface.removeGuide();
    }

    public void forceDismiss(int layoutResourceId) {
        guideInterface.forceDismiss(layoutResourceId);
    }

}
