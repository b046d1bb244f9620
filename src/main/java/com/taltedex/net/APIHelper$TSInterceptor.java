/*
 * Acts as a hook on the TSBaseApi client. Before a request is sent, it adds the saved session
 * cookie and a custom User-Agent. After a response arrives, it pulls PHPSESSID out of Set-Cookie
 * and stores it, so the next request carries the newest session.
 */
package com.taltedex.net;

import android.text.TextUtils;

import com.ixronex.net.AMRequest;
import com.ixronex.utils.MGInfo;
import com.bellano.api.Interceptor;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.volley.TSCookieHolder;

import java.util.Map;

class APIHelper$TSInterceptor implements Interceptor {

    APIHelper$TSInterceptor() {
        try {
            Class preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
            ;
        }

    }

    @Override
    public void onStart(AMRequest.Builder builder) {
        String cookie = TSCookieHolder.loadCookie();
        if(!TextUtils.isEmpty(cookie)) {
            // The header is skipped when no cookie has been saved yet, so the first request goes
            // out without a session.
            builder.header("Cookie", "PHPSESSID=" + cookie);
        }

        String newUserAgent = String.format("TSJ4Android/%s/%s", new Object[]{PackageUtil.getChannel(TSAppUtil.application), Integer.valueOf(MGInfo.getVersionCode())});
        String originUserAgent = System.getProperty("http.agent");
        // For example, with channel "xm", version code 42 and system agent "A", the header becomes
        // "AMCustomerURL/A/TSJ4Android/xm/42".
        newUserAgent = "AMCustomerURL/" + originUserAgent + "/" + newUserAgent;
        builder.header("User-Agent", newUserAgent);
    }

    @Override
    public void onResponseHeader(Map<String, String> headers) {
        String cookie = headers.get("Set-Cookie");
        // saveCookie receives this result on every response, including responses that have no
        // Set-Cookie header.
        String sessionId = TSCookieHolder.parseCookieValue(cookie, "PHPSESSID");
        TSCookieHolder.saveCookie(sessionId);
    }
}
