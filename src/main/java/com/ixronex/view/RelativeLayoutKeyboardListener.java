/*
 * Detects the soft keyboard appearing and disappearing by watching the bottom edge this layout
 * receives in each layout pass and comparing it with window heights taken from the screen and
 * status bar. The constructors seed those heights, and the first onLayout then replaces the full
 * height with the first bottom it sees. On later changed layouts, a bottom below the
 * status-bar-free height after a full-height bottom counts as keyboard up, and a return to full
 * height counts as keyboard down. Listener callbacks are posted to run later, while isKeyBoardUp
 * changes at once. Touch exceptions are swallowed.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lib.rootview.SwipeAwayRelativeLayout;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.debug.TDebug;

/**
 * 键盘响应控件
 */
public class RelativeLayoutKeyboardListener extends SwipeAwayRelativeLayout {

    private static final String TAG = "RelativeLayoutKeyboardListener";

    /**
     * Bottom from the previous layout pass; 0 means no layout has happened yet, so the first pass
     * never fires a keyboard callback.
     */
    private int distanceFromBottom = 0;

    private boolean isKeyBoardUp = false;

    OnSoftKeyboardChangedListener onSoftKeyboardChangedListener;

    private int winHeight = 0;

    private int winStatusBarHeigh = 0;

    private int winHeightWithoutStatusBar = 0;

    /**
     * Stays false until the first onLayout; resetting it via setInitLayoutHeight(false) makes the
     * next layout capture winHeight again.
     */
    private boolean initLayoutHeight = false;

    public RelativeLayoutKeyboardListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWinInfo(context);
    }

    public RelativeLayoutKeyboardListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWinInfo(context);
    }

    public RelativeLayoutKeyboardListener(Context context) {
        super(context);
        initWinInfo(context);
    }

    private void initWinInfo(Context context) {
        winStatusBarHeigh = DeviceUtil.getStatusBarHeight(context);
        winHeight = DeviceUtil.getScreenHeight(context);
        winHeightWithoutStatusBar = winHeight - winStatusBarHeigh;
    }

    /**
     * Subtracts decorHeightOffset from the screen height, but if called before the first layout,
     * winHeight is then replaced by the first layout's bottom.
     */
    public void initWinInfo(Context context, int decorHeightOffset) {
        winStatusBarHeigh = DeviceUtil.getStatusBarHeight(context);
        winHeight = DeviceUtil.getScreenHeight(context) - decorHeightOffset;
        winHeightWithoutStatusBar = winHeight - winStatusBarHeigh;
    }

    /**
     * The status bar height from the earlier init is kept; only the full height is taken from the
     * layout.
     */
    private void finalInitWinInfo(int bottom) {
        winHeight = bottom;
        winHeightWithoutStatusBar = winHeight - winStatusBarHeigh;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: first bottom 1800 with a 60 px status bar gives winHeight 1800 and
        // winHeightWithoutStatusBar 1740.
        if (!initLayoutHeight) {
            finalInitWinInfo(bottom);
            initLayoutHeight = true;
        }
        if (changed && distanceFromBottom != 0 && bottom != distanceFromBottom) {

            if (onSoftKeyboardChangedListener != null) {
                // Called for every changed layout whose bottom moved, before and regardless of the
                // up/down decision.
                onSoftKeyboardChangedListener.onmLayout(changed, left, top, right, bottom);
            }

            // With the numbers above, a previous bottom of 1800 and a new one of 1000 means
            // keyboard up; going back from 1000 to 1800 means down; a bottom like 1760 fires
            // nothing.
            if (bottom == winHeightWithoutStatusBar || bottom == winHeight) {
                //键盘隐藏
                if (distanceFromBottom < winHeightWithoutStatusBar) {
                    onKeyBoardDown();
                }
            } else if (bottom < winHeightWithoutStatusBar) {
                //键盘弹出
                if (distanceFromBottom == winHeightWithoutStatusBar || distanceFromBottom == winHeight) {
                    onKeyBoardUp();
                }
            }
        }
        // Updated on every pass, even when nothing changed, so the next comparison is against the
        // latest bottom.
        distanceFromBottom = bottom;
        TDebug.error(TAG, "distanceFromBottom--" + distanceFromBottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    private void onKeyBoardDown() {
        if (onSoftKeyboardChangedListener != null) {
            // Posting delays the callback until after the current layout pass, so isKeyBoardUp is
            // already updated when the listener runs.
            post(new Runnable() {
                @Override
                public void run() {
                    onSoftKeyboardChangedListener.onSoftKeyboardDown();
                }
            });
        }

        TDebug.formatInfo(TAG, "键盘隐藏");
        isKeyBoardUp = false;
    }

    private void onKeyBoardUp() {
        if (onSoftKeyboardChangedListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    onSoftKeyboardChangedListener.onSoftKeyboardUp();
                }
            });
        }

        TDebug.formatInfo(TAG, "键盘弹出");
        isKeyBoardUp = true;
    }

    public void setOnSoftKeyboardChangedListener(OnSoftKeyboardChangedListener onSoftKeyboardChangedListener) {
        this.onSoftKeyboardChangedListener = onSoftKeyboardChangedListener;
    }

    public boolean isKeyBoardUp() {
        return isKeyBoardUp;
    }

    /**
     * Keeps the larger of the stored and given height, e.g. stored 1800 and given 1900 gives 1900,
     * and returns it.
     */
    public int initWinHeight(int height) {
        winHeight = winHeight >= height ? winHeight : height;
        return winHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any exception from the superclass handling is dropped and the event is reported as
        // consumed.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    public synchronized boolean isInitLayoutHeight() {
        return initLayoutHeight;
    }

    public synchronized void setInitLayoutHeight(boolean initLayoutHeight) {
        this.initLayoutHeight = initLayoutHeight;
    }

    /**
     * 软键盘改变监听
     */
    public interface OnSoftKeyboardChangedListener {
        /**
         * 处理键盘隐藏的方法。
         */
        public abstract void onSoftKeyboardDown();

        /**
         * 处理键盘弹出的方法。
         */
        public abstract void onSoftKeyboardUp();

        public abstract void onmLayout(boolean changed, int l, int t, int r,
                                       int b);
    }
}
