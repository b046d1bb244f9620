/*
 * Main-thread handler that, on message 1, shows the counted cache size in megabytes; for example
 * 3145728 bytes / 1048576 gives "3 M".
 */
package com.belvitix.customer.biz.mine;

import android.os.Handler;
import android.os.Message;

class SettingAct$3 extends Handler {
    final SettingAct activity;

    SettingAct$3(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            activity.tv_cache_size.setText(SettingAct.sizeFormat.format((((float)activity.cacheSize / 1048576f))) + " M");
        }
    }
}
