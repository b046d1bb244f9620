/*
 * Builds the header shown above stock search results: a brand strip, a single banner image or a
 * grid of buyer suggestions, and a divider under them. A caller fills it through setBrandData and
 * setData, and both of them set the divider's visibility, so whichever runs later decides it. A
 * tap on the brand strip or the banner opens the URI kept in that view's tag, then logs analytics
 * events whose fields depend on the host activity. setPolicy must have run before such a tap,
 * because the brand branch and the category branch read fields of the stored policy.
 */
package com.belvitix.customer.biz.business.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.act.CategoryTwoAct;
import com.belvitix.customer.biz.business.search.act.StockSearchResultAct;
import com.belvitix.customer.biz.business.search.adapter.SearchTopBuyerAdapter;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.view.ExpandGridView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.model.BuyerSuggestion;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StockSearchTopView extends LinearLayout implements View.OnClickListener {
  private WebImageView bannerImage;
  private ExpandGridView buyerGrid;
  /**
   * Created once in initViews and handed to the grid only in setData, when buyer suggestions
   * exist.
   */
  SearchTopBuyerAdapter buyerAdapter;
  View divider;
  private RelativeLayout brandLayout;
  private WebImageView brandImage;
  TextView brandName;
  TextView subtitle;
  ImageView arrow;
  /**
   * Supplies the brand and category ids for click events; it stays null until setPolicy runs.
   */
  SearchPolicy policy;

  public StockSearchTopView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    initViews();
  }

  public StockSearchTopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    initViews();
  }

  /**
   * Inflates the layout into this view and caches its children; only the banner gets a click
   * listener here, while the brand strip gets one later in setBrandData if it has a link.
   */
  private void initViews() {
    inflate(getContext(), R.layout.layout_stock_search_top_view, this);
    buyerGrid = (ExpandGridView) findViewById(R.id.gv_buyer);
    bannerImage = (WebImageView) findViewById(R.id.iv_banner);
    divider = findViewById(R.id.divider);
    brandLayout = (RelativeLayout) findViewById(R.id.rl_brand);
    brandImage = (WebImageView) findViewById(R.id.logo);
    brandName = (TextView) findViewById(R.id.brand_name);
    subtitle = (TextView) findViewById(R.id.subtitle);
    arrow = (ImageView) findViewById(R.id.arrow);
    bannerImage.setOnClickListener(this);
    buyerAdapter = new SearchTopBuyerAdapter();

  }

  /**
   * Only the first brand entry is shown, and a null or empty list hides the strip and the divider.
   * For example, one entry with ename "X" and cname "Y" shows "X(Y)", with its icon path appended
   * to the image host.
   */
  public void setBrandData(ArrayList<StockSearchResp.BrandDesc> brandDescs) {
    if (!ArrayUtils.isListEmpty(brandDescs)) {
      StockSearchResp.BrandDesc brandDesc = brandDescs.get(0);
      brandLayout.setVisibility(View.VISIBLE);
      divider.setVisibility(View.VISIBLE);
      brandImage.setAspectRatio(1, 1);
      brandImage.setImageUrl(TSConst.IMG_HOST + brandDesc.icon);
      brandName.setText(String.format("%s(%s)", brandDesc.ename, brandDesc.cname));
      // Without a link the arrow is hidden and no listener is attached.
      if (TextUtils.isEmpty(brandDesc.tag_url)) {
        arrow.setVisibility(View.GONE);
      } else {
        // The URL travels in the tag to onClick, which reads it back from the clicked view.
        brandLayout.setTag(brandDesc.tag_url);
        brandLayout.setOnClickListener(this);
      }
    } else {
      brandLayout.setVisibility(View.GONE);
      divider.setVisibility(View.GONE);
    }
  }

  /**
   * rst must be non-null, while each list may be null or empty. Buyer suggestions win over the
   * banner: with one banner and two buyers, the banner is loaded and then hidden, the grid shows
   * the two buyers, and the divider is visible.
   */
  public void setData(StockSearchResp stockSearchResp) {
    ArrayList<StockSearchResp.SearchBannerModel> stockSearchPopList = stockSearchResp.rst.bannerList;
    ArrayList<BuyerSuggestion> listBuyerSuggestions = stockSearchResp.rst.buyerList;
    if (!ArrayUtils.isListEmpty(stockSearchPopList)) {
      // Only the first banner is used, and its target URL is kept in the tag for onClick.
      bannerImage.setTag(stockSearchPopList.get(0).url);
      bannerImage.setVisibility(View.VISIBLE);
      bannerImage.setImageUrl(stockSearchPopList.get(0).getImageUrl());
    } else {
      bannerImage.setVisibility(View.GONE);
    }
    if (!ArrayUtils.isListEmpty(listBuyerSuggestions)) {
      // buyer suggestions take the place of the banner
      bannerImage.setVisibility(View.GONE);
      buyerAdapter.setSuggestions(listBuyerSuggestions);
      buyerGrid.setVisibility(View.VISIBLE);
      buyerGrid.setAdapter(buyerAdapter);
    } else {
      buyerGrid.setVisibility(View.GONE);
    }
    // The divider shows when either list has content, overriding whatever setBrandData chose.
    if (ArrayUtils.isListEmpty(listBuyerSuggestions) && ArrayUtils.isListEmpty(stockSearchPopList)) {
      divider.setVisibility(View.GONE);
    } else {
      divider.setVisibility(View.VISIBLE);
    }
  }


  public void setPolicy(SearchPolicy policy) {
    this.policy = policy;
  }

  /**
   * Both branches navigate first and then log; the casts assume the tag was set as a String by the
   * setters above.
   */
  @Override
  public void onClick(View v) {
    if (v == brandLayout) {
      TS2Act.toUri(getContext(), (String) v.getTag());
      HashMap<String, String> map = new HashMap<>();
      map.put("url", (String) v.getTag());
      map.put("brandid", policy.brand_id);
      CollectUserData.onEvent(getContext(), "530019", "品牌介绍点击", map);
      HashMap<String, Object> vegetaMap = new HashMap<>();
      vegetaMap.put("brandid", policy.brand_id);
      // The same brand click is also reported to a second analytics service, carrying only the
      // brand id.
      MGVegetaGlass.instance().event("10000023", vegetaMap);
    } else if (v == bannerImage) {
      TS2Act.toUri(getContext(), (String) v.getTag());
      HashMap<String, String> map = new HashMap<>();
      map.put("url", (String) v.getTag());

      // Which event is logged depends on the concrete host activity, so these checks match only
      // when this view's context is the activity itself; any other host navigates without logging.
      if (getContext() instanceof StockSearchResultAct) {
        map.put("searchkey", ((StockSearchResultAct)getContext()).keyword);
        CollectUserData.onEvent(getContext(),"530015", "banner点击", map);
      } else if(getContext() instanceof CategoryTwoAct) {
        map.put("pcatid", policy.filter_cat_p);
        map.put("subcatid", policy.filter_cat);
        // On a category screen whose type is "stockTag", the tag id is added and a separate event
        // id is logged; otherwise the plain category event is used.
        if (TextUtils.equals(((CategoryTwoAct) getContext()).type, "stockTag")) {
          map.put("stockTagId", policy.filter_tag);
          CollectUserData.onEvent(getContext(),"530022", "banner点击", map);
        } else {
          CollectUserData.onEvent(getContext(),"530008", "banner点击", map);
        }
      }

    }
  }
}
