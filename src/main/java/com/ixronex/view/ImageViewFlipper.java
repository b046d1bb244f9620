/*
 * Shows a cycle of remote images, each loaded with rounded corners from TSConst.IMG_HOST plus its
 * path, by stacking two WebImageViews and animating the top one in. For two or more paths, setUrls
 * builds the pair and schedules a handler message after a random 5 to 10 seconds. Each message
 * plays one of four slide-in animations on the top child. When that ends, the bottom child is
 * moved to the top, hidden and loaded with the next path. The handler reschedules itself, skipping
 * the animation while the view is off screen; attaching to or detaching from the window starts or
 * stops it.
 */
package com.ixronex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.belvitix.customer.R;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;

public class ImageViewFlipper extends RelativeLayout{
    ArrayList<String> urls;
    /**
     * Index of the next path to load; with three paths, loads after setup go 2, 0, 1, 2 as it
     * wraps.
     */
    int imgIndex;
    /**
     * The child the next message animates in; always the top child after setup and after each
     * swap.
     */
    WebImageView temp;
    int cornerRadius = Utils.dip2px(3.0F);
    private final int minSec = 5000;
    private final int maxSec = 10000;
    private static final int MSG_CHANGE = 0;
    int screenWidth = Utils.getScreenWith(TSAppUtil.application);
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CHANGE) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                // Off screen means the left edge lies past the screen width or the top lies above
                // the screen; then it only reschedules.
                if (location[0] > screenWidth || location[1] < 0) {
                    handler.sendEmptyMessageDelayed(MSG_CHANGE, getRandom(minSec, maxSec));
                    return;
                }

                Animation animation = getAnimIn();
                animation.setAnimationListener(listener);
                // Made visible just before animating, since it is GONE after setup and after each
                // swap.
                temp.setVisibility (VISIBLE);
                temp.startAnimation(animation);
                handler.sendEmptyMessageDelayed(MSG_CHANGE, getRandom(minSec, maxSec));
            }
        };
    };

    public ImageViewFlipper(Context context) {
        super(context);
    }

    public ImageViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops pending messages and replaces any children first; with no paths both views stay blank
     * and no timer runs, and with one path only the top view loads and stays shown.
     */
    private void initView() {
        cancel();
        removeAllViews();
        WebImageView img1 = new WebImageView(getContext());
        img1.setBackgroundResource(R.drawable.hot_tag_text_bg);
        WebImageView img2 = new WebImageView(getContext());
        img2.setBackgroundResource(R.drawable.hot_tag_text_bg);
        addView(img1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(img2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        temp = img2;
        if (ArrayUtils.isListEmpty(urls)) {
            return;
        } else if (urls.size() == 1) {
            temp.setRoundCornerImageUrl(TSConst.IMG_HOST + urls.get(0), cornerRadius);
        } else {
            img1.setRoundCornerImageUrl(TSConst.IMG_HOST + urls.get(0), cornerRadius);
            temp.setRoundCornerImageUrl(TSConst.IMG_HOST + urls.get(1), cornerRadius);
            // Hidden so the first image shows until the first animation reveals the second.
            temp.setVisibility(GONE);
            imgIndex = 2;
            handler.sendEmptyMessageDelayed(MSG_CHANGE, getRandom(minSec, maxSec));
        }
    }

    /**
     * Cancelling first keeps a single pending message, so attaching after setUrls does not queue a
     * second one.
     */
    public void startflip() {
        if (ArrayUtils.isListEmpty(urls) || urls.size() < 2) {
            return;
        }

        cancel();
        handler.sendEmptyMessageDelayed(MSG_CHANGE, getRandom(minSec, maxSec));
    }

    public void cancel() {
        handler.removeMessages(MSG_CHANGE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the message breaks the self-rescheduling loop while the view is off the window.
        cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startflip();
    }

    Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Child 0 is the bottom view, now covered by the one just animated in; re-adding it
            // puts it on top for the next round.
            temp = (WebImageView) getChildAt(0);
            removeView (temp);
            temp.setVisibility(GONE);
            if (imgIndex > urls.size() - 1) {
                imgIndex = 0;
            }
            temp.setRoundCornerImageUrl(TSConst.IMG_HOST + urls.get(imgIndex++), cornerRadius);
            addView (temp);
        }
    };

    /**
     * getRandom(1, 4) rounds, so 1 and 4 each come up about 1/6 of the time and 2 and 3 about 1/3.
     */
    final Animation getAnimIn() {
        Animation rc;
        int n = getRandom (1, 4);
        if (n == 1) {
            rc = AnimationUtils.loadAnimation(TSAppUtil.application, R.anim.animation_left_in);
        }

        else if (n == 2) {
            rc = AnimationUtils.loadAnimation(TSAppUtil.application, R.anim.animation_right_in);
        }

        else if (n == 3) {
            rc = AnimationUtils.loadAnimation(TSAppUtil.application, R.anim.animation_up_in);
        }

        else {
            rc = AnimationUtils.loadAnimation(TSAppUtil.application, R.anim.animation_down_in);
        }

        return rc;
    }

    /**
     * Rounds a uniform value, so both ends can come out; for example, min 5000, max 10000 and rnd
     * 0.5 give 7500.
     */
    static int getRandom (int min, int max) {
        double _min = min;
        double _max = max;
        double rnd = Math.random();
        return (int)Math.round(rnd * (_max - _min) + min);
    }

    /**
     * Stores the list itself and rebuilds the children at once; the wrap in onAnimationEnd reads
     * this list's size on each swap.
     */
    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        initView();
    }
}
