/*
 * End-of-list listener for the reply list: reaching the last item asks the activity for the next
 * comment page, and the no-more callback does nothing.
 */
package com.belvitix.customer.biz.hx;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.view.LoadMoreListView;

class ReplyMsgActivity$2 implements LoadMoreListView.OnLastItemVisibleListener {
   final ReplyMsgActivity activity;

   ReplyMsgActivity$2(ReplyMsgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoMoreLoad(LinearLayout layout, ProgressBar progressBar) {
   }

   @Override
   public void onLastItemVisible() {
      this.activity.loadMoreComments();
   }
}
