/*
 * Performs app-wide SDK setup on a background thread that owns its own Looper. It initializes
 * push, migrates stored user info, starts Umeng analytics with the manifest app key and the
 * install source as channel, then seeds user-behavior collection and the default channel field.
 * Any exception is printed and stops setup there, but the elapsed time is still logged.
 */
package com.jalvatro.init;

import android.os.Looper;
import android.os.Process;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.users.analysis.bean.BaseBean;
import com.ixronex.utils.MGInfo;
import com.ixronex.utils.Utils;
import com.belvitix.customer.TSApp;
import com.igexin.sdk.PushManager;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.usercenter.UserManager;
import com.umeng.analytics.MobclickAgent;

public class AppInitThread extends Thread {


    private final static String TAG = "AppInitThread";

    @Override
    public void run() {
        // Gives this thread a message queue, which Looper.loop at the end requires.
        Looper.prepare();


        long startTime = System.currentTimeMillis();
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            TSApp app = (TSApp) TSAppUtil.application;
            // Returning here skips both the timing log and Looper.loop, so the thread simply ends.
            if (app == null) {
                return;
            }

            PushManager.getInstance().initialize(app);
            UserManager.migrateLegacyUserInfo(app);
            MobclickAgent.setDebugMode(false);
            MobclickAgent.openActivityDurationTrack(false);
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(TSAppUtil.application, Utils.getMetaValue("UMENG_APPKEY"), MGInfo.getSource(TSAppUtil.application)));

            // 初始化用户行为数据配置
            CollectUserData.init(UserManager.getUserId(app));
            // 初始化默认的渠道名业务字段
            BaseBean.channel = MGInfo.getSource(TSAppUtil.application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TDebug.error(TAG, "AppInitThread run coast" + (System.currentTimeMillis() - startTime));
        Looper.loop();
    }


}
