/*
 * Floating fragment that hosts password entry and, once it closes, posts a PwdInputDoneEvent on
 * the bus saying whether input finished or was cancelled. The event is tagged with the request
 * code the fragment was created with. That code travels in the arguments bundle and is written
 * again on state save, so it survives recreation.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.os.Bundle;

import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.PFFloatingFragmentAct;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;

public class PFInputPwdFragment extends PFFloatingFragment {
    protected String mReqCode;
    private static final String REQ_CODE_INPUT_PWD = "req_code_input_pwd";

    public static PFInputPwdFragment newInstance() {
        // The no-argument form uses an empty request code, which still passes the non-null check
        // in onCreate.
        return newInstance("");
    }

    public static PFInputPwdFragment newInstance(String reqCode) {
        PFInputPwdFragment fragment = new PFInputPwdFragment();
        Bundle args = new Bundle();
        args.putString(REQ_CODE_INPUT_PWD, reqCode);
        fragment.setArguments(args);
        return fragment;
    }

    public PFInputPwdFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state holds the code written in onSaveInstanceState;
        // otherwise it comes from the arguments set by newInstance.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        CheckUtils.checkAssert(args != null, "args == null!!!");

        if(args != null) {
            mReqCode = args.getString(REQ_CODE_INPUT_PWD);
        }

        CheckUtils.checkAssert(mReqCode != null, "mReqCode = " + mReqCode);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_floating_fragment_input_pwd_content;
    }

    @Override
    protected int getTitle() {
        return R.string.mgjpf_input_pwd_act_title;
    }

    private boolean mIsOk;
    private boolean mIsCanceled;

    @Override
    public void slideDownContentView(boolean isOk, boolean isCanceled) {
        // The flags are kept here because the event that reports them is posted later, in
        // onFragmentClosed.
        mIsOk = isOk;
        mIsCanceled = isCanceled;
        super.slideDownContentView(isOk, isCanceled);
    }

    @Override
    protected void onFragmentClosed() {
        super.onFragmentClosed();
        getBus().post(new PFFloatingFragmentAct.PwdInputDoneEvent(mIsOk, mIsCanceled, mReqCode));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(REQ_CODE_INPUT_PWD, mReqCode);
    }
}
