/*
 * Declares three share requests, each taking a class tag and a share id and answering through a
 * typed HttpCallBackBiz: the like list, plus two lists paged by a page number, the share_stocks
 * list and the comments.
 */
package com.belvitix.customer.biz.social.share.api;

import com.belvitix.customer.biz.social.share.api.resp.ShareOrderCommentResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderListResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.ShareOrderLikeResp;
import com.taltedex.net.volley.HttpCallBackBiz;

public interface IShare {

    void share_like_list(Class clazzTag, String shareId, HttpCallBackBiz<ShareOrderLikeResp> likeListHttpCallBack);

    void share_stocks(Class clazzTag, String shareId, int pageId,
                      HttpCallBackBiz<ShareOrderListResp> cb);

    void listShareComment(Class classTag,String shareId,int pageId,HttpCallBackBiz<ShareOrderCommentResp> commentResp);
}
