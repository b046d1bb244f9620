/*
 * Confirm action of the logout dialog: it logs the user out through the user manager, then closes
 * the settings screen.
 */
package com.belvitix.customer.biz.mine;

import android.content.DialogInterface;

import com.belvitix.customer.manager.UserManager;

class SettingAct$4 implements DialogInterface.OnClickListener {
    final SettingAct activity;

    SettingAct$4(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        UserManager.logout(activity);
        activity.finish();
    }
}
