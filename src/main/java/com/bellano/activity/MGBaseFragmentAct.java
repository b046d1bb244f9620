package com.bellano.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivazo.uikit.progressbar.MGProgressbar;
import com.brivazo.vegetaglass.PageFragmentActivity;

/**
 * Base of the fragment pages the share pop-up and the trade service work with: showProgress puts a
 * spinner over the page content while a request runs, hideProgress takes it away.
 */
public abstract class MGBaseFragmentAct extends PageFragmentActivity {

    private MGProgressbar mProgressbar;

    /** The spinner is made and centred over the content on first use, then shown again. */
    public void showProgress() {
        if (mProgressbar == null) {
            mProgressbar = new MGProgressbar(this);
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            content.addView(mProgressbar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mProgressbar.showProgress();
    }

    public void hideProgress() {
        if (mProgressbar != null) {
            mProgressbar.hideProgress();
        }
    }
}
