/*
 * Receives a dialog's OK and cancel clicks, with the dialog itself.
 */
package com.brivazo.mgjpaysdk.widget;

import android.app.Dialog;

public interface MGPFDialogClickListener {

    void onOKButtonClick(Dialog dialog);

    void onCancelButtonClick(Dialog dialog);
}
