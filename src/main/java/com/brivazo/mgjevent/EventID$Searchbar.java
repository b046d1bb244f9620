/*
 * Declares string event codes as public compile-time constants, mostly 140xx values grouped by
 * comment headings plus two 912xx values. The constructor only touches the BreakPreverified class
 * literal and discards any Throwable. Since javac inlines these constants, a changed value only
 * affects callers that are recompiled afterwards.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Searchbar
{
    public static final String EVENT_SEARCHBAR_ALL = "14001"; //搜索框点击结果属于读写分离
    public static final String EVENT_SEARCHBAR_SELECT = "14002"; //找到输入框
    public static final String EVENT_SEARCHBAR_CANCEL = "14003"; //搜索框点击取消
    /**
     * The values jump from 14004 to 14007 and, further down, from 14016 to 14021. Within blocks,
     * declaration order is not numeric: 14045 is declared before 14044.
     */
    public static final String EVENT_SEARCH_TIPS = "14004"; //搜索Tips点击



    //搜索页面
    public static final String EVENT_SEARCH_CATEFILTER = "14007";//分类使用
    public static final String EVENT_SEARCH_SHOP_ACTION = "14008";//相关店铺
    public static final String EVENT_SEARCH_USER_ACTION = "14009";//相关用户
    public static final String EVENT_SEARCH_RELATIVE_BRAND = "14011";//相关品牌
    public static final String EVENT_SEARCH_RELATIVE_MARKET = "14012";//相关街区
    public static final String EVENT_SEARCH_RELATIVE_SALE = "14013";//相关疯抢
    public static final String EVENT_SEARCH_RELATIVE_GOODS = "14014";//相关商品
    public static final String EVENT_SEARCH_RELATIVE_USER = "14015";//相关用户
    public static final String EVENT_SEARCH_RELATIVE_HOTGOODS = "14016";


    //搜索结果页
    public static final String EVENT_SEARCHRESULT_SEARCHBAR = "14021"; //关键词点击
    public static final String EVENT_SEARCHRESULT_SORT = "14022";//排序使用
    public static final String EVENT_SEARCHRESULT_PRICE = "14023";//价格使用
    public static final String EVENT_SEARCHRESULT_RECOMMEND = "14024";//推荐使用
    public static final String EVENT_SEARCHRESULT_REWRITE_CLICKED = "14045"; //搜索纠错点击
    public static final String EVENT_SEARCHRESULT_RECOMMEND_CLICKED = "14044";//推荐词点击
    public static final String EVENT_SEARCHRESULT_FCID = "14025";  //导航栏使用
    public static final String EVENT_SEARCHRESULT_KEYWORDS = "14026";  //猜你搜索使用
    public static final String EVENT_SEARCHRESULT_USERSEARCHBAR = "14031";  //用户搜索页关键词点击

    //搜索结果页
    public static final String EVENT_SEARCH_TAB_GOODS = "14051";//商品标签点击
    public static final String EVENT_SEARCH_TAB_USER = "14053";//用户标签点击
    public static final String EVENT_SEARCH_TAB_SHOP = "14052";//店铺标签点击
    /**
     * 14050 is the lowest value in this block, although it is declared fourth.
     */
    public static final String EVENT_SEARCH_CATEGORY_TAB = "14050";//分类标签浏览
    public static final String EVENT_SEARCH_HISTORY = "14041";//历史点击
    public static final String EVENT_SEARCH_HOTGOODS = "14042";//热搜商品（搜索结果页-Tab榜单2中商品点击）点击
    public static final String EVENT_SEARCH_HOTUSER = "14043";//热搜用户（搜索结果页-Tab榜单3中商品点击）点击


    //搜索页面筛选
    public static final String EVENT_SEARCH_PRICECLEAR = "91208";
    public static final String EVENT_SEARCH_PRICERANGE = "91209";

    /**
     * Any Throwable raised while resolving BreakPreverified is caught and dropped.
     */
    public EventID$Searchbar()
    {
        // reference to BreakPreverified for hot patching
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
