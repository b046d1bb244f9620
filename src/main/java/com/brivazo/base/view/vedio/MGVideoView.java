/*
 * Hosts a video player inside a RelativeLayout with a seek bar, play button, time labels and a
 * full-screen toggle, plus swipe gestures on the video surface. playVideo creates a
 * FullScreenVideoView through addVideoView when none exists and sets its path. Once the player is
 * prepared, a java.util.Timer sends message 1 every second to mHandler, whose callback refreshes
 * the time, the progress and the buffering spinner. Taps toggle the bottom bar, and hideRunnable
 * sends message 2 after HIDE_TIME to hide it again. Vertical swipes change brightness on the left
 * half and music volume on the right, and horizontal swipes seek. directDismiss tears everything
 * down and nulls mVideo, which the listeners and handler check before they touch the player.
 */
package com.brivazo.base.view.vedio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.base.utils.WeakHandler;
import com.brivazo.uikit.progressbar.MGProgressbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

/**
 * 视频播放界面
 */
public class MGVideoView extends RelativeLayout implements View.OnClickListener {

    /**
     * Delay in milliseconds before the bottom bar hides itself; it is re-armed on prepare, when
     * the bar is shown and when a seek-bar drag ends.
     */
    private static final int HIDE_TIME = 5000;

    /**
     * Null between directDismiss and the next playVideo or addVideoView, so every callback that
     * touches the player checks it first.
     */
    FullScreenVideoView mVideo;

    /**
     * 播放时间的文本提示
     */
    TextView mPlayTime;

    /**
     * 视频总时长
     */
    TextView mDurationTime;

    /**
     * 播放按钮
     */
    private ImageView mPlay;

    /**
     * 播放滚动条
     */
    SeekBar mSeekBar;

    /**
     * 顶部界面
     */
    private View mTopView;

    /**
     * 视频播放底部操作界面
     */
    View mBottomView;

    /**
     * 视频播放时的加载菊花
     */
    MGProgressbar progressDialog;

    private RelativeLayout rl_video;

    /**
     * Last touch point used as the origin of the next move delta; it is only advanced once a move
     * passes threshold, so small moves add up until they cross it.
     */
    float mLastMotionX;
    float mLastMotionY;

    /**
     * 视频播放时间
     */
    int playTime;
    /**
     * 上一次的时间
     */
    int old_duration;

    /**
     * 视频显示的界面
     */
    RelativeLayout ll_videoview;

    Activity activity;

    /**
     * 视频显示动画效果
     */
    Animation animShow;

    /**
     * 视频隐藏动画效果
     */
    Animation animHide;

    private AudioManager mAudioManager;

    private VolumnController volumnController;

    /**
     * Built around mCallback, so message 1 (progress tick) and message 2 (toggle bar) are handled
     * there.
     */
    Handler mHandler;

    /**
     * Only one timer is kept: onPrepared cancels any previous one before it schedules a new one,
     * and directDismiss cancels it and clears the field.
     */
    private Timer progressTimer;

