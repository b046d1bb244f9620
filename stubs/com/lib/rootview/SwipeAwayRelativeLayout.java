// Stand-in for the root-view library's SwipeAwayRelativeLayout (com.lib.rootview): a screen's root
// layout that the user can swipe away to the right. A horizontal drag to the right moves the
// layout with the finger; released past a third of its width it slides out and the hosting
// Activity finishes, otherwise it slides back.
package com.lib.rootview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class SwipeAwayRelativeLayout extends RelativeLayout {

    private static final int LIGHT_GRAY = 0xffeeeeee;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean allowIntercept = true;

    public SwipeAwayRelativeLayout(Context context) {
        this(context, null);
    }

    public SwipeAwayRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeAwayRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBackgroudLigthGray() {
        setBackgroundColor(LIGHT_GRAY);
    }

    /** The view whose background shows behind the screen's content: this layout itself. */
    public View getViewBackground() {
        return this;
    }

    /** With false, no swipe starts, and every touch goes to the children. */
    public void setAllowIntercept(boolean allow) {
        allowIntercept = allow;
        if (!allow) {
            dragging = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!allowIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Only a rightward move that is mainly horizontal starts a swipe.
                if (dx > touchSlop && dx > 2 * Math.abs(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationX(Math.max(0, event.getRawX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean away = event.getActionMasked() == MotionEvent.ACTION_UP
                        && getTranslationX() > getWidth() / 3f;
                if (away) {
                    animate().translationX(getWidth()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).finish();
                            }
                        }
                    });
                } else {
                    animate().translationX(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
