/*
 * Handles a tap on a comment row: it stores the comment as the reply target, shows and focuses the
 * send box, opens the keyboard and labels the input with the author's name and the comment id.
 */
package com.belvitix.customer.biz.hx;

import android.view.View;

import com.belvitix.customer.api.model.CommentModel;

class ReplyMsgActivity$3 implements ReplyMsgActivity$ReplyCommetListAdapter$OnCommentClickListener {
   final ReplyMsgActivity activity;

   ReplyMsgActivity$3(ReplyMsgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCommentClick(CommentModel comment) {
      // A null comment is ignored.
      if(comment != null) {
         // Stored so the send handler knows which comment and state to reply to.
         this.activity.replyTarget = comment;
         this.activity.mCommentSendView.setVisibility(View.VISIBLE);
         this.activity.mCommentSendView.focusEditText();
         this.activity.showKeyboard();
         this.activity.mCommentSendView.setReplyToUser(comment.getCi_user_name(), comment.getId());
      }

   }
}
