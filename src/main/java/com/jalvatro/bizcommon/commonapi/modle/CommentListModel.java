/*
 * Comment list together with a separate comment count.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentListModel implements Serializable {

    public ArrayList<CommentModel> commentList;
    public int commented;

    public ArrayList<CommentModel> getCommentList() {
        // Never returns null: a missing list yields a fresh empty list on each call, so items
        // added to it are not kept in the model.
        return commentList == null ? new ArrayList<CommentModel>() : commentList;
    }
}
