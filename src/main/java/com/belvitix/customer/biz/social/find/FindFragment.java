/*
 * Builds a discovery screen: a scrolling list whose header rows hold an auto-scrolling banner, up
 * to four hot categories, up to four hot brands and a share section, while the list rows come from
 * a paged share adapter. On init the banner is first filled from a file cache, then loadData
 * starts two requests: one for the top content (banner, categories, brands) and one for the first
 * share page. A successful top response is written back to the same cache key for the next start.
 * Pull-to-refresh reruns loadData, and reaching the last row asks the same loader for the next
 * share page. The header views found in onInitView must exist before onInitData and onSetListener
 * use them.
 */
package com.belvitix.customer.biz.social.find;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.find.api.TsFindAPI;
import com.belvitix.customer.biz.social.find.api.dataloader.FindShareListDL;
import com.belvitix.customer.biz.social.find.api.model.FindBrandItem;
import com.belvitix.customer.biz.social.find.api.resp.FindResp;
import com.belvitix.customer.biz.social.find.api.resp.ShareListCollectionResp;
import com.belvitix.customer.biz.social.find.view.BrandItemView;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.image.WebImageView;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.IBanner;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.adapter.ShareListAdapter;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.guidelayer.LayerAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.FileDB;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own refresh listener (onRefresh) and last-item listener (onLastItemVisible), so both
 * gestures end up in the loader calls below.
 */
public class FindFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {
    /**
     * Cache key shared by writeObjectCache in handleTopResponse and readObjectCache in onInitData,
     * so the banner from the last good top response can show before the network answers.
     */
    static final String KEY_FIND_TOP = "find_top";

    TopBar topBar;
    LoadMoreListView listView;
    AutoScrollViewBanner banner;
    TsSwipeRefreshLayout refreshLayout;

    /**
     * Category header: a container plus four slots, each made of a frame, image, title and
     * subtitle, filled by bindCategories from list indices 0 to 3.
     */
    LinearLayout categoryContainer;
    View categoryHeaderView;
    private TextView categoryTitle;
    WebImageView firstCategoryImage;
    private TextView firstCategoryTitle;
    private TextView firstCategorySubtitle;
    WebImageView secondCategoryImage;
    private TextView secondCategoryTitle;
    private TextView secondCategorySubtitle;
    WebImageView thirdCategoryImage;
    private TextView thirdCategoryTitle;
    private TextView thirdCategorySubtitle;
    private WebImageView fourthCategoryImage;
    private TextView fourthCategoryTitle;
    private TextView fourthCategorySubtitle;

    /**
     * Brand header: a container, a title, four item views and one divider, filled by bindBrands
     * from list indices 0 to 3.
     */
    LinearLayout brandContainer;
    View brandHeaderView;
    private TextView brandTitle;
    private BrandItemView firstBrandItem;
    private BrandItemView secondBrandItem;
    private BrandItemView thirdBrandItem;
    private BrandItemView fourthBrandItem;

    /**
     * Share header; shareContainer is shown only when the first share page has items.
     */
    View shareHeaderView;
    ShareListAdapter shareAdapter;
    LinearLayout shareContainer;


