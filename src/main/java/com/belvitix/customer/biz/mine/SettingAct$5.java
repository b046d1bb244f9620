/*
 * Cancel action of the logout confirmation dialog; it only dismisses the dialog and leaves the
 * session as it is.
 */
package com.belvitix.customer.biz.mine;

import android.content.DialogInterface;

class SettingAct$5 implements DialogInterface.OnClickListener  {
    final SettingAct activity;

    SettingAct$5(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
