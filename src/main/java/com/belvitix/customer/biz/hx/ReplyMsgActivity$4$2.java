/*
 * Callback for a reply sent through buyerState_commit. On success it hides the progress dialog,
 * re-enables the send box, shows a toast, clears and hides the input and reloads the comments. On
 * failure it only hides the dialog and re-enables the box, keeping the typed text.
 */
package com.belvitix.customer.biz.hx;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.Utils;

class ReplyMsgActivity$4$2 extends HttpCallBackBiz<BaseResp> {
   final ReplyMsgActivity$4 sendListener;

   ReplyMsgActivity$4$2(ReplyMsgActivity$4 sendListener) {
      this.sendListener = sendListener;
   }

   @Override
   public void onSuccess(BaseResp resp) {
      this.sendListener.activity.hiddenProgressDialog();
      this.sendListener.activity.mCommentSendView.setEnabled(true);
      Utils.showToast(this.sendListener.activity, "回复成功");
      this.sendListener.activity.resetCommentInput();
      this.sendListener.activity.loadComments();
   }

   @Override
   public void onFail(Exception e) {
      this.sendListener.activity.hiddenProgressDialog();
      this.sendListener.activity.mCommentSendView.setEnabled(true);
   }
}
