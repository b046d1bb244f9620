/*
 * Handles the result of a new-comment post sent by sendComment, and closes the progress dialog
 * that call opened whether the post succeeds or fails.
 */
package com.belvitix.customer.biz.social.share.activity;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.response.BaseResp;

class PostCommentCallback implements CommunityApi.OnCallback {

        final CommentListAct activity;

        public PostCommentCallback(CommentListAct activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(BaseResp data) {
            ToastUtils.showToast(activity ,"发表成功");

            // Empties the box and restores the default hint, then onRefresh reloads the list so
            // the new comment appears; a failure keeps the typed text.
            activity.etComment.setText("");
            activity.etComment.setHint("添加一条评论");
            activity.hiddenProgressDialog();

            activity.onRefresh();
        }

        @Override
        public void onFail() {
            ToastUtils.showToast(activity ,"发表失败");
            activity.hiddenProgressDialog();
        }
    }
