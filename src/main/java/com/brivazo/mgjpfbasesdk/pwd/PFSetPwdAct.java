package com.brivazo.mgjpfbasesdk.pwd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.data.PFSrandNum;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

/**
 * 支付输入密码页面，支持设置支付密码或者忘记密码时重置密码
 * 通过{@link #start(android.content.Context, boolean)}方法启动
 */
public class PFSetPwdAct extends PFPwdBaseAct {
    /**
     * Query parameter name that start writes and initDataFromIntent reads, so the two must stay in
     * step.
     */
    private static final String KEY_IS_FIRST_SET = "isFirstSet";
    /**
     * 是否为首次设置支付密码，用以与“忘记密码”功能区分开
     */
    boolean mIsFirstSet;
    private TextView mStepNote;
    private Button mStepBtn;

    public static void start(Context ctx, boolean isFirstSet) {
        PFUriToActUtils.toUriAct(ctx, "mgjpf://setpwd?" + KEY_IS_FIRST_SET + "=" + isFirstSet);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // The assert is followed by a real null check, so a null intent or URI leaves mIsFirstSet
        // at false and the page acts as a reset.
        CheckUtils.checkAssert(intent != null, "intent == null!!!");
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // A missing parameter defaults to false, which selects the findSetPwd path and the
                // find-password title.
                mIsFirstSet = uri.getBooleanQueryParameter(KEY_IS_FIRST_SET, false);
            }
        }
    }

    @Override
    protected int getActTitleId() {
        return mIsFirstSet ? com.belvitix.customer.R.string.mgjpf_set_pwd_act_title :
                com.belvitix.customer.R.string.mgjpf_find_pwd_act_title;
    }

    @Override
    protected int getContentLayout() {
        return com.belvitix.customer.R.layout.mgjpf_set_pwd_content_view;
    }

    @Override
    protected void setupSubViews() {
        super.setupSubViews();
        mStepNote = (TextView) mLayoutBody.findViewById(com.belvitix.customer.R.id.pf_set_pwd_note_step);
        mStepBtn = (Button) mLayoutBody.findViewById(com.belvitix.customer.R.id.pf_set_pwd_step_btn);
        // This button drives the step flow; any other mStep value makes a click do nothing.
        mStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStep == 1) {
                    moveStep(2);
                } else if (mStep == 2) {
                    // Both entries are copied into final strings at click time, so the async
                    // callbacks submit what was typed even if the buffers change later.
                    final String inputPwd = mNewFirstInputPwd.toString();
                    final String secondInputPwd = mNewSecondInputPwd.toString();

                    if (inputPwd.equals(secondInputPwd)) {
                        showProgressWhenSubmitted();
                        // The random number is fetched first and its value is passed to the
                        // password call. A failure at either stage only hides the progress, with
                        // no message shown here.
                        PFPwdApi.getSrandNum(new UICallback<PFSrandNum>() {
                            @Override
                            public void onSuccess(PFSrandNum pfSrandNum) {
                                // For a reset only the second entry is sent. For a first-time set,
                                // addPassword receives both entries.
                                if (!mIsFirstSet) {
                                    PFPwdApi.findSetPwd(secondInputPwd, pfSrandNum.getRandNum(), new RawCallback() {
                                        @Override
                                        public void onSuccess(String data) {
                                            hideProgress();
                                            showToast(getString(R.string.pf_pwd_find_back_success));
                                            // The new password is posted on the bus before finish,
                                            // so subscribers learn the result as the page closes.
                                            getBus().post(new PFPwdOpDoneEvent(secondInputPwd));
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            hideProgress();
                                        }
                                    });
                                } else {
                                    PFPwdApi.addPassword(inputPwd, secondInputPwd, pfSrandNum.getRandNum(), new RawCallback() {
                                        @Override
                                        public void onSuccess(String data) {
                                            hideProgress();
                                            showToast(getString(R.string.pf_pwd_set_success));
                                            getBus().post(new PFPwdOpDoneEvent(secondInputPwd));
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            hideProgress();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                hideProgress();
                            }
                        });
                    } else {
                        // When the entries differ, the flow returns to step 2 so the confirmation
                        // can be typed again. Step 1's entry is kept.
                        showToast(getString(R.string.pf_pwd_input_not_same));
                        moveStep(2);
                    }
                }
            }
        });

        // Enters step 1 once views are bound, so the first digits go to mNewFirstInputPwd.
        moveStep(1);
    }

    @Override
    protected StringBuilder getTargetPwdSb() {
        // Step 0 is invalid here. Step 1 routes digits to the first buffer, and any other step
        // routes them to the second.
        CheckUtils.checkAssert(mStep != 0, "invalid mStep = " + mStep);
        return mStep == 1 ? mNewFirstInputPwd : mNewSecondInputPwd;
    }

    @Override
    protected void onPwdInputted() {
        // The button is enabled only at exactly six digits, e.g. five digits keep it disabled.
        mStepBtn.setEnabled(mInputCount == 6);
    }

    @Override
    protected void onPwdInputDoneAtStep() {
        if (mStep == 1) {
            LogUtils.d("新密码第1次输入完成...");
        } else {
            LogUtils.d("新密码第2次输入完成...");
        }
    }

    @Override
    protected void onStepChanged() {
        CheckUtils.checkAssert(mStep != 0, "invalid mStep = " + mStep);
        if (mStep == 1) {
            // Step 1 shows the ..._note_step2 text, and later steps show ..._note_step3 and
            // relabel the button as done.
            mStepNote.setText(com.belvitix.customer.R.string.mgjpf_modify_pwd_note_step2);
        } else {
            mStepNote.setText(com.belvitix.customer.R.string.mgjpf_modify_pwd_note_step3);
            mStepBtn.setText(com.belvitix.customer.R.string.mgjpf_done);
        }
        // Every step change disables the button until onPwdInputted sees six digits again.
        mStepBtn.setEnabled(false);
    }
}
