/*
 * Java object the activity registers as the page's js_invoke bridge. The getters answer page
 * queries directly on the bridge thread: session cookie, user id, device id and calendar
 * reminders. Every method that changes the UI, finishes the activity or opens a screen wraps its
 * work in a numbered Runnable and posts it with runOnUiThread. Those Runnables read and write
 * WebViewAct's package-private fields, so this class and WebViewAct must stay in one package.
 */
package com.belvitix.customer.biz.sdk.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.belvitix.customer.biz.business.shopping.util.CalendarUtil;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.net.volley.TSCookieHolder;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.net.URLDecoder;
import java.util.HashMap;

public class WebViewAct$JsInterface {
    final WebViewAct activity;

    protected WebViewAct$JsInterface(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @JavascriptInterface
    public void closePage() {
        TDebug.error(this.activity.TAG, "return jsInterface closePage");
        // The bridge runs off the UI thread, so finishing is posted to the UI thread rather than
        // done here.
        this.activity.runOnUiThread(new WebViewAct$JsInterface$1(this));
    }

    @JavascriptInterface
    public String getPhPSessionID() {
        // A missing cookie is returned as an empty string, so the page never receives null from
        // this call.
        String sessionId = TSCookieHolder.getCookie();
        if (sessionId == null) {
            sessionId = "";
        }
        TDebug.error(this.activity.TAG, "return jsInterface-getPhPSessionID=" + sessionId);
        return sessionId;
    }

    @JavascriptInterface
    public void setShareEnable(final boolean shareEnable) {
        TDebug.error(this.activity.TAG, "return jsInterface-setShareEnable=" + shareEnable);
        this.activity.runOnUiThread(new WebViewAct$JsInterface$2(this, shareEnable));
    }

    @JavascriptInterface
    public void setSwipeAwayEnable(final boolean enable) {
    }

    @JavascriptInterface
    public String getLoginUserId() {
        // "0" is the answer when no user is stored. Otherwise the stored user's id is returned.
        String userId = "0";
        AMUserInfo userInfo = UserManager.loadCurrentUser(TSAppUtil.application);
        if (userInfo != null) {
            userId = userInfo.id;
        }
        TDebug.error(this.activity.TAG, "return jsInterface-getLoginUserId=" + userId);
        return userId;
    }

    @JavascriptInterface
    public String getDeviceId() {
        String deviceId = DeviceUtil.getDeviceId(TSAppUtil.application);
        TDebug.error(this.activity.TAG, "return jsInterface-getDeviceId=" + deviceId);
        return deviceId;
    }

    @JavascriptInterface
    public String getIdfa() {
        TDebug.error(this.activity.TAG, "return jsInterface-getIdfa=");
        return "";
    }

    @JavascriptInterface
    @Deprecated
    public void statisticsEventLabelArg(String event, String label, String arg) {
        try {
            URLDecoder.decode(event, "utf-8");
            URLDecoder.decode(label, "utf-8");
            HashMap map = new HashMap();
            String decodedArg = URLDecoder.decode(arg, "utf-8");
            map = (HashMap) GsonManager.getGson().fromJson(decodedArg, map.getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareInfoWithTitleImageDescUrl(String title, String image, String desc, String url) {
        TDebug.error(this.activity.TAG, "return jsInterface-shareInfoWithTitleImageDescUrl title=" + title + " img=" + image + " desc=" + desc + " url=" + url);
        this.activity.runOnUiThread(new WebViewAct$JsInterface$3(this, title, image, desc, url));
    }

    @JavascriptInterface
    public void callOfficalCS() {
        this.activity.runOnUiThread(new WebViewAct$JsInterface$4(this));
    }

    @JavascriptInterface
    public void callOfficalCSShopIdQuestionIdTitlePrompt(String shopId, int questionId, String title, String prompt) {
        // The page passes title before prompt, while the task's constructor takes prompt before
        // title. The swapped order here keeps each value in its own field.
        this.activity.runOnUiThread(new WebViewAct$JsInterface$5(this, shopId, questionId, prompt, title));
    }

    @JavascriptInterface
    public void orderContactBuyer(String orderId) {
        TDebug.error(this.activity.TAG, "orderContactBuyer" + orderId);
        this.activity.runOnUiThread(new WebViewAct$JsInterface$6(this, orderId));
    }

    @JavascriptInterface
    public void orderInfoRefresh(String parentTag) {
        TDebug.error(this.activity.TAG, "orderInfoRefresh" + parentTag);
        this.activity.runOnUiThread(new WebViewAct$JsInterface$7(this));
    }

    @JavascriptInterface
    public void setRightBtn(int type) {
        this.activity.runOnUiThread(new WebViewAct$JsInterface$8(this, type));
    }

    @JavascriptInterface
    public boolean getSnapUpRemindStockIdActivityIdDate(String stockId, String snapUpId, String timeInSecond) {
        // A null or empty argument answers false without touching the calendar.
        if ((TextUtils.isEmpty(stockId)) || (TextUtils.isEmpty(snapUpId)) || (TextUtils.isEmpty(timeInSecond))) {
            return false;
        }

        try {
            // timeInSecond must parse as a decimal long, e.g. "3600" gives 3600L. Text such as
            // "17.5" throws NumberFormatException, and the reminder is reported as absent.
            return CalendarUtil.getInstance(activity).hasEvent(snapUpId, stockId, Long.parseLong(timeInSecond));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    @JavascriptInterface
    public boolean setSnapUpRemindDateStockIdActivityIdUrl(String title, String date, String stockId, String snapUpId, String url) {
        boolean setRet = false;

        // Title is not checked here: its emptiness chooses between adding and deleting below.
        if ((TextUtils.isEmpty(stockId)) || (TextUtils.isEmpty(snapUpId)) || (TextUtils.isEmpty(date))) {
            return setRet;
        }

        try {
            // A non-empty title adds a reminder and an empty or null title deletes the matching
            // one. Both branches use the same snap-up id, stock id and url.
            if (!TextUtils.isEmpty(title)) {
                // The end time is the start plus 3 * 60 * 60 = 10800, e.g. a date of 3600 gives an
                // end of 14400. Success means addEventWithAppUri returned a non-null value.
                setRet = CalendarUtil.getInstance(activity).addEventWithAppUri(title, Long.parseLong(date), Long.parseLong(date) + 3 * 60 * 60, snapUpId, stockId, url) != null;
            } else {
                // Deletion counts as success only when deleteEventWithAppUri returns exactly 1.
                setRet = CalendarUtil.getInstance(activity).deleteEventWithAppUri(snapUpId, stockId, Long.parseLong(date), url) == 1;
            }
        } catch (NumberFormatException e) {
            // A non-numeric date leaves setRet false, so the page is told the change failed.
            e.printStackTrace();
        }

        return setRet;
    }
}
