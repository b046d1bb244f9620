/*
 * Shows the launch screen for two seconds, then either goes straight to MainActivity or, when a
 * cached promotional welcome image is valid, fades out the default splash views and runs a
 * four-second skip countdown over that image. onCreate picks the path from preferences: an end
 * time in epoch seconds, the image URL, the jump URL and a show flag. All of these must line up,
 * and the image must already be in the local image cache. The shared handler and skipTimer hold
 * the pending work, so onBackPressed can cancel both before leaving. layoutSplashViews sizes the
 * logo views relative to the screen and spins the logo.
 */
package com.belvitix.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.ImageUtils;
import com.belvitix.lib.image.WebImageView;
import com.squareup.picasso.Picasso;
import com.easemob.chat.EMChatManager;

import java.io.File;

public class InitAct extends Activity {

    WebImageView welcomeImage;
    WebImageView adImage;
    TextView skipButton;

    FrameLayout adLayout;
    FrameLayout logoLayout;


    ImageView logoImage, brandImage;

    Handler handler = new Handler();

    /**
     * Kept so that onBackPressed can cancel the countdown started in startSkipCountdown; it is
     * null until that method runs.
     */
    CountDownTimer skipTimer;

    /**
     * Stays null unless the welcome window is still open and the image at imageUrl is found in the
     * local image cache; a null value selects the plain splash path.
     */
    File cachedImageFile;
    /**
     * Link opened when the welcome image is tapped; it is only read from preferences inside the
     * display window, and an empty value also selects the plain splash path.
     */
    String jumpUrl;

    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        // Preloads chat conversations only when UserManager.checkLoginState, called with both
        // flags false, reports a logged-in user.
        if (UserManager.checkLoginState(this, false, false)) {
            EMChatManager.getInstance().loadAllConversations();
        }

        adLayout = (FrameLayout) findViewById(R.id.splash_ad_layout);
        logoLayout = (FrameLayout) findViewById(R.id.init_logo_layout);

        adImage = (WebImageView) adLayout.findViewById(R.id.splash_ad_image);
        brandImage = (ImageView) logoLayout.findViewById(R.id.init_logo_brand);
        logoImage = (ImageView) logoLayout.findViewById(R.id.init_logo_image);
        welcomeImage = (WebImageView) findViewById(R.id.time_image);
        skipButton = (TextView) findViewById(R.id.skip_btn);

        // Default splash art, which stays visible until the two-second fade on the promotional
        // path sets its alpha to zero.
        adImage.setImageResource(R.drawable.welcome_picture_bg);
        brandImage.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);


        /**
         * 展示网络图片
         */

        Long welcomeEt = 0L;
        // A missing or unreadable end time falls back to 0, which closes the window for any
        // current clock.
        try {
            welcomeEt = TSPreferenceManager.getInstance().getLong("key_welcome_img_show_end_time");
        } catch (Exception e) {
            welcomeEt = 0L;
        }

        // The clock is divided by 1000, so the stored end time is in epoch seconds, and the window
        // still includes the end second itself.
        if (System.currentTimeMillis() / 1000 <= welcomeEt) {
            imageUrl = TSPreferenceManager.getInstance().getString("key_welcome_img_url");
            jumpUrl = TSPreferenceManager.getInstance().getString("key_welcome_jump_url");
            cachedImageFile = ImageUtils.getCachedFile(TSAppUtil.app, imageUrl);
        }

        // All three conditions are needed: a cached file, the show flag (false when absent) and a
        // non-empty jump link; otherwise the else branch runs.
        if (cachedImageFile != null
                && TSPreferenceManager.getInstance().getBoolean("key_welcome_img_show", false)
                && !TextUtils.isEmpty(jumpUrl)) {

            // Loads the cached file rather than the URL, so the welcome image needs no network.
            Picasso.with(this).load(cachedImageFile).into(welcomeImage);
            // After two seconds the default art, logo and brand fade over 500 ms to reveal the
            // welcome image, and the skip countdown starts, so the splash lasts about six seconds
            // unless it is skipped.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    adImage.animate().alpha(0).setDuration(500).start();
                    logoImage.animate().alpha(0).setDuration(500).start();
                    brandImage.animate().alpha(0).setDuration(500).start();

                    startSkipCountdown(jumpUrl);
                }
            }, 2000L);
        } else {

            // Plain path: open MainActivity after two seconds; finishing takes the splash off the
            // back stack, and the fade transition replaces the default activity animation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(InitAct.this, MainActivity.class);
                    InitAct.this.startActivity(i);
                    InitAct.this.finish();
                    InitAct.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }, 2000L);
        }

    }

    /**
     * Shows the skip button and runs a four-second timer with one-second ticks. The splash ends
     * when the timer runs out, the skip button is pressed or the welcome image is tapped. Both tap
     * handlers cancel the timer, so onFinish cannot start MainActivity a second time.
     */
    void startSkipCountdown(final String jumpUrl) {
        skipButton.setVisibility(View.VISIBLE);

        final CountDownTimer timer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left by integer division; for example, 2999 ms remaining shows 2.
                skipButton.setText("跳过(" + millisUntilFinished / 1000 + "秒)");
            }

            @Override
            public void onFinish() {
                Intent i = new Intent(InitAct.this, MainActivity.class);
                InitAct.this.startActivity(i);
                InitAct.this.finish();
                InitAct.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                Intent i = new Intent(InitAct.this, MainActivity.class);
                InitAct.this.startActivity(i);
                InitAct.this.finish();
                InitAct.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        welcomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started first, and the jump link is handed to TS2Act.toUri
                // afterwards, before the splash finishes.
                Intent i = new Intent(InitAct.this, MainActivity.class);
                InitAct.this.startActivity(i);

                TS2Act.toUri(InitAct.this, jumpUrl);

                InitAct.this.finish();
                timer.cancel();
                InitAct.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        skipTimer = timer;
        timer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the pending two-second runnable, which would otherwise open MainActivity after the
        // user has left.
        handler.removeCallbacksAndMessages(null);
        // skipTimer is null when the countdown never started; cancelling it stops onFinish from
        // opening MainActivity.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Makes the logo area a width-by-width square set a fraction of the screen height from the
     * top, with the logo a fraction of the width centred inside. For example, a 1080 by 1920
     * screen gives a 1080 px square 135 px down and a 504 px logo, which then spins with the
     * rotate animation at an even, linear speed.
     */
    public void layoutSplashViews() {
        final int width = Utils.getScreenWidth(InitAct.this);
        final int height = Utils.getScreenHeight(InitAct.this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
        params.topMargin = (int) (height * 0.07054674F);
        params.gravity = Gravity.TOP;
        logoLayout.setLayoutParams(params);
        brandImage.setImageResource(R.drawable.splash_bg2);

        int logoSize = (int) (width * 0.46666667F);
        params = new FrameLayout.LayoutParams(logoSize, logoSize);
        params.gravity = Gravity.CENTER;
        logoImage.setLayoutParams(params);
        logoImage.setImageResource(R.drawable.splash_logo);

        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        logoImage.startAnimation(operatingAnim);
    }

    @Override
    protected void onDestroy() {
        // 清除播放状态
        logoImage.clearAnimation();

        super.onDestroy();
    }
}
