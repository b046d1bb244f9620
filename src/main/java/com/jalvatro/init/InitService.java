/*
 * Runs one-off startup work as a started Service: onCreate fires four network requests (welcome
 * image, update check, system config, sensitive words), each handled by an InitService$N callback.
 * Every callback calls onTaskFinished once, whether it succeeds or fails, and the service stops
 * itself when the fourth call arrives.
 */
package com.jalvatro.init;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ixronex.utils.calendar.CalendarHelper;
import com.jalvatro.init.api.InitAPI;
import com.jalvatro.init.api.resp.ConfigResp;
import com.jalvatro.init.api.resp.ConfigResp$TabIconItem;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;

public class InitService extends Service {

    /**
     * Shared by the four callbacks; the limit of 4 in onTaskFinished must match the number of
     * requests started in onCreate.
     */
    int finishedCount = 0;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CalendarHelper.getInstance(this).resetAlarmNotify();
        loadStartUpImage();
        checkUpdate();
        loadSystemConfig();
        loadSensitiveWords();
    }

    /**
     * 下载欢迎页
     */
    private void loadStartUpImage() {
        InitAPI.index_startUpImage(null, new InitService$1(this));
    }

    /*
    * 检查更新
    *
    * */
    private void checkUpdate() {
        InitAPI.update(getClass(), PackageUtil.getVersionName(this), "", "", new InitService$2(this));
    }


    /**
     * 加载系统配置
     */
    private void loadSystemConfig() {
        InitAPI.system_config(getClass(), new InitService$3(this));
    }

    /**
     * 检查所有的图片均合法
     */
    boolean areTabIconsValid(ArrayList<ConfigResp$TabIconItem> iconList) {
        boolean ret = false;
        if (!ArrayUtils.isListEmpty(iconList)) {
            int cnt = 0;
            for (ConfigResp$TabIconItem item : iconList) {
                if (!TextUtils.isEmpty(item.normalImage_url)
                        && !TextUtils.isEmpty(item.highLightImage_url)) {
                    cnt++;
                }
            }
            // True only if the list is non-empty and every item has both URLs; three items with
            // one missing highLightImage_url give cnt 2, so false. A null or empty list is false.
            ret = (cnt == iconList.size());
        }
        return ret;
    }


    private void loadSensitiveWords() {

        InitAPI.reqSensitiveWord(getClass(), new InitService$4(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TDebug.debug("InitService", "onDestroy");
    }

    /**
     * 单个任务完成，四个任务全部完成后停止服务
     */
    final void onTaskFinished() {
        finishedCount++;
        // Uses ==, so exactly the fourth call stops the service; adding a request means changing
        // this count.
        if (finishedCount == 4) {
            stopSelf();
        }
    }

}
