package com.belvitix.customer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser: a web link shows its page; the page's links, its script bridge and a failed load. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class WebViewActTest {

    private static final String PAGE = "https://shop.example/sale?id=7";

    /** Opens the page the way the app does (TS2Act turns a web link into the webview route). */
    private static WebViewAct open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, link);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
    }

    @Test
    public void aWebLinkShowsItsPageWhoseLinksAndScriptAreFollowed() {
        WebViewAct act = open(PAGE);
        ShadowWebView web = shadowOf(act.mWebView);
        assertEquals(PAGE, web.getLastLoadedUrl());

        // a link to another site opens in the same view; an app link opens its screen
        web.getWebViewClient().shouldOverrideUrlLoading(act.mWebView, "https://other.example/x");
        assertEquals("https://other.example/x", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(act.mWebView, "amcustomerurl://tab");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("amcustomerurl://tab", next.getData().toString());

        // the page's script closes the screen through the js_invoke bridge
        ((WebViewAct$JsInterface) web.getJavascriptInterface("js_invoke")).closePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    /** Opens the page an app link names in its url parameter. */
    private static WebViewAct openLink(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amcustomerurl://webview?url=" + Uri.encode(page)));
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

        String outside = "https://other.example/x";
        WebViewAct act = openLink(outside);
        assertEquals(outside, shadowOf(act.mWebView).getLastLoadedUrl());
        assertNull(CookieManager.getInstance().getCookie(outside));
    }

    @Test
    public void anOutsidePageIsNotGivenTheScriptBridge() {
        assertNotNull(shadowOf(openLink(PAGE).mWebView).getJavascriptInterface("js_invoke"));
        assertNull(shadowOf(openLink("https://other.example/x").mWebView).getJavascriptInterface("js_invoke"));
    }

    @Test
    public void aPageThatFailsToLoadOffersReload() {
        WebViewAct act = open(PAGE);
        ShadowWebView web = shadowOf(act.mWebView);
        View reload = act.findViewById(R.id.ibtnReload);

        web.getWebViewClient().onReceivedError(act.mWebView, -2, "host unreachable", PAGE);
        assertEquals(View.INVISIBLE, act.mWebView.getVisibility());
        assertEquals(View.VISIBLE, reload.getVisibility());

        reload.performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.VISIBLE, act.mWebView.getVisibility());
        assertEquals(View.GONE, reload.getVisibility());
    }
}
