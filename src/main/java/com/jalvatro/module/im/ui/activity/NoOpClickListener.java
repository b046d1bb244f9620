/*
 * Dialog button listener for MessageActivity whose click performs no action.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.ui.view.widget.dialog.listener.onBtnClickListener;

import java.util.Map;

class NoOpClickListener implements onBtnClickListener {
    final MessageActivity activity;

    NoOpClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * The dialog and the map argument are ignored, and the dialog is not dismissed here.
     */
    public void onClick(DialogInterface dialog, Map<Integer, Boolean> map) {
    }
}
