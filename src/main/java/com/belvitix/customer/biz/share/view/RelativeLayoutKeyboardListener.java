/*
 * Detects the soft keyboard showing or hiding by comparing the layout's bottom edge across layout
 * passes with screenHeight and keyboardThreshold (screen height minus status bar). The first
 * onLayout takes bottom as the full height. After that, a bottom that falls below the threshold
 * from full height reports shown, and a bottom that returns to full height from below the
 * threshold reports hidden. Listener callbacks are posted to run after the current pass. Touch
 * handling turns exceptions from the parent class into "consumed".
 */
package com.belvitix.customer.biz.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taltedex.amutil.DeviceUtil;
import com.lib.rootview.SwipeAwayRelativeLayout;
import com.sina.weibo.sdk.utils.LogUtil;

public class RelativeLayoutKeyboardListener extends SwipeAwayRelativeLayout {

    private final static String TAG = "RelativeLayoutKeyboardListener";
    /**
     * May be null; every use checks it first.
     */
    OnSoftKeyboardChangedListener keyboardListener;
    // To keep track of current distance to the bottom of the view, in pixels.
    private int lastDistanceFromBottom = 0;
    // 键盘显示标记
    private boolean keyboardShowing = false;
    // 屏幕高度
    private int screenHeight = 0;
    /**
     * Status bar height, subtracted from screenHeight to get keyboardThreshold.
     */
    private int baseHeight = 0;
    // 判断键盘显示的高度阀值
    private int keyboardThreshold = 0;

    /**
     * False until the first onLayout captures the reference height; setInitLayoutHeight(false)
     * makes the next layout capture it again.
     */
    private boolean initialized = false;

    public RelativeLayoutKeyboardListener(Context context) {
        super(context);
        initScreenSize(context);
    }

    public RelativeLayoutKeyboardListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public RelativeLayoutKeyboardListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScreenSize(context);
    }

    /**
     * 初始化键盘弹出监听的基本高度
     */
    private void initScreenSize(Context context) {
        baseHeight = DeviceUtil.getStatusBarHeight(context);
        screenHeight = DeviceUtil.getScreenHeight(context);
        // For example, a 1920px screen with a 60px status bar gives a threshold of 1860.
        keyboardThreshold = screenHeight - baseHeight;
    }


    /**
     * 重新计算高度，屏幕高度减去给定的软键盘高度
     */
    public void updateScreenSize(Context context, int softInputHeight) {
        baseHeight = DeviceUtil.getStatusBarHeight(context);
        // Treats the given soft input height as already taken from the screen, which lowers both
        // the reference height and the threshold.
        screenHeight = DeviceUtil.getScreenHeight(context) - softInputHeight;
        keyboardThreshold = screenHeight - baseHeight;
    }

    /**
     * 更新键盘高度阀值
     */
    private void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        keyboardThreshold = this.screenHeight - baseHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (!initialized) {
            // On the first layout, bottom becomes the full height; for example, bottom 1800 with a
            // 60px bar gives a threshold of 1740.
            setScreenHeight(bottom);
            initialized = true;
        }

        // Skips the first layout (lastDistanceFromBottom still 0) and passes where bottom did not
        // move.
        if (changed && lastDistanceFromBottom != 0 && bottom != lastDistanceFromBottom)
        {
            if(keyboardListener != null)
                keyboardListener.onLayoutChanged(true, left, top, right, bottom);

            // With the numbers above, 900 to 1800 reports hidden because 900 < 1740, and 1800 to
            // 900 reports shown because 900 < 1740 and the previous value was full height.
            if (bottom == keyboardThreshold || bottom == screenHeight) { // 键盘隐藏
                if (lastDistanceFromBottom < keyboardThreshold) {
                    notifyKeyboardHidden();
                }
            } else if (bottom < keyboardThreshold && (lastDistanceFromBottom == keyboardThreshold || lastDistanceFromBottom == screenHeight)) { // 键盘弹出
                notifyKeyboardShown();
            }
        }

        // Updated on every pass, even when no callback fired, so the next comparison uses this
        // bottom.
        lastDistanceFromBottom = bottom;

        LogUtil.e(TAG, "distanceFromBottom--" + lastDistanceFromBottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    // 回调，通知键盘隐藏
    private void notifyKeyboardHidden() {
        if (keyboardListener != null) {
           // Posting delays the callback until after this layout pass, but keyboardShowing changes
           // at once.
           post(new Runnable() {
                @Override
                public void run() {
                    keyboardListener.onKeyboardHidden();
                }
            });
        }
        LogUtil.i(TAG, "键盘隐藏");
        keyboardShowing = false;
    }

    // 回调，通知键盘显示
    private void notifyKeyboardShown() {
        if (keyboardListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    keyboardListener.onKeyboardShown();
                }
            });
        }
        LogUtil.i(TAG, "键盘弹出");
        keyboardShowing = true;
    }

    public void setOnSoftKeyboardChangedListener(OnSoftKeyboardChangedListener listener) {
        this.keyboardListener = listener;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * 手动调整屏幕高度
     */
    public int adjustScreenHeight(int height) {
        // Only ever raises screenHeight, and keyboardThreshold is not recomputed.
        screenHeight = screenHeight >= height ? screenHeight : height;
        return screenHeight;
    }

    public interface OnSoftKeyboardChangedListener {
        public void onKeyboardHidden();

        public void onKeyboardShown();

        public void onLayoutChanged(boolean change, int left, int top, int right, int bottom);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean intercepted = false;

        // An exception in the parent's handling is swallowed and the event counts as consumed.
        try {
            intercepted = super.onTouchEvent(event);
        } catch (Exception e) {
            intercepted = true;
        }

        return intercepted;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean intercepted = false;

        try {
            intercepted = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            intercepted = true;
        }

        return intercepted;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Clearing the flag makes the next onLayout take its bottom as the new full height.
     */
    public synchronized void setInitLayoutHeight(boolean init) {
        this.initialized = init;
    }
}
