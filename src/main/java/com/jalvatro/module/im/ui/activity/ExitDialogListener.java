/*
 * Dialog button listener for MessageActivity: OK dismisses the dialog and finishes the activity,
 * while Cancel performs no action here.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.uikit.dialog.MGDialog;

class ExitDialogListener implements MGDialog.OnButtonClickListener {
    final MessageActivity activity;

    ExitDialogListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onOKButtonClick(MGDialog dlg) {
        // The dialog is dismissed before finish so its window is not left attached to a closing
        // activity.
        dlg.dismiss();
        this.activity.finish();
    }

    public void onCancelButtonClick(MGDialog dlg) {
    }
}
