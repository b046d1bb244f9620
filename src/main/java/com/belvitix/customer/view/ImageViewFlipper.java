/*
 * Cross-fades through a list of image URLs using two stacked image views. A handler message fires
 * after a random delay of 5–10 seconds and starts an entry animation on the hidden top view. When
 * that animation ends, the covered bottom view is reloaded with the next URL and moved to the top,
 * hidden, ready for the next flip. Cycling runs only with two or more URLs. It starts when the
 * view is attached to a window and stops when it is detached, and setUrls rebuilds both views from
 * scratch.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class ImageViewFlipper extends RelativeLayout {

    private static final int WHAT_FLIP = 0;

    /**
     * Delay bounds in milliseconds between flips.
     */
    private final int minDelay = 5000;
    private final int maxDelay = 10000;

    ArrayList<String> urls;

    /**
     * The child currently on top and hidden, preloaded with the URL that the next flip reveals.
     */
    WebImageView nextView;

    /**
     * Position of the next URL to load; it wraps to 0 once it passes the end of the list.
     */
    int index;

    int cornerRadius = Utils.dipToPx(3);

    /**
     * Screen width, used to tell whether the flipper has moved off the right edge.
     */
    int maxX = Utils.getScreenWidth(TSAppUtil.app);

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_FLIP) {

                // 不在屏幕内时跳过动画，只安排下一次切换
                int loc[] = new int[2];
                ImageViewFlipper.this.getLocationOnScreen(loc);
                // A left edge beyond the screen width or a top edge above the screen counts as
                // off-screen.
                if (loc[0] > maxX || loc[1] < 0) {
                    sendEmptyMessageDelayed(WHAT_FLIP, randomBetween(
                            minDelay, maxDelay));
                    return;
                }

                Animation in;

                in = getAnimIn();

                in.setAnimationListener(animationListener);

                // nextView is the last child, so it is drawn above the other image and covers it
                // as it animates in.
                nextView.setVisibility(View.VISIBLE);
                nextView.startAnimation(in);
                // The next flip is scheduled at once and does not wait for the animation to
                // finish.
                sendEmptyMessageDelayed(WHAT_FLIP, randomBetween(minDelay, maxDelay));
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    public ImageViewFlipper(Context context) {
        super(context);
    }

    public ImageViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With one URL, only viewB shows it and nothing is scheduled, while viewA keeps its default
     * background. With two or more, viewA shows URL 0, viewB preloads URL 1 while hidden, and
     * index becomes 2.
     */
    private void setupViews() {
        cancel();
        removeAllViews();
        WebImageView viewA = new WebImageView(getContext());
        viewA.setBackgroundResource(R.drawable.img_cache_default_pic_bg);
        WebImageView viewB = new WebImageView(getContext());
        viewB.setBackgroundResource(R.drawable.img_cache_default_pic_bg);
        addView(viewA, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(viewB, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        nextView = viewB;
        if (!ArrayUtils.isNullOrEmpty(urls)) {
            if (urls.size() ==1){
                nextView.setRoundCornerImageUrl(TSConst.IMAGE_HOST + urls.get(0), cornerRadius);
            }
            else {
                viewA.setRoundCornerImageUrl(TSConst.IMAGE_HOST + urls.get(0), cornerRadius);
                nextView.setRoundCornerImageUrl(TSConst.IMAGE_HOST + urls.get(1), cornerRadius);
                nextView.setVisibility(GONE);
                index = 2;
                // 开始循环
                handler.sendEmptyMessageDelayed(WHAT_FLIP, randomBetween(minDelay, maxDelay));
            }
        }
    }

    /**
     * Cancels first so that calls from both setupViews and onAttachedToWindow never leave two
     * pending flips.
     */
    public void start() {
        if (!ArrayUtils.isNullOrEmpty(urls) && urls.size() >= 2) {
            cancel();
            handler.sendEmptyMessageDelayed(WHAT_FLIP, randomBetween(minDelay, maxDelay));
        }
    }

    public void cancel() {
        handler.removeMessages(WHAT_FLIP);
    }

    /**
     * randomBetween(1, 4) rounds a value in [1, 4), so types 2 and 3 each come up a third of the
     * time, and types 1 and 4 each a sixth.
     */
    final Animation getAnimIn() {
        /*
         * 随机选取一种进入动画
         */
        int type = randomBetween(1, 4);
        if (type == 1) {
            return AnimationUtils.loadAnimation(TSAppUtil.app, R.anim.pop_to_center);
        } else if (type == 2) {
            return AnimationUtils.loadAnimation(TSAppUtil.app, R.anim.slide_to_center_from_top);
        } else if (type == 3) {
            return AnimationUtils.loadAnimation(TSAppUtil.app, R.anim.slide_to_center_from_bottom);
        } else {
            return AnimationUtils.loadAnimation(TSAppUtil.app, R.anim.slide_to_center_from_right);
        }
    }

    android.view.animation.Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Child 0 is the view now covered by the one just revealed. It is removed, reloaded
            // with the next URL and re-added as the last child, so it becomes the hidden top view.
            // With three URLs: after setup index is 2, the first end loads URL 2, and the second
            // end wraps to 0.
            WebImageView lastView = (WebImageView) getChildAt(0);
            removeView(lastView);
            nextView = lastView;
            nextView.setVisibility(GONE);
            if (index > urls.size() - 1) {
                index = 0;
            }
            nextView.setRoundCornerImageUrl(TSConst.IMAGE_HOST + urls.get(index++), cornerRadius);
            addView(nextView);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Rounds a uniform value in [a, b) to an integer, so both a and b can result, each half as
     * likely as the values between them.
     */
    static int randomBetween(int a, int b) {
        return (int) Math.round(Math.random() * (b - a) + a);
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        setupViews();
    }
}
