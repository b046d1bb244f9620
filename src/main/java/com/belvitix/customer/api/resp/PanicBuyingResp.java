/*
 * Wraps a response holding three PanicBuyingModel parts (overSeckill, info and the list
 * seckilling) plus a banner list, each returned unchanged by its getter.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.PanicBuyingModel;

import java.util.ArrayList;

public class PanicBuyingResp extends BaseResp {
    public class Rst {
        private PanicBuyingModel overSeckill;
        private ArrayList<PanicBuyingModel> seckilling;
        private PanicBuyingModel info;
        private ArrayList<BannerItem> bannerList;

        public PanicBuyingModel getOverSeckill() {
            return overSeckill;
        }

        public ArrayList<PanicBuyingModel> getSeckilling() {
            return seckilling;
        }

        public PanicBuyingModel getInfo() {
            return info;
        }

        public ArrayList<BannerItem> getBannerList() {
            return bannerList;
        }
    }

    public Rst rst;

    public Rst getRst() {
        // Fills in an empty Rst and keeps it when none was set, so callers can chain getters
        // without a null check on rst; each getter of that empty Rst returns null.
        if (rst == null) rst = new Rst();
        return rst;
    }
}
