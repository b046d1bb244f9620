/*
 * Forwards the host app's lifecycle calls for the IM module (create, login, logout, push, sign
 * refresh and finish) through one process-wide instance. Most calls go to the APPEntrance
 * singleton, and a refreshed sign goes to the token manager. The class keeps no state of its own
 * beyond the lazily created instance. Login, logout and sign refresh catch and print their
 * exceptions, while create, push and finish let failures reach the caller.
 */
package com.jalvatro.module.im.sdk.app;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.monitor.IMMonitorApi;
import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.libs.sp.IMSharedPreferences;
import com.jalvatro.module.im.nova.conn.IMMgjTokenManager;
import com.jalvatro.module.im.sdk.APPEntrance;
import com.jalvatro.module.im.sdk.app.base.IMBaseInterface;
import com.jalvatro.module.im.sdk.callback.IMNotifyCallback;
import com.jalvatro.module.im.sdk.callback.IMRefreshTokenCallback;

/**
 * 功能描述:IM的入口类
 */
public class IMEntrance implements IMBaseInterface {

    private static final String TAG = "IMEntrance";

    private IMEntrance() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * Declared volatile so that a thread reading a non-null value in the unlocked check sees a
     * fully constructed object.
     */
    private static volatile IMEntrance instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from building two instances.
     */
    public static IMEntrance getInstance() {
        if (instance == null) {
            synchronized (IMEntrance.class) {
                if (instance == null) {
                    instance = new IMEntrance();
                }
            }
        }
        return instance;
    }

    /**
     * 功能描述:APP在application onCreate中调用
     *
     * @param startFlag 是否自动登录
     */
    @Override
    public void onAppOnCreate(boolean startFlag, Context context, String uid, String sign) {
        // APPEntrance always receives the context first, so it is initialized even when no
        // automatic login follows.
        APPEntrance.getInstance().onAppCreate(context);

        if (startFlag) {
            // The callee takes sign before uid, which is the reverse of this method's parameters,
            // so the two must not be swapped when editing.
            APPEntrance.getInstance().doIMLogin(context, sign, uid);
        }
    }

    @Override
    public void onLogin(Context context, final String uid, final String sign) {
        try {
            // TextUtils.isEmpty is true for both null and "", so a missing context, uid or sign
            // makes the call a silent no-op.
            if (context != null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(sign)) {
                APPEntrance.getInstance().doIMLogin(context, sign, uid);
                // remove data in preference
                IMSharedPreferences.removeValue(context, "contact", "sp_right_notify_click_status");
                // These two preference entries are cleared only after a successful-looking login
                // call. They are not cleared when the arguments fail the check above.
                IMSharedPreferences.removeValue(context, "message", "sp_audio_mode");

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogout() {
        try {
            APPEntrance.getInstance().doIMFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPush(String msg, String title, String subtitle, String data) {
        APPEntrance.getInstance().onPush(msg, title, subtitle, data);
    }

    @Override
    public void onRefreshSign(Context context, final String uid, final String sign) {
        try {
            // The log comes before the argument check, so rejected refresh attempts are still
            // recorded.
            Logger.d(TAG, "~>login<~===onRefreshSign userId:" + uid);

            if (context != null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(sign)) {
                // The context is handed to APPEntrance before the new uid and sign go to the token
                // manager.
                APPEntrance.getInstance().setContext(context);
                IMMgjTokenManager.getInstance().onRefreshSign(uid, sign);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAppFinish() {
        // Unlike onLogout, this call is not wrapped in a try. The monitor teardown runs only if
        // doIMFinish returns normally.
        APPEntrance.getInstance().doIMFinish();
        IMMonitorApi.getInstance().onAppDestory();
    }

    @Override
    public void setDeviceId(String deviceId) {
        // nothing to do

    }

    @Override
    public void setAppInfo(int versionCode, String pkg, String channel) {
        // nothing to do
    }

    @Override
    public String getSdkVersion() {
        // nothing to do
        return null;
    }

    @Override
    public void setRefreshCallback(IMRefreshTokenCallback callback) {
        APPEntrance.getInstance().setRefreshCallback(callback);
    }

    @Override
    public void setNotifyCallback(IMNotifyCallback callback) {
        APPEntrance.getInstance().setNotifyCallback(callback);
    }

    /**
     * 功能描述:设置环境起始点
     */
    public void setAppDomain(String var) {
        // nothing to do

    }

    /**
     * 设置右侧通讯录的未读提示点
     */
    public void setNoticeDotStatus(boolean var) {

    }


    public int getUnreadCount() {
        int count = 0;
        // Any exception leaves count at 0, so callers cannot tell a failed lookup from zero unread
        // messages.
        try {
            count = APPEntrance.getInstance().getUnreadCount();
        } catch (Exception e) {
            // nothing to do
        }
        return count;
    }

    /**
     * 功能描述:设置客户端与服务器的时间差
     *
     * @param timeDiff 客户端时间与服务器时间差
     */
    public void setServerTimeDiff(long timeDiff) {
        // The difference is passed through unchanged, with no sign or range check here.
        APPEntrance.getInstance().setServerTimeDiff(timeDiff);
    }
}
