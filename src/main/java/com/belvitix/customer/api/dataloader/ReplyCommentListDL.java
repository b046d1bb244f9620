/*
 * Loads comment pages through the app's comment_list call and gathers them into one response.
 * loadInit resets to page 1 and replaces the stored response. loadMore requests the next page and
 * appends its comments, so it requires a successful loadInit first. getResp returns the gathered
 * response, or null before the first success.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class ReplyCommentListDL extends IDataLoader<CommentListResp> {
    Class clazzTag;
    CommentListResp mResp;
    int pageId;

    public ReplyCommentListDL(Class clazzTag) {
        this.clazzTag = clazzTag;
        pageId = 1;
    }

    public CommentListResp getResp() {
        return mResp;
    }

    @Override
    public void loadInit(final UICallBack<CommentListResp>
                                 back) {
        pageId = 1;
        TSAppUtil.app.getApi().comment_list(clazzTag, pageId, new HttpCallBackBiz<CommentListResp>() {

            @Override
            public void onSuccess(CommentListResp resp) {
                setLoadMoreEnable(true);
                mResp = resp;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<CommentListResp>
                                 back) {
        if (this.isLoadMoreEnable()) {
            // Advanced before the request and undone in onFail. From pageId 3 this asks for page
            // 4; a failure sets pageId back to 3, so the next loadMore repeats page 4.
            pageId++;
            TSAppUtil.app.getApi().comment_list(clazzTag, pageId, new HttpCallBackBiz<CommentListResp>() {

                @Override
                public void onSuccess(CommentListResp resp) {
                    mResp.getRst().getCommentList().addAll(resp.getRst().getCommentList());
                    // Page info from the latest page replaces the old one, while the comment list
                    // keeps every earlier page.
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }
}
