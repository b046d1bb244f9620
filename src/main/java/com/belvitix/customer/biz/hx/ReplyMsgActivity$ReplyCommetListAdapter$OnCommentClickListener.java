/*
 * Callback the reply adapter uses to report the tapped comment.
 */
package com.belvitix.customer.biz.hx;

import com.belvitix.customer.api.model.CommentModel;

public interface ReplyMsgActivity$ReplyCommetListAdapter$OnCommentClickListener {
   void onCommentClick(CommentModel comment);
}
