/*
 * Click handler for one banner page: it reports the page's item index and jump URI to the banner's
 * item-click listener, if one is set.
 */
package com.ixronex.view;

import android.view.View;

class TGPageAdapterClickListener implements View.OnClickListener{

    final TGPageAdapter adapter;
    final int index;

    TGPageAdapterClickListener(TGPageAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (adapter.banner.mOnItemClickListener != null) {
            // The index was already reduced modulo the list size when the page was created, so it
            // is a valid position in the list at that time.
            String uri = adapter.listImage.get(this.index).getJumpUri();
            adapter.banner.mOnItemClickListener.onItemClick(this.index, uri);
        }
    }
}
