/*
 * Runs the launch screen. It logs launch timing, shows a fixed welcome image, then either opens
 * the main screen or, when a cached and still-valid ad is stored in preferences, shows that ad
 * with a four-second skip countdown. showWelcome picks the path and schedules it on handler.
 * showAdAndJump builds the countdown and click listeners and keeps the timer in adTimer. Every
 * exit finishes with a fade, and onBackPressed cancels any pending delayed step or countdown.
 */
package com.jalvatro.init.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvitix.lib.image.ImageUtils;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.MGSingleInstance;
import com.ixronex.utils.Utils;
import com.brivazo.base.utils.init.MGInitConfig;
import com.brivazo.base.utils.mobileinfo.PerformanceCollecter;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.picasso.Picasso;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.R;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动页面
 */
public class InitAct extends Activity {
    private static final String TAG = "InitAct";
    WebImageView welcomeImage;
    WebImageView adImage;
    TextView timerView;

    /**
     * Stays null unless the stored ad window is still open and the image is found in the image
     * cache.
     */
    File adFile;
    String imageUrl, jumpUrl;

    Handler handler = new Handler();

    /**
     * Kept so onBackPressed can cancel the countdown; it is null until the ad path starts.
     */
    CountDownTimer adTimer;

    public InitAct() {
        // Hotpatch needs.
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Timing brackets the startup: step 1 ends after super.onCreate, and step 2 covers layout
        // inflation and view lookups.
        MGSingleInstance.ofMapData().put("app_on_create_stage2_start", System.currentTimeMillis());
        PerformanceCollecter.instance().logLaunchStart();
        super.onCreate(savedInstanceState);

        PerformanceCollecter.instance().logStep1Stop();
        PerformanceCollecter.instance().logStep2Start();

        setContentView(R.layout.act_init);
        welcomeImage = (WebImageView) findViewById(R.id.webimageview);
        adImage = (WebImageView) findViewById(R.id.webimageview_second);
        timerView = (TextView) findViewById(R.id.tv_timer);
        PerformanceCollecter.instance().logStep2Stop();

        MGVegetaGlass.instance().startDevice();
        MGVegetaGlass.instance().event("20000089");
        // the start screen asks for the app's config (the config centre the pay SDK reads)
        MGInitConfig.getInstance().reqInitConfig(this, null);

        // Posting defers showWelcome until onCreate has returned and the current message has
        // finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showWelcome();
            }
        });
    }

    final void showWelcome() {

        welcomeImage.setImageResource(R.drawable.img_welcom_bg_new);

//      获取sp保存的广告信息
        Long timeEnd = 0L;
        // If the end time can't be read, timeEnd stays 0, which no current time in seconds
        // satisfies, so the ad path is skipped.
        try {
            timeEnd = TSPreferenceManager.getInstance().getLong("key_welcome_img_show_end_time");
        } catch (Exception e) {
        }
        // The comparison is in seconds: a stored 1000 stays valid while currentTimeMillis is at
        // most 1,000,999.
        if (System.currentTimeMillis() / 1000 <= timeEnd) {
            imageUrl = TSPreferenceManager.getInstance().getString("key_welcome_img_url");
            jumpUrl = TSPreferenceManager.getInstance().getString("key_welcome_jump_url");

            adFile = ImageUtils.getCachedFile(TSAppUtil.application, imageUrl);
        }

        // The ad needs both a cached file and the show flag, which defaults to false; otherwise
        // the main screen opens after 1.4 s. With an ad, at 1.6 s the welcome image starts a 500
        // ms fade and the countdown begins.
        if (adFile != null && TSPreferenceManager.getInstance().getBoolean("key_welcome_img_show", false)) {
            Picasso.with(this).load(adFile).into(adImage);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    welcomeImage.animate().alpha(0).setDuration(500).start();//淡出效果
                    showAdAndJump(jumpUrl);
                }
            }, 1000 + 600);
        } else {
//            没有广告展示
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TS2Act.toMain(InitAct.this, 0);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }, 1000 + 400);
        }

    }

    void showAdAndJump(final String url) {
        timerView.setVisibility(View.VISIBLE);
        /**
         * final long millisInFuture    从开始调用start()到倒计时完成并onFinish()方法被调用的毫秒数
         * final long countDownInterval    接收onTick(long)回调的间隔时间
         */
        final CountDownTimer timer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated: 1999 ms left gives 1, and at that point the tick itself
                // opens the tab URI, cancels and finishes. So onFinish runs only if no tick
                // computes 1.
                int i = (int) (millisUntilFinished / 1000.0f);
                TDebug.error(TAG, "剩余时间" + millisUntilFinished);
                timerView.setText("跳过(" + i + "秒)");
                if (1 == i) {
                    TS2Act.toUri(InitAct.this, "amcustomerurl://tab");
                    cancel();
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }
            }

            @Override
            public void onFinish() {
                //倒计时完成
                TS2Act.toUri(InitAct.this, "amcustomerurl://tab");
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };

        timerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters rapid repeat taps so the tab URI is not opened twice.
                if (!Utils.isFastDoubleClick()) {
                    timer.cancel();
                    TS2Act.toUri(InitAct.this, "amcustomerurl://tab");
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });


        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty url makes the ad image do nothing. Otherwise the tab URI is opened
                // first unless url already starts with it, then url itself, and the click is
                // logged with the url.
                if (!Utils.isFastDoubleClick() && !TextUtils.isEmpty(url)) {
                    timer.cancel();
                    if (!url.startsWith("amcustomerurl://tab")) {
                        TS2Act.toUri(InitAct.this, "amcustomerurl://tab");
                    }
                    TS2Act.toUri(InitAct.this, url);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    Map<String, Object> map = new HashMap<>();
                    map.put("url", url);
                    MGVegetaGlass.instance().event("100000127", map);
                }
            }
        });

        adTimer = timer;
        timer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing null removes every pending runnable on handler, so the delayed step posted in
        // showWelcome cannot fire after back is pressed.
        handler.removeCallbacksAndMessages(null);
        if (adTimer != null) {
            adTimer.cancel();
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
