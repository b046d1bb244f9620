package com.belvitix.customer.biz.hx;

import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.lib.dataloader.UICallBack;

class ReplyMsgActivity$6 implements UICallBack {
   final ReplyMsgActivity activity;

   ReplyMsgActivity$6(ReplyMsgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object result) {
      this.onMoreCommentsLoaded((CommentListResp)result);
   }

   /**
    * Resets the footer, then gives the adapter the list of every page loaded so far; with no next
    * page the footer shows its end state.
    */
   public void onMoreCommentsLoaded(CommentListResp resp) {
      this.activity.mListView.resetLoadMore();
      this.activity.adapter.setDatas(resp.getRst().getCommentList());
      this.activity.adapter.notifyDataSetChanged();
      if(!resp.getRst().getPageInfo().hasNext) {
         this.activity.mListView.showNoMore();
      }
   }

   @Override
   public void onFail(Exception e) {
      // Failure keeps the current list.
      this.activity.mListView.resetLoadMore();
   }
}
