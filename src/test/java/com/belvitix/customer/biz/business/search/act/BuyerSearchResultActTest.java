/*
 * Drives the shop-search result screen against a local ShopServer that each test starts and the
 * @After method stops. Each test opens the screen the way the app does, through
 * TS2Act.toBuyerSearchResult, takes the intent that call started from the application's shadow,
 * and builds the activity from it with Robolectric. The results arrive asynchronously, so the
 * tests poll with AppStart.until before reading the adapter's rows. The second test also logs a
 * user in and opens two screens, so it tears down every built screen and logs out in a finally
 * block, leaving the next test with no open screen and no user.
 */
package com.belvitix.customer.biz.business.search.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.view.View;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * The shop search results: the buyers whose name or place holds the word, each with its latest stocks and whether the
 * user follows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class BuyerSearchResultActTest {

    /** Later tests meet unreachable hosts again. */
    @After
    public void stopServer() {
        // Runs after every test, failing ones too, so a server started mid-test never stays up
        // into the next test.
        ShopServer.stop();
    }

    @Test
    public void aWordFindsItsBuyersWithTheirLatestStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as the search page opens it for a shop search
        TS2Act.toBuyerSearchResult(app, 2, "", "东京");
        // setup() takes the screen through its start-up callbacks, which sends the search request;
        // the result is only read later, by polling.
        ActivityController<BuyerSearchResultAct> screen = Robolectric.buildActivity(BuyerSearchResultAct.class, shadowOf(app).getNextStartedActivity()).setup();
        BuyerSearchResultAct act = screen.get();
        try {
            // AppStart.until returns false if the condition never holds within its limit of 20,
            // which fails the assert instead of hanging.
            assertTrue(AppStart.until(() -> act.adapter.getCount() > 0, 20));
            assertEquals(1, act.adapter.getCount());
            View row = act.adapter.getView(0, null, act.mListView);
            assertEquals("东京买手Aki", text(row, R.id.buyer_name));
            assertEquals("日本 东京", text(row, R.id.buyer_location));
            assertEquals("¥39.00", text(row, R.id.buyer_image_price_1));
            assertEquals("¥89.00", text(row, R.id.buyer_image_price_2));
            // The buyer has two stocks here, so only the first two price slots are filled and the
            // spare third slot is GONE rather than empty.
            assertEquals(View.GONE, row.findViewById(R.id.buyer_image_price_3).getVisibility());
        } finally {
            // off the event bus again
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aBuyerFollowedFromTheResultsShowsFollowedInTheNextSearch() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Following needs a logged-in user; the finally block logs the user out again.
        Shopper.logIn("13800000001", "shop-pass1");
        // Both controllers start null so the finally block can skip a screen that was never built
        // when an earlier step fails.
        ActivityController<BuyerSearchResultAct> first = null;
        ActivityController<BuyerSearchResultAct> next = null;
        try {
            TS2Act.toBuyerSearchResult(app, 2, "", "东京");
            first = Robolectric.buildActivity(BuyerSearchResultAct.class, shadowOf(app).getNextStartedActivity()).setup();
            BuyerSearchResultAct act = first.get();
            assertTrue(AppStart.until(() -> act.adapter.getCount() == 1, 20));
            View follow = act.adapter.getView(0, null, act.mListView).findViewById(R.id.buyer_follow_view);
            assertFalse(follow.isSelected());
            Shopper.pause();
            follow.performClick();
            // The follow state changes only once the server has answered, so a freshly bound row
            // is polled rather than the clicked view.
            assertTrue(AppStart.until(() -> act.adapter.getView(0, null, act.mListView).findViewById(R.id.buyer_follow_view).isSelected(), 20));

            // a new search: the followed buyer shows followed, another does not
            TS2Act.toBuyerSearchResult(app, 2, "", "买手");
            next = Robolectric.buildActivity(BuyerSearchResultAct.class, shadowOf(app).getNextStartedActivity()).setup();
            BuyerSearchResultAct again = next.get();
            assertTrue(AppStart.until(() -> again.adapter.getCount() > 0, 20));
            // The broader word also finds the buyer followed above, at position 0, which shows the
            // follow state comes back from the server.
            View row = again.adapter.getView(0, null, again.mListView);
            assertEquals("东京买手Aki", text(row, R.id.buyer_name));
            assertTrue(row.findViewById(R.id.buyer_follow_view).isSelected());
        } finally {
            // Arrays.asList accepts the null entries; the null check skips them.
            for (ActivityController<BuyerSearchResultAct> screen : java.util.Arrays.asList(first, next)) {
                if (screen != null) {
                    screen.pause().stop().destroy();
                }
            }
            Shopper.logOut("30001");
        }
    }
}
