package com.jalvatro.bizcommon.view.scrollablelayout;

import android.view.View;
import android.widget.AbsListView;

/**
 * Knows which scrollable view (the list of the shown tab) the ScrollableLayout hands its scroll to,
 * and whether that view is at its top.
 */
public class ScrollableHelper {

    private View currentScrollableContainer;

    public void setCurrentScrollableContainer(View view) {
        this.currentScrollableContainer = view;
    }

    public View getCurrentScrollableContainer() {
        return currentScrollableContainer;
    }

    /**
     * True when there is no container, or it can't scroll further up.
     */
    public boolean isTop() {
        View view = currentScrollableContainer;
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            if (list.getChildCount() == 0) {
                return true;
            }
            return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        return !view.canScrollVertically(-1);
    }
}
