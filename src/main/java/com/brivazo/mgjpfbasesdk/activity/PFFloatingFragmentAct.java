/*
 * Password confirmation shown in a floating fragment. showFloatingFragment replaces the container
 * content and remembers the fragment. When input finishes at step 0, the entered password is
 * checked remotely and the fragment slides down with the result. handlePwdInputDoneEvent then
 * routes the outcome to the subclass and clears the password. The back key first dismisses a
 * showing fragment before normal back handling.
 */
package com.brivazo.mgjpfbasesdk.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.bellano.api.UICallback;
import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.data.PFCheckPwdCorrectResult;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.pwd.PFInputPwdFragment;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdBaseAct;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfcommon.utils.LogUtils;

public abstract class PFFloatingFragmentAct extends PFPwdBaseAct {

    /**
     * Current floating fragment. It is set by showFloatingFragment and read by the password-check
     * callbacks, back handling and the cancel-button re-show.
     */
    PFFloatingFragment mFragment;


    /**
     * Outcome carrier for handlePwdInputDoneEvent, where isCanceled takes precedence over
     * isInputPwdRight.
     */
    public static class PwdInputDoneEvent {
        public final boolean isInputPwdRight;
        public final boolean isCanceled;
        public final String reqCode;

        public PwdInputDoneEvent(boolean isInputPwdRight, boolean isCanceled, String reqCode) {
            this.isInputPwdRight = isInputPwdRight;
            this.isCanceled = isCanceled;
            this.reqCode = reqCode;
        }
    }



    protected abstract void onInputPwdRight(String pwd);

    @Override
    protected StringBuilder getTargetPwdSb() {
        return mInputPwd;
    }


    @Override
    protected void onPwdInputDoneAtStep() {

        CheckUtils.checkAssert(mStep == 0, "invalid mStep = " + mStep);

        // The SUBMITTED stage keeps the back key from interrupting the check, unless a subclass
        // allows it.
        showProgressWhenSubmitted();
        // 请求随机数
        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
            @Override
            public void onSuccess(PFSrandNum data) {
                String randNum = data.getRandNum();
                // 确认用户密码是否正确
                PFPwdApi.checkPasswordCorrect(mInputPwd.toString(), randNum, new UICallback<PFCheckPwdCorrectResult>() {
                    @Override
                    public void onSuccess(PFCheckPwdCorrectResult data) {
                        hideProgress();

                        if (data.isPwdCorrect()) {
                            mFragment.slideDownContentView(true, false);
                        } else {
                            // The server description is stored before the slide-down so that the
                            // later error dialog can show it.
                            mPwdErrMsg = data.getDesc();
                            mFragment.slideDownContentView(false, false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        hideProgress();
                    }
                });
            }

            @Override
            public void onFailure(int code, String err) {
                hideProgress();
            }
        });

    }

    public void showFloatingFragment(PFFloatingFragment fragment) {

        LogUtils.d("PFFloatingFragmentAct.showFloatingFragment() called! fragment = " + fragment);

        CheckUtils.checkAssert(fragment != null, "fragment == null!!!");

        // Returns without change if the fragment is null or the activity is finishing.
        if (fragment == null || this.isFinishing()) {
            return;
        }

        mFragment = fragment;

        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.pf_base_fragment_container, mFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        // Runs the pending transaction at once, so the fragment is attached before the keyboard
        // echo views are set up.
        fragmentManager.executePendingTransactions();

        if (fragment instanceof PFInputPwdFragment) {
            setupPwdKeyboardEchoViews();
        }
    }

    protected void handlePwdInputDoneEvent(PwdInputDoneEvent event) {
        if (event.isCanceled) {
            onInputPwdCanceled();
        } else if (event.isInputPwdRight){
            onInputPwdRight(mInputPwd.toString());
        } else {
            showPwdErrDialog();
        }

        // Runs in every branch, after onInputPwdRight has already received the password text.
        resetPwd();
    }

    protected void onInputPwdCanceled() {

    }

    @Override
    protected void onBackPressedWhenNotProgressing() {
        // While no progress is shown, back first slides a showing fragment down instead of leaving
        // the activity.
        if (mFragment != null && mFragment.isShowing()) {
            mFragment.slideDownContentView();
        } else {
            onBackPressedInNormalCase();
        }
    }

    protected void onBackPressedInNormalCase() {
        super.onBackPressedWhenNotProgressing();
    }

    @Override
    protected void onNotifyCancelBtnClicked() {
        // The cancel button in the notice re-shows the same fragment for another attempt.
        showFloatingFragment(mFragment);
    }

}
