/*
 * Pull-to-refresh listener: each swipe restarts the comment load through loadComments.
 */
package com.belvitix.customer.biz.hx;

import android.support.v4.widget.SwipeRefreshLayout;

class ReplyMsgActivity$1 implements SwipeRefreshLayout.OnRefreshListener {
   final ReplyMsgActivity activity;

   ReplyMsgActivity$1(ReplyMsgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      this.activity.loadComments();
   }
}
