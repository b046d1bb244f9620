/*
 * Builds and shows the cashier desk's dialogs for one CashierDeskLikeAct: a back-confirmation
 * dialog in two forms, and a notice for a payment-method change. The two init methods prepare the
 * back dialogs ahead of time. showBackDialog later uses the remote-image dialog only once its
 * images have loaded, falls back to the text dialog, and finishes the activity when neither was
 * prepared. The change-payment dialog is instead built lazily on first show. Every show path
 * dismisses a dialog that is already visible before showing it again.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import android.util.TypedValue;
import android.view.View;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.util.PFStatUtils;
import com.brivazo.mgjpaysdk.widget.MGPFDialogClickListener;
import com.brivazo.mgjpaysdk.widget.RemoteImageDialog;
import com.brivazo.mgjpfbasesdk.widget.PFDialog;

public class CashierDeskDialogHandler {

    /**
     * Host activity that supplies context, theme and resources; it is finished directly when no
     * back dialog exists.
     */
    private CashierDeskLikeAct mAct;
    /**
     * Set only by initLiyifengBackDialog when its data has isShow true; otherwise it stays null.
     */
    private RemoteImageDialog mRemoteImageDialog;
    private PFDialog mNormalDialog;
    /**
     * Package-private and built lazily by initChangePaymentDialog; its own OK listener dismisses
     * it.
     */
    PFDialog mChangePaymentDialog;

    public CashierDeskDialogHandler(CashierDeskLikeAct act) {
        mAct = act;
    }

    public void initNormalBackDialog(View.OnClickListener okBtnClickListener,
                                     View.OnClickListener cancelBtnClickListener) {

        PFDialog.DialogBuilder dialogBuilder = new PFDialog.DialogBuilder(mAct);

        // Theme lookups write into these holders, and their string fields are read only after all
        // three lookups succeed.
        TypedValue titleTypedValue = new TypedValue();
        TypedValue okBtnTypedValue = new TypedValue();
        TypedValue cancelBtnTypedValue = new TypedValue();

        // 优先使用主题中配置的文案, 否则使用默认文案
        if (mAct.getTheme().resolveAttribute(R.attr.paysdk_cashier_dialog_title, titleTypedValue, true)
         && mAct.getTheme().resolveAttribute(R.attr.paysdk_cashier_dialog_ok, okBtnTypedValue, true)
         && mAct.getTheme().resolveAttribute(R.attr.paysdk_cashier_dialog_cancel, cancelBtnTypedValue, true)) {
            // The && chain is all-or-nothing: if any attribute is missing, all three texts come
            // from the default string resources, so theme and default wording are never mixed.
            dialogBuilder.setMsg(titleTypedValue.string.toString())
                    .setOkBtn(okBtnTypedValue.string.toString(), okBtnClickListener)
                    .setCancelBtn(cancelBtnTypedValue.string.toString(), cancelBtnClickListener);
        } else {
            dialogBuilder.setMsg(mAct.getResources().getString(R.string.paysdk_cashier_dialog_title))
                    .setOkBtn(mAct.getResources().getString(R.string.paysdk_cashier_dialog_ok_btn), okBtnClickListener)
                    .setCancelBtn(mAct.getResources().getString(R.string.paysdk_cashier_dialog_cancel_btn), cancelBtnClickListener);
        }
        mNormalDialog = dialogBuilder.build();

    }

    public void initLiyifengBackDialog(CheckoutDataV4.LiyifengDialog liyifengDialog, MGPFDialogClickListener mgpfDialogClickListener) {
        // Null data or isShow false leaves mRemoteImageDialog as it was, so showBackDialog falls
        // through to the text dialog.
        if (liyifengDialog == null || !liyifengDialog.isShow) {
            return;
        }
        String dialogImg = liyifengDialog.getDialogImg();
        String okBtnImg = liyifengDialog.getOkBtnImg();
        String cancelBtnImg = liyifengDialog.getCancelBtnImg();

        RemoteImageDialog.DialogBuilder remoteImageDialogBuilder = new RemoteImageDialog.DialogBuilder(mAct);

        // The margins apply to the OK button image; the sizes for the background, OK and cancel
        // images pass straight through from the checkout data.
        remoteImageDialogBuilder.setLeftMargin(liyifengDialog.getOkBtnLeftMargin())
                .setRightMargin(liyifengDialog.getOkBtnRightMargin())
                .setBottomMargin(liyifengDialog.getOkBtnBottomMargin())
                .setDialogImgHeight(liyifengDialog.getDialogImgHeight())
                .setDialogImgWidth(liyifengDialog.getDialogImgWidth())
                .setOkBtnImgHeight(liyifengDialog.getOkBtnHeight())
                .setOkBtnImgWidth(liyifengDialog.getOkBtnWidth())
                .setCancelImgHeight(liyifengDialog.getCancelBtnHeight())
                .setCancelImgWidth(liyifengDialog.getCancelBtnWidth())
                .setDialogBgUrl(dialogImg)
                .setNegativeButtonUrl(cancelBtnImg)
                .setPositiveButtonUrl(okBtnImg);

        mRemoteImageDialog = remoteImageDialogBuilder.build();

        mRemoteImageDialog.setOnButtonClickListener(mgpfDialogClickListener);
    }

    /**
     * True only once the dialog exists and reports its images loaded; until then the back action
     * uses the text dialog.
     */
    private boolean isRemoteImageDialogLoadDone() {
        return mRemoteImageDialog != null && mRemoteImageDialog.isImageLoadDone();
    }

    private void showRemoteImageBackDialog() {
        if (mRemoteImageDialog != null) {
            // A visible dialog is dismissed and then shown again, so this path works whether or
            // not the dialog is already open.
            if (mRemoteImageDialog.isShowing()) {
                mRemoteImageDialog.dismiss();
            }
            mRemoteImageDialog.show();
        }

    }

    private void showNormalBackDialog() {
        if (mNormalDialog != null) {
            if (mNormalDialog.isShowing()) {
                mNormalDialog.dismiss();
            }
            mNormalDialog.show();
        }
    }

    /**
     * Records statistics event 21001 on every call, then picks in order: the loaded remote-image
     * dialog, then the text dialog, or, with neither, finishes the host directly.
     */
    public void showBackDialog() {
        PFStatUtils.event("21001");
        if (isRemoteImageDialogLoadDone()) {
            showRemoteImageBackDialog();
        } else if (mNormalDialog != null) {
            showNormalBackDialog();
        } else {
            mAct.finish();
        }
    }

    private void initChangePaymentDialog() {
        mChangePaymentDialog = new PFDialog.DialogBuilder(mAct).
                setMsg(R.string.paysdk_cashier_payment_change_dialog_msg)
                .setOkBtn(R.string.paysdk_cashier_payment_change_dialog_ok_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mChangePaymentDialog.dismiss();
                    }
                }).build();
    }

    public void showChangePaymentDialog() {
        // Built on first use and kept for later calls.
        if (mChangePaymentDialog == null) {
            initChangePaymentDialog();
        }
        if (mChangePaymentDialog.isShowing()) {
            mChangePaymentDialog.dismiss();
        }
        mChangePaymentDialog.show();
    }
}
