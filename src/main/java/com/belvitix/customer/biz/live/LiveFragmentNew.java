/*
 * Shows a live-sales page as a swipe-to-refresh list. Its headers are an auto-scrolling banner and
 * a grid of up to eight category cells, followed by live items for the selected tab. The view is
 * inflated once and reused when the view is recreated, so setup in onActivityCreated runs only
 * after the first inflation. Each load fetches one response holding banners, categories, on-air
 * and preview lists, then points the adapter at the list matching the tab. A load runs on first
 * show, on pull to refresh, or on a tab switch while either list is empty. Preview items are
 * flagged against reminder ids kept in a static list read from a file cache.
 */
package com.belvitix.customer.biz.live;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.LiveBannerItem;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.resp.LiveFirstPageResp;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.customer.util.ArrayUtils;
import com.ixronex.manager.datacache.FileDB;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.IBanner;
import com.ixronex.view.PinnedSectionListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.customer.jalvatro.com.R;

import java.util.ArrayList;

public class LiveFragmentNew extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener {
    View mContentView;
    TsSwipeRefreshLayout mSwipRefreshLayout;
    AutoScrollViewBanner mBannerView;
    PinnedSectionListView mListView;
    View mHeadView;
    LinearLayout layCategoryTop;
    LinearLayout layCategoryBottom;
    /**
     * The three arrays are filled in matching index order by setCategoryView, so index i of each
     * is one header cell; all three must keep size 8 to match the ids img0 to img7, tv0 to tv7 and
     * lay0 to lay7.
     */
    WebImageView[] headerWebImageViews = new WebImageView[8];
    TextView[] headerTextViews = new TextView[8];
    RelativeLayout[] relativeLayouts = new RelativeLayout[8];

    /**
     * Both lists are replaced wholesale on each successful load, never appended to, and the code
     * checks them for null afterwards.
     */
    ArrayList<LiveItem> liveItemsOn = new ArrayList<>();
    ArrayList<LiveItem> liveItemsPreview = new ArrayList<>();

    LiveListAdapter mAdapter;

    /**
     * Tab now shown; it starts as On in setup and changes only through the adapter's tab listener.
     */
    LiveFragment.RequestType mSelectedReq;
    View mViewShadow;

    /**
     * Static, so the ids are shared by every instance; setup loads it from the file cache and
     * falls back to a new empty list when the cache gives nothing.
     */
    public static ArrayList<String> remindList;
    TopBar mTopbar;
    /**
     * True when onCreateView returned the already built view, which tells onActivityCreated to
     * skip setup.
     */
    boolean mUseOld;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the registration spans the fragment's
        // whole life rather than each view.
        TSApp.getBus().register(this);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view must be detached from its old parent before it is returned, since Android
        // lets a view have only one parent and adding it to the new container would throw.
        if (mContentView != null) {
            if (mContentView.getParent() != null)
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            mUseOld = true;
            return mContentView;
        } else {
            mUseOld = false;
            mContentView = inflater.inflate(R.layout.fragment_live_new, container, false);
            return mContentView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!mUseOld) {
            // Order matters: the header is inflated and its cells bound before category data can
            // fill them, and headers and footer are added before setAdapter.
            mSelectedReq = LiveFragment.RequestType.On;

            mTopbar = (TopBar) mContentView.findViewById(R.id.topbar);
            mSwipRefreshLayout = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.swiperefreshlayout);
            mListView = (PinnedSectionListView) mContentView.findViewById(R.id.listview);
            mViewShadow = mContentView.findViewById(R.id.view_shadow);
            mTopbar.setTitleImage(R.drawable.home_logo);
            mTopbar.setBackBtnGone();
            mSwipRefreshLayout.setOnRefreshListener(this);

            mHeadView = LayoutInflater.from(this.getActivity()).inflate(R.layout.live_category, null, true);
            setCategoryView();
            // Starts at two rows tall; setCatagory shrinks it to one row when four or fewer
            // categories arrive.
            setCatagoryHeaderHeight(mHeadView, 2);

