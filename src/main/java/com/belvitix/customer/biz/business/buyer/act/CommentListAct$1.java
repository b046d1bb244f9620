/*
 * Receives every comment-list page from the activity's single callback field, for both refreshes
 * and load-more. A first page replaces the activity's comment list and later pages are appended.
 * The adapter is then redrawn, load-more is set from the response, and the empty image is shown or
 * hidden. The activity's page field picks the case, so it must still hold the page that was
 * requested.
 */
package com.belvitix.customer.biz.business.buyer.act;

import com.belvitix.customer.biz.business.buyer.api.resp.CommenListResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class CommentListAct$1 extends HttpCallBackBiz{
    CommentListAct$1(final CommentListAct activity) {
        this.activity = activity;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable exception) {
        }
    }

    @Override public void onSuccess(BaseResp baseResp) {
        onCommentsResult((CommenListResp) baseResp);
    }

    public void onCommentsResult(CommenListResp resp) {
        // Both indicators are reset because the same callback serves pull-to-refresh and
        // load-more.
        activity.refreshLayout.setRefreshing(false);
        activity.listView.onLastRefreshComplete();

        // Example: page 1 with 20 comments clears and leaves 20; page 2 with 20 more then gives
        // 40.
        if (activity.page == 1) {
            activity.comments.clear();
        }

        activity.comments.addAll(resp.getRst().list);
        activity.adapter.setComments(activity.comments);
        activity.adapter.notifyDataSetChanged();

        // Without page info, load-more keeps its previous setting.
        if (resp.getRst().pageInfo != null) {
            activity.listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
        }

        // The empty state depends on the whole accumulated list, not on this page alone.
        if (ArrayUtils.isListEmpty(activity.comments)) {
            activity.showEmpty();
            activity.listView.isEmpty();
        } else {
            activity.hideEmpty();
        }
    }

    /**
     * Failure keeps the current list and sets a later page's number back, so it is asked for again.
     */
    @Override public void onFail(Exception exception) {
        // Page 1 is never lowered, so a failed refresh still leaves the page at 1.
        if (activity.page > 1) {
            activity.page--;
        }
        ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
        // Both indicators are stopped because the failed request may have been a refresh or a
        // load-more.
        activity.refreshLayout.setRefreshing(false);
        activity.listView.onLastRefreshComplete();
    }

    final CommentListAct activity;
}
