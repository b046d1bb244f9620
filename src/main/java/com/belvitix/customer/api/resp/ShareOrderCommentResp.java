/*
 * Response whose public rst holds one page of comments.
 */
package com.belvitix.customer.api.resp;

public class ShareOrderCommentResp extends BaseResp {
    public ShareOrderCommentResp$Rst rst;
}
