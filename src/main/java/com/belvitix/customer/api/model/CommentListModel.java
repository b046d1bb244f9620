package com.belvitix.customer.api.model;

import java.util.ArrayList;

/**
 * Comment count plus list; getCommentList turns a null list into a new empty one that is not
 * stored back.
 */
public class CommentListModel {
       public int commented;
       public ArrayList<CommentModel> commentList;

    public ArrayList<CommentModel> getCommentList() {
        return commentList == null ? new ArrayList<CommentModel>() : commentList;
    }
}
