/*
 * Base activity that inflates a fixed title bar and body frame, then calls the subclass hooks in a
 * fixed order from onCreate. A progress stage decides whether the back key is honoured while a
 * submission is in progress. Registration on the shared event bus is controlled by needMGEvent,
 * checked in both onCreate and onDestroy. A captcha-waiting flag is toggled by startReceiveCaptcha
 * and stopReceiveCaptcha.
 */
package com.brivazo.mgjpfbasesdk.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.mgevent.MGEvent;
import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfcommon.PFBaseAct;
import com.squareup.otto.Bus;

import java.util.Map;

/**
 * Fund相关Activity的基类。
 * <p/>
 * {@link #onCreate(android.os.Bundle)} 中按以下顺序依次调用各方法：
 * {@link #initDataFromIntent(android.content.Intent)}
 * {@link #customizeLeftTitleBtn()} {@link #setMGTitle(int)}
 * {@link #customizeMGTitle()} {@link #customizeRightTitleBtn()}
 * {@link #getContentLayout()} {@link #setupSubViews()} {@link #requestDataFromServer()}
 * <p/>
 * 以上的我们称之为实例化生命周期，重写时请尽量不要把类成员变量依赖于其他方法，以免由于调用顺序
 * 问题，造成程序异常或行为不正确亦或是逻辑异常。
 * <p/>
 * 请参见本页各方法的注释以获取更多信息。
 */
public abstract class FundBaseAct extends PFBaseAct {

    /**
     * Values for mProgressStage. showProgressWhenSubmitted sets SUBMITTED, and every hideProgress
     * restores INITIAL; onBackPressed reads the stage.
     */
    protected static final int PROGRESS_STAGE_INITIAL       = 0;
    protected static final int PROGRESS_STAGE_SUBMITTED     = 1;

    /**
     * Body container: getContentLayout is inflated into it, addFragment adds fragments to it, and
     * clearContent empties it.
     */
    public FrameLayout mLayoutBody;
    protected ImageView     mLeftTitleBtn;
    protected TextView mTitle;
    protected TextView      mRightTitleBtn;

    protected int mProgressStage;

    private boolean mIsWaitingForCaptcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.d(getClass().getSimpleName() + ".onCreate() called!");

        // The base layout must be set before the findViewById calls below, and those views must
        // exist before initThemeAttr styles mLeftTitleBtn and mTitle.
        setContentView(R.layout.mgjpf_fund_base_act);

