/*
 * An always-indeterminate spinner, since every constructor turns that on after super. showProgress
 * and hideProgress only switch visibility; GONE also frees the spinner's layout space.
 */
package com.brivazo.uikit.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading spinner shown while a video buffers: showProgress starts it turning, hideProgress
 * stops it.
 */
public class MGProgressbar extends ProgressBar {

    public MGProgressbar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public MGProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public MGProgressbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminate(true);
    }

    public void showProgress() {
        setVisibility(VISIBLE);
    }

    public void hideProgress() {
        setVisibility(GONE);
    }
}