    /**
     * Paging loader for the share list: loadInit fetches the first page and loadMore fetches later
     * pages.
     */
    FindShareListDL shareListLoader;
    private FrameLayout firstCategoryFrame;
    private FrameLayout secondCategoryFrame;
    private FrameLayout thirdCategoryFrame;
    private FrameLayout fourthCategoryFrame;
    private ImageView brandDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSEvent.getBus().register(this);
    }

    @Override
    protected int getFragmentLayout() {
        // pageTrack is created here; onInitData and the first-page callback call requestStart,
        // requestFinish and dataHandleFinish on it, so it must exist before those run.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://discovery");
        return R.layout.fragment_find;
    }

    @Override
    protected void onInitView() {
        topBar = (TopBar) mContentView.findViewById(R.id.top_bar);
        listView = (LoadMoreListView) mContentView.findViewById(R.id.listview);
        refreshLayout = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.refreshLayout);
        topBar.setBackBtnGone();
        topBar.setTitle("发现");
        // The banner is built in code with 750 and 450 as arguments, and its flipper view is
        // passed to the refresh layout through setVp.
        banner = new AutoScrollViewBanner(context, 750, 450);
        refreshLayout.setVp(banner.getViewFlipper());

        // Header layouts are inflated with a null parent because ListView attaches them itself
        // through addHeaderView.
        categoryHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.category_layout, null, true);
        brandHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.brand_layout, null, true);
        categoryContainer = (LinearLayout) categoryHeaderView.findViewById(R.id.category_container);
        categoryTitle = (TextView) categoryHeaderView.findViewById(R.id.category_title);
        firstCategoryImage = (WebImageView) categoryHeaderView.findViewById(R.id.first_category_image);
        secondCategoryImage = (WebImageView) categoryHeaderView.findViewById(R.id.second_category_image);
        thirdCategoryImage = (WebImageView) categoryHeaderView.findViewById(R.id.third_category_image);
        fourthCategoryImage = (WebImageView) categoryHeaderView.findViewById(R.id.fourth_category_image);
        firstCategoryTitle = (TextView) categoryHeaderView.findViewById(R.id.first_category_title);
        firstCategorySubtitle = (TextView) categoryHeaderView.findViewById(R.id.first_category_subtitle);
        secondCategoryTitle = (TextView) categoryHeaderView.findViewById(R.id.second_category_title);
        secondCategorySubtitle = (TextView) categoryHeaderView.findViewById(R.id.second_category_subtitle);
        thirdCategoryTitle = (TextView) categoryHeaderView.findViewById(R.id.third_category_title);
        thirdCategorySubtitle = (TextView) categoryHeaderView.findViewById(R.id.third_category_subtitle);
        fourthCategoryTitle = (TextView) categoryHeaderView.findViewById(R.id.fourth_category_title);
        fourthCategorySubtitle = (TextView) categoryHeaderView.findViewById(R.id.fourth_category_subtitle);
        firstCategoryFrame = (FrameLayout) categoryHeaderView.findViewById(R.id.first_category_frame);
        secondCategoryFrame = (FrameLayout) categoryHeaderView.findViewById(R.id.second_category_frame);
        thirdCategoryFrame = (FrameLayout) categoryHeaderView.findViewById(R.id.third_category_frame);
        fourthCategoryFrame = (FrameLayout) categoryHeaderView.findViewById(R.id.fourth_category_frame);

        // All four category images use the same 35:20 ratio, so the slots line up whatever the
        // source image size.
        firstCategoryImage.setAspectRatio(35, 20);
        secondCategoryImage.setAspectRatio(35, 20);
        thirdCategoryImage.setAspectRatio(35, 20);
        fourthCategoryImage.setAspectRatio(35, 20);

        brandContainer = (LinearLayout) brandHeaderView.findViewById(R.id.brand_container);
        brandTitle = (TextView) brandHeaderView.findViewById(R.id.brand_title);
        firstBrandItem = (BrandItemView) brandHeaderView.findViewById(R.id.first_brand);
        secondBrandItem = (BrandItemView) brandHeaderView.findViewById(R.id.second_brand);
        thirdBrandItem = (BrandItemView) brandHeaderView.findViewById(R.id.third_brand);
        fourthBrandItem = (BrandItemView) brandHeaderView.findViewById(R.id.fourth_brand);
        brandDivider = (ImageView) brandHeaderView.findViewById(R.id.divider);

        shareHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.find_share_layout, null, true);
        shareContainer = (LinearLayout) shareHeaderView.findViewById(R.id.find_share_container);

        // Headers appear in the order they are added (banner, categories, brands, shares), all
        // above the adapter rows. The banner is first wrapped in a plain LinearLayout.
        LinearLayout container = new LinearLayout(getActivity());
        container.addView(banner);
        listView.addHeaderView(container);//banner
        listView.addHeaderView(categoryHeaderView);
        listView.addHeaderView(brandHeaderView);
        listView.addHeaderView(shareHeaderView);
    }

    @Override
    protected void onInitData() {
        // Both this loader and the find_top request in requestTopData are given the hosting
        // activity's class.
        shareListLoader = new FindShareListDL(getActivity().getClass());
        shareAdapter = new ShareListAdapter(getActivity());
        // The adapter starts in its initial state; handleShareListResult clears it once the first
        // page answers, whether or not it has items.
        shareAdapter.setInitStatus(true);
        listView.setAdapter(shareAdapter);

        // Only the banner is restored from the cache. Categories and brands stay as inflated until
        // requestTopData succeeds. A missing cache entry skips the bind.
        FindResp resp = (FindResp) (readObjectCache(FindFragment.KEY_FIND_TOP));
        if (resp != null)
        {
            bindBanner(resp.getRst().asIBanner());
        }
        pageTrack.requestStart();
        loadData();
    }

    @Override
    protected void onSetListener() {
        // A banner tap logs event 10002022 with the tapped url and index, then opens that url
        // through TS2Act.
        banner.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
            @Override
            public void onItemClick(int index, String url) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("topic_url", url);
                params.put("index", index);
                MGVegetaGlass.instance().event("10002022", params);
                TS2Act.toUri(context, url);
            }
        });
        // Sets the refresh indicator's offset to the values 0 and 220 so it is drawn below the top
        // of the list.
        refreshLayout.setProgressViewOffset(false, 0, 220);
        listView.setOnLastItemVisibleListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Starts two separate requests, and their callbacks can arrive in either order. Each one stops
     * the refresh spinner on its own, so the spinner ends when the first answer arrives.
     */
    private void loadData() {
        requestTopData();
        shareListLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleShareListResult((ShareListCollectionResp) obj);
            }

            public void handleShareListResult(ShareListCollectionResp resp) {
                refreshLayout.setRefreshing(false);
                shareAdapter.setInitStatus(false);
                if (resp != null && resp.getRst() != null) {
                    // An empty or missing share list hides the whole share header. The same
                    // happens when resp or its rst is null.
                    ArrayList<ShareOrderItem> shares = resp.getRst().shareList;
                    if (!ArrayUtils.isListEmpty(shares)) {
                        pageTrack.requestFinish();
                        shareContainer.setVisibility(View.VISIBLE);
                        shareAdapter.setDatas(shares);
                        shareAdapter.notifyDataSetChanged();
                        pageTrack.dataHandleFinish();
                    } else {
                        shareContainer.setVisibility(View.GONE);
                        listView.isEmpty();
                    }
                    // hasNext turns load-more on or off. When pageInfo is null the previous
                    // load-more setting stays as it was.
                    if (resp.getRst().pageInfo != null) {
                        listView.setLoadMoreEnable(resp.getRst().pageInfo.hasNext);
                    }
                } else {
                    shareContainer.setVisibility(View.GONE);
                    listView.isEmpty();
                }
            }

            @Override
            public void onFail(Exception e) {
                // Only a BizException shows its message as a toast. Other failures only stop the
                // spinner.
                if (e instanceof BizException) {
                    ToastUtils.showToast(getActivity(), e.getMessage());
                }
                refreshLayout.setRefreshing(false);

            }
        });

    }

    private void requestTopData() {
        TsFindAPI.getInstance().find_top(getActivity().getClass(), new HttpCallBackBiz() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                FindResp resp = (FindResp) baseResp;
                handleTopResponse(resp);
            }

            // A null resp or rst leaves every header as it was and writes nothing to the cache. A
            // good response rebinds all three sections, then overwrites the cached copy under
            // KEY_FIND_TOP.
            public void handleTopResponse(FindResp resp) {
                refreshLayout.setRefreshing(false);
                if (resp != null && resp.getRst() != null) {
                    bindBanner(resp.getRst().asIBanner());
                    // Categories and brands share the same titles object: bindCategories uses its
                    // hot-category text and bindBrands its hot-brand text, each with a fixed
                    // fallback.
                    bindCategories(resp.getRst().getHotFourCategory(), resp.getRst().getTitles());
                    bindBrands(resp.getRst().getBrands(), resp.getRst().getTitles());
                    shareAdapter.notifyDataSetChanged();
                    writeObjectCache(KEY_FIND_TOP, resp);
                }
            }

            @Override
            public void onFail(Exception e) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Shows the spinner at once. One of the callbacks started by loadData hides it again.
        refreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onLastItemVisible() {
        // Requests the next page each time the last row becomes visible. The adapter is given the
        // loader's shareList as returned, and hasNext then decides whether load-more stays on.
        shareListLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object obj) {
                handleMoreShareList((ShareListCollectionResp) obj);
            }

            public void handleMoreShareList(ShareListCollectionResp resp) {
                // The load-more footer is released before the result is checked, so a null
                // response still ends the footer state.
                listView.onLastRefreshComplete();
                if (resp != null && resp.getRst() != null) {
                    shareAdapter.setDatas(resp.getRst().shareList);
                    shareAdapter.notifyDataSetChanged();
                    if (resp.getRst().pageInfo != null) {
                        listView.setLoadMoreEnable(resp.getRst().pageInfo.hasNext);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed page only releases the footer: no toast is shown and the load-more
                // setting is unchanged.
                listView.onLastRefreshComplete();
            }
        });
    }

    /**
     * Nothing is done when no more pages can be loaded.
     */
    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar progress) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide layer for key "find" opens once. If it should show, LayerAct is started with
        // that layer type and the fragment is marked as guided, so later resumes take the else
        // branch.
        if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "find")) {
            Intent intent = new Intent(getActivity(), LayerAct.class);
            intent.putExtra("layer_type", "find");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.guide_in, R.anim.guide_out);
            getGuideImpl().getGuideLayerHelper().setIsGuided(getClass().getCanonicalName(), "find");
        } else {
            // Toggles the spinner but ends in the state it had before: refreshing goes false then
            // true and stays refreshing, idle goes true then false and stays idle.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.setRefreshing(true);
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner before the view hierarchy is torn down.
        refreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    /**
     * 绑定Banner
     */
    final void bindBanner(ArrayList<IBanner> banners) {
        // A null or empty list hides the banner. Otherwise the banner gets the list and is shown.
        if (banners != null && banners.size() > 0) {
            banner.initData(banners);
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows up to four category slots. The count is capped at 4 and the switch has no break until
     * case 1, so each case also runs every lower case. For example, 6 items give 4 and fill slots
     * 4, 3, 2 and 1, while 2 items fill only slots 2 and 1. An empty or null list hides the whole
     * category container.
     */
    final void bindCategories(final ArrayList<FindBrandItem> category, FindResp.Titles titles) {
        if (!ArrayUtils.isListEmpty(category)) {
            categoryContainer.setVisibility(View.VISIBLE);

            // All four frames are hidden first, so a shorter list after a longer one does not
            // leave old slots showing.
            firstCategoryFrame.setVisibility(View.GONE);
            secondCategoryFrame.setVisibility(View.GONE);
            thirdCategoryFrame.setVisibility(View.GONE);
            fourthCategoryFrame.setVisibility(View.GONE);

            if (titles != null && !TextUtils.isEmpty(titles.getHotCategory())) {
                categoryTitle.setText(titles.getHotCategory());
            } else {
                categoryTitle.setText("热门品类");
            }

            switch (category.size() < 4 ? category.size() : 4) {
                case 4:
                    fourthCategoryFrame.setVisibility(View.VISIBLE);
                    fourthCategoryImage.setImageUrl(category.get(3).getImageUrl());
                    fourthCategoryTitle.setText(category.get(3).oneTitle);
                    fourthCategorySubtitle.setText(category.get(3).twoTitle);
                    // Each click listener holds the final list and reads the item when tapped. It
                    // opens the item's url, then logs event 10002023 with the slot index and the
                    // item's oneTitle.
                    fourthCategoryImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TS2Act.toUri(getActivity(), category.get(3).url);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("category_name", category.get(3).oneTitle);
                            params.put("index", 3);
                            MGVegetaGlass.instance().event("10002023", params);
                        }
                    });

                case 3:
                    thirdCategoryFrame.setVisibility(View.VISIBLE);
                    thirdCategoryImage.setImageUrl(category.get(2).getImageUrl());
                    thirdCategoryTitle.setText(category.get(2).oneTitle);
                    thirdCategorySubtitle.setText(category.get(2).twoTitle);
                    thirdCategoryImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TS2Act.toUri(getActivity(), category.get(2).url);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("index", 2);
                            params.put("category_name", category.get(2).oneTitle);
                            MGVegetaGlass.instance().event("10002023", params);
                        }
                    });
                case 2:
                    secondCategoryFrame.setVisibility(View.VISIBLE);
                    secondCategoryImage.setVisibility(View.VISIBLE);
                    secondCategoryImage.setImageUrl(category.get(1).getImageUrl());
                    secondCategoryTitle.setText(category.get(1).oneTitle);
                    secondCategorySubtitle.setText(category.get(1).twoTitle);
                    secondCategoryImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TS2Act.toUri(getActivity(), category.get(1).url);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("index", 1);
                            params.put("category_name", category.get(1).oneTitle);
                            MGVegetaGlass.instance().event("10002023", params);
                        }
                    });
                case 1:
                    firstCategoryFrame.setVisibility(View.VISIBLE);
                    firstCategoryImage.setVisibility(View.VISIBLE);
                    firstCategoryImage.setImageUrl(category.get(0).getImageUrl());
                    firstCategoryTitle.setText(category.get(0).oneTitle);
                    firstCategorySubtitle.setText(category.get(0).twoTitle);
                    firstCategoryImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TS2Act.toUri(getActivity(), category.get(0).url);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("category_name", category.get(0).oneTitle);
                            params.put("index", 0);
                            MGVegetaGlass.instance().event("10002023", params);
                        }
                    });
                    break;
            }
        } else {
            categoryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as bindCategories for brands: the count is capped at 4, the cases fall through
     * down to case 1, and each BrandItemView gets its item and slot index. An empty or null list
     * hides the brand container.
     */
    final void bindBrands(final ArrayList<FindBrandItem> brand, FindResp.Titles vo) {
        if (!ArrayUtils.isListEmpty(brand)) {
            brandContainer.setVisibility(View.VISIBLE);
            firstBrandItem.setVisibility(View.GONE);
            secondBrandItem.setVisibility(View.GONE);
            thirdBrandItem.setVisibility(View.GONE);
            fourthBrandItem.setVisibility(View.GONE);
            // The divider is hidden along with the items and shown again only through case 3. With
            // 4 items, case 4 falls into case 3 and shows it; with 3 items it also shows; with 1
            // or 2 items it stays hidden.
            brandDivider.setVisibility(View.GONE);

            if (vo != null && !TextUtils.isEmpty(vo.getHotBrand())) {
                brandTitle.setText(vo.getHotBrand());
            } else {
                brandTitle.setText("热门品牌");
            }

            switch (brand.size() < 4 ? brand.size() : 4) {
                case 4:
                    fourthBrandItem.setVisibility(View.VISIBLE);
                    fourthBrandItem.setData(brand.get(3), 3);

                case 3:
                    brandDivider.setVisibility(View.VISIBLE);
                    thirdBrandItem.setVisibility(View.VISIBLE);
                    thirdBrandItem.setData(brand.get(2), 2);

                case 2:
                    secondBrandItem.setVisibility(View.VISIBLE);
                    secondBrandItem.setData(brand.get(1), 1);

                case 1:
                    firstBrandItem.setVisibility(View.VISIBLE);
                    firstBrandItem.setData(brand.get(0), 0);

                    break;
            }
        } else {
            brandContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean writeObjectCache(String key, Serializable value) {
        // An empty key or a null value returns false without writing. Otherwise the result of
        // FileDB.saveObject with the application context is returned. handleTopResponse ignores
        // this result.
        if (!TextUtils.isEmpty(key) && value != null) {
            return FileDB.saveObject(TSAppUtil.application, key, value);
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
