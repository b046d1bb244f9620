/*
 * Settings screen that routes the logout/login button, cache clearing, update check and two web
 * pages through one click handler, plus a notification switch with its own listener. Page start
 * and end go to analytics on resume and pause. onCreate starts a thread that sums the cache
 * directory into cacheSize, then messages the handler, which formats the total. Logout and cache
 * clearing go through confirmation dialogs, and the update check goes through an HTTP callback,
 * all built from the numbered listener classes. The static size, percent and download-status
 * helpers do not touch screen state.
 */
package com.belvitix.customer.biz.mine;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.jalvatro.module.im.hxlib.utils.HXPreferenceUtils;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.TopBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.mine_setting)
public class SettingAct extends BaseAct implements View.OnClickListener{

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.btn_logout)
    Button mBtnLogout;

    @InjectView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;

    @InjectView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @InjectView(R.id.sw_msg_tip)
    Switch sw_msg_tip;

    @InjectView(R.id.rl_update)
    RelativeLayout rl_update;
    @InjectView(R.id.tv_version)
    TextView tv_version;
    @InjectView(R.id.rlXuzhi)
    RelativeLayout rlXuzhi;

    @InjectView(R.id.rlTousu)
    RelativeLayout rlTousu;


    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Set in onCreate before the counting thread starts; both the size counter and the clear-cache
     * action walk this directory.
     */
    File cacheDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheDir = getCacheDir();
        mTopbar.setTitle("设置");
        mTopbar.setBackBtnFinish(this);
        // The starting switch state comes from saved preferences. The listener is attached only
        // after this, so this call does not fire the option updates or the analytics event.
        sw_msg_tip.setChecked(HXPreferenceUtils.getInstance().getSettingMsgNotification());
        mBtnLogout.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        rl_update.setOnClickListener(this);

        rlTousu.setOnClickListener(this);
        rlXuzhi.setOnClickListener(this);

        tv_version.setText("当前版本" + CommonUtils.getAppVersionName(this));
        // A logged-out user sees "login" on the same button; onClick checks the login state again
        // to choose between opening login and confirming logout.
        if (!UserManager.isLoggedIn2(this)) {
            mBtnLogout.setText("登录");
        }
        sw_msg_tip.setOnCheckedChangeListener(new SettingAct$1(this));
        // Counting runs off the main thread; the result reaches the label through handler message
        // 1.
        new Thread(new SettingAct$2(this)).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    Handler handler = new SettingAct$3(this);

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                if (!UserManager.isLoggedIn2(this)) {
                    //直接进入登陆页
                    TS2Act.toLogin(this);
                    finish();
                    return;
                }
                // The tracking call runs as soon as showDialog returns, so the event is recorded
                // whether or not the user confirms.
                showDialog("确认退出登录吗？", new SettingAct$4(this), new SettingAct$5(this));
                CollectUserData.trackWithUser(SettingAct.this, "10093", "退出登录", new HashMap<String, String>());
                break;
            case R.id.rl_clear_cache:
                showDialog("确定清空缓存？", new SettingAct$6(this), new SettingAct$7(this));
                CollectUserData.trackWithUser(SettingAct.this, "10092", "清除缓存", new HashMap<String, String>());
                break;
            case R.id.rl_update:
                // Sends the current version name to the update API with two empty strings;
                // SettingAct$8 handles the reply.
                TSAppUtil.getApp(this).getApi().update(this.getClass(),CommonUtils.getAppVersionName(this),"","",new SettingAct$8(this));
                break;
            case R.id.rlXuzhi:
                TS2Act.toWebView(SettingAct.this, "http://m.shop.example/faq.html");
                CollectUserData.trackWithUser(this, "10088", "用户须知", new HashMap<String, String>());
                break;
            case R.id.rlTousu:
                // For a logged-in user, the user id is appended as a query parameter to the
                // feedback page; otherwise the page opens without it.
                AMUserInfo userInfo=UserManager.loadCurrentUser(this);
                if(userInfo!=null){
                    TS2Act.toWebView(SettingAct.this, "http://test.m.shop.example/idea.html?userId="+userInfo.id);

                }else{
                    TS2Act.toWebView(SettingAct.this, "http://test.m.shop.example/idea.html");
                }

                CollectUserData.trackWithUser(this, "10089", "投诉建议", new HashMap<String, String>());
                break;
        }
    }

    // Lets the background counting task reach the private size counter
    static void computeCacheSizeOf(SettingAct act, File file) {
        act.computeCacheSize(file);
    }

    /**
     * Depth-first walk that adds each regular file's length to cacheSize. It adds to the running
     * total rather than resetting it, so the count is right only when started from zero. A null
     * listing from an unreadable directory adds nothing.
     */
    private void computeCacheSize(File file) {
        if (file == null) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    computeCacheSize(files[i]);
                }
            }
        } else if (file.isFile() && file.exists()) {
            cacheSize += file.length();
        }
    }

    /**
     * Running byte total, starting at zero, written by the background counter and read by the
     * handler.
     */
    long cacheSize;

    /**
     * Deletes children first, because File.delete fails on a non-empty directory, then deletes the
     * file itself, including the root passed in. The boolean results are not checked, so files
     * that fail to delete are passed over silently.
     */
    final void deleteRecursively(File file) {
        if (file == null) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
        }
        file.delete();
    }


    public static final int BYTES_PER_KB = 1024;
    public static final int BYTES_PER_MB = BYTES_PER_KB * BYTES_PER_KB;

    /**
     * Picks the largest unit the size reaches, with up to two decimals: 1536 gives 1536/1024 =
     * 1.5K, 1048576 gives 1M, 500 gives 500B, and zero or less gives 0M.
     */
    public static CharSequence formatSize(long size) {
        if (size <= 0) {
            return "0M";
        } else if (size >= BYTES_PER_MB) {
            StringBuilder sb = new StringBuilder(16);
            sb.append(sizeFormat.format((double) size / BYTES_PER_MB));
            sb.append("M");
            return sb;

        } else if (size >= BYTES_PER_KB) {
            StringBuilder sb = new StringBuilder(16);
            sb.append(sizeFormat.format((double) size / BYTES_PER_KB));
            sb.append("K");
            return sb;
        } else {
            return size + "B";
        }
    }

    /**
     * Integer percentage with truncation: 1 of 3 gives 33%. Non-positive inputs give 0%, and a
     * current value above the total is capped at 100%.
     */
    public static String formatPercent(long current, long total) {
        int percent = 0;
        if (current <= 0 || total <= 0) {
            percent = 0;
        } else if (current > total) {
            percent = 100;
        } else {
            percent = (int) ((double) current / total * 100);
        }
        StringBuilder sb = new StringBuilder(16);
        sb.append(percent);
        sb.append("%");
        return sb.toString();
    }

    /**
     * Prints at most two fraction digits and drops trailing zeros, so 2.50 shows as 2.5 and 3.00
     * as 3.
     */
    static final DecimalFormat sizeFormat = new DecimalFormat("0.##");

    /**
     * True for download states still in progress or waiting (running, paused, pending); successful
     * and failed states give false.
     */
    public static boolean isKnownStatus(int status) {
        return status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED
                || status == DownloadManager.STATUS_PENDING;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with trackEnd in onPause, which uses the same page id and name.
        CollectUserData.trackStart(this, this.pageId , this.pageName);
    }

    String pageId = "20021";
    String pageName = "设置页";

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.trackEnd(this, this.pageId , this.pageName);
    }
}
