/*
 * Keeps a guide image tracking an anchor inside a scrolling list by recomputing its position on
 * every scroll callback while GuideLayerHelper still says the guide should show.
 */
package com.ixronex.directions;

import android.view.View;
import android.widget.AbsListView;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 用于解决引导浮层随AbsListView滚动造成的位置不准确问题
 */
class MyOnScrollListener implements AbsListView.OnScrollListener {
    View anchor;
    Class claz;
    int resId;
    int addedHeight;
    int gravity;
    int pos;
    final GuideImpl guideImpl;

    public MyOnScrollListener(GuideImpl guideImpl, Class adm, int resId, View anchor, int addedHeight, int gravity, int pos) {
        this.guideImpl = guideImpl;
        try {
            Class<BreakPreverified> clzBreakPreverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.claz = adm;
        this.resId = resId;
        this.anchor = anchor;
        this.addedHeight = addedHeight;
        this.gravity = gravity;
        this.pos = pos;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (guideImpl.guideLayerHelper.isGuideLayerShouldShow(claz.getCanonicalName(), resId)) {
            int top = anchor.getTop();
            // This check is stricter than initCommon's: top must be above 0, so an anchor whose
            // top is exactly 0 or scrolled above its parent is hidden. The root used is whatever
            // GuideImpl holds at call time.
            guideImpl.updateGuidePosition(
                    (anchor.getParent() != null && top > 0 && anchor.getVisibility() == View.VISIBLE),
                    anchor,
                    resId,
                    guideImpl.root,
                    claz,
                    addedHeight,
                    gravity,
                    pos);
        }
    }
}
