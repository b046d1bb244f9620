/*
 * Response model shared by the hot-share and topic list requests: an Rst body with page info,
 * share and stock lists, topic banners and tag info. Banner and TagItem build full image URLs by
 * prefixing TSConst.IMG_HOST to a relative path, and return an empty string when that path is null
 * or empty. asIBanner copies the topic banners into a new IBanner list.
 */
package com.belvitix.customer.biz.social.find.api.resp;

import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.ixronex.view.IBanner;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareListCollectionResp extends BaseResp {


    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        /**
         * The data loaders overwrite this with each later page's info.
         */
        public PageInfo pageInfo;

        /**
         * Public and mutable: the data loaders replace or extend this list in place as pages
         * merge.
         */
        public  ArrayList<ShareOrderItem> shareList;
        public  ArrayList<StockModel> stockList;

        public  ArrayList<Banner> topic;

        //品牌
        public TagItem tagInfo;

        public ArrayList<IBanner> asIBanner() {
            ArrayList<IBanner> abbBanners = new ArrayList<>();
            // A null or empty topic list yields an empty result, never null.
            if (!ArrayUtils.isListEmpty(topic)) {
                for (Banner b : topic) {
                    abbBanners.add(b);
                }
            }
            return abbBanners;
        }
    }

    public class Banner implements IBanner, Serializable {
        public  String id;
        private  String img;
        public  String jump_url;

        @Override
        public String getImageUrl() {
            // For example, img "a/b.jpg" yields IMG_HOST followed by a/b.jpg; a null or blank img
            // gives "" instead of the bare host.
            if (TextUtils.isEmpty(img)) {
                return "";
            }
            return TSConst.IMG_HOST + img;
        }

        @Override
        public String getJumpUri() {
            return jump_url;
        }
    }

    public class TagItem implements Serializable {
        public  String id;
        public  String name;
        private  String   img;
        public  String content;
        public  int follow;
        public  int ext_id;
        public  int type;

        public String getImageUrl() {
            return TextUtils.isEmpty(img) ? "" : TSConst.IMG_HOST + img;
        }

        public boolean getFollowed() {
            // Only the value 1 counts as followed; 0 or any other number reads as not followed.
            return this.follow == 1;
        }
    }




}
