/*
 * Exposes native calls to page JavaScript under the name "js_invoke". WebViewAct.setJsInterface
 * registers it, and only for app URLs. Page calls arrive on a WebView background thread. So each
 * method that touches views posts its work through activity.runOnUiThread, while the getters
 * return their values straight away. Share and analytics arguments come in URL-encoded and are
 * decoded as UTF-8 before use. The activity fields mTopbar, mViewShadow, swipeAwayRelativeLayout
 * and TAG are read directly, so they must be injected before the page can call in.
 */
package com.belvitix.customer.web;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.belvitix.customer.api.BaseRequest;
import com.belvitix.customer.api.TSAPI;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.belvitix.customer.manager.UserManager;
import com.taltedex.amutil.DeviceUtil;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.tendcloud.tenddata.TCAgent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public  class WebViewAct$JsInterface {
    /**
     * Owning activity; every view change and every share goes through it.
     */
    final WebViewAct activity;

    protected WebViewAct$JsInterface(WebViewAct a) {
        activity = a;
    }

    @JavascriptInterface
    public void closePage() {
        TDebug.log(activity.TAG, "return jsInterface closePage");
        // finish() is posted to the UI thread because bridge calls do not run on the main thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                activity.finish();
            }
        });

    }

    @JavascriptInterface
    public String getPhPSessionID() {
        String phpSessionID = BaseRequest.getCurrentCookie();
        // A missing session cookie is returned as an empty string, so the page gets a string and
        // not null.
        if(phpSessionID == null)
            phpSessionID = "";
        TDebug.log(activity.TAG, "return jsInterface-getPhPSessionID");
        return phpSessionID;
    }

    @JavascriptInterface
    public void setShareEnable(final boolean visible) {
        TDebug.log(activity.TAG, "return jsInterface-setShareEnable=" + visible);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE, not GONE, keeps the button's space in the top bar, so the title does
                // not shift when sharing is toggled.
                activity.mTopbar.mBtnRight.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @JavascriptInterface
    public String getLoginUserId() {
        // The page receives "0" when no user is stored, and the stored id otherwise.
        String loginUserId = "0";
        AMUserInfo loginUserInfo = UserManager.loadCurrentUser(TSAppUtil.app);
        if (loginUserInfo != null) {
            loginUserId = loginUserInfo.id;
        }
        TDebug.log(activity.TAG, "return jsInterface-getLoginUserId=" + loginUserId);
        return loginUserId;
    }

    @JavascriptInterface
    public String getDeviceId() {
        String deviceId = DeviceUtil.getDeviceId(TSAppUtil.app);
        TDebug.log(activity.TAG, "return jsInterface-getDeviceId=" + deviceId);
        return deviceId;
    }

    @JavascriptInterface
    public String getIdfa() {
        // Always returns an empty string.
        String idfa = "";
        TDebug.log(activity.TAG, "return jsInterface-getIdfa=" + idfa);
        return idfa;
    }

    @JavascriptInterface
    @Deprecated
    public void statisticsEventLabelArg(String event, String label, String data) {
        // Each argument is URL-decoded, and data must be a JSON object after decoding. For
        // example, "%7B%22a%22%3A%221%22%7D" becomes {"a":"1"}, which Gson parses into the map
        // a→1. Any decoding or parse failure is printed and the event is not sent.
        try {
            String decodedEvent = URLDecoder.decode(event, "utf-8");
            String decodedLabel = URLDecoder.decode(label, "utf-8");
            HashMap mp = new HashMap<String, String>();
            Map<String, String> dataMap = TSAPI.getGson().fromJson(URLDecoder.decode(data, "utf-8"),
                    mp.getClass());
            TCAgent.onEvent(activity, decodedEvent, decodedLabel, dataMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void shareInfoWithTitleImageDescUrl(final String title, final String image,
            final String desc, final String url) {
        TDebug.log(activity.TAG, "return jsInterface-shareInfoWithTitleImageDescUrl title=" + title
                + " img=" + image + " desc=" + desc + " url=" + url);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Decoding runs inside the UI runnable. If any of the four values is null or holds
                // a malformed % sequence, the exception is printed and nothing is shared.
                try {
                    String utf8Title = URLDecoder.decode(title, "utf-8");
                    String utf8Image = URLDecoder.decode(image, "utf-8");
                    String utf8Desc = URLDecoder.decode(desc, "utf-8");
                    String utf8Url = URLDecoder.decode(url, "utf-8");

                    ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(activity,
                            utf8Title,utf8Image,utf8Desc, utf8Url);
                    activity.shareToSns(activity.mViewShadow, shareInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void setSwipeAwayEnable(final boolean allowSwipe) {
        TDebug.log(activity.TAG, "return jsInterface-setSwipeAwayEnable=" + allowSwipe);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TDebug.log(activity.TAG, "can swipe close" + allowSwipe);
                // The flag is passed to setAllowIntercept on the swipe layout, on the UI thread.
                activity.swipeAwayRelativeLayout.setAllowIntercept(allowSwipe);
            }
        });
    }
}
