/*
 * Send handler for the comment input box. It requires a reply target, a logged-in user and
 * non-empty text. It then disables the box and shows a progress dialog until the reply callback
 * re-enables it, and posts the reply.
 */
package com.belvitix.customer.biz.hx;

import android.text.TextUtils;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.CommentSendView;

class ReplyMsgActivity$4 implements CommentSendView.OnCommentClickListener {
   final ReplyMsgActivity activity;

   ReplyMsgActivity$4(ReplyMsgActivity activity) {
      this.activity = activity;
   }
   /**
    * 点击回复 稿件评论回复接口:stock_commit
    * */
   @Override
   public void onSendClicked(String message, String imageUrl) {
      if(this.activity.replyTarget != null) {
         if(!UserManager.isLoggedIn2(this.activity)) {
            TS2Act.toLogin(this.activity);
         } else if(TextUtils.isEmpty(message)) {
            Utils.showToast(this.activity, "请说点什么吧");
         } else {
            this.activity.showProgressDialog();
            this.activity.mCommentSendView.setEnabled(false);
            // A state type of exactly "1" goes to stock_commit; any other value, including null,
            // goes to buyerState_commit. Both calls receive the comment's state id, the value 2,
            // the comment id and the text.
            if("1".equals(this.activity.replyTarget.getState_type())) {
               TSAppUtil.app.getApi().stock_commit(this.getClass(), this.activity.replyTarget.getState_id(), 2, this.activity.replyTarget.getId(), message, new ReplyMsgActivity$4$1(this));
            } else {
               TSAppUtil.app.getApi().buyerState_commit(this.getClass(), this.activity.replyTarget.getState_id(), 2, this.activity.replyTarget.getId(), message, new ReplyMsgActivity$4$2(this));
            }
         }
      }

   }
}
