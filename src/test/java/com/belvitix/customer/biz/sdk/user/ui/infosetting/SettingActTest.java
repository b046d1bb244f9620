/*
 * Drives the settings screen under Robolectric with one logged-in account. Each test logs in
 * through Accounts, starts the screen by its app link, and builds the activity from the intent
 * Robolectric recorded for that start. In a finally block each test closes its screens with
 * AppStart.closeAll and then logs the account out, so a failed assertion still leaves the next
 * test without a user. The shop server is stopped once, after the whole class.
 */
package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.sdk.user.api.resp.UserInfoResp;
import com.belvitix.customer.biz.sdk.web.WebViewAct;
import com.belvitix.customer.ui.LoginAct;
import com.belvitix.customer.ui.StockDetailAct;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.usercenter.UserManager;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import shopserver.ShopServer;

/** Settings: its rows and logout button show their words; logging out, once confirmed, leaves the app without its user and its session (a stock page's favourite asks for a login); the feedback row opens its page with the user's session. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActTest {

    /**
     * Runs once after all tests of the class, not after each one, so the server keeps running
     * between the three tests.
     */
    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void aConfirmedLogoutLeavesTheAppWithoutItsUser() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            // toUri only starts an activity; getNextStartedActivity hands the recorded intent to
            // the builder, so the screen gets the extras the route puts on it.
            TS2Act.toUri(app, "amcustomerurl://setting");
            // setup takes the activity through create, start and resume, so the logout button is
            // laid out and can be clicked.
            SettingAct act = Robolectric.buildActivity(SettingAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            assertTrue(UserManager.isLogin(app));
            act.findViewById(R.id.btn_logout).performClick();
            // The logout button only opens a confirm dialog; the dialog's btn1 confirms, and only
            // after that click should the screen finish and the user be gone.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
            assertTrue(act.isFinishing());
            assertFalse(UserManager.isLogin(app));
            // The stored user record must be cleared as well as the login flag.
            assertNull(UserManager.loadCurrentUser(app));

            // what the app asks for the user now goes without the session
            Accounts.Answer<UserInfoResp> answer = new Accounts.Answer<>();
            UserApi.getInstance().user_personalCenter(getClass(), answer);
            // await blocks until the callback answers, and the server's reply must be its
            // login-required message, which shows the request went out without a session.
            assertEquals("请登录", answer.await());

            // nor does a stock page act as the user: its favourite asks for a login
            TS2Act.toStockDetail(app, "10005", "", "");
            StockDetailAct stock = AppStart.open(StockDetailAct.class, shadowOf(app).getNextStartedActivity());
            // The favourite view has text only once the stock page has loaded; until polls that
            // condition with a limit of 20, so the click lands on a ready view.
            assertTrue(AppStart.until(() -> AppStart.text(stock.getWindow().getDecorView(), R.id.favorite).length() > 0, 20));
            stock.findViewById(R.id.favorite).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("the favourite went on as the old user", next);
            // Resolving the intent through the package manager names the target class even when
            // the start used an implicit link rather than a class.
            assertEquals(LoginAct.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        } finally {
            AppStart.closeAll();
            // 30002 is the user id logOut is given for the account logged in at the start of the
            // test.
            Accounts.logOut("30002");
        }
    }

    @Test
    public void theFeedbackRowOpensItsPageWithTheUsersSession() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            TS2Act.toUri(app, "amcustomerurl://setting");
            SettingAct act = AppStart.open(SettingAct.class, shadowOf(app).getNextStartedActivity());
            act.findViewById(R.id.rl_tousu).performClick();
            // The web screen is started from the settings activity, so that activity's shadow, not
            // the application's, holds the intent.
            WebViewAct web = AppStart.open(WebViewAct.class, shadowOf(act).getNextStartedActivity());
            String url = shadowOf(web.mWebView).getLastLoadedUrl();
            // Only the path is compared, so the host and query of the loaded URL are free to vary.
            assertEquals("/pages/app/help/feedback.html", Uri.parse(url).getPath());

            // the web view asks for it as the app, with the user's session on the page's host
            assertTrue(web.mWebView.getSettings().getUserAgentString().contains(";AMCustomer;"));
            String cookie = CookieManager.getInstance().getCookie(url);
            // The cookie string can hold other cookies; the pattern accepts a non-empty PHPSESSID
            // anywhere in the semicolon-separated list, and on failure the message is the whole
            // string.
            assertTrue(cookie, cookie != null && cookie.matches("(.*; )?PHPSESSID=[^;]+(;.*)?"));
        } finally {
            AppStart.closeAll();
            Accounts.logOut("30002");
        }
    }

    @Test
    public void theRowsAndTheLogoutButtonShowTheirWords() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        try {
            TS2Act.toUri(app, "amcustomerurl://setting");
            SettingAct act = AppStart.open(SettingAct.class, shadowOf(app).getNextStartedActivity());
            // describe renders the screen to target/setting.png and returns a text of what it
            // shows; each check looks for a word wrapped in double quotes, so a word found only
            // inside a longer label does not count.
            String shown = AppStart.describe(act, new java.io.File("target/setting.png"));
            for (String word : new String[] {"退出登录", "清除缓存", "检查更新", "个人信息", "投诉建议", "新消息提醒"}) {
                assertTrue(word + " in\n" + shown, shown.contains("\"" + word + "\""));
            }
        } finally {
            AppStart.closeAll();
            Accounts.logOut("30002");
        }
    }
}
