/*
 * Tests the mine tab of the main screen against the local test server. The first test changes the
 * logged-in user's nick on the server through the user API while the user stored in the app keeps
 * the old one, then opens the tab and expects the new nick both shown and written back to the
 * stored user. The second starts logged out, taps the nick text to reach the login screen, logs in
 * there, and expects the tab to show that user's nick once the main screen resumes. Each test
 * destroys the main screen and logs the user out in its finally block.
 */
package com.belvitix.customer.biz.social.mine.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.ui.LoginAct;
import com.belvitix.customer.uiframe.MainActivity;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The "mine" tab: logged out it offers the login, and after it shows the user; it shows the user as the server has
 * it now, and keeps that in the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void theTabShowsTheUserAsTheServerHasIt() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000002", "shop-pass2");
        ActivityController<MainActivity> screen = null;
        try {
            // the nick changed since this login (on another device, say)
            Accounts.Answer<BaseResp> changed = new Accounts.Answer<>();
            // The nick is changed on the server only; the check after the await shows the user
            // stored in the app still has the old nick.
            UserApi.getInstance().user_update_nick(getClass(), "阿木呀", changed);
            assertEquals("ok", changed.await());
            assertEquals("阿木", UserManager.loadCurrentUser(app).nick);

            // Index 4 in the tab link opens the main screen on the mine tab that is looked up
            // below.
            TS2Act.toUri(app, "amcustomerurl://tab?index=4");
            screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            MainActivity main = screen.get();
            // Running the main looper's pending tasks first lets work posted during setup finish
            // before the tab fragment is looked up by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            MineFragment tab = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
            assertTrue(AppStart.until(() -> "阿木呀".equals(tab.nickText.getText().toString()), 20));
            // The tab does more than show the server's nick: it also writes it back to the stored
            // user.
            assertEquals("阿木呀", UserManager.loadCurrentUser(app).nick);
        } finally {
            if (screen != null) {
                screen.pause().stop().destroy(); // off the app's event bus again
            }
            Accounts.logOut("30002");
        }
    }

    @Test
    public void loggedOutTheTabOffersTheLoginAndThenShowsTheUser() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Logging out first puts the tab in its logged-out state whatever earlier tests left
        // behind.
        UserManager.logout(app);
        TS2Act.toUri(app, "amcustomerurl://tab?index=4");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            MineFragment tab = (MineFragment) screen.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
            assertEquals("点击登录", tab.nickText.getText().toString());

            tab.nickText.performClick();
            // The login screen is built from the intent the main activity started on the tap, not
            // from the application's record.
            LoginAct login = Robolectric.buildActivity(LoginAct.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
            // The main screen is paused and stopped here and restarted and resumed after the
            // login, as when the user leaves for the login screen and comes back.
            screen.pause().stop();
            ((TextView) login.findViewById(R.id.et_username)).setText("13800000001");
            ((TextView) login.findViewById(R.id.et_password)).setText("shop-pass1");
            login.findViewById(R.id.btn_login).performClick();
            assertTrue(AppStart.until(login::isFinishing, 20));
            screen.restart().resume();
            // The nick is read straight after resume with no wait, so the tab must already show
            // the new user by then.
            assertEquals("小桔", tab.nickText.getText().toString());
        } finally {
            screen.pause().stop().destroy();
            Accounts.logOut("30001");
        }
    }
}
