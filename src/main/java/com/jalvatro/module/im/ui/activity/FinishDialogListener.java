/*
 * Dialog button listener that closes MessageActivity when OK is pressed; the Cancel button has no
 * action in this listener.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.uikit.dialog.MGDialog;

class FinishDialogListener implements MGDialog.OnButtonClickListener {
    final MessageActivity activity;

    FinishDialogListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onOKButtonClick(MGDialog dlg) {
        // Dismissing first keeps the dialog from outliving the activity that finish then closes.
        dlg.dismiss();
        this.activity.finish();
    }

    public void onCancelButtonClick(MGDialog dlg) {
    }
}
