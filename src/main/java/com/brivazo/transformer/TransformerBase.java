/*
 * Base screen for transformer activities that builds its top bar during creation and can block all
 * input with a full-window mask. onCreate finishes the base setup first, then asks the subclass
 * for the left button, the right button and the title, in that order. addMask and deleteMask share
 * one lazily created view. addMask attaches it to the window's decor view and deleteMask detaches
 * it. Either can be called repeatedly without adding the view twice or failing when nothing is
 * shown.
 */
package com.brivazo.transformer;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.baseui.BaseActivity;

public abstract class TransformerBase extends BaseActivity {
    /**
     * Created on the first addMask and reused afterwards; a non-null parent means the mask is
     * currently on screen.
     */
    private View mOnSaveMask;

    protected abstract void initTopbarTitle();

    protected abstract void initTopbarLeftButton();

    protected abstract void initTopbarRightButton();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopbarLeftButton();
        initTopbarRightButton();
        initTopbarTitle();
    }

    public void addMask() {
        if (mOnSaveMask == null) {
            mOnSaveMask = new View(TransformerBase.this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mOnSaveMask.setLayoutParams(params);
            // Swallow all touches while the mask is shown
            mOnSaveMask.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        // The parent check stops a second addMask from adding the same view again, which
        // ViewGroup.addView rejects with an exception.
        if (mOnSaveMask.getParent() == null) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(mOnSaveMask);
        }
    }

    public void deleteMask() {
        if (null != mOnSaveMask && mOnSaveMask.getParent() != null) {
            // Removes the mask from whatever parent holds it, rather than looking up the decor
            // view again.
            ViewGroup decorView = (ViewGroup) mOnSaveMask.getParent();
            decorView.removeView(mOnSaveMask);
        }
    }
}
