package com.jalvatro.module.im.ui.view.widget.messagerefresh.intf;

/**
 * Asked by the pull-down view whether its list is scrolled to the very top.
 */
public interface OnListViewTopListener {
    boolean getIsListViewToTop();
}
