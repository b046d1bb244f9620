/*
 * Holds category-page event codes together with other groups kept in the same class: React Native
 * load and error codes in 33000 to 33004, and market and holiday-campaign codes in 40100 to 40114.
 * Every field is a compile-time constant, so javac copies its text into each class that reads it,
 * and a changed value reaches only callers that are recompiled.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Category {
    public static final String EVENT_CATEGORY_TABBAR = "09001";
    public static final String EVENT_CATEGORY_LEFTMENU = "09002";
    public static final String EVENT_CATEGORY_SEARCH = "09003";
    public static final String EVENT_CATEGORY_CART = "09004";
    public static final String EVENT_CATEGORY_BANNER = "09005";
    public static final String EVENT_CATEGORY_SORT = "09006";
    public static final String EVENT_CATEGORY_HOT = "09007";
    /**
     * EVENT_WALL_GOOD takes 09008 inside the category block, and 09009 is not used in this class.
     */
    public static final String EVENT_WALL_GOOD = "09008";
    public static final String EVENT_CATEGORY_FASHION = "09010";
    public static final String EVENT_CATEGORY_SEACTION = "09011";
    /**
     * From here the category codes switch to the 91xxx block, 91027 to 91031, a block that Common
     * and Cart also draw on.
     */
    public static final String EVENT_CATEGORY_LOAD_TIME = "91027";
    public static final String EVENT_CATEGOAY_FAST_FASHION = "91028";
    public static final String EVENT_CATEGORY_HAITAO = "91029";
    public static final String EVENT_CATEGORY_BRAND = "91030";
    public static final String EVENT_CATEGORY_STAR = "91031";
    public static final String EVENT_REACT_NATIVE_START = "33000";
    public static final String EVENT_REACT_NATIVE_ERROR = "33001";
    public static final String EVENT_REACT_NATIVE_MAIMAIMAI_AJAX_NETWORK_ERROR = "33002";
    public static final String EVENT_REACT_NATIVE_JS_LOAD_TIME = "33003";
    public static final String EVENT_REACT_NATIVE_VIRTUAL_DOM_PREPARE_ANALYSIS = "33004";
    /**
     * The market and campaign codes run from 40100 to 40114 with no gaps.
     */
    public static final String EVENT_MARKETS_EXPOSURE_REVISION = "40100";
    public static final String EVENT_MARKETS_CLICKCOUNT = "40101";
    public static final String EVENT_MARKETS_EXPOSURE_BANNER = "40102";
    public static final String EVENT_MARKETS_EXPOSURE_ROB = "40103";
    public static final String EVENT_DOUBLEELEVEN_TICKET = "40104";
    public static final String EVENT_DOUBLEELEVEN_HEADLINE = "40105";
    public static final String EVENT_DOUBLEELEVEN_BANNER = "40106";
    public static final String EVENT_DOUBLEELEVEN_FLOAT = "40107";
    public static final String EVENT_SPECIAL_MARKETS_EXPOSURE = "40108";
    public static final String EVENT_MARKETS_SHOP_COLLECT_CLICK = "40109";
    public static final String EVENT_DOUBLETWELVE_FLOAT = "40110";
    public static final String EVENT_DOUBLETWELVE_TICKET = "40111";
    public static final String EVENT_DOUBLETWELVE_BANNER = "40112";
    public static final String EVENT_DOUBLETWELVE_MAINTHEME = "40113";
    public static final String EVENT_DOUBLETWELVE_THEMES = "40114";
    /**
     * This value is text that starts with 0x, not a number; Integer.parseInt on it would throw
     * NumberFormatException, so it can only be compared as a string.
     */
    public static final String CATEGORY_WATERFALL_PULL_TO_REFRESH = "0x06000003";

    public EventID$Category() {
        // Reference the hotpatch marker class so this class is not pre-verified.
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
