/*
 * Upgrade button of the update dialog: it passes the app URL from the update response to the app's
 * APK downloader, then dismisses the dialog. It keeps the outer callback only to reach the
 * activity.
 */
package com.belvitix.customer.biz.mine;

import android.content.DialogInterface;

import com.belvitix.customer.api.resp.UpdateResp;
import com.belvitix.customer.util.Utils;

class SettingAct$8$1 implements DialogInterface.OnClickListener {
    final SettingAct$8 outer;
    final UpdateResp resp;
    SettingAct$8$1(SettingAct$8 outer, UpdateResp resp) {
        this.outer = outer;
        this.resp = resp;
    }

    public void onClick(DialogInterface dialog, int which) {
        Utils.downloadApk(outer.activity, resp.getRst().getAppUrl());
        dialog.dismiss();
    }
};
