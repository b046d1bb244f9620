/*
 * Per-id record kept in GuideImpl.guideMap holding the anchor and the global-layout and scroll
 * listeners made for it, so they are reused and can later be unregistered.
 */
package com.ixronex.directions;

import android.view.View;
import android.widget.AbsListView;

import com.brivazo.hotpatch.BreakPreverified;

class GuideModel {
    MyOnGloabalLayoutListener myOnGloabalLayoutListener;
    AbsListView.OnScrollListener scrollListener;
    View anchor;
    final GuideImpl guideImpl;

    GuideModel(GuideImpl guideImpl) {
        this.guideImpl = guideImpl;
        try {
            Class<BreakPreverified> clzBreakPreverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