        mLeftTitleBtn = (ImageView) this.findViewById(R.id.title_left_btn);
        mLeftTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftTitleBtnClicked();
            }
        });

        mTitle = (TextView) this.findViewById(R.id.title_center_title);

        mRightTitleBtn = (TextView) this.findViewById(R.id.title_right_btn);

        mLayoutBody = (FrameLayout) this.findViewById(R.id.base_layout_body);

        initThemeAttr();

        initDataFromIntent(getIntent());

        customizeLeftTitleBtn();
        // The title is set from getActTitleId before customizeMGTitle runs, so the hook can
        // override it. setupSubViews runs after fillContent, so the inflated content views can
        // already be found.
        setMGTitle(getActTitleId());
        customizeMGTitle();

        customizeRightTitleBtn();

        fillContent();
        setupSubViews();
        requestDataFromServer();

        // onDestroy unregisters only if needMGEvent returns true again, so an override should
        // return the same value at both times.
        if (needMGEvent()) {
            getBus().register(this);
        }

        statPageEvent();

    }

    /**
     * Each of the three theme attributes is applied only if it resolves. For the title bar
     * background, a nonzero resourceId is used as a resource; otherwise the raw data is used as a
     * color.
     */
    private void initThemeAttr() {
        TypedValue attrValue = new TypedValue();
        View view = this.findViewById(R.id.base_layout_title);
        if (this.getTheme().resolveAttribute(R.attr.pf_act_title_bar_bg, attrValue, true)) {
            if (attrValue.resourceId != 0) {
                view.setBackgroundResource(attrValue.resourceId);
            } else {
                view.setBackgroundColor(attrValue.data);
            }
        }

        if (this.getTheme().resolveAttribute(R.attr.pf_act_title_bar_back_icon, attrValue, true)) {
            mLeftTitleBtn.setImageDrawable(getResources().getDrawable(attrValue.resourceId));
        }

        if (this.getTheme().resolveAttribute(R.attr.pf_act_title_text_color, attrValue, true)) {
            mTitle.setTextColor(attrValue.data);
        }
    }

    protected boolean isWaitingForCaptchaEvent() {
        return mIsWaitingForCaptcha;
    }

    /**
     * Only sets the flag; calling it while already waiting changes nothing.
     */
    public void startReceiveCaptcha() {
        if(!mIsWaitingForCaptcha) {
            mIsWaitingForCaptcha = true;
        }
    }

    protected void stopReceiveCaptcha() {
        mIsWaitingForCaptcha = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtils.d(getClass().getSimpleName() + ".onStart() called!");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.d(getClass().getSimpleName() + ".onNewIntent(Intent) called!");
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.d(getClass().getSimpleName() + ".onResume() called!");
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.d(getClass().getSimpleName() + ".onPause() called!");
    }

    @Override
    protected void onStop() {
        super.onStop();

        LogUtils.d(getClass().getSimpleName() + ".onStop() called!");
    }

    protected abstract int getActTitleId();

    protected abstract int getContentLayout();

    protected abstract void setupSubViews();

    /**
     * By default the left title button closes the activity.
     */
    protected void onLeftTitleBtnClicked() {
        finish();
    }

    /**
     * 定制标题左边按钮。目前只支持标题左边按钮支持一个图片Icon，
     * 没有Text。可以定制Icon图片和onClickListener
     */
    protected void customizeLeftTitleBtn() {
        // Do nothing currently
    }

    protected void customizeMGTitle() {
        //Do nothing currently
    }

    /**
     * 定制标题右边按钮。目前只支持标题右边按钮支持一个文字
     */
    protected void customizeRightTitleBtn() {
        // Do nothing currently
    }

    /**
     * mPageUrl falls back to buildPageUrl only when it is empty. The page event is sent last in
     * onCreate, after all subclass hooks have run.
     */
    private void statPageEvent(){
        if(TextUtils.isEmpty(mPageUrl)){
            mPageUrl= buildPageUrl();
        }
        pageEvent(mPageUrl, mReferUrl, buildPageEventExtras());
    }

    protected String buildPageUrl() {
        return "";
    }

    protected Map<String, Object> buildPageEventExtras() {
        return null;
    }

    /**
     * While the stage is SUBMITTED, onBackPressed ignores the back key unless
     * isAllowCancelByBackKeyWhenSubmitted returns true.
     */
    public void showProgressWhenSubmitted() {
        showProgress();
        mProgressStage = PROGRESS_STAGE_SUBMITTED;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();

        // Any hide resets the stage, so a later plain showProgress lets the back key through.
        mProgressStage = PROGRESS_STAGE_INITIAL;
    }

    /**
     * Final, so subclasses change back handling only through isAllowCancelByBackKeyWhenSubmitted
     * and onBackPressedWhenNotProgressing. With progress shown in SUBMITTED and the hook returning
     * false, nothing happens. With progress shown in any other stage, the default back action
     * runs. With no progress, the hook decides.
     */
    @Override
    public final void onBackPressed() {
        // 如果弹出进度条, 按进度阶段决定是否允许点击"后退"键
        if (isProgressShowing()) {
            // 持续进度中
            if (mProgressStage == PROGRESS_STAGE_SUBMITTED) {
                // 在确认阶段, 是否可以点击"后退"键, 子类可高层定义
                if (isAllowCancelByBackKeyWhenSubmitted()) {
                    super.onBackPressed();
                }
            }
            // 其余阶段允许点击"后退"键
            else {
                super.onBackPressed();
            }
        }
        // 无进度状态
        else {
            onBackPressedWhenNotProgressing();
        }

    }

    protected boolean isAllowCancelByBackKeyWhenSubmitted() {
        return false;
    }

    protected void onBackPressedWhenNotProgressing() {
        // The default leaves through the platform back handling.
        super.onBackPressed();
    }

    protected void initDataFromIntent(Intent intent) {
        // do nothing currently

    }

    protected void requestDataFromServer() {
        // do nothing currently
    }

    private void fillContent() {
        int contentLayout = getContentLayout();
        // A layout id of 0 inflates nothing, leaving the body empty, for example for addFragment.
        if (contentLayout != 0) {
            this.getLayoutInflater().inflate(contentLayout, mLayoutBody, true);
        }
    }

    /**
     * Adds the fragment into the body with the tag "active_fragment" using a plain commit, which
     * throws IllegalStateException if called after the activity state is saved.
     */
    protected void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.base_layout_body, fragment, "active_fragment");
        transaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtils.d(getClass().getSimpleName() + ".onDestroy() called!");

        if (needMGEvent()) {
            getBus().unregister(this);
        }

    }

    public void clearContent() {
        mLayoutBody.removeAllViews();
    }

    public void hideTitleArea() {
        View titleArea = this.findViewById(R.id.base_layout_title);
        titleArea.setVisibility(View.GONE);
    }

    protected boolean needMGEvent() {
        return false;
    }
    protected void setMGTitle(String title) {
        mTitle.setText(title);
    }
    /**
     * A resId of 0 keeps the current title text.
     */
    protected void setMGTitle(int resId) {
        if (resId != 0) {
            mTitle.setText(getResources().getString(resId));
        }
    }

    protected void setLeftTitleBtnImg(int resId) {
        mLeftTitleBtn.setImageResource(resId);
    }

    /**
     * A static accessor, so every instance shares the same MGEvent bus.
     */
    public static Bus getBus() {
        return MGEvent.getBus();
    }
}
