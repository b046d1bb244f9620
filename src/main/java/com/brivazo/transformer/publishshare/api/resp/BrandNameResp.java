package com.brivazo.transformer.publishshare.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Brand words offered on the label search page (/user/recommendBrandTag/recommendList). type says
 * which list the page shows: 1 tags the app hands out (tagList), 2 the user's share history
 * (shareHistory, paged), 3 the user's purchases (buyedBrand), 4 purchases, else share history.
 */
public class BrandNameResp extends BaseResp {

    public Rst rst;

    public static class Rst implements Serializable {
        public int type;
        public List<Tag> tagList;
        public List<Tag> shareHistory;
        public List<BuyedBrand> buyedBrand;
        public PageInfo pageInfo;

        public int getType() {
            return type;
        }

        public List<Tag> getTagList() {
            return tagList;
        }

        public List<Tag> getShareHistory() {
            return shareHistory;
        }

        public List<BuyedBrand> getBuyedBrand() {
            return buyedBrand;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /** A brand word: its tag id and name. */
        public static class Tag implements Serializable {
            public String tagId;
            public String tagName;

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }
        }

        /** A brand the user bought, with what the bought goods' label carries. */
        public static class BuyedBrand implements Serializable {
            public String brandId;
            public String brandEName;
            public String brandCName;
            public String stockPrice;
            public String place;
            public String categorySubId;
            public String categorySubName;

            public String getBrandId() {
                return brandId;
            }

            public String getBrandEName() {
                return brandEName;
            }

            public String getBrandCName() {
                return brandCName;
            }

            public String getStockPrice() {
                return stockPrice;
            }

            public String getPlace() {
                return place;
            }

            public String getCategorySubId() {
                return categorySubId;
            }

            public String getCategorySubName() {
                return categorySubName;
            }
        }
    }
}
