/*
 * Shows a paged list of comments fetched from one API path. onRefresh resets the page to 1 and
 * takes a new timestamp, and onLastItemVisible advances the page. Both then call loadComments,
 * which sends the page and timestamp through the single callback. That callback reads page back
 * when the response arrives, to choose between replacing and appending to the shared comments
 * list.
 */
package com.belvitix.customer.biz.business.buyer.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.biz.business.buyer.adapter.CommentListAdapter;
import com.belvitix.customer.biz.business.buyer.api.resp.CommenListResp;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListView.OnLastItemVisibleListener {

    ImageButton backButton;
    TextView titleView;
    TsSwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;
    ImageView emptyView;
    /**
     * Page number of the latest request; it is 1 after a refresh.
     */
    int page;

    /**
     * Set once per refresh and sent unchanged with every later page of that refresh.
     */
    long timestamp;
    CommentListAdapter adapter;
    /**
     * Owned by the activity and filled by the callback, which also hands this same list to the
     * adapter.
     */
    ArrayList<Comment> comments = new ArrayList<Comment>();
    String itemId;

    public CommentListAct() {
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable exception) {
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.act_comment_list;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            itemId = uri.getQueryParameter("id");
        }
    }

    @Override
    protected void onInitView() {
        refreshLayout = (TsSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setProgressViewOffset(false, 0, 220);
        refreshLayout.setColorSchemeResources(R.color.base_red);

        listView = (LoadMoreListView) findViewById(R.id.identity_listview);
        listView.setOnLastItemVisibleListener(this);

        titleView = (TextView) findViewById(R.id.header_title);
        backButton = (ImageButton) findViewById(R.id.header_view_common_back);
        findViewById(R.id.header_view_common_back_container).setOnClickListener(this);

        emptyView = (ImageView) findViewById(R.id.empty);
        titleView.setText("评论");
    }

    @Override
    protected void onInitData() {
        adapter = new CommentListAdapter(this);
        listView.setAdapter(adapter);
        // The first load goes through onRefresh so that page and timestamp are set before any
        // request.
        onRefresh();
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_view_common_back_container:
                finish();
                break;
        }
    }

    @Override
    public void onLastItemVisible() {
        // The page is advanced before the request and set back on failure.
        page++;
        loadComments();
    }

    @Override
    public void onNoMoreLoad(LinearLayout footerLayout, ProgressBar progressBar) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        timestamp = System.currentTimeMillis();
        loadComments();
    }

    private void loadComments() {
        // The empty image is hidden while loading; the callback shows it again only if the list is
        // still empty.
        emptyView.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<String, String>();

        // The key is sent exactly as written. Example: page 2 of a refresh made at time T sends
        // pageId "2" with the same T.
        params.put("timesTamp", "" + timestamp);
        params.put("pageId", String.valueOf(page));

        APIHelper.getInstance().get3(CommentListAct.class, "/user/orderShareNew/getNewLikedInfo",
                params, CommenListResp.class, callback);
    }

    /**
     * A single callback instance serves all requests and reads page and comments from this
     * activity.
     */
    private HttpCallBackBiz<CommenListResp> callback = new CommentListAct$1(this);

    final void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    final void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

}
