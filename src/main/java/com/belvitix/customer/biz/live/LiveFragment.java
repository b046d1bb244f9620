/*
 * Builds the live shopping home screen as one list. The list has an auto-scrolling banner and up
 * to eight category shortcuts as headers, rows from LiveListAdapter, and a WebView footer that
 * shows a sale page. requestInitData makes one request whose result fills the banner, the
 * categories, the live items and the web URL. The selected RequestType then decides what is shown:
 * On shows the live rows, and Preview shows the WebView footer, which loads more pages as the list
 * scrolls. The inflated view is kept and reused, so the full setup runs only the first time. The
 * screen also shows an optional server popup and a one-time guide layer, and it reacts to
 * cart-status bus events and to calls from the page's JavaScript.
 */
package com.belvitix.customer.biz.live;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.TSAPI;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.customer.api.model.H5Url;
import com.belvitix.customer.api.model.LiveBannerItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.resp.LiveFirstPageResp;
import com.belvitix.customer.api.resp.PopResp;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.ixronex.baseui.BaseFrag;
import com.ixronex.directions.GuideLayerHelper;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.IBanner;
import com.ixronex.view.PinnedSectionListView;
import com.belvitix.customer.view.TSWebView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The three tabs the adapter can select. On and Preview have their own display branches in
     * requestInitData and the tab listener; End falls through both.
     */
    public static enum RequestType {
        On("on"), Preview("preview"), End("end");

        public final String mType;

        private RequestType(String type){
            mType = type;
        }
    }

    TopBar mTopbar;
    TsSwipeRefreshLayout mSwipRefreshLayout;
    PinnedSectionListView mListView;

    LiveListAdapter mAdapter;

    View mContentView;

    View mHeadView;

    /** webview父布局View */
    LinearLayout ll_webView;

    /** webview空白栏,占位用 */
    View emptyFooter;

    /** banner相关*/
    AutoScrollViewBanner mBannerView;

    /** 一级分类相关*/
    LinearLayout layCategoryTop;
    LinearLayout layCategoryBottom;
    /**
     * Eight slots, four in the top row and four in the bottom row, filled by setCategoryView in
     * that index order and used by setCatagory.
     */
    WebImageView[] headerWebImageViews = new WebImageView[8];
    TextView[] headerTextViews = new TextView[8];
    RelativeLayout[] relativeLayouts = new RelativeLayout[8];

    /**
     * Set in onCreateView when a previously inflated view is reused; onActivityCreated then skips
     * all setup and data loading.
     */
    boolean mUseOld;

    /**
     * The tab currently shown. Async callbacks compare against it so that a response or JS call
     * meant for another tab has no effect.
     */
    RequestType mSelectedReq;

    /**
     * Both lists are replaced by each successful response; needInit checks them to decide whether
     * a tab switch can reuse them.
     */
    ArrayList<LiveItem> saleLivingData = new ArrayList<LiveItem>();
    ArrayList<H5Url> saleCutPriceData = new ArrayList<H5Url>();

    /**
     * Written by the WebChromeClient's progress callback, where only 100 counts as complete. The
     * scroll listener asks the page for more only while this is true.
     */
    boolean isWebLoadComplete = false;
    /**
     * Stays -1 until the guide layer is created. removeGuideImg uses it to find that layer in the
     * decor view.
     */
    int floatLayerResId = -1;

    View mViewShadow;

    /** 直播弹窗 */
    RelativeLayout layPop;
    WebImageView imgPop;
    ImageView imgCancel;


    TSWebView mWebView;

    ProgressBar mProgressBar;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onReceiveIntent gets cart events for
        // the whole fragment lifetime, not only while the view exists.
        TSApp.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view can have only one parent, so the kept view is detached from its old container
        // before it is returned for re-attachment.
        if (mContentView != null) {//如果复用自身的View
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mUseOld = true;
        } else {//第一加载Fragment
            mUseOld = false;
            mContentView = inflater.inflate(R.layout.act_live, container, false);
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mUseOld) {//如果复用自己进来的，不需要重新加载数据，除非下拉刷新。
            // The guide listener is added again because the guide layer is removed in
            // onDestroyView.
            setGuideImge();
        } else {
            mSelectedReq = RequestType.On;

            mTopbar = (TopBar) mContentView.findViewById(R.id.top_bar);
            mSwipRefreshLayout = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.swipe_refresh);
            mListView = (PinnedSectionListView) mContentView.findViewById(R.id.list_view);
            mViewShadow = mContentView.findViewById(R.id.view_title_shadow);
            layPop = (RelativeLayout) mContentView.findViewById(R.id.lay_pop);
            imgPop = (WebImageView) mContentView.findViewById(R.id.img_pop);
            imgCancel = (ImageView) mContentView.findViewById(R.id.img_cancel);
            initPop();

            mTopbar.setTitleImage(R.drawable.ic_live_title);
            mTopbar.setBackBtnGone();
            mTopbar.setImageRightBtn(R.drawable.ic_cart_active, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.isLoggedIn2(getActivity())) {
                        TS2Act.toLogin(getActivity());
                    } else {
                        TS2Act.toShoppingCart(getActivity());
                    }
                }
            });
            // Shows the last saved cart flag at first; later changes arrive through
            // onReceiveIntent.
            mTopbar.setCartStatus(TSPreferenceManager.getInstance().getBoolean("cart_status", false));

            mSwipRefreshLayout.setOnRefreshListener(this);

            /** 一级分类header */
            mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.live_header_gv, null, true);
            setCategoryView();
            // Must run after setCategoryView, because that call assigns layCategoryTop and
            // layCategoryBottom.
            setCatagoryHeaderHeight(layCategoryTop,layCategoryBottom);

            mBannerView = new AutoScrollViewBanner(getActivity(), 640, 300);

            mBannerView.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
                @Override
                public void onItemClick(int position, String url) {
                    // Utils.isDoubleClick drops rapid repeat taps, so one tap reports one event
                    // and opens one page.
                    if(!Utils.isDoubleClick()) {
                        Map map = new HashMap();
                        map.put("url", url);
                        TCAgent.onEvent(getActivity(), "banner点击", "首页banner", map);
                        TS2Act.toUri(getActivity(), url);
                    }
                }
            });

            /** WebView */
            ll_webView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_webview_load, null);
            mWebView = (TSWebView) ll_webView.findViewById(R.id.webView);
            // Exposes JsInterface to page scripts under the name js_invoke.
            mWebView.addJavascriptInterface(new JsInterface(), "js_invoke");
            mWebView.setHttpJumpOut(true);
            mProgressBar = (ProgressBar) ll_webView.findViewById(R.id.progress);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setUseWideViewPort(true);//使用宽视口
            webSettings.setLoadWithOverviewMode(true); //设置大屏后适应屏幕，否则会很小
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // The WebView sits inside the list. Mostly horizontal drags stop the parent from
            // intercepting, so the page can scroll sideways. Mostly vertical drags and ACTION_UP
            // hand control back to the list. Returning false lets the WebView still handle every
            // event.
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                float currentX=0;
                float currentY=0;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            currentX=event.getX();
                            currentY=event.getY();
                            ll_webView.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (Math.abs(event.getX()-currentX)>Math.abs(event.getY()-currentY)) {//左右滑动距离大于上下滑动距离
                                ll_webView.getParent().requestDisallowInterceptTouchEvent(true);
                                TDebug.debug("requestDisallowInterceptTouchEvent", "true");
                            }else {
                                ll_webView.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            ll_webView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (100 == newProgress) {
                        isWebLoadComplete = true;
                    }
                    else {
                        isWebLoadComplete = false;
                    }
                }
            });

            emptyFooter = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_footer, null);

            // Gives the refresh layout the banner's flipper and the WebView, the inner scrolling
            // views it is handed.
            mSwipRefreshLayout.setVp(mBannerView.getViewFlipper());
            mSwipRefreshLayout.setWv(mWebView);

            /** 加载所有header,footer,content */
            mListView.addHeaderView(mBannerView);
            mListView.addHeaderView(mHeadView);
            // The WebView footer is added before emptyFooter. The Preview branch of the tab
            // listener recreates this same order.
            mListView.addFooterView(ll_webView);
            mListView.addFooterView(emptyFooter);

            mAdapter = new LiveListAdapter(mViewShadow, getActivity());
            mAdapter.setSelectedTab(mSelectedReq);
            mAdapter.setOnTabSelectedListener(new LiveListAdapter.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final RequestType selectedReq) {
                    // A tap on the tab already selected does nothing.
                    if (mSelectedReq != selectedReq) { //非重复请求
                        mSelectedReq = selectedReq;
                        mAdapter.setSelectedTab(mSelectedReq);
                        // If either list from the last response is empty, the tab switch fetches
                        // again instead of reusing the cached data.
                        if (needInit()) {
                            requestInitData(mSelectedReq);
                        } else {
                            if (mSelectedReq == RequestType.On) {
                                mAdapter.setSaleLiving(saleLivingData);
                                // On shows the live rows without the web footer and turns off
                                // paged loading.
                                mListView.removeFooterView(ll_webView);
                                mAdapter.notifyDataSetChanged();
                                mListView.setOnScrollListener(null);
                            }
                            else {
                                mAdapter.setSaleLiving(null);
                                // Both footers are removed and then re-added so that neither
                                // appears twice and the WebView stays above emptyFooter.
                                mListView.removeFooterView(emptyFooter);
                                mListView.removeFooterView(ll_webView);
                                mListView.addFooterView(ll_webView);
                                mListView.addFooterView(emptyFooter);
                                mAdapter.notifyDataSetChanged();
                                // Hides the update icon when entering Preview; hotSellRemind never
                                // shows it there.
                                ImageView imageView = getPinnedSectionView();
                                if (null != imageView) {
                                    imageView.setVisibility(View.INVISIBLE);
                                }
                                mListView.setOnScrollListener(mScrollListener);
                            }

                        }
                    }
                }
            });

            mListView.setAdapter(mAdapter);
            // Selects the tab in the adapter before the first load, so it matches mSelectedReq,
            // which was set to On above.
            mAdapter.performClickTab(mSelectedReq);
            requestInitData(mSelectedReq);
            setGuideImge();
        }
    }

    private void initPop(){
        String popId=TSPreferenceManager.getInstance().getString("preference_pop_id");
        // The popup needs a saved pop id and the saved flag "preference_is_pop" equal to "yes";
        // otherwise the layer is hidden and no request is made.
        if(TextUtils.isEmpty(popId)|| !TSPreferenceManager.getInstance().getStringOr("preference_is_pop","no").equals("yes")){
            layPop.setVisibility(View.GONE);
            return;
        }
        TSApp.getApp(getActivity()).getApi().pop(getClass(), popId, new HttpCallBackBiz<PopResp>() {
            @Override
            public void onSuccess(final PopResp resp) {
                // The layer is made visible only after the fields are checked. If any field is
                // empty, it is hidden.
                if(TextUtils.isEmpty(resp.getRst().width)||TextUtils.isEmpty(resp.getRst().widthScale)||
                        TextUtils.isEmpty(resp.getRst().height)||TextUtils.isEmpty(resp.getRst().imageUrl)||
                        TextUtils.isEmpty(resp.getRst().jumpUrl)) {
                    layPop.setVisibility(View.GONE);
                    return;
                }
                layPop.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layPop.getLayoutParams();
                imgPop.setImageUrl(resp.getRst().getWholeImageUrl());
                // The width is the screen width times widthScale, and the height keeps the image's
                // aspect ratio. Example: screen 1080 and widthScale "0.8" give a width of 864;
                // height "600" and width "800" then give 864*600/800 = 648.
                layoutParams.width=(int)(Utils.getScreenWidth(getActivity())*Float.valueOf(resp.getRst().widthScale));
                layoutParams.height=(int)(layoutParams.width*Float.valueOf(resp.getRst().height)/Float.valueOf(resp.getRst().width));
                layPop.setLayoutParams(layoutParams);
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layPop.setVisibility(View.GONE);
                    }
                });
                imgPop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TS2Act.toUri(getActivity(), resp.getRst().getJumpUrl());

                    }
                });
            }

            @Override
            public void onFail(Exception ex) {
                layPop.setVisibility(View.GONE);
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        TSApp.getBus().unregister(this);
    }

    /**
     * The same request is made for every tab; the type only chooses how the result is shown.
     * Passing the type as it was at request time lets onSuccess skip showing data if the user
     * switched tabs before it arrived.
     */
    final void requestInitData(final RequestType selectedReq) {
        mSwipRefreshLayout.setRefreshing(true);
        TSApp.getApp(getActivity()).getApi().live_list_new(getClass(),
                new HttpCallBackBiz<LiveFirstPageResp>() {

                    @Override
                    public void onSuccess(final LiveFirstPageResp result) {
                        mSwipRefreshLayout.setRefreshing(false);

                        // The cached lists are updated before the tab check, so a late response
                        // still refreshes what needInit sees.
                        saleLivingData = result.getRst().getLives();
                        saleCutPriceData = result.getRst().getSellingUrl();
                        ArrayList<LiveBannerItem> _Banners = result.getRst().getBanners();
                        ArrayList<CategoryItem> _catoagory = result.getRst().getCategorys();
                        // Banners and categories are headers shared by every tab, so they are
                        // updated whatever tab is selected.
                        mBannerView.initData(getIBinnerImages( _Banners));
                        if(_catoagory!=null&&_catoagory.size()>0)
                            setCatagory(_catoagory);

                        /**
                         * 将系统SDK版本传给H5页面
                         */
                        String loadAndroid4_4up = "?" + "android_sdkint=" + Build.VERSION.SDK_INT;

                        // Both the requested tab and the current tab must match, which drops
                        // results for a tab the user has left. For End, neither branch runs and
                        // only the adapter is notified.
                        if (selectedReq == RequestType.On
                                && mSelectedReq == RequestType.On) {
                            mAdapter.setSaleLiving(saleLivingData);
                            if (saleCutPriceData != null && saleCutPriceData.size() != 0
                                    && !TextUtils.isEmpty(saleCutPriceData.get(0).url)) {
                                // Cleared before loading so the scroll listener asks the page for
                                // more only after this new page reaches 100 progress.
                                isWebLoadComplete=false;
                                mWebView.loadUrl(saleCutPriceData.get(0).url+loadAndroid4_4up);
                            }
                            // On loads the web page in the background but keeps its footer out of
                            // the list.
                            mListView.removeFooterView(ll_webView);

                        }
                        else if (selectedReq == RequestType.Preview
                                && mSelectedReq == RequestType.Preview) {
                            mAdapter.setSaleLiving(null);
                            if (saleCutPriceData != null && saleCutPriceData.size() != 0
                                    && !TextUtils.isEmpty(saleCutPriceData.get(0).url)) {
                                isWebLoadComplete = false;
                                mWebView.loadUrl(saleCutPriceData.get(0).url + loadAndroid4_4up);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception ex) {
                        // Only stops the spinner; the screen keeps the data it already had.
                        mSwipRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        Map map =  new HashMap();
        // Reports a page view with TCAgent on every resume, including returns from other screens.
        TCAgent.onEvent(getActivity(), "PV", "首页", map);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the current tab, even when the cached data is complete.
        requestInitData(mSelectedReq);
    }

    /**
     * Turns each banner item into an IBanner holding the first entry of getWholeImgs6 and the jump
     * URL. An item with no images still gets a slot and keeps its jump URL, with an empty image
     * URL. The list must be non-null.
     */
    ArrayList<IBanner> getIBinnerImages(final ArrayList<LiveBannerItem> list){
        ArrayList<IBanner> Binnerimgs= new ArrayList<IBanner>();

        for(int i=0;i<list.size();i++){
            if(list.get(i).getWholeImgs6()==null||list.get(i).getWholeImgs6().size()==0){
                final String _jump=list.get(i).getJumpURL();
                Binnerimgs.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return "";
                    }

                    @Override
                    public String getJumpUri() {
                        return _jump;
                    }
                });
            }
            else {
                final String _url = list.get(i).getWholeImgs6().get(0);
                final String _jump = list.get(i).getJumpURL();
                Binnerimgs.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return _url;
                    }

                    @Override
                    public String getJumpUri() {
                        return _jump;
                    }
                });
            }
        }
        return Binnerimgs;
    }
    public boolean needInit(){
        // True when any cached list is null or empty, so a tab switch must fetch again.
        return saleLivingData == null || saleLivingData.size() == 0
                || saleCutPriceData == null || saleCutPriceData.size() == 0;
    }

    /**设置header内容项的高度 */
    public void setCatagoryHeaderHeight(View top,View bottom){
        int screenWidth = Utils.getScreenWidth(getActivity());
        // Four columns, each 5.2/8 as tall as it is wide; the division by 4 is an integer one.
        // Example: width 1080 gives 1080/4 = 270, then 270*5.2/8 = 175.5, so 175.
        int headerHeight = (int) (screenWidth / 4 * 5.2f / 8);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,headerHeight);
        top.setLayoutParams(lp);
        // lp is shared, so the margin is set on the same params object that both rows hold.
        lp.setMargins(0,2,0,0);
        bottom.setLayoutParams(lp);
    }

    void setCategoryView(){
        layCategoryTop=(LinearLayout)mHeadView.findViewById(R.id.lay_coatagory_top);
        layCategoryBottom=(LinearLayout)mHeadView.findViewById(R.id.lay_coatagory_bottom);
        headerWebImageViews[0] = (WebImageView) mHeadView.findViewById(R.id.img_catagory1);
        headerWebImageViews[1] = (WebImageView) mHeadView.findViewById(R.id.img_catagory2);
        headerWebImageViews[2] = (WebImageView) mHeadView.findViewById(R.id.img_catagory3);
        headerWebImageViews[3] = (WebImageView) mHeadView.findViewById(R.id.img_catagory4);
        headerWebImageViews[4] = (WebImageView) mHeadView.findViewById(R.id.img_catagory1_bottom);
        headerWebImageViews[5] = (WebImageView) mHeadView.findViewById(R.id.img_catagory2_bottom);
        headerWebImageViews[6] = (WebImageView) mHeadView.findViewById(R.id.img_catagory3_bottom);
        headerWebImageViews[7] = (WebImageView) mHeadView.findViewById(R.id.img_catagory4_bottom);

        headerTextViews[0] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name1);
        headerTextViews[1] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name2);
        headerTextViews[2] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name3);
        headerTextViews[3] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name4);
        headerTextViews[4] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name1_bottom);
        headerTextViews[5] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name2_bottom);
        headerTextViews[6] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name3_bottom);
        headerTextViews[7] = (TextView)mHeadView.findViewById(R.id.tv_catagory_name4_bottom);

        relativeLayouts[0] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click1);
        relativeLayouts[1] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click2);
        relativeLayouts[2] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click3);
        relativeLayouts[3] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click4);
        relativeLayouts[4] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click1_bottom);
        relativeLayouts[5] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click2_bottom);
        relativeLayouts[6] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click3_bottom);
        relativeLayouts[7] = (RelativeLayout)mHeadView.findViewById(R.id.lay_category_click4_bottom);

    }
    void setCatagory(ArrayList<CategoryItem> _catoagory){
        int size=_catoagory.size();
        // At most eight categories are shown; slots past the list size keep whatever they held
        // before.
        int length=size<8?size:8;
        for(int i=0;i<length;i++){
            // Drops any pending Picasso load on this view before a new URL is set, so an older
            // request cannot overwrite the new image.
            Picasso.with(getActivity()).cancelRequest(headerWebImageViews[i]);
            headerWebImageViews[i].setImageUrl(_catoagory.get(i).getWholeImg());
            headerTextViews[i].setText(_catoagory.get(i).category);
            final String jumpURL = _catoagory.get(i).getJumpURL();
            final String category = _catoagory.get(i).category;
            relativeLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map map =  new HashMap();
                    TCAgent.onEvent(getActivity(), "一级类目点击", category, map);
                    TS2Act.toUri(getActivity(), jumpURL);
                }
            });
        }
        // The bottom row is hidden when there are 4 or fewer categories.
        if(_catoagory.size()<=4)
            layCategoryBottom.setVisibility(View.GONE);
        else
            layCategoryBottom.setVisibility(View.VISIBLE);
    }

    /** 购物车小红点 */
    @Subscribe
    public void onReceiveIntent(Intent intent){
        // Only the cart-status action is handled; any other Intent posted on the bus is ignored.
        if(!TextUtils.isEmpty(intent.getAction())&&"action_cart_status_tip".equals(intent.getAction())){
            mTopbar.setCartStatus(intent.getBooleanExtra("cart_status", false));
        }
    }

    /**
     * 供H5调用的JS接口：显示提醒的小红点，上报统计事件。
     */
    final class JsInterface {

        JsInterface() {
        }

        @JavascriptInterface
        public void hotSellRemind() {

            // JavaScript bridge methods run off the UI thread, and the fragment may be detached by
            // then, so the activity is checked before anything else.
            Activity activity = getActivity();
            if(activity == null) return;

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // In Preview the update icon stays hidden, matching the tab listener.
                    if(mSelectedReq != RequestType.Preview) {
                        ImageView imageView = getPinnedSectionView();
                        if(imageView != null){
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        }

        /**
         * 由H5传入URL编码的eventName，eventLabel和json参数，上报统计事件
         * @param eventName
         * @param eventLabel
         * @param aeg_json
         */
       @JavascriptInterface
        public void statisticsEventLabelArg(String eventName,String eventLabel,String aeg_json){
            try{
                // Each argument comes URL-encoded and is decoded as UTF-8. The JSON is parsed into
                // a HashMap with Gson. Any failure, such as bad encoding or bad JSON, is printed
                // and the event is not sent.
                String name = URLDecoder.decode(eventName, "utf-8");
                String label=URLDecoder.decode(eventLabel, "utf-8");
                HashMap map =  new HashMap();
                String json=URLDecoder.decode(aeg_json, "utf-8");
                map=TSAPI.getGson().fromJson(json, map.getClass());
                TCAgent.onEvent(getActivity(), name, label, map);
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * 获取固定栏中的更新提醒图标
     * @return ImageView
     */
    final ImageView getPinnedSectionView(){
        // First searches the list's current child views. If the icon is not there, it falls back
        // to the view the list has pinned at the top. It returns null when neither has the icon.
        ImageView imageView = (ImageView)mListView.findViewById(R.id.icon_hasupdate);
        //未找到时，再从固定显示的section view中查找
        if(imageView == null && mListView.getPinnedView() != null ){
            View header = mListView.getPinnedView();
            if(header != null)  //可能为null
                imageView = (ImageView)header.findViewById(R.id.icon_hasupdate);
        }

        if(imageView == null) {
            TDebug.debug("getPinnedSectionView", "can not find the icon_hasupdate!!!");
        }

        return  imageView;
    }

    AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

        // Updated by onScroll and read when scrolling stops. It tells whether the list was
        // scrolled to its end.
        boolean mLastItemVisible = false;

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // Asks the page for the next page only when the list comes to rest at its end, the
                // web page has fully loaded, and Preview is selected.
                if (isWebLoadComplete && RequestType.Preview == mSelectedReq) {
                    if (mLastItemVisible) {
                        mWebView.loadUrl("javascript:am.getMorePage()");
                    }
                }
            }
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                             final int totalItemCount) {
            if (RequestType.Preview == mSelectedReq) {
                // True when the visible range reaches the last item. Example: first 5, visible 4,
                // total 9 gives 9 >= 9, so true. The totalItemCount > 0 check keeps an empty list
                // from counting as scrolled to the end.
                mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        }

    };

    @Override
    public void onDestroyView(){
        // The spinner is cleared and the guide layer removed here, because the kept content view
        // and the decor-view layer outlive this view.
        mSwipRefreshLayout.setRefreshing(false);//销毁视图时关闭刷新状态
        removeGuideImg();
        super.onDestroyView();
    }


    /** 引导层加载*/
    private void setGuideImge(){

        // The guide's position depends on the header's measured bottom, so it waits for a layout
        // pass instead of reading the size now.
        mHeadView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

    }

    private void removeGuideImg() {
        // -1 means no layer was created. Click listeners are cleared before the layer is removed
        // from its parent.
        if(-1 != floatLayerResId){
            ViewGroup layerContainer = (ViewGroup)getActivity().getWindow().getDecorView().findViewById(floatLayerResId);
            if(layerContainer != null){

                //先除掉所有的OnClickListener
                for(int i=0; i< layerContainer.getChildCount(); i++){
                    View child = layerContainer.getChildAt(i);
                    child.setOnClickListener(null);
                }
                layerContainer.setOnClickListener(null);

                ViewParent parent = layerContainer.getParent();
                if(parent != null){
                    ((ViewGroup)parent).removeView(layerContainer);
                }
            }
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            try{
                // Runs once: the listener removes itself after the first layout. The pre-Jelly
                // Bean branch calls the older method name for the same removal.
                onViewLayout();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mHeadView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mHeadView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    final void onViewLayout(){

        Context context = getActivity();
        final GuideLayerHelper gl = GuideLayerHelper.getInstance(context);
        // isGuideLayerShouldShow is checked per class name and drawable, and the click handler
        // below records both drawables with setIsGuided.
        if (gl.isGuideLayerShouldShow(this.getClass().getCanonicalName(), R.drawable.ic_guide_two)) {//首次进入

            View topbar = getActivity().getWindow().getDecorView().findViewById(2131231222);

            if(topbar != null){
                ViewParent parent = topbar.getParent();

                if(parent != null){
                    final FrameLayout vgParent = (FrameLayout)parent;

                    final FrameLayout layoutBg = new FrameLayout(context);

                    final int screenWidth = Utils.getScreenWidth(context);
                    // Distance from the bottom of the window container to the guide image,
                    // measured from the header's bottom. Example: parent height 1920, header
                    // bottom 900, density 3: 1920 - 900 - 144 - 36 = 840.
                    final int bottomY =  (vgParent.getHeight() - mHeadView.getBottom()) - Utils.dipToPx(context, 48f) - Utils.dipToPx(context, 12f);

                    final ImageView livingButtonGuide = new ImageView(context);
                    livingButtonGuide.setImageResource(R.drawable.ic_guide_two);
                    FrameLayout.LayoutParams livingLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    livingLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    // Places the first tip near the middle of the left half of the screen.
                    // Example: width 1080 at density 3 gives 270 - 96 = 174.
                    livingLayoutParams.leftMargin = screenWidth / 2 / 2 -Utils.dipToPx(context, 32f);
                    livingLayoutParams.bottomMargin = bottomY;
                    livingButtonGuide.setLayoutParams(livingLayoutParams);
                    onViewAnimation(livingButtonGuide);

                    final ImageView discoverButtonGuide = new ImageView(context);
                    discoverButtonGuide.setImageResource(R.drawable.ic_guide_three);
                    FrameLayout.LayoutParams discoverLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    discoverLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    // Places the second tip near the screen centre. Example: width 1080 at density
                    // 3 gives 540 - 84 = 456.
                    discoverLayoutParams.leftMargin = screenWidth * 1 / 2 -Utils.dipToPx(context, 28f);
                    discoverButtonGuide.setLayoutParams(discoverLayoutParams);
                    onViewAnimation(discoverButtonGuide);

                    // A runtime id derived from hashCode is stored in floatLayerResId, so
                    // removeGuideImg can find this layer through the decor view.
                    layoutBg.setId(layoutBg.hashCode());
                    this.floatLayerResId = layoutBg.getId();

                    layoutBg.setBackgroundDrawable(context.getResources().getDrawable(R.color.translate_bg));
                    layoutBg.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

                    layoutBg.addView(livingButtonGuide);
                    layoutBg.addView(discoverButtonGuide);

                    // One tap anywhere on the dim layer records both guides as seen and removes
                    // the layer, so it is shown once.
                    layoutBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layoutBg.removeView(livingButtonGuide);
                            layoutBg.removeView(discoverButtonGuide);
                            gl.setIsGuided(LiveFragment.this.getClass().getCanonicalName(), R.drawable.ic_guide_two);
                            gl.setIsGuided(LiveFragment.this.getClass().getCanonicalName(), R.drawable.ic_guide_three);
                            vgParent.removeView(layoutBg);
                        }
                    });

                    // Added to the window-level parent of the found view, not to this fragment's
                    // view, which is why onDestroyView removes it separately.
                    vgParent.addView(layoutBg);
                }
            }
        }
    }

    /** Plays the guide animation (c_guid_anim, as on the mine tab's guide arrow) on a guide tip view. */
    void onViewAnimation(View v) {
        // Loads the animation from the current activity and starts it at once on the given view.
        v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.c_guid_anim));
    }
}
