/*
 * Settings screen that shows a message-notification switch, the app version and the cache size,
 * and routes taps on its rows to login, profile, feedback page, logout, cache clearing or an
 * update check. onCreate wires the injected views and starts a worker thread that adds up the file
 * sizes under the app cache directory into cacheSize, then posts message 1 to the handler, which
 * shows the total in megabytes on the UI thread. onClick dispatches on the view id; logout and
 * cache clearing wait for a confirmation dialog, and the update check calls a server API whose
 * status picks either a toast or a download dialog. The static helpers format byte counts and
 * percentages and test download states, and onResume and onPause report page start and end to
 * analytics.
 */
package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import com.belvitix.customer.R;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.config.TSConst;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.api.InitAPI;
import com.jalvatro.init.api.resp.UpdateResp;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;
import com.jalvatro.module.im.hxlib.utils.HXPreferenceUtils;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The layout comes from the ContentView annotation, and the InjectView fields below are read only
 * after super.onCreate has run.
 */
@ContentView(R.layout.act_setting)
public class SettingAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.sw_msg_tip)
    Switch sw_msg_tip;
    @InjectView(R.id.tv_version)
    TextView tv_version;

    @InjectView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @InjectView(R.id.btn_logout)
    Button mBtnLogout;
    @InjectView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @InjectView(R.id.rl_update)
    RelativeLayout rl_update;
    @InjectView(R.id.rl_to_userinfo)
    RelativeLayout mToUserInfo;
    @InjectView(R.id.rl_tousu)
    RelativeLayout rlTousu;
    /**
     * Set in onCreate and used both for the size scan and for deletion.
     */
    File cacheDir;
    /**
     * Starts at 0 and is only added to by calculateSize on the worker thread.
     */
    long cacheSize;
    /**
     * Built while the activity is constructed, so it posts to the thread that created it; message
     * 1 means the cache scan has finished.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // For example, 1,572,864 bytes divided by 1,048,576 gives 1.5, shown as "1.5 M".
                float cache = cacheSize / (1024 * 1024f);
                tv_cache_size.setText(sizeFormat.format(cache) + " M");
            }
        }
    };

    public SettingAct() {
        // pageName and pageCode are the labels passed to analytics in onResume and onPause.
        pageName = "设置页";
    }

    String pageCode = "20021";
    String pageName;

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheDir = getCacheDir();
        mTopbar.setTitle("设置");
        mTopbar.setBackBtnFinish(this);
        // The stored state is applied before the change listener is attached below, so setting it
        // here records no analytics event.
        sw_msg_tip.setChecked(HXPreferenceUtils.getInstance().getSettingMsgNotification());
        mBtnLogout.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rlTousu.setOnClickListener(this);
        tv_version.setText("当前版本" + PackageUtil.getVersionName(this));
        mToUserInfo.setOnClickListener(this);
        // The same button then serves as a login entry; onClick checks the login state again
        // rather than relying on this text.
        if (!UserManager.isLogin(this)) {
            mBtnLogout.setText("登录");
        }
        sw_msg_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HXSDKHelper.getInstance().getModel().setSettingMsgNotification(isChecked);
                CollectUserData.onEvent(SettingAct.this, "10091", "新消息提醒", new HashMap<>());
            }
        });
        // The directory walk runs off the main thread, and the message is sent only after it ends,
        // so the handler reads the full total.
        new Thread(new Runnable() {

            @Override
            public void run() {
                calculateSize(cacheDir);
                handler.sendEmptyMessage(1);
            }

        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_to_userinfo:
                if (!UserManager.isLogin(this)) {
                    TS2Act.toLogin(this);
                } else {
                    TS2Act.MinePersonalInfo(this);
                    MGVegetaGlass.instance().event("20000030");
                }
                // Runs after either branch, so the settings screen is closed whether the user goes
                // to login or to the profile.
                finish();
                break;
            case R.id.rl_tousu:
                TS2Act.toWebView(this, TSConst.H5_URL + "/pages/app/help/feedback.html");
                CollectUserData.onEvent(this, "10089", "投诉建议", new HashMap<>());
                MGVegetaGlass.instance().event("20000031");
                break;
            case R.id.btn_logout:
                // This button either logs out or logs in, depending on the current login state.
                if (!UserManager.isLogin(this)) {
                    TS2Act.toLogin(this);
                    finish();
                } else {
                    // Only the positive button logs out and closes the screen; the negative one
                    // just dismisses the dialog.
                    showDialog("确认退出登录吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserManager.logout(SettingAct.this);
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // These events are recorded when the dialog opens, before the user confirms or
                    // cancels.
                    CollectUserData.onEvent(this, "10093", "退出登录", new HashMap<>());
                    MGVegetaGlass.instance().event("20000034");
                }
                break;
            case R.id.rl_clear_cache:
                showDialog("确定清空缓存？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRecursive(cacheDir);
                        // The label is set to zero directly instead of rescanning the directory.
                        tv_cache_size.setText("0 M");
                        ToastUtils.showToast(SettingAct.this, "清理成功");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                CollectUserData.onEvent(this, "10092", "清除缓存", new HashMap<>());
                MGVegetaGlass.instance().event("20000033");
                break;
            case R.id.rl_update:
                // Sends the installed version name; the reply arrives through the callback below.
                InitAPI.update(getClass(), PackageUtil.getVersionName(this), "", "", new HttpCallBackBiz() {

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showToast(SettingAct.this, "检查更新失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(BaseResp resp) {
                        checkUpdate((UpdateResp) resp);
                    }

                    public void checkUpdate(final UpdateResp resp) {
                        // Stops when there is no result or the screen is already closing, so no
                        // toast or dialog is shown for a finished activity.
                        if (resp.getRst() == null || isFinishing()) {
                            return;
                        }
                        // Status "0" shows a toast, "1" or "2" shows the upgrade dialog, and any
                        // other value does nothing.
                        if ("0".equals(resp.getRst().getUpdateStatus())) {// 不需要更新
                            ToastUtils.showToast(SettingAct.this, "当前已经是最新版本");
                        } else if ("1".equals(resp.getRst().getUpdateStatus())
                                || "2".equals(resp.getRst().getUpdateStatus())) {
                            showDialog("更新", resp.getRst().content, "升级", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starts the download from the URL carried in the same
                                    // response.
                                    Utils.downLoadApk(SettingAct.this, resp.getRst().getAppUrl());
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }


                });
                break;
            default:
                break;
        }
    }

    /**
     * Walks depth-first and adds each file's length to the field instead of returning a value; a
     * null file and a directory whose listing returns null add nothing.
     */
    private void calculateSize(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        calculateSize(files[i]);
                    }
                }
            } else if (file.isFile() && file.exists()) {
                cacheSize += file.length();
            }
        }
    }


    /**
     * Children are deleted before their parent because File.delete does not remove a non-empty
     * directory; the folder passed in is deleted too, and failed deletes are not reported.
     */
    final void deleteRecursive(File folder) {
        if (folder != null) {
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursive(files[i]);
                    }
                }
            }
            folder.delete();
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Shows at most two decimals and drops trailing zeros, so 1.5 becomes "1.5" and 2.0 becomes
     * "2".
     */
    static final DecimalFormat sizeFormat = new DecimalFormat("0.##"); // 显示大小时的格式

    public static final int BYTES_PER_MB = 1024 * 1024;

    public static final int BYTES_PER_KB = 1024;

    /**
     * Picks the largest unit that fits: 1536 bytes gives "1.5K", 500 bytes gives "500B", and zero
     * or negative gives "0M".
     */
    public static CharSequence formatSize(final long bytes) {
        if (bytes <= 0) {
            return "0M";
        }

        if (bytes >= BYTES_PER_MB) {
            return new StringBuilder(16).append(sizeFormat.format((double) bytes / BYTES_PER_MB))
                    .append("M");
        } else if (bytes >= BYTES_PER_KB) {
            return new StringBuilder(16)
                    .append(sizeFormat.format((double) bytes / BYTES_PER_KB)).append("K");
        } else {
            return bytes + "B";
        }
    }

    /**
     * The percentage is truncated, not rounded: 1 of 3 gives 33.33, shown as "33%"; a part larger
     * than the total gives "100%", and a non-positive value gives "0%".
     */
    public static String formatPercent(final long partialSize, final long size) {
        int percent = 0;
        if (partialSize > 0 && size > 0) {
            if (partialSize > size) {
                percent = 100;
            } else {
                percent = (int) ((double) partialSize / size * 100);
            }
        }

        return new StringBuilder(16).append(percent).append("%").toString();
    }

    /**
     * True for a download that is running, paused or pending, and false for any other status such
     * as successful or failed.
     */
    public static boolean isSupportedType(int type) {
        return (type == DownloadManager.STATUS_RUNNING)
                || (type == DownloadManager.STATUS_PAUSED)
                || (type == DownloadManager.STATUS_PENDING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is reported as one page view.
        CollectUserData.onPageStart(this, pageCode, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, pageCode, pageName);
    }
}
