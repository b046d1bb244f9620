/*
 * Home page payload: banners, hot brands, categories, live items, six-market tiles, search box
 * text, the seckill block and section titles, plus a final link to its RespHome. The one method,
 * asIBanner, turns bannerList into a list typed for code that takes IBanner.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.view.IBanner;

import java.util.ArrayList;

public class RespHome$RespHomeData {

  public RespHome$NewerBannerInfo newerBanner;
  public ArrayList<RespHome$HomeBanner> bannerList;
  public ArrayList<RespHome$HotBrandModel> hotbrand;
  public ArrayList<CategoryItem> categoryList;
  public ArrayList<LiveItem> liveList;
  public ArrayList<RespHome$SixMarket> sixMarket;
  public RespHome$RespHomeData$SearchInfo searchInput;
  public RespHome$SeckKillV5 seckKill;
  public RespHome$RespHomeData$HomeNavigation titles;
  final RespHome home;

  public RespHome$RespHomeData(RespHome home) {
    this.home = home;
  }

  /**
   * Builds a new list on every call, so the result is never null and edits to it leave bannerList
   * untouched. A null or empty bannerList gives an empty list. The loop copies references one at a
   * time because an ArrayList<RespHome$HomeBanner> cannot be passed where an ArrayList<IBanner> is
   * expected.
   */
  public ArrayList<IBanner> asIBanner() {
    ArrayList<IBanner> out = new ArrayList<>();
    if (!ArrayUtils.isNullOrEmpty(bannerList)) {
      for (RespHome$HomeBanner banner : bannerList) {
        out.add(banner);
      }
    }
    return out;
  }
}
