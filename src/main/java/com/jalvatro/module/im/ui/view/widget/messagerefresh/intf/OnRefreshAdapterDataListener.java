package com.jalvatro.module.im.ui.view.widget.messagerefresh.intf;

/**
 * Told by the pull-down view when the user pulled for older messages, and when that load ended.
 */
public interface OnRefreshAdapterDataListener {
    void onListViewRefreshData();

    void onCompleteRefreshData(boolean refreshSuc);
}
