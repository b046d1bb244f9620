/*
 * Receives the loader's next-page result for the comment list. On both success and failure it ends
 * the list's loading footer; on success it hands the returned data to the adapter and updates
 * whether more pages can load.
 */
package com.belvitix.customer.biz.social.share.activity;

import com.belvitix.customer.biz.social.share.api.resp.ShareOrderCommentResp;
import com.belvitix.lib.dataloader.UICallBack;

class LoadMoreCommentCallback implements UICallBack {

        final CommentListAct activity ;

        public LoadMoreCommentCallback(CommentListAct activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object o) {
            ShareOrderCommentResp resp = (ShareOrderCommentResp) o;
            handleLoadMoreResult(resp);
        }

        public void handleLoadMoreResult(ShareOrderCommentResp commentResp) {
            activity.mListView.onLastRefreshComplete();
            // A null response or rst leaves the list as it was, and a missing pageInfo leaves the
            // load-more flag at its previous setting.
            if(commentResp != null && commentResp.rst != null){
                activity.commentAdapter.setDatas(commentResp.rst.data);
                activity.commentAdapter.notifyDataSetChanged();

                if(commentResp.rst.pageInfo != null)
                    activity.mListView.setLoadMoreEnable(commentResp.rst.pageInfo.hasNext);
            }
        }

        @Override
        public void onFail(Exception e) {
            activity.mListView.onLastRefreshComplete();
        }
    }
