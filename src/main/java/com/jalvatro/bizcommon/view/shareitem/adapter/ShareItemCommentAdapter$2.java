/*
 * Click handler for a whole comment line. It reads the Comment that the adapter's convert stored
 * in the view's tag and opens the comment list for replying to it.
 */
package com.jalvatro.bizcommon.view.shareitem.adapter;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.jump.TS2Act;

class ShareItemCommentAdapter$2 implements View.OnClickListener {
    final ShareItemCommentAdapter adapter;

    ShareItemCommentAdapter$2(ShareItemCommentAdapter adapter) {
        this.adapter = adapter;
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View v) {
        Comment comment = (Comment) v.getTag();
        // Forwards the comment's cid, id, author id and name, plus the fixed mode string
        // "replay_comment".
        TS2Act.toCommentList(this.adapter.mContext, comment.cid, comment.id, comment.user_id, comment.userName, "replay_comment");
    }
}
