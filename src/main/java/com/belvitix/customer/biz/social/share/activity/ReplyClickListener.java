/*
 * Shared by every row's content view in the comment adapter. A tap reads the Comment stored under
 * R.id.tag and switches the activity's input into reply mode for that comment.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.view.View;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.usercenter.UserManager;

class ReplyClickListener implements View.OnClickListener {
        final CommentListAct.CommetListAdapter adapter;

        public ReplyClickListener(CommentListAct.CommetListAdapter adapter) {
            this.adapter = adapter;
        }

        // 点击评论内容进行回复，自己的评论不回复
        @Override
        public void onClick(View v) {
            // setViewData sets this tag on every bind, so a recycled row always yields the comment
            // it currently shows.
            Comment comment = (Comment) v.getTag(R.id.tag);
            if (!UserManager.isCurrentUser(comment.user_id)) {
                ImmUtils.toggleKeyboardDelayed(adapter.activity.etComment);
                // A non-empty replyToUserId makes the next send go through replyComment. A
                // keyboard hide clears it.
                adapter.activity.replyToUserId = comment.user_id;
                adapter.activity.replyToCommentId = comment.id;
                adapter.activity.etComment.setHint("回复 " + comment.userName + "：");
                adapter.activity.etComment.requestFocus();
            }
        }
    }
