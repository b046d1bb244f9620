/*
 * Connects the pull-to-refresh gesture to the fragment's server contact fetch, which takes over
 * stopping the spinner.
 */
package com.belvitix.customer.biz.hx;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IMFragment fragment;

    RefreshListener(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchContacts();
    }
}