            mBannerView = new AutoScrollViewBanner(getActivity(), 640, 300);
            mBannerView.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
                @Override
                public void onItemClick(int position, String action) {
                    // Opens the banner's action URI unless Utils.isDoubleClick reports a repeat
                    // tap.
                    if (!Utils.isDoubleClick())
                        TS2Act.toUri(getActivity(), action);
                }
            });

            mSwipRefreshLayout.setVp(mBannerView.getViewFlipper());
            mListView.addHeaderView(mBannerView);
            mListView.addHeaderView(mHeadView);
            mListView.addFooterView(View.inflate(this.getActivity(), R.layout.cell_live_footer, null));
            mAdapter = new LiveListAdapter(mViewShadow, getActivity());
            mAdapter.setSelectedTab(mSelectedReq);
            mAdapter.setOnTabSelectedListener(new LiveListAdapter.OnTabSelectedListener() {
                @Override
                public void onTabSelected(LiveFragment.RequestType rqt) {
                    mSelectedReq = rqt;
                    mAdapter.setSelectedTab(mSelectedReq);
                    // If either list is still empty, the whole page is fetched again; otherwise
                    // the cached list for the new tab is shown with no request. For example, with
                    // three live items but zero preview items, every tab switch triggers a reload.
                    if (needInit())
                        requestInitData(mSelectedReq);
                    else {
                        if (mSelectedReq == LiveFragment.RequestType.On) {
                            mAdapter.setSaleLiving(liveItemsOn);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.setSaleLiving(liveItemsPreview);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            mListView.setAdapter(mAdapter);
            mAdapter.performClickTab(mSelectedReq);

            // Unchecked cast: whatever was saved under this key must be an ArrayList of String
            // ids.
            remindList = (ArrayList<String>) FileDB.readObject(getActivity(), "live_preview_remind");
            if (ArrayUtils.isEmpty(remindList))
                remindList = new ArrayList<>();
            requestInitData(mSelectedReq);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSApp.getBus().unregister(this);
    }

    /**
     * Shows the spinner, then one request fills banners, categories and both lists, and type picks
     * which list the adapter shows; on failure only the spinner stops, and the earlier contents
     * stay.
     */
    private void requestInitData(final LiveFragment.RequestType type) {
        mSwipRefreshLayout.setRefreshing(true);
        TSApp.getApp(getActivity()).getApi().live_list_new(getClass(), new HttpCallBackBiz<LiveFirstPageResp>() {
            @Override
            public void onSuccess(LiveFirstPageResp liveFirstPageResp) {
                mSwipRefreshLayout.setRefreshing(false);
                // These assignments replace the fields the tab listener reads later, so a tab
                // switch after a load shows this response's lists.
                liveItemsOn = liveFirstPageResp.getRst().getLives();
                liveItemsPreview = liveFirstPageResp.getRst().getPreviewLives();
                ArrayList<LiveBannerItem> bannerItems = liveFirstPageResp.getRst().getBanners();
                ArrayList<CategoryItem> categoryItems = liveFirstPageResp.getRst().getCategorys();
                // The response must carry a non-null banner list, because getIBinnerImages calls
                // size on it directly.
                mBannerView.initData(getIBinnerImages(bannerItems));
                // A missing or empty category list leaves the header cells as the last load set
                // them.
                if (categoryItems != null && categoryItems.size() > 0)
                    setCatagory(categoryItems);
                if (liveItemsOn != null) {
                }
                // Reminder flags are applied again on each load, because the preview items are new
                // objects every time.
                if (liveItemsPreview != null)
                    setUpRemind(liveItemsPreview);

                // For End or any other type the adapter keeps its current list, but it still
                // redraws.
                if (type == LiveFragment.RequestType.On)
                    mAdapter.setSaleLiving(liveItemsOn);
                else if (type == LiveFragment.RequestType.Preview)
                    mAdapter.setSaleLiving(liveItemsPreview);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(Exception e) {
                mSwipRefreshLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void onRefresh() {
        requestInitData(mSelectedReq);
    }

    /**
     * Maps each banner item to an IBanner that uses the item's url as its target and the first
     * entry of getWholeImgs6 as its picture. Items with no images get an empty image URL but keep
     * their target; for example, items with two images and zero images give a banner with the
     * first image and a banner with an empty image URL.
     */
    ArrayList<IBanner> getIBinnerImages(final ArrayList<LiveBannerItem> bannerItems) {
        ArrayList<IBanner> banners = new ArrayList<>();
        for (int i = 0; i < bannerItems.size(); i++) {
            if (bannerItems.get(i).getWholeImgs6() == null || bannerItems.get(i).getWholeImgs6().size() == 0) {
                final String jumpurl = bannerItems.get(i).url;
                banners.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return "";
                    }

                    @Override
                    public String getJumpUri() {
                        return jumpurl;
                    }
                });
            } else {
                // The element is cast to String, so the image list must hold strings.
                final String url = (String) bannerItems.get(i).getWholeImgs6().get(0);
                final String jumpurl = bannerItems.get(i).url;
                banners.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return url;
                    }

                    @Override
                    public String getJumpUri() {
                        return jumpurl;
                    }
                });
            }
        }

        return banners;
    }

    /**
     * True when either list is null or empty; a tab switch then refetches instead of reusing the
     * cached items.
     */
    public boolean needInit() {
        return liveItemsOn == null || liveItemsOn.size() == 0 || liveItemsPreview == null || liveItemsPreview.size() == 0;
    }

    /**
     * Only ever sets hasSetAlarm to true for preview items whose id is in remindList; items not in
     * the list keep whatever flag they already had.
     */
    private void setUpRemind(ArrayList<LiveItem> liveItemsPreview) {
        for (LiveItem liveItem : liveItemsPreview) {
            if (!ArrayUtils.isEmpty(remindList)) {
                if (remindList.contains(liveItem.getId()))
                    liveItem.hasSetAlarm = true;
            }
        }
    }

    /**
     * Example: a width of 1080 with two lines gives 1080*2/4 = 540, plus 2, plus dim_10 in pixels;
     * the division is integer, so a width of 1081 with one line gives 270, not 270.25.
     */
    public void setCatagoryHeaderHeight(View v, int lineNo) {
        final int screenWith = Utils.getScreenWidth(getActivity());
        // each category row is a quarter of the screen width tall, plus spacing
        int height = (int) ((screenWith * lineNo) / 4 + 2 + getResources().getDimension(R.dimen.dim_10));
        // List-specific LayoutParams are needed because this view sits in the list as a header.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        v.setLayoutParams(lp);
    }

    /**
     * Binds the header's eight category cells by id into the three arrays; it must run after
     * mHeadView is inflated and before setCatagory uses the arrays.
     */
    void setCategoryView() {
        layCategoryTop = (LinearLayout) mHeadView.findViewById(R.id.lay_top);
        layCategoryBottom = (LinearLayout) mHeadView.findViewById(R.id.lay_bottom);

        headerWebImageViews[0] = (WebImageView) mHeadView.findViewById(R.id.img0);
        headerWebImageViews[1] = (WebImageView) mHeadView.findViewById(R.id.img1);
        headerWebImageViews[2] = (WebImageView) mHeadView.findViewById(R.id.img2);
        headerWebImageViews[3] = (WebImageView) mHeadView.findViewById(R.id.img3);
        headerWebImageViews[4] = (WebImageView) mHeadView.findViewById(R.id.img4);
        headerWebImageViews[5] = (WebImageView) mHeadView.findViewById(R.id.img5);
        headerWebImageViews[6] = (WebImageView) mHeadView.findViewById(R.id.img6);
        headerWebImageViews[7] = (WebImageView) mHeadView.findViewById(R.id.img7);

        headerTextViews[0] = (TextView) mHeadView.findViewById(R.id.tv0);
        headerTextViews[1] = (TextView) mHeadView.findViewById(R.id.tv1);
        headerTextViews[2] = (TextView) mHeadView.findViewById(R.id.tv2);
        headerTextViews[3] = (TextView) mHeadView.findViewById(R.id.tv3);
        headerTextViews[4] = (TextView) mHeadView.findViewById(R.id.tv4);
        headerTextViews[5] = (TextView) mHeadView.findViewById(R.id.tv5);
        headerTextViews[6] = (TextView) mHeadView.findViewById(R.id.tv6);
        headerTextViews[7] = (TextView) mHeadView.findViewById(R.id.tv7);

        relativeLayouts[0] = (RelativeLayout) mHeadView.findViewById(R.id.lay0);
        relativeLayouts[1] = (RelativeLayout) mHeadView.findViewById(R.id.lay1);
        relativeLayouts[2] = (RelativeLayout) mHeadView.findViewById(R.id.lay2);
        relativeLayouts[3] = (RelativeLayout) mHeadView.findViewById(R.id.lay3);
        relativeLayouts[4] = (RelativeLayout) mHeadView.findViewById(R.id.lay4);
        relativeLayouts[5] = (RelativeLayout) mHeadView.findViewById(R.id.lay5);
        relativeLayouts[6] = (RelativeLayout) mHeadView.findViewById(R.id.lay6);
        relativeLayouts[7] = (RelativeLayout) mHeadView.findViewById(R.id.lay7);
    }

    void setCatagory(ArrayList<CategoryItem> items) {
        // Shows at most the first eight categories and ignores any extra ones; with fewer than
        // eight, the later cells keep their previous image, text and click target.
        for (int i = 0; i < (items.size() < 8 ? items.size() : 8); i++) {
            headerWebImageViews[i].setImageUrl(items.get(i).getWholeImg());
            headerTextViews[i].setText(items.get(i).category);
            // Copied into a final local so each cell's listener opens its own category's target.
            final String url = items.get(i).getJumpURL();
            relativeLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TS2Act.toUri(LiveFragmentNew.this.getActivity(), url);
                }
            });
        }
        // Up to 4 categories fit in the top row, so the bottom row is hidden and the header
        // shrinks to one line. Above 4, both rows show.
        if (items.size() <= 4) {
            layCategoryBottom.setVisibility(View.GONE);
            setCatagoryHeaderHeight(mHeadView, 1);
        } else {
            layCategoryBottom.setVisibility(View.VISIBLE);
            setCatagoryHeaderHeight(mHeadView, 2);
        }

    }

    /**
     * Each constant carries its lowercase string form in mType.
     */
    public enum RequestType {
        On("on"), Preview("preview"), End("end");

        public final String mType;

        RequestType(String type) {
            mType = type;
        }
    }
}
