/*
 * Response type for the home page: rst is a RespHomeData holding banner lists, a recommend title,
 * search input, topics, six-market entries and a seckKill block with its stocks. Nested models
 * build full image URLs by prefixing TSConst.IMG_HOST to their relative paths, with no empty
 * check, unlike PopResp. asIBanner converts a BannerItem list into an IBanner list.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.ixronex.config.TSConst;
import com.ixronex.view.IBanner;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.modle.SearchInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class RespHome extends BaseResp {
  public RespHomeData rst;

  /**
   * The newcomer banner: a left and a right list; the home banner shows the first item of each.
   */
  public static class NewerBannerInfo implements Serializable {
    public ArrayList<BannerItem> lt;
    public ArrayList<BannerItem> rt;
  }

  public static class HomeTopicModel implements Serializable {
    public String articleTag;
    public String articleTagColor;
    public String img;
    public ArrayList<StockModel> stockInfo;
    public String url;

    public String getWholeImgUrl() {
      // Plain concatenation: an img of "/t.jpg" gives IMG_HOST followed by "/t.jpg".
      return TSConst.IMG_HOST + img;
    }
  }

  public static class SecKillStock implements Serializable {
    public String activityId;
    public String buyerHead;
    public String buyerId;
    public String buyerName;
    public String country;
    public String discount;
    public String getDiscount() {
      return discount;
    }

    private String discountNum;
    public String img;
    public String name;
    public String originPrice;
    public String priceOut;
    public String stockId;
    public String title;
    public int total;

    public String getWholeImg() {
      return TSConst.IMG_HOST + img;
    }
  }

  public static class SecKillV5 implements Serializable {
    public String activityId;
    /**
     * endTime and startTime are private longs read only through their getters, while the left-time
     * counters are public ints.
     */
    private long endTime;
    public int hour;
    public int leftTimeForEnd;
    public int leftTimeForStart;
    public int more;
    private long startTime;
    public int status;
    public ArrayList<SecKillStock> stockInfo;

    public long getStartTime() {
      return startTime;
    }

    public long getEndTime() {
      return endTime;
    }
  }

  public static class SixMarket implements Serializable {
    public String image_path;
    public String pt;
    public int sort;
    public String text_content;
    public String url;

    public String getWholeImagePath() {
      return TSConst.IMG_HOST + image_path;
    }
  }


  public static class RecommendTitle implements Serializable {
    public String url;
    /**
     * Maps the payload key text_content onto this camel-case field through Gson; SixMarket keeps
     * the raw text_content name instead.
     */
    @SerializedName("text_content")
    public String textContent;
  }

  public class RespHomeData implements Serializable {
    public ArrayList<BannerItem> bannerList;
    public ArrayList<BannerItem> groupBuying;
    public ArrayList<BannerItem> canHideBanner;
    public RecommendTitle tRecommend;
    public SearchInfo searchInput;
    public ArrayList<HomeTopicModel> topicList;
    public ArrayList<SixMarket> sixMarket;
    //秒杀
    public SecKillV5 seckKill;

    /**
     * 将bannerlist直接写传给新的防止为空
     */
    public ArrayList<IBanner> asIBanner(ArrayList<BannerItem> data) {
      // A fresh list is always returned, empty for a null or empty input, so callers can iterate
      // over it without a null check.
      ArrayList<IBanner> rst = new ArrayList<IBanner>();
      if (!ArrayUtils.isListEmpty(data)) {
        int sz = data.size();
        for (int i = 0; i < sz; i++) {
          // Each BannerItem is added as is, which compiles only because BannerItem is assignable
          // to IBanner; three items give a three-element list in the same order.
          rst.add(data.get(i));
        }
      }
      return rst;
    }
  }
}
