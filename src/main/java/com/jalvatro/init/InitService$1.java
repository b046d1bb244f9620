/*
 * Handles the startup-image response for InitService. It stores the first activity image URL, jump
 * URL, end time and show flag in preferences, then starts a background download when no cached
 * bitmap exists for that URL. Each path reports exactly one finished task to the service, and that
 * report does not wait for the download.
 */
package com.jalvatro.init;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belvitix.lib.image.ImageUtils;
import com.jalvatro.init.api.resp.StartUpImageResp;
import com.jalvatro.init.api.resp.StartUpImageResp$Rst;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class InitService$1 extends HttpCallBackBiz {
    final InitService service;

    InitService$1(InitService service) {
        this.service = service;
    }

    public void onSuccess(BaseResp baseResp) {
        StartUpImageResp startUpImageResp = (StartUpImageResp) baseResp;
        handleStartUpImageResp(startUpImageResp);
    }

    public void onFail(Exception e) {
        this.service.onTaskFinished();
    }

    public void handleStartUpImageResp(StartUpImageResp startUpImageResp) {
        if (startUpImageResp != null && startUpImageResp.isSuccess()) {
            StartUpImageResp$Rst rst = startUpImageResp.rst;
            // A null result or empty picture list ends the task without writing any welcome
            // values, so the previously stored ones stay.
            if (rst == null || ArrayUtils.isListEmpty(rst.activityPicUrl)) {
                this.service.onTaskFinished();
                return;
            }
            String imageUrl = rst.activityPicUrl.get(0);
            TSPreferenceManager.getInstance().putString2("key_welcome_img_url", imageUrl);
            TSPreferenceManager.getInstance().putString2("key_welcome_jump_url", startUpImageResp.getRst().activityJumpUrl);
            TSPreferenceManager.getInstance().putLong2("key_welcome_img_show_end_time", startUpImageResp.getRst().activityEndTime);
            // Any nonzero activityShow is stored as true.
            TSPreferenceManager.getInstance().putBoolean2("key_welcome_img_show", startUpImageResp.getRst().activityShow != 0);
            if (TextUtils.isEmpty(imageUrl)) {
                this.service.onTaskFinished();
                return;
            } else {
                // The cache is keyed by the relative URL; ImageDownLoadTask saves under the same
                // key, so a hit skips the download.
                Bitmap src = ImageUtils.loadCachedBitmap(TSAppUtil.application, imageUrl);
                if (src == null) {
                    new InitService$ImageDownLoadTask().execute(new String[]{imageUrl});
                }
            }
        }
        this.service.onTaskFinished();
        TDebug.debug("InitService", "下载欢迎页");
    }
}
