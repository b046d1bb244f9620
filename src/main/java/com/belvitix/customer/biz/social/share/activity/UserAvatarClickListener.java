/*
 * Opens the personal share list of a comment's author; CommetListAdapter attaches one of these to
 * each row's user-name view, capturing that row's comment.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.view.View;

import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.jump.TS2Act;

public class UserAvatarClickListener implements View.OnClickListener {
        final CommentListAct.CommetListAdapter adapter;
        final Comment comment;

        public UserAvatarClickListener(CommentListAct.CommetListAdapter adapter, Comment comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        // 点击用户名进入该用户的晒单列表
        @Override
        public void onClick(View v) {
            // Uses the adapter's context and the comment's user_id, not its authorid.
            TS2Act.toPersonalShareList(adapter.context ,comment.user_id);
        }
    }
