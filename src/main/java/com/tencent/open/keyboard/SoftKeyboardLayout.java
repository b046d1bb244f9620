/*
 * Reports soft keyboard visibility to a KeyboardListener from inside each measure pass. onMeasure
 * compares the display height with the window's visible top and the height this layout is offered,
 * calls onKeyboardShown or onKeyboardHidden, and then measures as usual. The context must be an
 * Activity, because it is cast to one.
 */
package com.tencent.open.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 软键盘布局类
 */
public class SoftKeyboardLayout extends RelativeLayout {

    private static final String TAG = SoftKeyboardLayout.class.getName();

    public SoftKeyboardLayout(Context context) {
        super(context);
        // references the hot-patch marker class
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    private Rect r = null;
    private boolean keyboardShown = false;

    private KeyboardListener listener = null;

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame rect is created on the first measure pass and reused on later passes.
        if (r == null) {
            r = new Rect();
        }
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        Activity ownerActivity = (Activity) getContext();
        ownerActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int rootTop = r.top;
        int rootHeight = ownerActivity.getWindowManager().getDefaultDisplay().getHeight();
        // sh is the display height left over after the visible top and this layout. For example, a
        // 1920 display with top 72 and content 1000 gives 848.
        int sh = rootHeight - rootTop - contentHeight;

        if (listener != null) {
            if (contentHeight != 0) {
                // A gap of more than 100 pixels counts as the keyboard showing. A zero content
                // height is skipped, and the listener is called on every pass even when the state
                // has not changed.
                boolean isShown = sh > 100;
                if (isShown) {
                    // The reported height is the visible frame height minus this layout's top and
                    // bottom padding.
                    listener.onKeyboardShown(Math.abs(r.height()) - getPaddingBottom() - getPaddingTop());
                } else {
                    listener.onKeyboardHidden();
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
