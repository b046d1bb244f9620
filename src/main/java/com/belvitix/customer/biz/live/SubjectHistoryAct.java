/*
 * Shows a paged list of past subjects with pull-to-refresh and load-more, and keeps each row's
 * follow button in step with follow events. onCreate registers on the event bus, builds the views,
 * then creates the loader and adapter and starts the first load through onRefresh. Refresh calls
 * the loader's loadInit; reaching the last row calls loadMore; both hand the response's topic list
 * to the adapter. Follow changes arrive as intents through both onRecIntent and the bus handler
 * onReceiveIntent, which store a pending subject id in the adapter for its next bind. The bus
 * registration made in onCreate is undone in onDestroy.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.SubjectHistoryDL;
import com.belvitix.customer.api.resp.SubjectHistoryResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;

public class SubjectHistoryAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {

    TopBar mTopBar;
    SwipeRefreshLayout mSwipRefreshLayout;
    LoadMoreListView mListview;
    SubjectHistoryAdapter mAdapter;
    SubjectHistoryDL subjectHistoryDL;
    /**
     * Guards against overlapping first-page loads: onRefresh sets it, and both loadInit callbacks
     * clear it.
     */
    boolean isRefreshing = false;
    /**
     * Passed to the loader once in initData; nothing here assigns it, so a later change would not
     * reach the loader already built.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any load, lets the @Subscribe handler receive follow events for
        // the whole life of the activity.
        TSAppUtil.getBus().register(this);
        setContentView(R.layout.act_subject_history);
        // initView must run first, because initData and onRefresh use the list view and the swipe
        // layout it looks up.
        initView();
        initData();
    }

    private void initView() {
        mTopBar = (TopBar) findViewById(R.id.topBarForSub);
        mTopBar.setTitle("历史专题");
        mTopBar.setBtnLeft(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TCAgent.onEvent(SubjectHistoryAct.this, "全部话题列表页-返回按钮点击", "返回");
                finish();
            }
        });
        mSwipRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mListview = (LoadMoreListView) findViewById(R.id.listview);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        // A single loader is created and reused for refresh and load-more, so it carries the
        // paging state between those calls.
        subjectHistoryDL = new SubjectHistoryDL(getClass(), id);
        mAdapter = new SubjectHistoryAdapter(SubjectHistoryAct.this);
        mListview.setAdapter(mAdapter);
        // The first load goes through onRefresh, so it also sets the isRefreshing guard.
        onRefresh();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    public void onLastItemVisible() {
        subjectLoadMore();
    }

    @Override
    public void onNoMoreLoad(LinearLayout layout, ProgressBar bar) {

    }

    @Override
    public void onRefresh() {
        // A swipe while a refresh is still in flight is ignored, and the spinner stays until the
        // pending callback clears it.
        if (!isRefreshing) {
            isRefreshing = true;
            requestSubjectData();
        }

    }

    private void requestSubjectData() {
        // Turned on here as well, because the first load is started from code rather than by a
        // swipe.
        mSwipRefreshLayout.setRefreshing(true);
        subjectHistoryDL.loadInit(new UICallBack<SubjectHistoryResp>() {

            @Override
            public void onSuccess(SubjectHistoryResp resp) {
                mSwipRefreshLayout.setRefreshing(false);
                mListview.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
                mAdapter.setDatas(resp.getRst().getTopicList());
                mAdapter.notifyDataSetChanged();
                isRefreshing = false;
                // After the page is shown, the footer is chosen by page state and list content: no
                // next page with topics shows "no more", a next page with topics keeps load-more
                // on, and an empty or null list hides the footer whatever hasNext says. Example:
                // hasNext false and 5 topics gives showNoMore.
                if (!resp.getRst().getPageInfo().hasNext && !ArrayUtils.isNullOrEmpty(resp.getRst().getTopicList())) {
                    mListview.showNoMore();
                } else if (resp.getRst().getPageInfo().hasNext && !ArrayUtils.isNullOrEmpty(resp.getRst().getTopicList())) {
                    mListview.setLoadMoreEnable(true);
                } else if (ArrayUtils.isNullOrEmpty(resp.getRst().getTopicList())) {
                    mListview.hideLoadMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed refresh keeps the rows already shown and only clears the spinner and
                // guard, so the user can swipe again.
                mSwipRefreshLayout.setRefreshing(false);
                isRefreshing = false;
            }
        });
    }

    private void subjectLoadMore() {
        subjectHistoryDL.loadMore(new UICallBack<SubjectHistoryResp>() {
            @Override
            public void onSuccess(SubjectHistoryResp resp) {
                // Returns the footer to its idle state before binding, on success and on failure
                // alike.
                mListview.resetLoadMore();
                // The adapter gets whatever topic list this load-more response carries, and it is
                // rebound through notifyDataSetChanged.
                mAdapter.setDatas(resp.getRst().getTopicList());
                mAdapter.notifyDataSetChanged();
                if (!resp.getRst().getPageInfo().hasNext) {
                    mListview.showNoMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                mListview.resetLoadMore();
            }
        });
    }

    @Override
    public void onRecIntent(Intent intent) {
        super.onRecIntent(intent);
        // Intents without an action are ignored, as are intents that arrive before initView has
        // built the views.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (mSwipRefreshLayout == null) {
            return;
        }
        try {
            if (intent.getAction().equals("action_follow_subject_success")) {
                boolean subject_follow = intent.getBooleanExtra("subject_follow", false);
                String subject_id = intent.getStringExtra("subject_id");
                // Only applied after a first page has loaded; the adapter just records the id and
                // flag, and the row is updated when notifyDataSetChanged rebinds it.
                if (subjectHistoryDL != null && subjectHistoryDL.getResp() != null) {
                    mAdapter.setFollowedSubjectId(subject_id, subject_follow);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    /**
     * Bus-delivered counterpart of onRecIntent, with the same checks and the same adapter update
     * for the follow event.
     */
    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (mSwipRefreshLayout == null) {
            return;
        }
        try {
            if (intent.getAction().equals("action_follow_subject_success")) {
                boolean subject_follow = intent.getBooleanExtra("subject_follow", false);
                String subject_id = intent.getStringExtra("subject_id");
                if (subjectHistoryDL != null && subjectHistoryDL.getResp() != null) {
                    mAdapter.setFollowedSubjectId(subject_id, subject_follow);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
