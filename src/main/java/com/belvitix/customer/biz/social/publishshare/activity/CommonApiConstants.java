package com.belvitix.customer.biz.social.publishshare.activity;

import com.ixronex.config.TSConst;

/**
 * Pages the share editor (ShareAddAct) opens besides its own routes: the help page behind the
 * help icon, and the page of the one linked entry that is no ordinary stock.
 */
public class CommonApiConstants {

    /** Help page on writing a share, under the app's help pages. */
    public static final String FILLREAVEWPAGE = TSConst.H5_URL_CONSTANT + "/fillreview.html";

    /** Id under which the authenticity-guarantee entry ("GoTrue") stands among linked stocks. */
    public static final String GOTRUE_STOCKID = "gotrue";

    /** That entry's own page: a web page, so TS2Act.toUri opens it in the web view. */
    public static final String GOTRUE_SCHEMA = TSConst.H5_URL + "/pages/app/gotrue.html";
}
