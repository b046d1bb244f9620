/*
 * Confirm action for clearing the cache: it deletes the cache directory tree and sets the size
 * label to "0 M" without counting again, then shows a success toast.
 */
package com.belvitix.customer.biz.mine;

import android.content.DialogInterface;

import com.belvitix.customer.util.Utils;

class SettingAct$6 implements DialogInterface.OnClickListener {
    final SettingAct activity;

    SettingAct$6(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.deleteRecursively(activity.cacheDir);
        activity.tv_cache_size.setText("0 M");
        Utils.showToast(activity, "清理成功");
    }
}
