/*
 * No-argument callback that a dialog builder accepts through setOnDismissListener.
 */
package com.jalvatro.module.im.ui.view.widget.dialog.listener;

public interface onDismissDialogListener {

    void onDismiss();

}
