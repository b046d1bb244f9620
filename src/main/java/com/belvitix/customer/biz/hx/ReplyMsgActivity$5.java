/*
 * Callback for the first comment load. On success it stops the refresh spinner and replaces the
 * adapter's data. It enables load-more only when the page info reports a next page. On failure it
 * only stops the spinner.
 */
package com.belvitix.customer.biz.hx;

import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.lib.dataloader.UICallBack;

class ReplyMsgActivity$5 implements UICallBack {
   final ReplyMsgActivity activity;

   ReplyMsgActivity$5(ReplyMsgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object result) {
      this.onCommentsLoaded((CommentListResp)result);
   }

   public void onCommentsLoaded(CommentListResp resp) {
      this.activity.mSwipeRefreshLayout.setRefreshing(false);
      this.activity.adapter.setDatas(resp.getRst().getCommentList());
      this.activity.adapter.notifyDataSetChanged();
      this.activity.mListView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
   }

   @Override
   public void onFail(Exception e) {
      this.activity.mSwipeRefreshLayout.setRefreshing(false);
   }
}
