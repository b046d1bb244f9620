package com.belvitix.customer.biz.sdk.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import com.belvitix.customer.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The web page screen (route web): the session and the script bridge go to the app's own pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class WebViewActTest {

    private static final String PAGE = "https://www.shop.example/pages/app/help/home.html";
    private static final String OUTSIDE = "https://other.example/x";

    /** Opens the page an app link names in its url parameter. */
    private static WebViewAct openLink(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://web?url=" + Uri.encode(page)));
        return AppStart.open(WebViewAct.class, intent);
    }

    /** Off the event bus again. */
    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @Test
    public void anOutsidePageIsNotGivenTheSessionCookie() {
        openLink(PAGE);
        assertTrue(CookieManager.getInstance().getCookie(PAGE).contains("PHPSESSID="));

        WebViewAct act = openLink(OUTSIDE);
        assertEquals(OUTSIDE, shadowOf(act.mWebView).getLastLoadedUrl());
        assertNull(CookieManager.getInstance().getCookie(OUTSIDE));
    }

    @Test
    public void anOutsidePageIsNotGivenTheScriptBridge() {
        assertNotNull(shadowOf(openLink(PAGE).mWebView).getJavascriptInterface("js_invoke"));
        assertNull(shadowOf(openLink(OUTSIDE).mWebView).getJavascriptInterface("js_invoke"));
    }
}
