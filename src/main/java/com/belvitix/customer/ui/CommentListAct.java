/*
 * Shows all comments on one stock, chosen by the stock_id query parameter, in a list that loads
 * the first page on create and later pages when the last row becomes visible, both through one
 * StockCommentListDL. Tapping a comment focuses the send box, opens the keyboard and sets that
 * comment as the reply target. Sending requires login and non-blank text, posts the comment as
 * type 1 (new) or type 2 (reply), then reloads from the first page. If any send succeeded,
 * onDestroy posts an "add_comment" intent on the event bus carrying the stock id and a comment
 * count.
 */
package com.belvitix.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.dataloader.StockCommentListDL;
import com.belvitix.customer.api.model.CommentModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.CommentSendView;
import com.belvitix.customer.view.CommentView;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.a_comment_list)
public class CommentListAct extends BaseAct implements LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.listview)
    LoadMoreListView mListView;
    @InjectView(R.id.topbar)
    TopBar mTopbar;

    @InjectView(R.id.comment_send_view)
    CommentSendView mCommentSendView;

    StockCommentListDL loader;

    /**
     * Stays null when the launch URI is missing or has no stock_id; it is passed as-is to the
     * loader and to the send request.
     */
    String stockId;
    CommetListAdapter adapter;
    int pageNo = 0;

    /**
     * Set only after a successful send; onDestroy reads it to decide whether to notify the bus.
     */
    boolean commentAdded;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            stockId = data.getQueryParameter("stock_id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // stockId is already set at this point because BaseAct.onCreate calls handlerIntent.
        super.onCreate(savedInstanceState);

        mTopbar.setTitle("所有评论");
        mTopbar.setBackBtnFinish(this);

        loader = new StockCommentListDL(getClass(), stockId);

        mListView.setOnLastItemVisibleListener(this);
        adapter = new CommetListAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setOnCommentClickListener(new CommetListAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(CommentModel commment) {
                if (commment != null) {
                    mCommentSendView.focusEditText();
                    showKeyboard();

                    // The comment id given here comes back as replyId in onSendClicked, which
                    // turns the next send into a reply.
                    mCommentSendView.setReplyToUser(commment.getCi_user_name(), commment.getId());
                }
            }
        });

        mCommentSendView.setOnCommentClickListener(new CommentSendView.OnCommentClickListener() {
            @Override
            public void onSendClicked(String content, String replyId) {
                if (!UserManager.isLoggedIn2(CommentListAct.this)) {
                    TS2Act.toLogin(CommentListAct.this);
                } else if (TextUtils.isEmpty(content.trim())) {
                    Utils.showToast(CommentListAct.this, (CharSequence) "请说点什么吧");
                } else {
                    // Disabled so the user can't send twice while the request is in flight; both
                    // onSuccess and onFail enable it again.
                    mCommentSendView.getBtnSend().setEnabled(false);
                    // 1 = new comment, 2 = reply to an existing comment
                    int type = TextUtils.isEmpty(replyId) ? 1 : 2;
                    TSAppUtil.app.getApi().stock_commit(getClass(), stockId, type, replyId, content, new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp parsedTData) {
                            mCommentSendView.getBtnSend().setEnabled(true);
                            commentAdded = true;
                            // Reloads from the first page so the new comment shows up in the list.
                            loadComments();
                            // Input is cleared only on success; after a failure the text stays so
                            // the user can send again.
                            clearCommentInput();
                        }

                        @Override
                        public void onFail(Exception e) {
                            mCommentSendView.getBtnSend().setEnabled(true);
                            Utils.showToast(CommentListAct.this, (CharSequence) "评论失败");
                        }
                    });
                }
            }
        });

        loadComments();

    }

    final void clearCommentInput() {
        hideKeyboard();
        if (mCommentSendView != null)
            mCommentSendView.reset();
    }

    /**
     * Loads the first page; on success it replaces the adapter data and turns load-more on or off
     * from the page info. Failures are ignored, so the list keeps what it showed before.
     */
    final void loadComments() {
        loader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onListLoaded((CommentListResp) resp);
            }

            public void onListLoaded(CommentListResp resp) {
                // An unsuccessful response leaves the list and the load-more state unchanged.
                if (resp.isSuccess()) {
                    adapter.setDatas(resp.getRst().getCommentList());
                    adapter.notifyDataSetChanged();
                    mListView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Called by the list when its last row comes into view; it asks the loader for the next page.
     */
    @Override
    public void onLastItemVisible() {
        loader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onMoreLoaded((CommentListResp) resp);
            }

            public void onMoreLoaded(CommentListResp resp) {
                // Reset on both success and failure so that the list can fire this callback again.
                mListView.resetLoadMore();
                if (resp.isSuccess()) {
                    adapter.setDatas(resp.getRst().getCommentList());
                    adapter.notifyDataSetChanged();
                    // When there is no next page, the list shows its no-more state instead of
                    // loading further.
                    if (!resp.getRst().getPageInfo().hasNext) {
                        mListView.showNoMore();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                mListView.resetLoadMore();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Count is the size of the comment list in the loader's most recent response, read only
        // after a successful send.
        if (commentAdded)
            TSAppUtil.getBus().post(new Intent("add_comment").putExtra("id", stockId).putExtra("count", loader.getResp().getRst().getCommentList().size()));
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * getView is overridden to build and reuse CommentView rows directly, so the holder hooks
     * below return null or do nothing.
     */
    public static class CommetListAdapter extends AbsBaseAdapterHolder<CommentModel> {

        public CommetListAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = new CommentView(context);
            CommentModel item = getItem(position);
            ((CommentView) convertView).setOnClickListener(itemClickListener);
            // The tag is reset on every bind so that a recycled row reports its current item, not
            // a previous one.
            convertView.setTag(item);
            ((CommentView) convertView).setData(item);
            return convertView;
        }

        LayoutInflater inflater;

        @Override
        protected Holder getViewHolder(View cell) {
            return null;
        }

        @Override
        protected int getCellRid() {
            return R.layout.lc_comment;
        }

        @Override
        protected void setViewData(int position, Holder holder, View cell) {

        }

        OnCommentClickListener listener;

        public void setOnCommentClickListener(OnCommentClickListener listener) {
            this.listener = listener;
        }

        /**
         * Does nothing when no listener is set or the row's tag is null.
         */
        public View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentModel comment = (CommentModel) v.getTag();
                if (listener != null && comment != null) {
                    listener.onCommentClick(comment);
                }
            }
        };

        public interface OnCommentClickListener {
            void onCommentClick(CommentModel comment);
        }

    }

}
