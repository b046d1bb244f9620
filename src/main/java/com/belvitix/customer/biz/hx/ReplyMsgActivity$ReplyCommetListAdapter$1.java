/*
 * Row click handler shared by all adapter rows: it reads the CommentModel that getView stored as
 * the view tag and forwards it to the registered listener, ignoring clicks with no listener or no
 * tag.
 */
package com.belvitix.customer.biz.hx;

import android.view.View;

import com.belvitix.customer.api.model.CommentModel;

class ReplyMsgActivity$ReplyCommetListAdapter$1 implements View.OnClickListener {
   final ReplyMsgActivity$ReplyCommetListAdapter adapter;

   ReplyMsgActivity$ReplyCommetListAdapter$1(ReplyMsgActivity$ReplyCommetListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      CommentModel comment = (CommentModel)view.getTag();
      if(this.adapter.commentClickListener != null && comment != null) {
         this.adapter.commentClickListener.onCommentClick(comment);
      }

   }
}
