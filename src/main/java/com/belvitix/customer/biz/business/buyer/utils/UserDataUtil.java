/*
 * Static helpers that report buyer-page user actions to the analytics collector. Each method puts
 * its arguments into a fresh string map under fixed keys. It then passes that map to
 * CollectUserData.trackEvent, together with the application context from TSAppUtil, a fixed event
 * id and a fixed label. No state is kept between calls.
 */
package com.belvitix.customer.biz.business.buyer.utils;

import com.belvitix.users.analysis.CollectUserData;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.HashMap;
import java.util.Map;

public class UserDataUtil {

    /**
     * Sends the tapped image URL under "url". A null url is stored as is, since HashMap accepts
     * null values.
     */
    public static void trackShopActivityClick(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        CollectUserData.trackEvent(TSAppUtil.application, "540008", "店铺活动图", map);
    }

    /**
     * The key here is camel-cased "voucherId", while the buyer and stock keys elsewhere are
     * lower-case "buyerid" and "stockid". The collector receives the keys exactly as written.
     */
    public static void trackVoucherReceive(String voucherId) {
        Map<String, String> map = new HashMap<>();
        map.put("voucherId", voucherId);
        CollectUserData.trackEvent(TSAppUtil.application, "540009", "领取店铺优惠券", map);
    }

    public static void trackBuyerBannerClick(String url, String buyerId) {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("buyerid", buyerId);
        CollectUserData.trackEvent(TSAppUtil.application, "540010", "买手banner点击", map);
    }

    public static void trackBuyerWindowItemClick(String stockId, String buyerId) {
        Map<String, String> map = new HashMap<>();
        map.put("stockid", stockId);
        map.put("buyerid", buyerId);
        CollectUserData.trackEvent(TSAppUtil.application, "510015", "买手橱窗商品点击", map);
    }

    public static void trackHomeTabClick(String buyerId) {
        Map<String, String> map = new HashMap<>();
        map.put("buyerid", buyerId);
        CollectUserData.trackEvent(TSAppUtil.application, "540012", "首页tab点击", map);
    }

    public static void trackAllTreasureTabClick(String buyerId) {
        Map<String, String> map = new HashMap<>();
        map.put("buyerid", buyerId);
        CollectUserData.trackEvent(TSAppUtil.application, "540013", "全部宝贝tab点击", map);
    }

    public static void trackDynamicTabClick(String buyerId) {
        Map<String, String> map = new HashMap<>();
        map.put("buyerid", buyerId);
        CollectUserData.trackEvent(TSAppUtil.application, "540014", "动态tab点击", map);
    }

    public static void trackSortButtonClick(String buyerId, String searchRankResult) {
        Map<String, String> map = new HashMap<>();
        map.put("buyerid", buyerId);
        map.put("searchRankResult", searchRankResult);
        CollectUserData.trackEvent(TSAppUtil.application, "540015", "商品排序按钮", map);
    }

    /**
     * Uses the same payload keys as trackBuyerWindowItemClick but a different event id, so the two
     * clicks are reported as separate events.
     */
    public static void trackGoodsClick(String buyerId, String stockId) {
        Map<String, String> map = new HashMap<>();
        map.put("buyerid", buyerId);
        map.put("stockid", stockId);
        CollectUserData.trackEvent(TSAppUtil.application, "10051", "商品点击", map);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private UserDataUtil() {
    }
}