    @SuppressWarnings(value = {"ConstantConditions", "NullableProblems"})
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Re-arms auto-hide once the user lets go, so the bar stays up for HIDE_TIME after the
        // drag.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels auto-hide so the bar cannot vanish while the thumb is being dragged.
            mHandler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic updates from the timer tick also fire this listener; returning early
            // keeps them from seeking the player back onto itself.
            if (!fromUser) {
                return;
            }
            int duration = mVideo.getDuration();
            // Treats progress as a percent, on the same 0-100 scale that the tick writes; for
            // example, progress 40 of a 200000 ms video seeks to 80000 ms.
            int newposition = duration * progress / 100;
            mVideo.seekTo(newposition);
        }
    };

    ImageButton btn_close;
    ImageButton btn_screen_toggle;

    @SuppressWarnings(value = {"ConstantConditions", "NullableProblems"})
    private Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // A tick or toggle can still arrive after directDismiss has nulled the player, so it
            // is dropped here.
            if (mVideo == null) {
                mHandler.removeCallbacks(hideRunnable);
                return true;
            }
            switch (msg.what) {
                case 1: {

                    if (mVideo.getCurrentPosition() > 0) {
                        mPlayTime.setText(formatTime(mVideo.getCurrentPosition()));
                        // Percent played, e.g. 30000 ms of 120000 ms gives 25.
                        int progress = mVideo.getCurrentPosition() * 100 / mVideo.getDuration();
                        mSeekBar.setProgress(progress);
                        // 播放完毕
                        if (mVideo.getCurrentPosition() > mVideo.getDuration() - 100) {
                            mPlayTime.setText("00:00");
                            mSeekBar.setProgress(0);
                        }
                        // Buffered percent from the player is shown as the seek bar's secondary
                        // track.
                        mSeekBar.setSecondaryProgress(mVideo.getBufferPercentage());
                    } else {
                        mPlayTime.setText("00:00");
                        mSeekBar.setProgress(0);
                    }
                    int duration = mVideo.getCurrentPosition();
                    // A position that has not moved since the last one-second tick while the
                    // player claims to be playing is taken as buffering, so the spinner is shown
                    // until the position moves again.
                    if (old_duration == duration && mVideo.isPlaying()) {
                        progressDialog.setVisibility(View.VISIBLE);
                        progressDialog.showProgress();
                    } else {
                        progressDialog.setVisibility(View.GONE);
                        progressDialog.hideProgress();
                    }
                    old_duration = duration;
                }
                return true;
                case 2: {
                    // Message 2 comes from hideRunnable; because it is sent only when the bar is
                    // not GONE, the toggle here hides it.
                    showOrHide();
                }
                return true;

            }
            return true;
        }
    };

    Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            // Clears any other pending copy so that only this run acts.
            mHandler.removeCallbacks(hideRunnable);
            if (mBottomView.getVisibility() != View.GONE) {
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }
    };

    boolean isClick = true;
    /**
     * 屏幕宽度
     */
    float width;
    /**
     * 屏幕高度
     */
    private float height;

    /**
     * 滑动阈值
     */
    int threshold;

    private int orginalLight;

    public MGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is cast to Activity because orientation, brightness and ScreenTools all need
        // an Activity; a non-Activity context fails here.
        activity = (Activity) context;
        mHandler = new WeakHandler(mCallback);
        LayoutInflater.from(getContext()).inflate(R.layout.video_mgu_layout, this, true);
        ll_videoview = (RelativeLayout) findViewById(R.id.ll_videoview);
        // Consumes every touch that reaches the video container so it does not pass to views
        // underneath; mVideo gets its own gesture listener first as a child.
        ll_videoview.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        volumnController = new VolumnController(context);
        mPlayTime = (TextView) findViewById(R.id.play_time);
        mDurationTime = (TextView) findViewById(R.id.total_time);
        mPlay = (ImageView) findViewById(R.id.play_btn);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        mTopView = findViewById(R.id.top_layout);
        mBottomView = findViewById(R.id.bottom_layout);
        progressDialog = (MGProgressbar) findViewById(R.id.progress);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        animShow = new AlphaAnimation(0, 1);
        animShow.setDuration(500);
        animHide = new AlphaAnimation(1, 0);
        animHide.setDuration(500);

        btn_close = (ImageButton) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_screen_toggle = (ImageButton) findViewById(R.id.btn_screen_toggle);
        btn_screen_toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering full screen hides the close button, requests landscape and stretches
                // this view to MATCH_PARENT in both directions; it relies on params having been
                // recorded by setLayoutParams.
                if (!isFullScreen) {
                    btn_close.setVisibility(View.GONE);
                    btn_screen_toggle.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.video_btn_screen_small));
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    setLayoutParams(params);

                    Log.e("sss", "isFullScreen:width" + params.width);
                    Log.e("sss", "isFullScreen:Height:" + params.height);
                    isFullScreen = true;
                    if (null != iVideoViewScreenChange)
                        iVideoViewScreenChange.isFullScreen(true);
                } else {
                    toSmallScreen();
                }
            }
        });
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Initial screen size; both values are refreshed from display metrics on each ACTION_DOWN
        // so that rotation is taken into account.
        width = ScreenTools.instance(activity).getScreenWidth();
        height = ScreenTools.instance(activity).getScreenHeight();

        // 18 dp in pixels, the minimum movement that counts as a swipe rather than a tap.
        threshold = ScreenTools.instance(activity).dip2px(18);

        Log.e("sss", "sdfwexc:width" + width);
        Log.e("sss", "sdfwexc:Height:" + height);

        orginalLight = LightnessController.getLightness(activity);
        mPlay.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        addVideoView();
    }

    public void setVideoViewScreenChangeListener(IVideoViewScreenChange iVideoViewScreenChange) {
        this.iVideoViewScreenChange = iVideoViewScreenChange;
    }

    public void setVideoViewDismissListener(IVideoViewDismiss iVideoViewDismiss) {
        this.iVideoViewDismiss = iVideoViewDismiss;
    }

    IVideoViewScreenChange iVideoViewScreenChange;
    IVideoViewDismiss iVideoViewDismiss;

    /**
     * Reverses the full-screen switch: portrait, close button visible, width MATCH_PARENT and
     * height back to the first height ever recorded in orginalHeight, then notifies the listener
     * with false.
     */
    public void toSmallScreen() {
        btn_close.setVisibility(View.VISIBLE);
        btn_screen_toggle.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.video_btn_screen_full));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = orginalHeight;
        setLayoutParams(params);

        Log.e("sss", "toSmallScreen:width" + orginalWidth);
        Log.e("sss", "toSmallScreen:Height:" + orginalHeight);

        isFullScreen = false;
        if (iVideoViewScreenChange != null) {
            iVideoViewScreenChange.isFullScreen(false);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Integer.MIN_VALUE marks "not yet recorded"; setLayoutParams fills these in once, with the
     * first params it receives.
     */
    int orginalWidth = Integer.MIN_VALUE;
    int orginalHeight = Integer.MIN_VALUE;
    int screenWidth = -1;
    int screenHeight = -1;

    ViewGroup.LayoutParams params;

    int startX;
    int startY;

    /**
     * Keeps the latest params for the screen toggle and remembers the first width and height, so
     * later full-screen params never overwrite the size that toSmallScreen restores.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.params = params;
        if (orginalWidth == Integer.MIN_VALUE)
            orginalWidth = params.width;
        if (orginalHeight == Integer.MIN_VALUE)
            orginalHeight = params.height;

        Log.e("sss", "setLayoutParams:orginalWidth:" + orginalWidth);
        Log.e("sss", "setLayoutParams:orginalHeight:" + orginalHeight);
    }

    @SuppressWarnings(value = {"ConstantConditions", "NullableProblems"})
    private OnTouchListener mTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            float deltaX;
            float deltaY;
            float absDeltaX;
            float absDeltaY;
            boolean horizontal = false;
            // DOWN records the origin and screen size, MOVE applies the gesture step by step, and
            // UP decides whether the whole touch was a tap.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mLastMotionX = x;
                    mLastMotionY = y;
                    width = getResources().getDisplayMetrics().widthPixels;
                    height = getResources().getDisplayMetrics().heightPixels;

                    startX = (int) x;
                    startY = (int) y;
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    deltaX = x - mLastMotionX;
                    deltaY = y - mLastMotionY;
                    absDeltaX = Math.abs(deltaX);
                    absDeltaY = Math.abs(deltaY);
                    // When both axes pass threshold, the larger delta wins; horizontal is set true
                    // when vertical movement dominates, and that routes the gesture to brightness
                    // or volume.
                    if ((absDeltaX > threshold && absDeltaY > threshold)) {
                        if (absDeltaX < absDeltaY) {
                            horizontal = true;
                        } else {
                            horizontal = false;
                        }
                    } else if (absDeltaX < threshold && absDeltaY > threshold) {
                        horizontal = true;
                    } else if (absDeltaX > threshold && absDeltaY < threshold) {
                        horizontal = false;
                    } else {
                        // Neither axis passed threshold, so nothing changes and the last point
                        // stays put, letting movement build up.
                        return true;
                    }
                    if (horizontal) {// 上下滑动，调节亮度声音
                        // The screen is split at its midpoint: the left half adjusts brightness
                        // and the right half adjusts volume, with moving down lowering either one.
                        if (x < (width / 2)) {
                            if (deltaY > 0) {
                                // 调低亮度
                                lightDown(absDeltaY);
                            } else if (deltaY < 0) {
                                // 调高亮度
                                lightUp(absDeltaY);
                            }
                        } else {
                            // 右半边调节声音
                            if (deltaY > 0) {
                                // 调低音量
                                volumeDown(absDeltaY);
                            } else if (deltaY < 0) {
                                // 调高音量
                                volumeUp(absDeltaY);
                            }
                        }
                    } else {// 左右滑动，调节前进快退
                        // Moving right seeks forward and moving left seeks back, each by an amount
                        // proportional to the distance moved.
                        if (deltaX > 0) {
                            // 快进
                            forward(absDeltaX);
                        } else if (deltaX < 0) {
                            // 快退
                            backward(absDeltaX);
                        }
                    }
                    mLastMotionX = x;
                    mLastMotionY = y;
                }
                break;
                case MotionEvent.ACTION_UP:
                    // Any drift past threshold from the DOWN point turns the touch into a swipe,
                    // so the bar is not toggled; isClick is then reset for the next touch.
                    if (Math.abs(x - startX) > threshold || Math.abs(y - startY) > threshold) {
                        isClick = false;
                    }
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    if (isClick) {
                        showOrHide();
                    }
                    isClick = true;
                    break;
            }
            return true;
        }
    };

    //控制快退
    final void backward(float deltaX) {
        if (mVideo == null)
            return;
        int cuPosition = mVideo.getCurrentPosition();
        // Moving the full screen width equals the whole duration; e.g. 54 px of 1080 px on a
        // 600000 ms video moves 30000 ms.
        cuPosition -= (int) (deltaX / width * mVideo.getDuration());
        mVideo.seekTo(cuPosition);
        // Keeps the seek bar and time label in step with the jump instead of waiting for the next
        // timer tick.
        mSeekBar.setProgress(cuPosition * 100 / mVideo.getDuration());
        mPlayTime.setText(formatTime(cuPosition));
    }

    //控制快进
    final void forward(float deltaX) {
        if (mVideo == null)
            return;
        int cuPosition = mVideo.getCurrentPosition();
        // Same scale as backward, with the offset added.
        cuPosition += (int) (deltaX / width * mVideo.getDuration());
        mVideo.seekTo(cuPosition);
        mSeekBar.setProgress(cuPosition * 100 / mVideo.getDuration());
        mPlayTime.setText(formatTime(cuPosition));
    }

    final void volumeDown(float delta) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A swipe across the full height changes volume by three times the maximum; e.g. 100 px of
        // 1920 px with max 15 gives (int) 2.34 = 2 steps down, clamped at 0.
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                - (int) (delta / height * max * 3);
        volume = Math.max(volume, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int percent = volume * 100 / max;
    }

    final void volumeUp(float delta) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                + (int) (delta / height * max * 3);
        // Clamped at the stream maximum so the requested volume stays in range.
        volume = Math.min(volume, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int percent = volume * 100 / max;
    }

    final void lightDown(float delta) {
        int max = 255;
        // Same scale as volume, on a 0-255 brightness range; e.g. 100 px of 1920 px gives (int)
        // 39.8 = 39 levels.
        int transformed = (int) (delta / height * max * 3);
        int light = LightnessController.getLightness(activity) - transformed;
        LightnessController.setLightness(activity, light);
    }

    final void lightUp(float delta) {
        int max = 255;
        int transformed = (int) (delta / height * max * 3);
        int light = LightnessController.getLightness(activity) + transformed;
        LightnessController.setLightness(activity, light);
    }

    /**
     * 播放视频
     */
    public void playVideo(String url) {
        // After a dismiss, mVideo is null, so a fresh player view is built before the path is set.
        if (mVideo == null) {
            addVideoView();
        }
        mVideo.setVideoPath(url);
        setVisibility(View.VISIBLE);
        startAnimation(animShow);
    }

    private void addVideoView() {
        // Drops any previous player view so the container holds only the new one.
        ll_videoview.removeAllViews();
        mVideo = new FullScreenVideoView(activity);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mVideo.setLayoutParams(param);
        ll_videoview.addView(mVideo);
        // Black until the first frame is ready; onPrepared clears it.
        mVideo.setBackgroundColor(getResources().getColor(android.R.color.black));
        progressDialog.setVisibility(View.VISIBLE);
        progressDialog.showProgress();

        // Shows the pause icon up front because onPrepared starts playback on its own.
        mPlay.setImageResource(R.mipmap.video_btn_pause);

        mVideo.requestFocus();
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation can finish after a dismiss, so a null player means it closes without
                // starting.
                if (mVideo == null) {
                    directDismiss();
                } else {
                    mVideo.start();
                    mVideo.setBackgroundResource(0);
                    // A nonzero playTime resumes from that position instead of the start.
                    if (playTime != 0) {
                        mVideo.seekTo(playTime);
                    }
                    mHandler.removeCallbacks(hideRunnable);
                    mHandler.postDelayed(hideRunnable, HIDE_TIME);
                    mDurationTime.setText(formatTime(mVideo.getDuration()));

                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    progressTimer = new Timer();
                    progressTimer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            // Runs on the Timer's thread, so it only sends message 1 and leaves
                            // all view updates to the handler.
                            mHandler.sendEmptyMessage(1);
                        }
                    }, 0, 1000);
                    progressDialog.setVisibility(View.GONE);
                    progressDialog.hideProgress();
                }
            }
        });
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Detaches and re-attaches the surface around reset so the same holder can be used
                // again before the view is dismissed.
                mp.setDisplay(null);
                mp.reset();
                mp.setDisplay(mVideo.getHolder());
                dismiss();
            }
        });

        mVideo.setOnTouchListener(mTouchListener);
        mVideo.setKeepScreenOn(true);
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mVideo == null)
                    return true;
                // A dead media server closes the view; any other error only stops the spinner and
                // shows the play icon. Returning true marks the error handled, so MediaPlayer does
                // not also call the completion listener.
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    dismiss();
                    return true;
                }
                progressDialog.setVisibility(View.GONE);
                progressDialog.hideProgress();
                mPlay.setImageResource(R.mipmap.video_btn_play);
                return true;
            }
        });
    }

    boolean isFullScreen = false;

    /**
     * 直接隐藏视频界面,不需要动画
     */
    public void directDismiss() {
        // Leaves full screen first so orientation and size are back to normal before the view is
        // hidden.
        if (isFullScreen) {
            toSmallScreen();
        }
        // Stopping the timer first means no more ticks are queued for a player that is about to be
        // released.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mPlay.setImageResource(R.mipmap.video_btn_play);
        mPlayTime.setText("00:00");
        mSeekBar.setProgress(0);
        setVisibility(View.GONE);

        if (null != iVideoViewDismiss)
            iVideoViewDismiss.dismiss();

        if (mVideo != null) {
            mVideo.clearFocus();
            mVideo.stopPlayback();
            mVideo.setBackgroundColor(getResources().getColor(android.R.color.black));
        }
        // Marks the player as gone; the next playVideo builds a new one through addVideoView.
        mVideo = null;
    }

    /**
     * 隐藏视频界面
     */
    public void dismiss() {
        // Starts the fade-out, then runs the same teardown as directDismiss.
        startAnimation(animHide);
        directDismiss();
    }

    final String formatTime(long second) {
        // The value is read as milliseconds, since Date takes milliseconds; GMT keeps a time zone
        // offset out of the minutes. 83000 gives "01:23", and as there is no hour field, 3723000
        // gives "02:03".
        SimpleDateFormat date = new SimpleDateFormat("mm:ss");
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        return date.format(new Date(second));
    }

    @Override
    public void onClick(View v) {
        // Ignored while no player exists.
        if (mVideo == null)
            return;
        if (v.getId() == R.id.play_btn) {
            if (mVideo.isPlaying()) {
                mVideo.pause();
                mPlay.setImageResource(R.mipmap.video_btn_play);
            } else {
                mVideo.start();
                mPlay.setImageResource(R.mipmap.video_btn_pause);
            }
        }
    }

    final void showOrHide() {
        // Hiding sets GONE only when the slide-out ends; showing sets VISIBLE before the slide-in
        // and re-arms the auto-hide timer.
        if (mBottomView.getVisibility() == View.VISIBLE) {
            // Stops any running slide first so a stale one does not finish over the new one.
            mBottomView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.video_option_leave_from_bottom);
            // AnimationImp lets only the end callback be overridden.
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }
            });
            mBottomView.startAnimation(animation);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.video_option_entry_from_bottom);
            mBottomView.startAnimation(animation);
            mHandler.removeCallbacks(hideRunnable);
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }
    }

    public MGVideoView(Context context) {
        super(context);
    }

    public MGVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String videoUrl = "http://video.example/download/sample.mp4";

    /**
     * 全屏状态变化回调
     */
    public interface IVideoViewScreenChange {
        /**
         * Receives true after the switch to landscape full screen and false from toSmallScreen.
         */
        void isFullScreen(boolean isFullScreen);
    }

    /**
     * 视频界面隐藏回调
     */
    public interface IVideoViewDismiss {
        /**
         * Called from directDismiss after the view is set to GONE and before playback is stopped.
         */
        void dismiss();
    }

    /**
     * 动画监听的空实现
     */
    class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
