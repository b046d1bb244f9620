/*
 * Turns connectivity-change broadcasts into NET_CHANGE events for IMStateHubManager. onStart
 * registers the receiver and onDestory unregisters it. The first broadcast after each registration
 * is skipped.
 */
package com.brivazo.imbase.conn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.imutils.Logger;

public class IMNetManager extends IMBaseManager {
    private final String LOG_TAG = "IMNetManager";
    private static IMNetManager mInstance;
    private BroadcastReceiver netReceiver;
    public IMNetManager(){
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Logger.d(LOG_TAG, "netReceiver#onReceive action:%s", action);
                onnNetAction(action);
            }
        };
    }
    /*首次收到的网络变化广播不触发事件*/
    boolean isFirst = true;
    private void onnNetAction(String action) {
        // Switching on a null action string would throw NullPointerException.
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                Logger.w(LOG_TAG,"onnNetAction#网络状态发生变化!!");
                if(isFirst){
                    isFirst = false;
                    return;
                }
                IMStateHubManager.getInstance().triggerEvent(LoginEvent.NET_CHANGE);
                break;
            default:
                break;
        }
    }

    public static IMNetManager getInstance() {
        if(mInstance == null){
            synchronized (IMNetManager.class){
                if(mInstance == null){
                    mInstance = new IMNetManager();
                }
            }
        }
        return mInstance;
    }

    private IntentFilter buildNetIntentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intentFilter;
    }

    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
        // Uses the same ctx later passed to unregisterReceiver in onDestory.
        ctx.registerReceiver(netReceiver, buildNetIntentFilter());
    }

    @Override
    protected void onDestory() {
        // Caught as in the other managers, so a failure does not stop IMConnApi.destory half-way.
        try {
            ctx.unregisterReceiver(netReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestory();
        // Resetting the flag makes a restart skip its first broadcast again.
        isFirst = true;
    }

}
