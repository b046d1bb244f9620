package com.belvitix.customer.biz.social.im.syscontacts.resp;

import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /user/opPosition/msgBanner: the subject (special event) banners shown in the message
 * list, with their section title.
 */
public class SubjectResp extends BaseResp {
    public Rst rst;

    public static class Rst implements Serializable {
        private String title;
        private List<BannerItem> bannerList;

        public String getTitle() {
            return title;
        }

        public List<BannerItem> getBannerList() {
            return bannerList;
        }
    }
}
