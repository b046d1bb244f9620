/*
 * A response whose rst payload holds one page of comments and its page info. getCommentList never
 * returns null, so callers can add to the list it returns without a check.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CommentModel;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class CommentListResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public ArrayList<CommentModel> commentList;
        public PageInfo pageInfo;

        /** The list itself, so a loader can append later pages to it. */
        public ArrayList<CommentModel> getCommentList() {
            // Created on the first call when the payload had no list; later calls return this same
            // instance.
            if (commentList == null) {
                commentList = new ArrayList<CommentModel>();
            }
            return commentList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
