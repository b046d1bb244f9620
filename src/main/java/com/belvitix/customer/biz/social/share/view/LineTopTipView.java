package com.belvitix.customer.biz.social.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One line of news shown across the top of the shared-orders list (how many new posts were
 * recommended): showTip places it just below the title bar and it goes away by itself after
 * SHOW_MILLIS.
 */
public class LineTopTipView extends TextView {

    static final long SHOW_MILLIS = 3000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public LineTopTipView(Context context) {
        super(context);
        init();
    }

    public LineTopTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineTopTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setVisibility(GONE);
    }

    /**
     * Shows text top pixels down from the top of the parent (below a title bar that tall) and
     * hides it again after SHOW_MILLIS; a new tip restarts the time.
     */
    public void showTip(String text, int top) {
        removeCallbacks(hide);
        setText(text);
        setTranslationY(top);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
