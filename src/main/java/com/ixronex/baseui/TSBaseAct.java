/*
 * Base Activity that tracks whether its window is attached and gates progress dialogs on that
 * state. The window attach and detach callbacks toggle the attached flag, and every progress
 * method does nothing while it is false. A single TSProgressDialog is created lazily, reused, and
 * has its cancel behavior reset on each request. The showDialog overloads build a fresh
 * CustomDialog each time, dismissing any previous one still showing, and they do not consult the
 * attached flag.
 */
package com.ixronex.baseui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.ixronex.customdialog.TSProgressDialog;

public class TSBaseAct extends Activity {
    private TSProgressDialog progressDialog;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; package-private and read by
     * every progress method before it touches the dialog.
     */
    boolean attached;
    private CustomDialog dialog;
    /**
     * 当前的window是否已经attach到window manager上
     * 如果没有，不要显示dialog
     */
    @Override
    public void onAttachedToWindow() {
        // Set before calling super, so the flag is already true while the superclass handles
        // attachment.
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared after super returns; from here on every progress call is skipped.
        attached = false;
    }


    /**
     * Goes through getProgressDialog, so the dialog is made cancelable, but passes false so the
     * progress bar is hidden and only the message shows.
     */
    public void showProgress(String msg) {
        if (attached) {
            getProgressDialog().showMessage(msg, false);
        }
    }


    /**
     * @param canTouchOtherCancel 是否可取消，以及点击外部区域是否取消
     */
    public void showProgress(boolean canTouchOtherCancel, String msg) {
        if (attached) {
            // Unlike the other progress methods, cancelability and touch-outside cancel follow the
            // caller's flag, and the progress bar is shown.
            obtainProgressDialog(canTouchOtherCancel).showMessage(msg, true);
        }
    }


    /**
     * 显示一个不为空，可以接收取消事件的进度条
     */
    public void showCancelableProgress(String msg) {
        if (attached) {
            getProgressDialog().showMessage(msg, true);
        }
    }


    /**
     * 显示一个没有消息，可以接收取消事件的进度条
     */
    public void showEmptyProgress() {
        if (attached) {
            getProgressDialog().showMessage("",true);
        }
    }

    public void dismissProgress() {
        if (attached) {
            // Uses getProgressDialog, so if no dialog exists yet one is created just to be
            // dismissed, and cancelability is reset to true.
            getProgressDialog().dismiss();
        }
    }
    public void showDialog(String title, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        // Dismisses a still-visible earlier dialog before the field is replaced, so at most one
        // dialog is tracked at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CustomDialog$Builder builder = new CustomDialog$Builder(this);
        // Uses fixed confirm and cancel labels; the two listeners may be null, in which case the
        // builder's buttons only dismiss.
        dialog = builder.setTitle(title).setPositiveButton("确定", okListener).setNegativeButton("取消", cancelListener).create();
        dialog.setCanceledOnTouchOutside(true);
        if(!dialog.isShowing())
            dialog.show();
    }
    public void showDialog(String title, String msg,DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CustomDialog$Builder builder = new CustomDialog$Builder(this);
        dialog = builder.setTitle(title).setMessage(msg).setPositiveButton("确定", okListener).setNegativeButton("取消", cancelListener).create();
        dialog.setCanceledOnTouchOutside(true);
        if(!dialog.isShowing())
            dialog.show();
    }
    /**
     * Same flow as the other overloads, but the caller supplies both labels: btnText1 for the
     * positive button, btnText2 for the negative.
     */
    public void showDialog(String title, String msg,String btnText1, String btnText2, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CustomDialog$Builder builder = new CustomDialog$Builder(this);
        dialog = builder.setTitle(title).setMessage(msg)
            .setPositiveButton(btnText1, okListener)
            .setNegativeButton(btnText2, cancelListener)
            .create();
        dialog.setCanceledOnTouchOutside(true);
        if(!dialog.isShowing())
        dialog.show();
    }
    /**
     * 获取一个可取消的进度条
     */
    private TSProgressDialog getProgressDialog() {
        // Always requests a cancelable dialog, which overrides any earlier non-cancelable setting
        // made by showProgress(boolean, String).
        return obtainProgressDialog(true);
    }
    /**
     * 获取进度条。可以配置是否可cancel
     */
    private TSProgressDialog obtainProgressDialog(boolean canCancel) {
        // Created once per activity and reused; the constructor flag only matters for this first
        // creation, since the setters below reapply it on every call.
        if (progressDialog == null) {
            progressDialog = new TSProgressDialog(this, canCancel);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling, by back key or by an outside touch when allowed, dismisses the
                    // dialog.
                    dialog.dismiss();
                }
            });
        }
        // Reapplied on every call, so the latest caller decides: showProgress(false, m) followed
        // by showCancelableProgress(m) leaves the dialog cancelable.
        progressDialog.setCancelable(canCancel);
        progressDialog.setCanceledOnTouchOutside(canCancel);
        return progressDialog;
    }

}
