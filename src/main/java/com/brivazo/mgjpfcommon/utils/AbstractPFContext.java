/*
 * Base UI helper bound to an Activity through attachActivity that shows and hides a lazily built
 * progress overlay, the soft keyboard and toasts. showProgress posts mProgressRunnable through
 * GlobalMainHandler with a 300 ms delay, and hideProgress removes that post before hiding, so a
 * hide within 300 ms means the bar never appears. On first display initProgressBar inflates a
 * container, centres the subclass's obtainProgress view inside it and attaches it full-screen over
 * the Activity's content. Every method reads the attached Activity, so attachActivity must run
 * first.
 */
package com.brivazo.mgjpfcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixronex.utils.GlobalMainHandler;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpfcommon.R;

/**
 * 抽象的PFContext
 * - 实现了showProgress延迟300ms显示, hideProgress取消显示的功能
 */
public abstract class AbstractPFContext implements PFContext {
    /**
     * 业务Activity
     */
    Activity mOuterActivity;

    /**
     * 进度条
     */
    protected IPFProgressBar mProgressbar;
    /**
     * 进度条所在的容器
     */
    private ViewGroup mProgressContainer;

    /**
     * One shared instance, so that removeCallbacks in hideProgress cancels the exact Runnable that
     * showProgress posted.
     */
    protected ProgressRunnable mProgressRunnable = new ProgressRunnable(this);

    public void attachActivity(Activity activity) {
        mOuterActivity = activity;
    }

    public Activity getContext() {
        return mOuterActivity;
    }

    @Override
    public void showProgress() {
        GlobalMainHandler.get().postDelayed(mProgressRunnable, 300);
    }

    final void showProgressInternal() {
        if (mProgressbar == null) {
            initProgressBar();
        }
        mProgressbar.showProgress();
        // Both the bar and its container are shown, and isProgressShowing requires both.
        mProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        GlobalMainHandler.get().removeCallbacks(mProgressRunnable);
        hideProgressInternal();
    }

    private void hideProgressInternal() {
        // Before the first show nothing is built, so hiding does nothing.
        if (mProgressbar != null) {
            mProgressbar.hideProgress();
            mProgressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isProgressShowing() {
        return mProgressbar != null && mProgressbar.isProgressShowing()
                && mProgressContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showKeyboard() {
        // Delayed 100 ms and guarded, so any exception, such as from having no focused view, is
        // swallowed.
        GlobalMainHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    imm.showSoftInput(mOuterActivity.getCurrentFocus(), 0);
                }catch (Exception e){}
            }
        }, 100);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // If no view has focus, getCurrentFocus returns null and the resulting exception is
            // swallowed.
            imm.hideSoftInputFromWindow(mOuterActivity.getCurrentFocus()
                    .getWindowToken(), 0);
        }catch (Exception e){}
    }

    @Override
    public void showToast(String text) {
        PinkToast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastLong(String text) {
        PinkToast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Must return an object that is also a View, or initProgressBar throws
     * IllegalArgumentException.
     */
    protected abstract IPFProgressBar obtainProgress();

    private void initProgressBar() {
        // Inflated without a parent and attached to the Activity only after the bar has been
        // added.
        mProgressContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.mgjpf_common_progress_container, null);
        mProgressbar = obtainProgress();
        if (! (mProgressbar instanceof View)) {
            throw new IllegalArgumentException("Object which returned from method " +
                    "obtainProgress must be an subclass of View!");
        }
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        ((View) mProgressbar).setLayoutParams(param);
        mProgressContainer.addView((View) mProgressbar);
        // Starts the container hidden, and showProgressInternal makes it visible right after this
        // returns.
        hideProgress();
        mOuterActivity.addContentView(mProgressContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    class ProgressRunnable implements Runnable {
        final AbstractPFContext context;

        ProgressRunnable(AbstractPFContext context) {
            this.context = context;
        }

        @Override
        public void run() {
            context.showProgressInternal();
        }
    }
}
