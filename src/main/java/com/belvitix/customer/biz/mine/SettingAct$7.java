/*
 * Cancel action for the clear-cache dialog; its click handler does nothing, so the cache stays as
 * it is.
 */
package com.belvitix.customer.biz.mine;

import android.content.DialogInterface;

class SettingAct$7 implements DialogInterface.OnClickListener {
    final SettingAct activity;

    SettingAct$7(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
