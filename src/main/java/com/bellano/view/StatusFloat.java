package com.bellano.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Debug status line floating over every screen: MGDebug writes its latest matching log text to
 * it. The window is added on first use; where overlays are not permitted the text is only kept.
 */
public final class StatusFloat {
    private static StatusFloat sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mTextView;
    private boolean mShown;
    private String mText = "";

    private StatusFloat(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized StatusFloat instance(Context context) {
        if (sInstance == null) {
            sInstance = new StatusFloat(context);
        }
        return sInstance;
    }

    /** The text shown now. */
    public String getText() {
        return mText;
    }

    /** Shows the text; callable from any thread. */
    public void updateText(final String text) {
        mText = text == null ? "" : text;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                show();
                if (mTextView != null) {
                    mTextView.setText(mText);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void show() {
        if (mShown) {
            return;
        }
        mShown = true;
        TextView view = new TextView(mContext);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        view.setTextSize(10);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.addView(view, lp);
            mTextView = view;
        } catch (RuntimeException e) {
            // no overlay permission: the text is kept for getText() only
        }
    }
}
