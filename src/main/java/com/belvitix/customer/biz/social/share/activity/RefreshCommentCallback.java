/*
 * Receives the first-page result started by CommentListAct.onRefresh. On success or failure it
 * stops the spinner that onRefresh turned on. On success it fills the adapter and sets load-more
 * from pageInfo.hasNext.
 */
package com.belvitix.customer.biz.social.share.activity;

import com.belvitix.customer.biz.social.share.api.resp.ShareOrderCommentResp;
import com.belvitix.lib.dataloader.UICallBack;

class RefreshCommentCallback implements UICallBack {

        final CommentListAct activity;

        public RefreshCommentCallback(CommentListAct activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object o) {
            ShareOrderCommentResp resp = (ShareOrderCommentResp) o;
            handleRefreshResult(resp);
        }

        public void handleRefreshResult(ShareOrderCommentResp commentResp) {
            activity.swipeRefreshLayout.setRefreshing(false);
            // With a null response or rst only the spinner stops and the old rows stay; without
            // pageInfo, load-more keeps its previous setting.
            if(commentResp != null && commentResp.rst != null){
                activity.commentAdapter.setDatas(commentResp.rst.data);
                activity.commentAdapter.notifyDataSetChanged();

                if(commentResp.rst.pageInfo != null)
                    activity.mListView.setLoadMoreEnable(commentResp.rst.pageInfo.hasNext);
            }
        }

        @Override
        public void onFail(Exception e) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
