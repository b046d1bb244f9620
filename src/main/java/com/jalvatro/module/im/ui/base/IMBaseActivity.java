/*
 * Base for IM screens that offers toasts, typed view lookup and two progress indicators, all
 * callable from any thread. Calls made off the main thread are posted to a Handler on the main
 * looper. The progress dialog is built lazily, and on hide it is dismissed and dropped, so the
 * next show builds a new one. The inline progress bar is looked up by id and toggled between
 * visible and gone.
 */
package com.jalvatro.module.im.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.ixronex.baseui.BaseActivity;
import com.jalvatro.module.im.R;
import com.taltedex.amutil.ToastUtils;

public class IMBaseActivity extends BaseActivity {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread calls in.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper());
    private Dialog mProgressDialog = null;
    View mProgressbar = null;

    /**
     * Compares the current thread's looper with the main one to decide between showing the toast
     * directly and posting it. The application context is used for the toast.
     */
    protected void showPinkToast(final String msg, boolean active) {
        if(Looper.getMainLooper() == Looper.myLooper()){
            ToastUtils.showToast(this.getApplication(), msg);
        }else{
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(IMBaseActivity.this.getApplication(), msg);
                }
            });
        }
    }

    /**
     * Throws IllegalArgumentException, with the id in hex, when the view is missing. The cast is
     * unchecked, so a wrong T fails with ClassCastException at the call site.
     */
    public <T extends View> T getView(int id){
        View view = findViewById(id);
        if(view == null){
            throw  new IllegalArgumentException("view 0x"+Integer.toHexString(id)+" doesn't exist");
        }
        return (T)view;
    }

    @Override
    protected int getActivityLayout() {
        return 0;
    }

    @Override
    protected void handlerIntent(Intent swipeBackIntent, Uri uri) {

    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void showProgressDialog() {
        if(Looper.getMainLooper() == Looper.myLooper()){
            showProgress(IMBaseActivity.this, true);
        }else if(mUiHandler != null){
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgress(IMBaseActivity.this, true);
                }
            });
        }
    }

    public void hideProgressDialog() {
        if(Looper.getMainLooper() == Looper.myLooper()){
            hideProgress();
        }else if(mUiHandler != null){
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            });
        }
    }

    /**
     * The cancelable flag is only applied when the dialog is created; a dialog that still exists
     * is reshown as it is. Exceptions from show, such as a window that is no longer valid, are
     * only printed.
     */
    final synchronized void showProgress(Context context, boolean cancelable) {
        try{
            if(mProgressDialog == null) {
                mProgressDialog = new Dialog(context, R.style.TransparentDialog);
                mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mProgressDialog.setContentView(R.layout.im_progress_dialog);
                mProgressDialog.setCanceledOnTouchOutside(cancelable);
            }
            mProgressDialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and drops the dialog only while it is showing. A dialog the user has cancelled is
     * kept and reused by the next showProgress.
     */
    public void hideProgress() {
        if(mProgressDialog != null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * getView throws if the layout lacks message_activity_progress_bar, so only subclasses whose
     * layout includes that id can call this.
     */
    public void showMGProgress() {
        if(mProgressbar==null){
            mProgressbar = this.getView(R.id.message_activity_progress_bar);
        }
        if(mProgressbar!=null){
            mProgressbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if showMGProgress has never found the bar.
     */
    public void hideMGProgress() {
        if(mProgressbar!=null){
            mProgressbar.setVisibility(View.GONE);
        }
    }
}
