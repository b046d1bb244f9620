/*
 * Handles a click by opening a webview deep link built from
 * SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS through a VIEW intent, then closing the hosting
 * MessageActivity.
 */
package com.jalvatro.module.im.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.module.im.biz.config.SysConstant;

class AutoCsClickListener implements View.OnClickListener {
    final MessageActivity activity;

    AutoCsClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
        try {
            Class cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public void onClick(View v) {
        // The address is concatenated unchanged after url=, so the link carries exactly what the
        // constant holds.
        Uri uri = Uri.parse("amcustomerurl://webview?url=" + SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.activity.startActivity(intent);
        // finish runs right after startActivity, so the chat screen is not returned to when the
        // opened page is left.
        this.activity.finish();
    }
}
