/*
 * Base activity for entering a six-digit password on a custom keypad. The keyboard listener
 * appends or deletes one digit in whichever buffer the subclass returns from getTargetPwdSb, keeps
 * mInputCount in step with it and echoes the count. On the sixth digit it calls
 * onPwdInputDoneAtStep. Subclasses move between the old, new-first and new-second steps with
 * moveStep, which resets the count. showPwdErrDialog offers a choice between finding the password
 * and re-entering it.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.widget.PFDialog.DialogBuilder;

public abstract class PFPwdBaseAct extends FundBaseAct {
    public static final int MAX_PWD_COUNT = 6;

    protected static final int STEP_OLD = 0;
    protected static final int STEP_NEW_FIRST = 1;
    protected static final int STEP_NEW_SECOND = 2;

    /**
     * Digits entered in the current step. Delete uses it as an index into the target buffer, so it
     * must equal that buffer's length.
     */
    protected int mInputCount;
    public final StringBuilder mInputPwd = new StringBuilder(MAX_PWD_COUNT);

    protected int mStep;
    protected final StringBuilder mNewFirstInputPwd = new StringBuilder(MAX_PWD_COUNT);
    protected final StringBuilder mNewSecondInputPwd = new StringBuilder(MAX_PWD_COUNT);

    protected PFInputPwdEchoView mEchoView;
    protected PFInputPwdKeyboard mKeyboard;

    /**
     * Text for showPwdErrDialog. When empty, the default string resource is used instead.
     */
    public String mPwdErrMsg;

    @Override
    protected void setupSubViews() {
        setupPwdKeyboardEchoViews();
    }

    protected void setupPwdKeyboardEchoViews() {
        mEchoView = (PFInputPwdEchoView) findViewById(R.id.pf_input_pwd_echo_view);
        mKeyboard = (PFInputPwdKeyboard) findViewById(R.id.pf_input_pwd_keyboard);
        // If the layout has no keyboard view, no listener is set and no input is handled.
        if (mKeyboard != null) {
            mKeyboard.setOnPwdInputListener(new PFInputPwdKeyboard$OnPwdInputListener() {
                @Override
                public void onPwdInput(boolean delete, String num) {
                    if (delete) {
                        if (mInputCount == 0) {
                            return;
                        }
                        // The count is decremented before deleting, so the last character goes.
                        // For example, with a count of 3 it becomes 2 and index 2 is removed.
                        --mInputCount;
                        getTargetPwdSb().deleteCharAt(mInputCount);
                    } else {
                        // Digits past the sixth are ignored, and the echo and onPwdInputted are
                        // skipped too.
                        if (mInputCount == MAX_PWD_COUNT) {
                            return;
                        }
                        ++mInputCount;
                        getTargetPwdSb().append(num);
                        if (getTargetPwdSb().length() == MAX_PWD_COUNT) {
                            CheckUtils.checkAssert(mInputCount == MAX_PWD_COUNT, "mInputCount = " + mInputCount);
                            // The hook runs before the echo below. If it calls moveStep, the count
                            // is already 0 and the echo shows an empty field.
                            onPwdInputDoneAtStep();
                        }
                    }
                    mEchoView.echo(mInputCount);
                    onPwdInputted();
                }
            });
        }
    }

    //每次输入或删除一位密码后调用
    protected void onPwdInputted() {

    }

    protected abstract void onPwdInputDoneAtStep();

    /**
     * Re-entering the same old or new-second step clears that buffer's first mInputCount
     * characters. For example, at STEP_OLD with 6 digits, moveStep(STEP_OLD) empties mInputPwd.
     * Other transitions leave every buffer untouched.
     */
    protected void moveStep(int step) {
        if (mStep == STEP_OLD && step == STEP_OLD) {
            mInputPwd.delete(0, mInputCount);
        }
        if (mStep == STEP_NEW_SECOND && step == STEP_NEW_SECOND) {
            mNewSecondInputPwd.delete(0, mInputCount);
        }
        mStep = step;
        mInputCount = 0;
        mEchoView.echo(mInputCount);
        onStepChanged();
    }

    protected void onStepChanged() {

    }

    protected abstract StringBuilder getTargetPwdSb();

    protected void showPwdErrDialog() {
        // Asserts that a message was set, then still falls back to the default if it is empty.
        CheckUtils.checkAssert(!TextUtils.isEmpty(mPwdErrMsg), "mPwdErrMsg = " + mPwdErrMsg);
        if (TextUtils.isEmpty(mPwdErrMsg)) {
            mPwdErrMsg = getString(R.string.pf_input_pwd_notify_dialog_msg);
        }
        new DialogBuilder(this).
                setMsg(mPwdErrMsg).
                setOkBtn(R.string.pf_input_pwd_notify_dialog_findback_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNotifyOkBtnClicked();
                    }
                }).
                setCancelBtn(R.string.pf_input_pwd_notify_dialog_reinput_btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNotifyCancelBtnClicked();
                    }
                }).
                setCancelableWhenTouchOutside(false).
                build().show();
    }

    protected void onNotifyOkBtnClicked() {
        PFFindPwdAct.start(PFPwdBaseAct.this);
    }

    protected void onNotifyCancelBtnClicked() {

    }

    protected void resetPwd() {
        // Step 0 is STEP_OLD. Unlike moveStep, all three buffers are emptied by their full length.
        // The echo view is null-checked because this may run before setupPwdKeyboardEchoViews.
        mStep = 0;
        mInputCount = 0;
        if (mEchoView != null) {
            mEchoView.echo(mInputCount);
        }
        mInputPwd.delete(0, mInputPwd.length());
        mNewFirstInputPwd.delete(0, mNewFirstInputPwd.length());
        mNewSecondInputPwd.delete(0, mNewSecondInputPwd.length());
    }
}
