/*
 * Three-step password change: step 0 takes the old password, step 1 the new one, and step 2 the
 * new one again. The step counter, digit buffers and input callbacks are inherited. This class
 * chooses which buffer receives digits at each step and sets the prompt and the step button. On a
 * button press it checks the old password with the server, then compares the two new entries and
 * submits the change. On success it posts a PFPwdOpDoneEvent carrying the new password and
 * finishes.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.data.PFCheckPwdCorrectResult;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

public class PFModifyPwdAct extends PFPwdBaseAct {
    private TextView mStepNote;
    private Button mStepBtn;

    public static void start(Context context) {
        // Opens this screen through a URI route.
        PFUriToActUtils.toUriAct(context, "mgjpf://modifypwd");
    }

    @Override
    protected int getActTitleId() {
        return R.string.mgjpf_modify_pwd_act_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_modify_pwd_content_view;
    }

    @Override
    protected void setupSubViews() {
        super.setupSubViews();
        mStepNote = (TextView) mLayoutBody.findViewById(R.id.pf_modify_pwd_note_step);
        mStepBtn = (Button) mLayoutBody.findViewById(R.id.pf_modify_pwd_step_btn);
        mStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStep == 0) {
                    showProgressWhenSubmitted();
                    // The old-password check is two requests in sequence: fetch a random number,
                    // then send the typed old password together with that number. Progress is
                    // hidden on every outcome.
                    PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
                        @Override
                        public void onSuccess(PFSrandNum pfSrandNum) {
                            String randNum = pfSrandNum.getRandNum();
                            PFPwdApi.checkPasswordCorrect(mInputPwd.toString()
                                    , randNum, new UICallback<PFCheckPwdCorrectResult>() {
                                        @Override
                                        public void onSuccess(PFCheckPwdCorrectResult checkPwdCorrectResult) {
                                            hideProgress();
                                            // A correct old password moves on to step 1; otherwise
                                            // the server's description is shown in the error
                                            // dialog and the step stays at 0.
                                            if (checkPwdCorrectResult.isPwdCorrect()) {
                                                moveStep(1);
                                            } else {
                                                mPwdErrMsg = checkPwdCorrectResult.getDesc();
                                                showPwdErrDialog();
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            hideProgress();
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideProgress();
                        }
                    });
                } else if (mStep == 1) {
                    // Step 1 makes no server call; the button simply moves on to the confirmation
                    // step.
                    moveStep(2);
                } else if (mStep == 2) {
                    String pwd1 = mNewFirstInputPwd.toString();
                    final String pwd2 = mNewSecondInputPwd.toString();
                    // Example: entries 123456 and 123465 differ, so a toast is shown and
                    // moveStep(2) is called again. Equal entries send the old and new passwords to
                    // the server.
                    if (pwd1.equals(pwd2)) {
                        showProgressWhenSubmitted();
                        PFPwdApi.modifyPwd(mInputPwd.toString(), pwd2
                                , new RawCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        hideProgress();
                                        showToast(getString(R.string.pf_pwd_modify_success));
                                        // The new password is broadcast before finish, so
                                        // listeners receive it as this screen closes.
                                        FundBaseAct.getBus().post(new PFPwdOpDoneEvent(pwd2));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        hideProgress();
                                    }
                                });
                    } else {
                        showToast(getString(R.string.pf_pwd_input_not_same));
                        moveStep(2);
                    }
                }
            }
        });
    }

    @Override
    protected StringBuilder getTargetPwdSb() {
        // Sends typed digits to the buffer for the current step: the old password, the first new
        // entry or the confirmation.
        return mStep == 0 ? mInputPwd : (mStep == 1 ? mNewFirstInputPwd : mNewSecondInputPwd);
    }

    @Override
    protected void onPwdInputted() {
        // The step button is enabled only when exactly six digits have been entered.
        mStepBtn.setEnabled(mInputCount == 6);
    }

    @Override
    protected void onPwdInputDoneAtStep() {
        if (mStep == 0) {
            LogUtils.d("老密码输入完成...");
        } else if (mStep == 1) {
            LogUtils.d("新密码第1次输入完成...");
        } else {
            LogUtils.d("新密码第2次输入完成...");
        }
    }

    @Override
    protected void onStepChanged() {
        if (mStep == 0) {
            mStepNote.setText(R.string.mgjpf_modify_pwd_note_step1);
        } else if (mStep == 1) {
            mStepNote.setText(R.string.mgjpf_modify_pwd_note_step2);
        } else {
            mStepNote.setText(R.string.mgjpf_modify_pwd_note_step3);
            mStepBtn.setText(R.string.mgjpf_done);
        }

        // Every step change disables the button until onPwdInputted sees six digits again; at step
        // 2 the button also switches to the done label.
        mStepBtn.setEnabled(false);
    }

    @Override
    protected void onNotifyCancelBtnClicked() {
        // When the base class reports its cancel button clicked, the flow returns to step 0.
        moveStep(0);
    }
}
