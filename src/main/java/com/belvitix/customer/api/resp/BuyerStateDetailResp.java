/*
 * A comment list with paging: rst holds a CommentListModel and a PageInfo, each returned as
 * stored, and setPageInfo replaces only the paging part.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CommentListModel;
import com.belvitix.customer.api.model.PageInfo;

public class BuyerStateDetailResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public CommentListModel commentList;
        public PageInfo pageInfo;

        public CommentListModel getCommentList() {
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
