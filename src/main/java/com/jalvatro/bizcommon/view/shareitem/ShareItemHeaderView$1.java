/*
 * Callback for a follow or unfollow request sent by the header view's requestFollow. Either
 * outcome re-enables the follow button. On failure it also rolls the item's follow flag back and
 * notifies the listener so the row can redraw.
 */
package com.jalvatro.bizcommon.view.shareitem;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi.OnCallback;
import com.taltedex.net.volley.response.BaseResp;

class ShareItemHeaderView$1 implements OnCallback {
    final ShareItemHeaderView headerView;
    /**
     * True when the item was followed before the click, so it is also the value to roll back to.
     * For example, follow 0 becomes 1 on click, isFollow is false, and a failure sets it back to
     * 0.
     */
    final boolean isFollow;

    ShareItemHeaderView$1(ShareItemHeaderView headerView, boolean isFollow) {
        this.headerView = headerView;
        this.isFollow = isFollow;
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onSuccess(BaseResp resp) {
        this.headerView.tvFollow.setEnabled(true);
    }

    @Override
    public void onFail() {
        this.headerView.tvFollow.setEnabled(true);
        // Restore the follow state from before the request
        this.headerView.itemWhole.follow = this.isFollow ? 1 : 0;
        if (this.headerView.mOnItemClickListener != null) {
            // The listener gets null here instead of the clicked view.
            this.headerView.mOnItemClickListener.onClickFollow(null);
        }
    }
}
