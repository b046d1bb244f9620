/*
 * Response type for the panic-buying page: rst groups an overSeckill item, a seckilling list, an
 * info item, banners, share data keyed by string and a shareSwitch string. Rst exposes only
 * getters, so callers can read these values but not replace them through this type.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.belvitix.customer.biz.business.shopping.api.model.PanicBannerItem;
import com.belvitix.customer.biz.business.shopping.api.model.PanicBuyingModel;
import com.jalvatro.bizcommon.share.modle.ExpandShareInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class PanicBuyingResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        // Unlike PanicBuyingAmountRefreshResp, no default is created here, so callers must check
        // for null.
        return rst;
    }

    /**
     * Inner, non-static class, so each Rst instance is tied to an enclosing PanicBuyingResp
     * instance.
     */
    public class Rst implements Serializable {
        private PanicBuyingModel overSeckill;
        private ArrayList<PanicBuyingModel> seckilling;
        private PanicBuyingModel info;
        private ArrayList<PanicBannerItem> bannerList;
        private Map<String, ExpandShareInfo.Item> shareInfo;
        private String shareSwitch;

        public String getShareSwitch() {
            return shareSwitch;
        }

        public PanicBuyingModel getOverSeckill() {
            return overSeckill;
        }

        public ArrayList<PanicBuyingModel> getSeckilling() {
            return seckilling;
        }

        public PanicBuyingModel getInfo() {
            return info;
        }

        public ArrayList<PanicBannerItem> getBannerList() {
            return bannerList;
        }

        public Map<String, ExpandShareInfo.Item> getShareInfo() {
            return shareInfo;
        }
    }
}
