/*
 * Shows a first-level category page: a paged, pull-to-refresh stock list topped by four header
 * views (a sub-category grid, up to three recommended stocks, one banner, and a fourth view with
 * no data bound here). handlerIntent fills the category id, title, continent range and event id
 * from the launch URI. onCreate then builds the headers, the data loader and the list adapter from
 * those values and calls loadData. Each successful load fills the headers through initListHeadData
 * and hands the stocks to the adapter, and onLastItemVisible requests further pages from the same
 * loader. Recommendation and banner taps, and page resume and pause, are reported to two analytics
 * trackers.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.CateLeve1DetailDL;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.Cateleve1DetailResp;
import com.belvitix.customer.biz.live.adapter.AdapterLeve2;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The activity is its own refresh, last-item and click listener; as a click listener it is
 * attached only to the three recommendation image views, so onClick always receives one of them.
 */
@ContentView(R.layout.al_cate_1)
public class LiveWallActCate1 extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListView.OnLastItemVisibleListener {


    @InjectView(R.id.al_cate_tb)
    TopBar mTopBar;

    @InjectView(R.id.al_cate_srl)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.al_cate_lv)
    LoadMoreListView mListview;


    /**
     * Assigned only in handlerIntent from the URI and left null when no URI is given; onCreate,
     * the loaders and the tracking calls all read them.
     */
    String catagoryId;
    String catagoryName;

    String range;
    /**
     * The event id falls back to "10002" when the URI gives none; it is passed to the loader.
     */
    String eventId;
    CateLeve1DetailDL cateLeve2DL;
    GridView gv_cates;
    StockListAdapter adapter;
    AdapterLeve2 mLeve2Adapter;

    View headView1;
    View headView2;
    View headView3;
    View headView4;
    WebImageView iv_banner;

    /**
     * Slot i holds the image and price label for the i-th recommended stock; onClick reports that
     * same index as the position.
     */
    WebImageView[] recommends = new WebImageView[3];
    TextView[] recommendsPrice = new TextView[3];

    /**
     * The same id and name go to trackStart in onResume and trackWithParams in onPause.
     */
    String pageId = "20001";
    String pageName = "一级类目页";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This relies on the category fields that handlerIntent sets from the URI.
        mTopBar.setTitle(catagoryName);
        mTopBar.setBackBtnFinish(this);
        initListHeadView();
        // The headers are added before setAdapter, which ListView requires on older platform
        // versions. The order of these calls is their order on screen.
        mListview.addHeaderView(headView1);
        mListview.addHeaderView(headView2);
        mListview.addHeaderView(headView3);
        mListview.addHeaderView(headView4);
        cateLeve2DL = new CateLeve1DetailDL(getClass(), catagoryId, range, eventId);
        Map<String, String> att = new HashMap<String, String>();
        att.put("title", catagoryName);
        adapter = new StockListAdapter(this, StockListAdapter.StockListAdapterType.Category, catagoryId, "","一级类目精选商品", att);
        // The adapter stays in its initial state until the first successful load clears it in
        // loadData.
        adapter.setInitStatus(true);
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        // The first load starts at once; later full reloads come from pull-to-refresh through
        // onRefresh.
        loadData();
    }


    private void initListHeadView() {
        int screenWidth = Utils.getScreenWidth(this);
        headView1 = LayoutInflater.from(this).inflate(R.layout.al_p12_lh_1, null);
        headView2 = LayoutInflater.from(this).inflate(R.layout.al_p12_lh_2, null);
        LinearLayout recommendLl = (LinearLayout) headView2.findViewById(R.id.al_p12_lh_2_ll);
        // Three images share the screen width after 40 dp of gaps. For example, on a 1080 px
        // screen at density 3 the gaps are 120 px, so each image gets (1080 - 120) / 3 = 320 px.
        int recommendImgWidth = (int) (screenWidth - Utils.dipToPx(this, 10 * 4)) / 3;
        // The recommendation row is made as tall as one computed image width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recommendImgWidth);
        lp.topMargin = Utils.dipToPx(this, 8.5f);
        lp.bottomMargin = Utils.dipToPx(this, 8.5f);
        recommendLl.setLayoutParams(lp);
        headView3 = LayoutInflater.from(this).inflate(R.layout.al_p12_lh_3, null);
        gv_cates = (GridView) headView1.findViewById(R.id.gv_half_cates);
        mLeve2Adapter = new AdapterLeve2(this, catagoryName);
        gv_cates.setAdapter(mLeve2Adapter);
        recommends[0] = (WebImageView) headView2.findViewById(R.id.al_p12_wiv1);
        recommends[1] = (WebImageView) headView2.findViewById(R.id.al_p12_wiv2);
        recommends[2] = (WebImageView) headView2.findViewById(R.id.al_p12_wiv3);

        recommendsPrice[0] = (TextView) headView2.findViewById(R.id.al_p12_tvp1);
        recommendsPrice[1] = (TextView) headView2.findViewById(R.id.al_p12_tvp2);
        recommendsPrice[2] = (TextView) headView2.findViewById(R.id.al_p12_tvp3);

        iv_banner = (WebImageView) headView3.findViewById(R.id.iv_banner);
        headView4 = LayoutInflater.from(this).inflate(R.layout.al_p12_lh_4, null);
    }

    /**
     * Runs on every successful load, so each branch must also undo what the opposite branch did on
     * an earlier load. The grid is always replaced. The recommendation and banner headers are each
     * shown or collapsed depending on whether their list is null or empty.
     */
    final void initListHeadData(final Cateleve1DetailResp.Rst rst) {

        mLeve2Adapter.setDatas(rst.getCategoryList());
        mLeve2Adapter.notifyDataSetChanged();

            ////////////////////////////recommands////////////////////////////////
            final ArrayList<StockModel> recommand = rst.getRecommand();
            if (recommand == null || recommand.size() == 0) {
                if(View.GONE!=headView2.getVisibility())
                {
                    // A header stays in the list even when GONE, so a negative top padding equal
                    // to its height is also applied to pull it out of sight. The visibility check
                    // keeps this from repeating on every empty load. If the view has not been laid
                    // out yet, its height is 0 and so is the padding.
                    headView2.setPadding(0, -1 * headView2.getHeight(), 0, 0);
                    headView2.setVisibility(View.GONE);
                }

            } else {
                // Clears any negative padding and GONE state left by an earlier empty load.
                headView2.setPadding(0, 0, 0, 0);
                headView2.setVisibility(View.VISIBLE);
                // The first slot is always filled once the list is non-empty; the nested size
                // checks decide the other two slots.
                recommends[0].setImageUrl(recommand.get(0).getWholeImgFirst());
                recommendsPrice[0].setVisibility(View.VISIBLE);
                recommendsPrice[0].setText("￥"+recommand.get(0).priceout);
                recommends[0].setTag(recommand.get(0).id);
                recommends[0].setOnClickListener(this);
                // For example, with two items slots 0 and 1 are filled, and slot 2 and divider
                // al_p12_v2 become INVISIBLE. Items beyond the third are never shown.
                if (2 <= recommand.size()) {
                    headView2.findViewById(R.id.al_p12_v1).setVisibility(View.VISIBLE);
                    recommends[1].setVisibility(View.VISIBLE);
                    recommends[1].setImageUrl(recommand.get(1).getWholeImgFirst());
                    recommendsPrice[1].setVisibility(View.VISIBLE);
                    recommendsPrice[1].setText("￥"+recommand.get(1).priceout);
                    recommends[1].setTag(recommand.get(1).id);
                    recommends[1].setOnClickListener(this);
                    // Slots 1 and 2 are set VISIBLE again because an earlier load with fewer items
                    // may have hidden them.
                    if (3 <= recommand.size()) {
                        headView2.findViewById(R.id.al_p12_v2).setVisibility(View.VISIBLE);
                        recommends[2].setVisibility(View.VISIBLE);
                        recommends[2].setImageUrl(recommand.get(2).getWholeImgFirst());
                        recommendsPrice[2].setVisibility(View.VISIBLE);
                        recommendsPrice[2].setText("￥"+recommand.get(2).priceout);
                        recommends[2].setTag(recommand.get(2).id);
                        recommends[2].setOnClickListener(this);

                    } else {
                        // INVISIBLE rather than GONE keeps the empty slot's space, so the
                        // remaining images keep their width.
                        headView2.findViewById(R.id.al_p12_v2).setVisibility(View.INVISIBLE);
                        recommends[2].setVisibility(View.INVISIBLE);
                        recommendsPrice[2].setVisibility(View.INVISIBLE);
                    }

                } else {
                    headView2.findViewById(R.id.al_p12_v1).setVisibility(View.INVISIBLE);
                    headView2.findViewById(R.id.al_p12_v2).setVisibility(View.INVISIBLE);
                    recommends[1].setVisibility(View.INVISIBLE);
                    recommendsPrice[1].setVisibility(View.INVISIBLE);
                    recommends[2].setVisibility(View.INVISIBLE);
                    recommendsPrice[2].setVisibility(View.INVISIBLE);

                }

            }
            ////////////////////////////banner////////////////////////////////
            final ArrayList<BannerItem> banner = rst.getBanner();
            if (banner == null || banner.size() == 0) {
                if(View.GONE!=headView3.getVisibility())
                {
                    headView3.setPadding(0, -1 * headView3.getHeight(), 0, 0);
                    headView3.setVisibility(View.GONE);
                }

            } else {
                // The banner spans the screen width, with its height at 0.203125 of the width. For
                // example, a 1080 px width gives (int) 219.375 = 219 px.
                int imgWidth = Utils.getScreenWidth(this);
                headView3.setPadding(0, 0, 0, 0);
                headView3.setVisibility(View.VISIBLE);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(imgWidth, (int) (imgWidth * 0.203125f));
                headView3.setLayoutParams(lp);
                iv_banner.setImageUrl(banner.get(0).getImageUrl());
                // Only the first banner item is used. The listener captures this response's list,
                // and the next successful load replaces the listener.
                iv_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analytics calls sit in a try block, so an exception there is printed
                        // and the navigation below still runs.
                        try{
                            Map<String,String> att = new HashMap<>();
                            att.put("url", banner.get(0).getJumpUri());
                            TCAgent.onEvent(LiveWallActCate1.this, "banner点击", catagoryName+"banner", att);
                            HashMap<String,String> params = new HashMap<>();
                            params.put("pcatid",catagoryName);
                            params.put("url",banner.get(0).getJumpUri());
                            CollectUserData.trackWithUser(LiveWallActCate1.this,"10011","一级类目页banner",params);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        TS2Act.toUri(LiveWallActCate1.this, banner.get(0).getJumpUri());
                    }
                });
            }



    }

    /**
     * Shows the refresh spinner, then loads the first page. On success it refills the headers,
     * replaces the adapter's stocks and sets paging from hasNext. On failure it only toasts and
     * stops the spinner, so the data already shown stays.
     */
    private void loadData() {
        mSwipRefreshLayout.setRefreshing(true);
        cateLeve2DL.loadInit(new UICallBack<Cateleve1DetailResp>() {
            @Override
            public void onSuccess(Cateleve1DetailResp result) {
                mSwipRefreshLayout.setRefreshing(false);
                // The headers are filled before the list data, from the same response object.
                initListHeadData(result.getRst());
                ArrayList<StockModel> models = result.getRst().getStockList();
                adapter.setInitStatus(false);
                adapter.setDatas(models);
                adapter.notifyDataSetChanged();
                // Load-more is enabled only when the server reports a next page. An empty first
                // page also hides the load-more footer.
                mListview.setLoadMoreEnable(result.getRst().getPageInfo().hasNext);
                if (ArrayUtils.isNullOrEmpty(models)) {
                    mListview.hideLoadMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast(LiveWallActCate1.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // With a null URI every field stays unset.
        if (uri != null) {
            catagoryId = uri.getQueryParameter("category_id");
            catagoryName = uri.getQueryParameter("title");
            eventId = uri.getQueryParameter("event_id");
            range = uri.getQueryParameter("continent");
            // An empty or absent event_id falls back to "10002".
            if (TextUtils.isEmpty(eventId)) {
                eventId = "10002";
            }
        }

    }

    @Override
    public void onLastItemVisible() {
        // Asks the loader for the next page when the list bottom becomes visible.
        cateLeve2DL.loadMore(new UICallBack<Cateleve1DetailResp>() {
            @Override
            public void onSuccess(Cateleve1DetailResp result) {
                // resetLoadMore runs on both success and failure, so the footer can trigger again.
                // The no-more state is shown when the page reports no next page.
                mListview.resetLoadMore();
                adapter.setDatas(result.getRst().getStockList());
                adapter.notifyDataSetChanged();
                if(!result.getRst().getPageInfo().hasNext)
                {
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
    public void onNoMoreLoad(LinearLayout ll, ProgressBar pb) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> att = new HashMap<String, String>();
        // Records a page view on each resume, labelled with the category title.
        TCAgent.onEvent(this, "PV", catagoryName, att);
        CollectUserData.trackStart(this, pageId, pageName);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        // The tag is the recommended stock's id set in initListHeadData, cast to String.
        String stockId = (String) v.getTag();
        Map<String, String> att = new HashMap<String, String>();
        att.put("title", catagoryName);
        TCAgent.onEvent(this, "单个商品点击", "一级类目推荐位", att);
        // pos stays 0 unless v matches a slot. For example, tapping the third image gives pos 2,
        // sent as "2".
        int pos = 0;
        try{
            for(int i = 0;i<recommends.length;i++)
            {
                if(recommends[i] == v)
                {
                    pos = i;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("pcatid",catagoryName);
        params.put("stockid",stockId);
        params.put("postion",pos+"");
        CollectUserData.trackWithUser(this,"10010","一级类目页推荐商品",params);
        TS2Act.toStockDetail(this, stockId,10,catagoryId);
    }

    @Override
    protected void onPause() {
        // Reports the page with its category title on each pause, pairing with trackStart in
        // onResume.
        super.onPause();
        HashMap<String,String> params = new HashMap<>();
        params.put("pcatid",catagoryName);
        CollectUserData.trackWithParams(this,pageId,pageName,params);
    }
}
