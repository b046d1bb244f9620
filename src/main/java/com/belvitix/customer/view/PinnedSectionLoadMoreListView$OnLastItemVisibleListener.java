package com.belvitix.customer.view;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * onFooterStateChanged receives a null loadMoreView when scrolling settles at the end while
 * load-more is disabled.
 */
public abstract interface PinnedSectionLoadMoreListView$OnLastItemVisibleListener{
        void onLastItemVisible();

        void onFooterStateChanged(final LinearLayout loadMoreView, final ProgressBar progressBar);
}
