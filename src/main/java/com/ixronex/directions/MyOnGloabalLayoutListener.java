/*
 * One-shot layout callback that places a guide image once its anchor has been laid out. It then
 * unregisters itself and marks the anchor with tag_first, so GuideImpl.initCommon repositions
 * directly next time instead of waiting for layout again.
 */
package com.ixronex.directions;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brivazo.astonmartin.R;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.debug.TDebug;

class MyOnGloabalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public View view;
    public int guideResId;
    public FrameLayout root;
    public Class claz;
    public int addedHeight;
    public int gravity;
    public int pos;
    final GuideImpl guideImpl;



    MyOnGloabalLayoutListener(GuideImpl guideImpl,
                              View aView,
                              int aGuideResId,
                              FrameLayout root,
                              Class claz,
                              int dy,
                              int gravity,
                              int position) {
        this.guideImpl = guideImpl;
        try {
            Class<BreakPreverified> clzBreakPreverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
        view = aView;
        guideResId = aGuideResId;
        this.root = root;
        this.claz = claz;
        addedHeight = dy;
        this.gravity = gravity;
        pos = position;
    }

    @Override
    public void onGlobalLayout() {
        try {
            // Visibility here depends only on the anchor being VISIBLE, unlike initCommon's check,
            // which also requires a parent and a non-negative top.
            guideImpl.updateGuidePosition(
                    (view.getVisibility() == View.VISIBLE),
                    view, guideResId, root, claz, addedHeight, gravity, pos);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            view.setTag(R.id.tag_first, true);
            TDebug.error(guideImpl.TAG, "clear guide OnGlobalLayoutListener");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
