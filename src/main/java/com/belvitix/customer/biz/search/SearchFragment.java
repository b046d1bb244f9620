/*
 * Runs a search landing page: one keywords request fills a hot keyword grid, a hot brand grid and
 * a hot stock list, all stacked in a single ListView as three header views above the stock
 * adapter's rows. Pull-to-refresh and first setup both go through loadHotData, whose callback
 * swaps in fresh grid adapters and feeds the shared stock adapter. The inflated root view is
 * cached across view recreation, and rootViewReused tells onActivityCreated whether to bind
 * everything or only re-register the layout listener. After the first layout pass a one-time guide
 * overlay may be added over the window, and its id is kept so onDestroyView can take it down
 * again.
 */
package com.belvitix.customer.biz.search;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.StockSearchBrandItem;
import com.belvitix.customer.api.model.StockSearchKeywordItem;
import com.belvitix.customer.api.resp.StockKeywordResp;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.customer.util.ArrayUtils;
import com.ixronex.directions.GuideLayerHelper;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopSearchBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so a pull on the swipe layout reruns loadHotData, and
 * InputFinishListener so the search bar hands submitted text to onInputFinished.
 */
public class SearchFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener,
    TopSearchBar.InputFinishListener {

  View rootView;

  TopSearchBar searchBar;

  ListView resultList;
  View hotWordContainer;
  View hotBrandContainer;
  View stockContainer;
  TextView hotWordTitle;
  GridView hotWordGrid;
  GridView hotBrandGrid;

  HotWordAdapter hotWordAdapter;
  HotBrandAdapter hotBrandAdapter;
  StockListAdapter stockAdapter;

  TsSwipeRefreshLayout refreshLayout;
  /**
   * Set on every onCreateView and read in onActivityCreated; true means every field below was
   * already bound on an earlier pass.
   */
  boolean rootViewReused;

  /**
   * -1 means no overlay has been added; otherwise it holds the id given to the overlay in
   * showGuideLayer, which removeGuideView uses to find it in the decor view.
   */
  int guideViewId = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so the bus subscription spans the fragment's
    // life, not its view's.
    TSApp.getBus().register(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A view can have only one parent, so the cached view is detached from its old container
    // first; returning it still attached would make the fragment manager's addView throw
    // IllegalStateException.
    if (rootView != null) {
      if (rootView.getParent() != null) {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }
      rootViewReused = true;
      return rootView;
    }
    rootViewReused = false;
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    rootView = inflater.inflate(R.layout.page_search_result, container, false);
    return rootView;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A reused view already has its adapters and header views, and running setup again would add
    // each header a second time; only the layout listener is re-added so the guide check runs
    // again.
    if (rootViewReused) {
      registerLayoutListener();
      return;
    }

    searchBar = (TopSearchBar) rootView.findViewById(R.id.ts2_userinfo_top);
    resultList = (ListView) rootView.findViewById(R.id.resutl_list);
    refreshLayout = (TsSwipeRefreshLayout) rootView.findViewById(R.id.container);
    refreshLayout.setProgressViewOffset(false, 0, 220);
    refreshLayout.setOnRefreshListener(this);

    searchBar.setHintText("输入商品名称");
    searchBar.setOnInputFinishListener(this);
    // The bar is not editable here; tapping its text opens a separate search screen with empty
    // arguments instead.
    searchBar.setEditMode(false);
    searchBar.getTextView().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        TS2Act.toStockSearch(getActivity(), "", "");
      }
    });

    hotWordContainer =
        LayoutInflater.from(getActivity()).inflate(R.layout.lay_search_hotword, null, true);
    hotBrandContainer =
        LayoutInflater.from(getActivity()).inflate(R.layout.lay_search_hotbrand, null, true);
    stockContainer = LayoutInflater.from(getActivity()).inflate(R.layout.lay_search_header, null, true);

    hotWordTitle = (TextView) hotWordContainer.findViewById(R.id.hot_title);
    hotWordGrid = (GridView) hotWordContainer.findViewById(R.id.grid_hotword);
    hotBrandGrid = (GridView) hotBrandContainer.findViewById(R.id.grid_hotbrand);

    // The grids get empty adapters so they can render before data arrives; showResult later
    // replaces them. getView is overridden in both adapters, so the default item inflation that
    // would use the resource argument 1 never runs.
    hotWordAdapter = new HotWordAdapter(getActivity(), 1, new ArrayList<StockSearchKeywordItem>());
    hotBrandAdapter = new HotBrandAdapter(getActivity(), 1, new ArrayList<StockSearchBrandItem>());
    hotWordGrid.setAdapter(hotWordAdapter);
    hotBrandGrid.setAdapter(hotBrandAdapter);

    // Headers are added before setAdapter, which platforms before KitKat require; the call order
    // fixes their order top to bottom: keywords, brands, stock header.
    resultList.addHeaderView(hotWordContainer);
    resultList.addHeaderView(hotBrandContainer);
    resultList.addHeaderView(stockContainer);

    stockAdapter =
        new StockListAdapter(getActivity(), StockListAdapter.StockListAdapterType.Find, "", "",
            "热卖商品", new HashMap());
    resultList.setAdapter(stockAdapter);

    loadHotData();
    registerLayoutListener();
  }

  private void loadHotData() {
    // The spinner is turned on here and cleared on both the success and the failure path.
    refreshLayout.setRefreshing(true);
    TSApp.getApp(getActivity()).getApi().stockKeywords_list(getClass(), new HttpCallBackBiz<StockKeywordResp>() {
      @Override public void onSuccess(StockKeywordResp json) {
        showResult(json);
      }

      // An empty or null list hides its header with GONE so it takes no height; a non-empty one
      // gets a brand-new adapter rather than an update of the old one. The hot stock list is set
      // whether it is empty or not.
      public void showResult(StockKeywordResp json) {
        refreshLayout.setRefreshing(false);
        if (!ArrayUtils.isNullOrEmpty(json.getRst().getList())) {
          hotWordContainer.setVisibility(View.VISIBLE);
          hotWordAdapter =
              new HotWordAdapter(getActivity(), 1, json.getRst().getList());
          hotWordGrid.setAdapter(hotWordAdapter);
        } else {
          hotWordContainer.setVisibility(View.GONE);
        }

        if (!ArrayUtils.isNullOrEmpty(json.getRst().getHotBrand())) {
          hotBrandContainer.setVisibility(View.VISIBLE);
          hotBrandAdapter =
              new HotBrandAdapter(getActivity(), 1, json.getRst().getHotBrand());
          hotBrandGrid.setAdapter(hotBrandAdapter);
        } else {
          hotBrandContainer.setVisibility(View.GONE);
        }

        stockAdapter.setDatas(json.getRst().getHotStock());
        stockAdapter.notifyDataSetChanged();
      }

      @Override public void onFail(Exception e) {
        // Reports the exception message to the user and stops the spinner, leaving whatever the
        // grids showed before in place.
        Utils.showToast(getActivity(), e.getMessage());
        refreshLayout.setRefreshing(false);
      }
    });
  }

  @Override public void onRefresh() {
    loadHotData();
  }

  @Override public void onInputFinished() {
    // Empty text only shows a prompt toast; nothing is logged and no navigation happens.
    if (TextUtils.isEmpty(searchBar.getSearchText())) {
      Utils.showToast(getActivity(), "请输入关键字");
    } else {
      Map event = new HashMap();
      event.put("keyword", searchBar.getSearchText());
      // The event and the navigation both take the raw text; the search route's builder encodes it.
      TCAgent.onEvent(getActivity(), "商品搜索", "关键字搜索商品",event);
      TS2Act.toStockSearchResult(getActivity(), searchBar.getSearchText().toString(), "", "keyword");
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Logs a page-view event with an empty parameter map on every resume, including returns from
    // the screens this page opens.
    Map event = new HashMap();
    TCAgent.onEvent(getActivity(), "PV", "发现页",event);
  }

  /**
   * A non-static inner class, so item click handlers can call the fragment's getActivity.
   */
  public class HotWordAdapter extends ArrayAdapter<StockSearchKeywordItem> {

    private Context context;

    int itemWidth;
    int itemHeight;

    private LayoutInflater inflater;

    public HotWordAdapter(Context context, int resource, List<StockSearchKeywordItem> objects) {
      super(context, resource, objects);
      this.context = context;
      inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      // Four columns share the screen width after two 10dip side paddings and three 8dip gaps; if
      // getScreenWidth returns 1080 and dipToPx returns 30 and 24, width is (1080 - 60 - 72) / 4 =
      // 237 with integer division.
      itemWidth =
          (Utils.getScreenWidth(context) - Utils.dipToPx(context, 10.0F) * 2 - Utils.dipToPx(context, 8.0F) * 3) / 4;
      // Keeps a 42:140 aspect; with width 237 this gives 237 * 42 / 140 = 71.1, truncated to 71.
      itemHeight = (int) ((double) itemWidth * 42.0 / 140.0);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      GirdHolder holder = null;
      // Layout params and the holder are set only when a cell is first inflated; a recycled cell
      // keeps both through its tag.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_search_hotword, null);
        holder = new GirdHolder();
        holder.text = (TextView) convertView.findViewById(R.id.grid_hotword_text);
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        convertView.setTag(holder);
      } else {
        holder = (GirdHolder) convertView.getTag();
      }
      final StockSearchKeywordItem item = getItem(position);
      holder.text.setText(item.kw);
      // A new listener replaces the old one on every bind, so a recycled cell always searches for
      // the word it currently shows.
      holder.text.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Map event = new HashMap();
          // The keyword comes from the clicked view's text, trimmed; it matches item.kw set just
          // above except for surrounding whitespace.
          event.put("hotword", ((TextView) v).getText().toString().trim());
          TCAgent.onEvent(getActivity(), "商品搜索", "热词榜",event);
          TS2Act.toStockSearchResult(getActivity(), ((TextView) v).getText().toString().trim(), "", "hotword");
        }
      });
      return convertView;
    }

    class GirdHolder {
      TextView text;
    }
  }

  public class HotBrandAdapter extends ArrayAdapter<StockSearchBrandItem> {

    Context context;

    int itemWidth;
    int itemHeight;

    private LayoutInflater inflater;

    public HotBrandAdapter(Context context, int resource, List<StockSearchBrandItem> objects) {
      super(context, resource, objects);
      this.context = context;
      inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      itemWidth =
          (Utils.getScreenWidth(context) - Utils.dipToPx(context, 20.0F) * 2 - Utils.dipToPx(context, 16.0F) * 3) / 4;
      // A 56:122 aspect; with width 204 this gives 204 * 56 / 122 = 93.6, truncated to 93.
      itemHeight = (int) ((double) itemWidth * 56.0 / 122.0);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      GirdBrandHolder holder = null;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_search_hotbrand, null);
        holder = new GirdBrandHolder();
        holder.image = (WebImageView) convertView.findViewById(R.id.grid_hotbrand_img);
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        convertView.setTag(holder);
      } else {
        holder = (GirdBrandHolder) convertView.getTag();
      }
      final StockSearchBrandItem item = getItem(position);
      holder.image.setImageUrl(item.getWholeBrandImg());
      holder.image.setTag(item.brand_id);
      // The listener captures the final item of this bind, so a recycled cell opens the brand it
      // now shows, passing the brand id as a string.
      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Map event = new HashMap();
          event.put("hotbrand",item.brand_name);
          TCAgent.onEvent(context, "商品搜索", "热门品牌",event);
          TS2Act.toBrandStockList(context, item.brand_id + "", item.brand_name, "");
        }
      });
      return convertView;
    }

    class GirdBrandHolder {
      WebImageView image;
    }
  }

  @Override public void onDestroyView() {
    // Stops the spinner before the view goes away, and removes any guide overlay still attached to
    // the window.
    refreshLayout.setRefreshing(false);
    removeGuideView();
    super.onDestroyView();
  }

  @Override public void onDestroy() {
    TSApp.getBus().unregister(this);
    super.onDestroy();
  }

  private void registerLayoutListener(){
    // Added on first setup and again on each view reuse; the listener removes itself after its
    // first successful run.
    this.hotWordTitle.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
  }

  // Shows the guide layer once the hot word title has been laid out, then unregisters itself
  ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Runs inside a layout callback so hotWordTitle's bottom and right are already measured.
          // If showGuideLayer throws, the removal below is skipped and the listener fires again on
          // the next layout pass.
          try {
            showGuideLayer();

            // removeOnGlobalLayoutListener exists only from API 16, so older platforms use the
            // earlier method name.
            if(Build.VERSION.SDK_INT < 16) {
              hotWordTitle.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
              hotWordTitle.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      };

  private void removeGuideView() {
    if(-1 != this.guideViewId) {
      ViewGroup rootView = (ViewGroup)this.getActivity().getWindow().getDecorView().findViewById(this.guideViewId);
      if(rootView != null) {
        // Clears the click handlers, which capture the overlay, container and helper, before
        // detaching the overlay.
        for(int i = 0; i < rootView.getChildCount(); ++i) {
          rootView.getChildAt(i).setOnClickListener((View.OnClickListener)null);
        }

        rootView.setOnClickListener((View.OnClickListener)null);
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null) {
          parent.removeView(rootView);
        }
      }
    }
  }

  /**
   * Shows the overlay only when the helper reports it is due for this class name and drawable. A
   * tap removes the tip and overlay and passes the same key to setIsGuided; guideViewId stays set
   * afterwards, so a later removeGuideView finds no view and does nothing.
   */
  final void showGuideLayer() {
    final Context context = getActivity();
    final GuideLayerHelper helper = GuideLayerHelper.getInstance(context);
    int tipImage = R.drawable.guide;
    // Key is the runtime class's canonical name, so a subclass would get its own key; the tap
    // handler passes helper.setIsGuided the same key and drawable.
    if(helper.isGuideLayerShouldShow(this.getClass().getCanonicalName(),tipImage)){

      View rootView =this.getActivity().getWindow().getDecorView().findViewById(2131231255);
      if(rootView != null){

        final ViewParent contentView = rootView.getParent();
        if(contentView != null){
          // The found view's parent is cast to FrameLayout; a different parent type throws
          // ClassCastException, which the layout listener catches.
          final FrameLayout container = (FrameLayout)contentView;
          int statusBarHeigh = Utils.getStatusBarHeight(context);
          // Bottom and right are in the title's parent coordinates; the tip sits 36dip left of the
          // title's right edge and 48dip below its bottom.
          int y = this.hotWordTitle.getBottom();
          int x = this.hotWordTitle.getRight();
          final ImageView tipImageView = new ImageView(context);
          tipImageView.setImageResource(tipImage);
          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
          lp.gravity = 51;
          lp.leftMargin = x - Utils.dipToPx(context, 36.0F);
          lp.topMargin = y + Utils.dipToPx(context, 48.0F);
          tipImageView.setLayoutParams(lp);
          this.onViewAnimation(tipImageView);

          final FrameLayout overlay = new FrameLayout(context);
          // The overlay's hash code becomes its id so removeGuideView can find it later through
          // the decor view.
          this.guideViewId = overlay.hashCode();
          overlay.setId(this.guideViewId);
          overlay.setBackgroundDrawable(context.getResources().getDrawable(R.color.translate_99));
          overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
          overlay.addView(tipImageView);
          overlay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              overlay.removeView(tipImageView);
              helper.setIsGuided(SearchFragment.this.getClass().getCanonicalName(), R.drawable.guide);
              container.removeView(overlay);
            }
          });
          container.addView(overlay);
        }
      }
    }
  }

  /** Plays the guide animation (c_guid_anim, as on the mine tab's guide arrow) on a guide tip view. */
  void onViewAnimation(View v) {
    v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.c_guid_anim));
  }
}
