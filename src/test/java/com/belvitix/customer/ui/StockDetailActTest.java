/*
 * Opens the stock page from the route the app uses and waits until its model has loaded. It then
 * checks the page against a local shop server: the title, price, discount, buyer and the choice
 * pop-up. Likes are tested twice. In one test the first tap goes through the login screen and a
 * reopened page shows the stored like. In the other the account is logged in beforehand and the
 * like is taken back on the same screen. Each screen the tests open is recorded so it can be torn
 * down after the test.
 */
package com.belvitix.customer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.view.SKUMetaView;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The stock page: the stock, its buyer and its choices as the server holds them; a like needs a login and stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class StockDetailActTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens leave the event bus, and later tests meet unreachable hosts again. */
    @After
    public void closeAndStopServer() {
        for (ActivityController<?> c : opened) {
            // Pause, stop and destroy run in lifecycle order; destroy is the step that ends a
            // screen's life.
            c.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    /** Opens the page the way the feed and the search results do. */
    private StockDetailAct open(String id) {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toStockDetail(app, id, "", "");
        // setup() takes the screen through create, start and resume, so its load request is
        // already under way when it is returned.
        ActivityController<StockDetailAct> c = Robolectric.buildActivity(StockDetailAct.class, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(c);
        StockDetailAct act = c.get();
        // The stock model is filled in asynchronously, so the test polls for it with the limit of
        // 20 passed to AppStart.until, and fails if it never arrives.
        assertTrue(AppStart.until(() -> act.stockModel != null, 20));
        return act;
    }

    @Test
    public void theStockItsBuyerAndItsChoicesAreShown() {
        // The server has to be running before open(), because the page asks for its stock as soon
        // as it is set up.
        ShopServer.start();
        StockDetailAct act = open("10003");
        assertEquals("羊毛混纺大衣", act.titleView.getText().toString());
        assertEquals("￥599.00", act.priceView.getText().toString());
        assertEquals("7.5折", act.discountView.getText().toString());
        assertEquals("首尔小林", ((TextView) act.buyerInfoView.findViewById(R.id.item_home_buyer_name)).getText().toString());
        assertTrue(act.mBtnBuy.isEnabled());

        // the first style and size are chosen at once; camel in M has none left
        act.selectSkuView.performClick();
        assertEquals("库存3件", act.skuPopWindow.stockView.getText().toString());
        ((SKUMetaView) act.skuPopWindow.metaContainer.getChildAt(1)).selectIndex(1);
        assertEquals("库存0件", act.skuPopWindow.stockView.getText().toString());
        assertEquals("已售罄", act.skuPopWindow.buyButton.getText().toString());
    }

    @Test
    public void aLikeAsksForALoginThenCountsAndIsTakenBack() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StockDetailAct act = open("10005");
        assertEquals("0", act.likeView.getText().toString());

        act.likeView.performClick();
        // The tap starts the login screen, since no one is logged in yet; the test builds that
        // screen from the started intent.
        ActivityController<LoginAct> loginScreen = Robolectric.buildActivity(LoginAct.class, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(loginScreen);
        LoginAct login = loginScreen.get();
        try {
            login.mEtPhone.setText("13800000001");
            login.mEtPassword.setText("shop-pass1");
            login.findViewById(R.id.btn_login).performClick();
            // Logging in ends with the login screen finishing, and the like can be retried only
            // after that.
            assertTrue(AppStart.until(login::isFinishing, 20));

            act.likeView.performClick();
            // Enabled and liked must both be true at the same time before the count is read.
            assertTrue(AppStart.until(() -> act.likeView.isEnabled() && act.liked, 20));
            assertEquals("1", act.likeView.getText().toString());
            // the server keeps it: the page opened again shows it
            StockDetailAct again = open("10005");
            assertTrue(again.liked);
            assertEquals("1", again.likeView.getText().toString());

            again.likeView.performClick();
            assertTrue(AppStart.until(() -> again.likeView.isEnabled() && !again.liked, 20));
            assertEquals("0", again.likeView.getText().toString());
        } finally {
            // The logout and the removal of account 30001 sit in finally, so a failed assertion
            // still leaves no logged-in account behind for later tests.
            UserManager.logout(app);
            UserManager.removeAccount(app, "30001");
        }
    }

    @Test
    public void aLikeTakenBackOnTheSameScreenCountsFromTheLike() {
        // Logs in directly through Accounts instead of the login screen, and this test does not
        // start the shop server itself.
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            StockDetailAct act = open("10005");
            assertEquals("0", act.likeView.getText().toString());
            act.likeView.performClick();
            assertTrue(AppStart.until(() -> act.likeView.isEnabled() && act.liked, 20));
            assertEquals("1", act.likeView.getText().toString());

            // The second tap on the same screen brings the count from 1 back to 0, counting from
            // the like just made.
            act.likeView.performClick();
            assertTrue(AppStart.until(() -> act.likeView.isEnabled() && !act.liked, 20));
            assertEquals("0", act.likeView.getText().toString());
        } finally {
            Accounts.logOut("30001");
        }
    }
}
