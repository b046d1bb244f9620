package com.belvitix.customer;

import android.content.Context;
import android.content.Intent;

import com.belvitix.customer.biz.hx.connect.HXLoginService;

/**
 * The app's page router: the routes of com.jalvatro.bizcommon.jump.TS2Act (amcustomerurl:// pages),
 * plus the app's own jumps: the Easemob (HX) login service, binding a phone for a result, and the
 * pages the older screens name (page ids of com.brivazo.tsjevent.PageID) that no screen takes.
 */
public class TS2Act extends com.jalvatro.bizcommon.jump.TS2Act {

    /** Asks HXLoginService to log the user in to (connect = true) or out of (false) Easemob. */
    public static void toHxLogin(Context context, String userId, String hxName, String hxPassword, boolean connect) {
        Intent intent = new Intent(context, HXLoginService.class);
        intent.putExtra("userId", userId);
        intent.putExtra("hx_name", hxName);
        intent.putExtra("hx_password", hxPassword);
        intent.putExtra("action_connect", connect);
        context.startService(intent);
    }

    public static void toHxLogout(Context context, String userId, String hxName, String hxPassword) {
        toHxLogin(context, userId, hxName, hxPassword, false);
    }

    /**
     * The labels of one stock (the label icon on the stock detail page). No screen takes this
     * page: the intent goes out and nothing opens.
     */
    public static void startStockLabel(Context context, String stockId) {
        toUriLocal(context, "stocklabel?id=" + stockId);
    }

    /**
     * The hot tag list (page "hottag" of the page ids). No screen takes this page: the intent goes
     * out and nothing opens.
     */
    public static void startHotTagsAct(Context context) {
        toUriLocal(context, "hottag");
    }

    /**
     * All topics so far (page "historytopic" of the page ids). No screen takes this page: the
     * intent goes out and nothing opens.
     */
    public static void openTopicList(Context context) {
        toUriLocal(context, "historytopic");
    }

    /**
     * The live list (page "livelist" of the page ids). No screen takes this page: the intent goes
     * out and nothing opens.
     */
    public static void toLiveHome(Context context) {
        toUriLocal(context, "livelist");
    }

    /** Opens the phone binding page; its result comes back under requestCode. */
    public static void startBindPhoneForResult(Context context, int requestCode) {
        toUriLocalForResult(context, "minebindphone", requestCode);
    }
}
