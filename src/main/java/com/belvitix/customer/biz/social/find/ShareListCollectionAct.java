/*
 * Shows a collection page for one tag: a header with the tag's image, text, topic banner and
 * follow toggle, a header with up to four stock items, and a paged list of shares below. The tag
 * id and title come from the launching URI in handlerIntent and are used in onCreate to build the
 * loader and title bar. loadData fills the headers through showResult and the list through the
 * adapter, pull-to-refresh reruns it, and reaching the last row asks the loader for more.
 * Following is switched on the view first and switched back if the request fails.
 */
package com.belvitix.customer.biz.social.find;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.find.api.TsFindAPI;
import com.belvitix.customer.biz.social.find.api.dataloader.ShareListDL;
import com.belvitix.customer.biz.social.find.api.resp.ShareListCollectionResp;
import com.belvitix.customer.biz.social.find.view.StockItemView;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.adapter.ShareListAdapter;
import com.jalvatro.bizcommon.guidelayer.LayerAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.FollowView;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Layout and views are injected, so the injected fields are set before onCreate's body runs past
 * super.onCreate.
 */
@ContentView(R.layout.biz_home_shre_list_collection_act)
public class ShareListCollectionAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.topbar)
    TopBar mTopBar;

    @InjectView(R.id.home_listview)
    LoadMoreListView mListview;

    @InjectView(R.id.swip_refresh_layout)
    TsSwipeRefreshLayout mSwipRefreshLayout;

    /**
     * The three header views are inflated once in initViews and kept, so each refresh updates the
     * same views instead of adding new headers.
     */
    private View tagHeaderView;

    private WebImageView tagImage;
    private TextView tagName;
    FollowView followView;
    private TextView tagContent;
    private LinearLayout topicContainer;

    private View stockHeaderView;
    private LinearLayout stockLayout;
    private ImageButton moreButton;
    private StockItemView stockItemFirst;
    private StockItemView stockItemSecond;
    private StockItemView stockItemThird;
    private StockItemView stockItemFourth;

    private View shareHeaderView;

    LinearLayout shareListContainer;

    private WebImageView tagBackground;
    AutoScrollViewBanner banner;
    String tagId;
    String title;
    ShareListDL dataLoader;
    ShareListAdapter adapter;
    String pageId = "20001";
    String pageName = "晒单聚合页面";
    private LinearLayout tagInfoLayout;
    /**
     * Defaults to 0 until a tag arrives, so before the first load the more button takes the stock
     * search path.
     */
    int tagType;
    /**
     * String form of the tag's ext_id, passed to the brand stock list when tagType is 1.
     */
    String tagExtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects title and tagId to already hold the URI's query values from handlerIntent, or
        // the bar title and the loader's tag stay null.
        mTopBar.setTitle(title);
        mTopBar.setBackBtnFinish(this);

        // Must run before the adapter is set, since the headers are added to the list view here.
        initViews();

        dataLoader = new ShareListDL(this.getClass(), tagId);
        adapter = new ShareListAdapter(this);
        adapter.setInitStatus(true);
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
        // One banner is built for the page's lifetime and added to the topic container by
        // showResult.
        banner = new AutoScrollViewBanner(this,
                750, 450);

        banner.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
            @Override
            public void onItemClick(int possition, String title) {
                // The banner passes a link string in its title argument, which is opened as a URI.
                TS2Act.toUri(ShareListCollectionAct.this, title);
            }
        });


        // Starts the first load, which also shows the refresh spinner.
        loadData();
    }

    private void initViews() {
        tagHeaderView = LayoutInflater.from(this).inflate(R.layout.biz_home_shre_list_collection_tag_header,null);

        tagInfoLayout = (LinearLayout) tagHeaderView.findViewById(R.id.share_list_tag_info_layout);
        tagImage = (WebImageView) tagHeaderView.findViewById(R.id.share_list_tag_image);
        tagName = (TextView) tagHeaderView.findViewById(R.id.tag_name);
        followView = (FollowView) tagHeaderView.findViewById(R.id.follow_view);
        tagContent = (TextView) tagHeaderView.findViewById(R.id.share_list_tag_content);
        topicContainer = (LinearLayout) tagHeaderView.findViewById(R.id.share_list_tag_topic_container);

        stockHeaderView = LayoutInflater.from(this).inflate(R.layout.biz_home_shre_list_collection_stock_header,null);

        stockLayout = (LinearLayout) stockHeaderView.findViewById(R.id.biz_home_shre_list_collection_stock_layout);
        moreButton = (ImageButton) stockHeaderView.findViewById(R.id.biz_home_shre_list_collection_stock_more_btn);
        stockItemFirst = (StockItemView) stockHeaderView.findViewById(R.id.biz_home_shre_list_collection_stock_item_first);
        stockItemSecond = (StockItemView) stockHeaderView.findViewById(R.id.biz_home_shre_list_collection_stock_item_second);
        stockItemThird = (StockItemView) stockHeaderView.findViewById(R.id.biz_home_shre_list_collection_stock_item_third);
        stockItemFourth = (StockItemView) stockHeaderView.findViewById(R.id.biz_home_shre_list_collection_stock_item_fourth);

        // Chooses the target from the last loaded tag: type 1 opens the brand stock list for
        // tagExtId, and any other type searches stocks by the page title.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == tagType){
                    TS2Act.toBrandStockList(ShareListCollectionAct.this,tagExtId,title,"");
                }else {
                    TS2Act.toStockSearchResult(ShareListCollectionAct.this,title,"","");
                }
            }
        });

        shareHeaderView = LayoutInflater.from(this).inflate(R.layout.biz_home_shre_list_collection_share_list_header, null);
        shareListContainer = (LinearLayout) shareHeaderView.findViewById(R.id.share_list_container);

        // Order of these calls sets the order on screen: tag header on top, then stocks, then the
        // share header, then adapter rows.
        mListview.addHeaderView(tagHeaderView);
        mListview.addHeaderView(stockHeaderView);
        mListview.addHeaderView(shareHeaderView);
    }

    /**
     * Fills both headers from one response; a null result leaves them unchanged. Called on every
     * initial load and refresh, so each branch resets visibility instead of relying on earlier
     * state.
     */
    final void showResult(ShareListCollectionResp.Rst result) {
        if (result != null) {
            final ShareListCollectionResp.TagItem tagItem = result.tagInfo;
            if (tagItem != null) {
                tagType = result.tagInfo.type;
                tagExtId = result.tagInfo.ext_id + "";
                tagInfoLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(tagItem.getImageUrl())) {
                    tagImage.setVisibility(View.GONE);
                } else {
                    tagImage.setVisibility(View.VISIBLE);
                    tagImage.setAspectRatio(1, 1);
                    tagImage.setImageUrl(tagItem.getImageUrl());
                }
                tagName.setText(tagItem.name);
                tagContent.setText(tagItem.content);
                tagContent.setVisibility(TextUtils.isEmpty(tagItem.content) ? View.GONE : View.VISIBLE);
                // Cleared first so a refresh does not add the shared banner a second time.
                topicContainer.removeAllViews();
                //topic
                if (result.topic != null && !ArrayUtils.isListEmpty(result.topic)) {
                    banner.initData(result.asIBanner());
                    // Hands the banner's flipper to the refresh layout so horizontal swipes on the
                    // banner are told apart from pull-to-refresh.
                    mSwipRefreshLayout.setVp(banner.getViewFlipper());
                    topicContainer.addView(banner);
                }
                //follow
                followView.setSelected(tagItem.getFollowed());
                followView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String ,Object> map = new HashMap<>();
                        map.put("focuse",followView.getSelected()?"1":"0");
                        if (tagType == 1) {
                            // The event code is chosen by tag type; types other than 1 and 3 log
                            // nothing but still toggle.
                            MGVegetaGlass.instance().event("10002011", map);
                        } else if (tagType == 3) {
                            MGVegetaGlass.instance().event("10002012", map);
                        }

                        // Passes the inverse of the current state, so selected true asks to
                        // unfollow.
                        toggleFollow(!followView.getSelected(),tagItem.id);
                    }
                });
            } else {
                tagInfoLayout.setVisibility(View.GONE);
            }

            if (!ArrayUtils.isListEmpty(result.stockList)){
                // Keeps at most four stocks, one for each item view; a list of six becomes its
                // first four.
                if (result.stockList.size() > 4){
                    result.stockList = new ArrayList<>(result.stockList.subList(0,4));
                }
                stockLayout.setVisibility(View.VISIBLE);
                // All four are hidden first with INVISIBLE, not GONE, so unused slots still hold
                // their width and filled items keep their positions.
                stockItemFourth.setVisibility(View.INVISIBLE);
                stockItemThird.setVisibility(View.INVISIBLE);
                stockItemSecond.setVisibility(View.INVISIBLE);
                stockItemFirst.setVisibility(View.INVISIBLE);
                // Cases fall through on purpose: for size 3 the third, second and first items are
                // set and shown, while the fourth stays invisible.
                switch (result.stockList.size()){
                    case 5:
                    case 4:
                        stockItemFourth.setVisibility(View.VISIBLE);
                        stockItemFourth.setData(result.stockList.get(3));
                    case 3:
                        stockItemThird.setVisibility(View.VISIBLE);
                        stockItemThird.setData(result.stockList.get(2));
                    case 2:
                        stockItemSecond.setVisibility(View.VISIBLE);
                        stockItemSecond.setData(result.stockList.get(1));
                    case 1:
                        stockItemFirst.setVisibility(View.VISIBLE);
                        stockItemFirst.setData(result.stockList.get(0));
                }

            }else {
                stockLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs for the first load and for every pull-to-refresh, always through the loader's init
     * call.
     */
    private void loadData() {
        mSwipRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object data) {
                handleInitResult((ShareListCollectionResp) data);
            }

            public void handleInitResult(ShareListCollectionResp data) {
                mSwipRefreshLayout.setRefreshing(false);
                // Clears the adapter's initial state once any response arrives, whether or not it
                // has shares.
                adapter.setInitStatus(false);
                showResult(data.getRst());
                if (ArrayUtils.isListEmpty(data.getRst().shareList)){
                    // With no shares, the share header is hidden, so the page shows only the tag
                    // and stock headers.
                    shareListContainer.setVisibility(View.GONE);
                    mListview.isEmpty();
                }else {
                    shareListContainer.setVisibility(View.VISIBLE);
                    adapter.setDatas(data.getRst().shareList);
                    adapter.notifyDataSetChanged();
                    // Marks the list as ended when the server reports no next page, so reaching
                    // the bottom shows the end state.
                    if (!data.getRst().pageInfo.hasNext) {
                        mListview.isNoMoreLoad();
                    }
                }

            }

            @Override
            public void onFail(Exception e) {
                // Only the spinner is stopped; headers and rows from any earlier load stay on
                // screen.
                mSwipRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(ShareListCollectionAct.this, "获取数据失败");
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // Without a URI, tagId and title stay null.
        if (data != null) {
            tagId = data.getQueryParameter("id");
            title = data.getQueryParameter("title");
        }
    }

    @Override
    public void onLastItemVisible() {
        // Called when the last row shows; both outcomes end the footer loading state so a later
        // scroll can try again.
        this.dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object data) {
                handleMoreResult((ShareListCollectionResp) data);
            }

            public void handleMoreResult(ShareListCollectionResp data) {
                mListview.onLastRefreshComplete();
                // Hands the new page's shares to the adapter and redraws; the end-of-list check
                // matches the initial load.
                adapter.setDatas(data.getRst().shareList);
                adapter.notifyDataSetChanged();
                if (!data.getRst().pageInfo.hasNext) {
                    mListview.isNoMoreLoad();
                }
            }

            @Override
            public void onFail(Exception e) {
                mListview.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout shootloading, ProgressBar progressBar) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // 判断是否要弹出“收藏“的引导层
        if (this.getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(this.getClass().getCanonicalName(), "collection")) {
            Intent intent = new Intent(this, LayerAct.class);
            intent.putExtra("layer_type", "collection");
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.tsj_alpha_in, R.anim.tsj_alpha_out);
            this.getGuideImpl().getGuideLayerHelper().setIsGuided(this.getClass().getCanonicalName(), "collection");
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Not logged in sends the user to login and leaves the view unchanged. Otherwise the view
     * shows the new state at once and is disabled so repeat taps cannot send overlapping requests;
     * on failure it goes back to the old state, and both outcomes enable it again.
     */
    final void toggleFollow(final boolean ac, String id) {
        if (!UserManager.isLogin(TSAppUtil.application)) {
            TS2Act.toLogin(this);
        } else {
            followView.setEnabled(false);
            followView.setSelected(ac);
            TsFindAPI.getInstance().followShareCollection(this.getClass(),  id, ac, new HttpCallBackBiz<BaseResp>() {
                @Override
                public void onSuccess(BaseResp resp) {
                    followView.setEnabled(true);
                }

                @Override
                public void onFail(Exception exception) {
                    followView.setSelected(!ac);
                    followView.setEnabled(true);
                }
            });
        }
    }


}
