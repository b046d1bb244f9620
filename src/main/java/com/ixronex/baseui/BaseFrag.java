/*
 * Fragment base that reports page start and end to MobclickAgent from onResume and onPause. It
 * offers a lazily created progress dialog bound to the host activity. In onDetach it clears its
 * attach flag and cancels APIHelper requests tagged with its runtime class.
 */
package com.ixronex.baseui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronex.dialog.TSProgressDialog;
import com.taltedex.net.APIHelper;
import com.umeng.analytics.MobclickAgent;

@Deprecated
public class BaseFrag extends PageFragment {
    protected final String TAG = getClass().getCanonicalName();

    /**
     * Set in onAttach and cleared in onDetach, so it tracks fragment attachment rather than window
     * attachment.
     */
    private boolean isAttachedOnWindow = false;

    @Override
    public void onAttach(Activity activity) {
        isAttachedOnWindow = true;
        super.onAttach(activity);
    }

    private TSProgressDialog mProgressDialog;

    private TSProgressDialog getTopProgressDialog() {
        if (mProgressDialog == null) {
            // Built from getActivity() on first use, so the dialog stays tied to the host the
            // fragment had at that time.
            mProgressDialog = new TSProgressDialog(getActivity());
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();

                }
            });
        }
        return mProgressDialog;
    }

    public void showProgressDialog() {
        if (isShowDialogOK()) {
            getTopProgressDialog().show("", true);
        }
    }

    public void hiddenProgressDialog() {
        // Only the attach flag is checked, so dismissal still happens while the host activity is
        // finishing.
        if (isAttachedOnWindow) {

            getTopProgressDialog().dismiss();
        }
    }

    @Override
    public void onDetach() {
        isAttachedOnWindow = false;
        // 取消掉此类所有的请求。
        APIHelper.getInstance().cancelRequest(this.getClass());
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getCanonicalName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getCanonicalName());
    }

    private boolean isShowDialogOK() {
        // getActivity() is checked for null first because it returns null while the fragment is
        // not attached.
        return getActivity() != null && isAttachedOnWindow && !getActivity().isFinishing();
    }

}
