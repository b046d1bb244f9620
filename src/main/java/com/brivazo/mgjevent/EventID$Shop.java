/*
 * Declares string event codes, all in the 040xx range, as public compile-time constants grouped by
 * comment headings. The constructor only references the BreakPreverified class literal and drops
 * any Throwable. Callers read the fields statically and get their values inlined at compile time.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Shop
{
    //关注
    public static final String EVENT_SHOP_FOLLOW = "04002";
    public static final String EVENT_SHOP_UNFOLLW = "04003";

    //分享
    public static final String EVENT_SHOP_PROFILE = "04001";
    public static final String EVENT_SHOP_SHARE = "04007";

    //收藏
    public static final String EVENT_SHOP_COLLECT = "04005";
    public static final String EVENT_SHOP_UNCOLLECT = "04006";

    public static final String EVENT_SHOP_COUPON = "04003";
    public static final String EVENT_SHOP_AVATAR = "04004";
    public static final String EVENT_SHOP_AVATAR_SELF = "04018";

    public static final String EVENT_SHOP_CART = "04026";

    //店铺页
    public static final String EVENT_SHOP_ALL = "04011";
    public static final String EVENT_SHOP_CATEGROY = "04012";
    public static final String EVENT_SHOP_LOAD_TIME = "04013";
    public static final String EVENT_SHOP_BRAND = "04009";
    public static final String EVENT_SHOP_INDEX = "04010";
    public static final String EVENT_SHOP_SEARCH = "04008";
    public static final String EVENT_SHOP_SEARCH_ITEM = "04014";
    public static final String EVENT_SHOP_SEARCH_TOP = "04015";

    public static final String EVENT_SHOP_COLLECTED_INDEX = "04016";
    public static final String EVENT_SHOP_COLLECTED_ITEM = "04017";

    public static final String EVENT_SHOP_OPENSHOP = "04019";
    public static final String EVENT_SHOP_MODIFY_NAME = "04020";
    public static final String EVENT_SHOP_MODIFY_AVATAR = "04021";
    public static final String EVENT_SHOP_MODIFY_BACKGROUND = "04022";

    public static final String EVENT_SHOP_BOUGHT_INDEX = "04023";
    public static final String EVENT_SHOP_BOUGHT_ITEM = "04024";
    /**
     * 04033 is declared here among 04023 to 04025, not next to 04032 further down.
     */
    public static final String EVENT_SHOPCOLLECT_BOUGHT = "04033";
    public static final String EVENT_SHOP_TOPBARIMAGE = "04025";

    public static final String EVENT_SHOP_PUBLISH_GOODS_AUTH = "04028";

    public static final String EVENT_SHOP_IM = "04027";

    public static final String EVENT_SHOP_OPEN_SHOP_AUTH = "04029";

    public static final String EVENT_SHOP_SEARCHRESULT_SORT = "04030";
    public static final String EVENT_SHOP_SEARCHWALL_SORT = "04031";
    public static final String EVENT_SHOPCOLLECT_COLLECTED  = "04032";
    
    /**
     * 04039 and 04040 are the highest codes in the class, yet the last block below holds the lower
     * values 04037 and 04038.
     */
    public static final String EVENT_SHOP_COLLECT_SUCESS = "04039";
    public static final String EVENT_SHOP_COLLECT_FAILURE = "04040";


    //店铺页新增
    public static final String EVENT_SHOP_FAV_TAB3 = "04034";
    public static final String EVENT_SHOP_SELL_TAB3 = "04035";
    public static final String EVENT_SHOP_RANKING3_GOODS_CLICK = "04036";

    //快捷购
    public static final String EVENT_SHOP_PACKAGE_SELL_GOODS = "04037";
    public static final String EVENT_SHOP_PACKAGE_SELL_MORE = "04038";

    /**
     * The try around the class literal catches Throwable, so any error resolving BreakPreverified
     * is discarded rather than thrown from the constructor.
     */
    public EventID$Shop()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
