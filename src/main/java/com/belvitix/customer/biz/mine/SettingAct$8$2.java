/*
 * Cancel button of the update dialog; it only dismisses the dialog, so no download starts.
 */
package com.belvitix.customer.biz.mine;

import android.content.DialogInterface;

class SettingAct$8$2 implements DialogInterface.OnClickListener {
    final SettingAct$8 outer;
    SettingAct$8$2(SettingAct$8 outer) {
        this.outer = outer;
    }
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
