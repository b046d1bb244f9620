/*
 * Background task that adds up the cache directory's file sizes into the activity's byte counter,
 * then posts message 1 for the UI handler.
 */
package com.belvitix.customer.biz.mine;

class SettingAct$2 implements Runnable {

    final SettingAct activity;

    SettingAct$2(SettingAct activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        SettingAct.computeCacheSizeOf(activity, activity.cacheDir);
        activity.handler.sendEmptyMessage(1);
    }
}
