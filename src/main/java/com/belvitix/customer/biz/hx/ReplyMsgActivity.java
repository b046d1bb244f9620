/*
 * Screen that lists comments and lets the user reply to one. onCreate wires the adapter, a comment
 * data loader and four listeners, then starts the first load. A refresh calls loadComments and
 * scrolling to the end calls loadMoreComments. A tapped comment becomes replyTarget for the send
 * box. After a successful reply, resetCommentInput clears and hides the box and the list reloads.
 */
package com.belvitix.customer.biz.hx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.ReplyCommentListDL;
import com.belvitix.customer.api.model.CommentModel;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.CommentSendView;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.lib.rootview.SwipeAwayRelativeLayout;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.hx_reply_msg_activity)
public class ReplyMsgActivity extends BaseAct {

	ReplyMsgActivity$ReplyCommetListAdapter adapter;
	ReplyCommentListDL commentLoader;
	@InjectView(R.id.topbar)
	TopBar mTopbar;
	@InjectView(R.id.list)
	LoadMoreListView mListView;
	@InjectView(R.id.swipe)
	TsSwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Set by a comment tap and read by the send handler; it is null until the first tap, and
	 * sending does nothing while it is null.
	 */
	CommentModel replyTarget;
	String userId;
	@InjectView(R.id.comment_input)
	CommentSendView mCommentSendView;

	@InjectView(R.id.root)
	SwipeAwayRelativeLayout mLayoutRoot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mLayoutRoot.getViewBackground().setBackgroundColor(Color.parseColor("#eeeeee"));

		mTopbar.setTitle("评论");
		mTopbar.setBackBtnFinish(this);

		adapter = new ReplyMsgActivity$ReplyCommetListAdapter(this);
		mListView.setAdapter(adapter);
		// The loader must exist before loadComments runs at the end of onCreate and before any
		// refresh or load-more callback fires.
		commentLoader = new ReplyCommentListDL(this.getClass());
		mSwipeRefreshLayout.setOnRefreshListener(new ReplyMsgActivity$1(this));
		mListView.setOnLastItemVisibleListener(new ReplyMsgActivity$2(this));
		adapter.setOnCommentClickListener(new ReplyMsgActivity$3(this));
		mCommentSendView.setOnCommentClickListener(new ReplyMsgActivity$4(this));
		loadComments();
	}

	@Override
	public void handlerIntent(Intent intent, Uri data) {
		if (data == null) {
			userId = intent.getStringExtra("userId");
		}
	}

	final void loadComments() {
		// The spinner is shown here and turned off by the load callback on both success and
		// failure.
		mSwipeRefreshLayout.setRefreshing(true);

		commentLoader.loadInit(new ReplyMsgActivity$5(this));
	}

	final void loadMoreComments() {
		commentLoader.loadMore(new ReplyMsgActivity$6(this));
	}

	final void resetCommentInput() {
		mCommentSendView.reset();
		// 隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mCommentSendView.getWindowToken(), 0);
		mCommentSendView.setVisibility(View.GONE);
	}

}
