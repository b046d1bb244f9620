/*
 * Tests the collection screen's two tabs against the local test server, with one user logged in
 * per test and logged out again in a finally block. Two tests act elsewhere first, following a
 * buyer from the shop search or liking a stock on its page, close that screen, then open the
 * collection on the matching tab through its deep link and look for the new entry. The rest route
 * the followed-buyers list to fixed answers to check the shops tab after the screen is recreated,
 * an unfollow that fails with the network gone, and a reused row that must drop the earlier
 * buyer's stock preview. Each tab's fragment is looked up by the view pager's tag ending in the
 * page position.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;
import static com.belvitix.customer.AppStart.rows;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.act.BuyerSearchResultAct;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.belvitix.customer.ui.StockDetailAct;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/**
 * The collection screen: a buyer followed from the shop search is listed in the shops tab with its new fan,
 * a stock liked on its page in the stocks tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MycollectionActTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void aBuyerFollowedFromTheShopSearchIsInTheFollowList() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            TS2Act.toBuyerSearchResult(app, 2, "", "首尔");
            ActivityController<BuyerSearchResultAct> search = Robolectric.buildActivity(BuyerSearchResultAct.class, shadowOf(app).getNextStartedActivity()).setup();
            ListView found = (ListView) search.get().findViewById(R.id.listView);
            // rows(found) is null-checked before its count is read, since the list may not have an
            // adapter yet when polling starts.
            assertTrue(AppStart.until(() -> rows(found) != null && rows(found).getCount() > 0, 20));
            View follow = rows(found).getView(0, null, found).findViewById(R.id.buyer_follow_view);
            // The buyer starts unfollowed, so the fan count of 1 checked later comes from this
            // click.
            assertEquals(false, follow.isSelected());
            follow.performClick();
            assertTrue(AppStart.until(() -> rows(found).getView(0, null, found).findViewById(R.id.buyer_follow_view).isSelected(), 20));
            // The search screen goes through its full lifecycle to destroyed before the collection
            // screen is built.
            search.pause().stop().destroy();

            TS2Act.toUri(app, "amcustomerurl://favorite?index=1");
            MycollectionAct collection = Robolectric.buildActivity(MycollectionAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The tag has the form FragmentPagerAdapter gives its pages, android:switcher:<pager
            // id>:<position>; position 1 is the shops tab, the one index=1 in the link selects.
            Fragment shops = collection.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":1");
            ListView list = (ListView) shops.getView().findViewById(R.id.listView);
            // until the first page arrives the adapter shows no row, and with no buyer one empty row
            assertTrue(AppStart.until(() -> rows(list).getCount() > 0
                    && "首尔小林".equals(text(rows(list).getView(0, null, list), R.id.tv_stock_buyer_name)), 20));
            // Exactly one row: the buyer followed above is the only one this user follows.
            assertEquals(1, rows(list).getCount());
            View row = rows(list).getView(0, null, list);
            // The fan count shows the follow just made.
            assertEquals("1", text(row, R.id.tv_stock_buyer_follow_num));
        } finally {
            Accounts.logOut("30001");
        }
    }

    @Test
    public void aStockLikedOnItsPageIsInTheStocksTab() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            TS2Act.toStockDetail(app, "10001", "", "");
            ActivityController<StockDetailAct> page = Robolectric.buildActivity(StockDetailAct.class, shadowOf(app).getNextStartedActivity()).setup();
            ListView detail = (ListView) page.get().findViewById(R.id.listview);
            // Row 0 of the detail list is the header holding the title and the like button; it is
            // built once here and polled until the stock has loaded into it.
            View header = detail.getAdapter().getView(0, null, detail);
            assertTrue(AppStart.until(() -> "保湿化妆水 200ml".equals(text(header, R.id.title)), 20));
            TextView like = (TextView) header.findViewById(R.id.favorite);
            like.performClick();
            // The like is taken as done only when the button is enabled again and shows a count of
            // 1, so the request has finished before the page is closed.
            assertTrue(AppStart.until(() -> like.isEnabled() && "1".equals(like.getText().toString()), 20));
            page.pause().stop().destroy();

            TS2Act.toUri(app, "amcustomerurl://favorite?index=0");
            MycollectionAct collection = Robolectric.buildActivity(MycollectionAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            Fragment stocks = collection.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":0");
            ListView list = (ListView) stocks.getView().findViewById(R.id.listView);
            // two stocks a row; with none liked the one row is the empty one
            assertTrue(AppStart.until(() -> rows(list).getCount() > 0
                    && "保湿化妆水 200ml".equals(text(rows(list).getView(0, null, list), R.id.tv_biz_social_mine_left_name)), 20));
            // A single liked stock fills the left half of the one row, which is why the right half
            // must be hidden.
            assertEquals(1, rows(list).getCount());
            assertEquals(View.GONE, rows(list).getView(0, null, list).findViewById(R.id.ll_biz_social_mine_right).getVisibility());
        } finally {
            Accounts.logOut("30001");
        }
    }

    @Test
    public void theShopsTabStillListsTheFollowedBuyersAfterTheScreenIsRecreated() {
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            // The followed-buyers route is fixed to one buyer marked followed, so the tab's
            // content does not depend on what earlier tests followed.
            ShopServer.start().route("/user/buyer/followList", call -> followed("50001", "首尔小林"));
            TS2Act.toUri(RuntimeEnvironment.getApplication(), "amcustomerurl://favorite?index=1");
            ActivityController<MycollectionAct> screen = AppStart.opened(Robolectric.buildActivity(MycollectionAct.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup());
            assertTrue(AppStart.until(() -> "首尔小林".equals(firstBuyer(screen.get())), 20));

            // a rotation: the system makes the pages again
            screen.recreate();
            // After recreate, screen.get() returns the new activity, and firstBuyer looks up the
            // shops fragment in its fragment manager again rather than reusing one found before.
            assertTrue(AppStart.until(() -> "首尔小林".equals(firstBuyer(screen.get())), 20));
        } finally {
            ShopServer.stop();
            Accounts.logOut("30001");
        }
    }

    @Test
    public void anUnfollowThatFailsTurnsTheButtonBack() {
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            ShopServer.start().route("/user/buyer/followList", call -> followed("50001", "首尔小林"));
            TS2Act.toUri(RuntimeEnvironment.getApplication(), "amcustomerurl://favorite?index=1");
            MycollectionAct collection = AppStart.open(MycollectionAct.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(AppStart.until(() -> "首尔小林".equals(firstBuyer(collection)), 20));
            ListView list = (ListView) collection.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.mViewPager + ":1").getView().findViewById(R.id.listView);
            // Child views exist only once the list has laid out its rows, and the click must hit
            // the button actually on screen, not a fresh getView copy.
            assertTrue(AppStart.until(() -> list.getChildCount() > 0, 20));
            View follow = list.getChildAt(0).findViewById(R.id.fb_stock_buyer_follow);
            assertTrue(follow.isSelected());
            // The server is stopped after the list loaded, so only the unfollow request fails.
            ShopServer.stop(); // the network is gone when the user taps
            follow.performClick();
            // The button unselects at once on the tap, before the request's outcome is known.
            assertFalse(follow.isSelected());
            // Once the failure is handled, the on-screen button turns selected again.
            assertTrue(AppStart.until(() -> list.getChildAt(0).findViewById(R.id.fb_stock_buyer_follow).isSelected(), 20));
        } finally {
            ShopServer.stop();
            Accounts.logOut("30001");
        }
    }

    @Test
    public void aBuyerWithoutStatesKeepsNoPreviewOfTheRowsEarlierBuyer() {
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            // The first buyer carries one stock in its states; the second, 50002, comes with
            // buyerInfo only and no stateList.
            Map<String, Object> stock = new HashMap<>();
            stock.put("id", "10001");
            stock.put("type", 1);
            stock.put("price", "89");
            Map<String, Object> withStock = new HashMap<>();
            withStock.put("buyerInfo", Collections.singletonMap("id", "50001"));
            withStock.put("stateList", Collections.singletonList(stock));
            Map<String, Object> rst = new HashMap<>();
            // Arrays.asList keeps the order, so row 0 is buyer 50001 with the stock and row 1 is
            // buyer 50002 without one.
            rst.put("buyerList", Arrays.asList(withStock, Collections.singletonMap("buyerInfo", Collections.singletonMap("id", "50002"))));
            ShopServer.start().route("/user/buyer/followList", call -> rst);
            TS2Act.toUri(RuntimeEnvironment.getApplication(), "amcustomerurl://favorite?index=1");
            MycollectionAct collection = AppStart.open(MycollectionAct.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            ListView list = (ListView) collection.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.mViewPager + ":1").getView().findViewById(R.id.listView);
            assertTrue(AppStart.until(() -> rows(list).getCount() == 2, 20));
            View row = rows(list).getView(0, null, list);
            // The first preview image's tag carries the stock id shown there.
            assertEquals("10001", row.findViewById(R.id.wiv_buyer_shop_1).getTag());
            // the first buyer's row, scrolled away, is reused for the second
            row = rows(list).getView(1, row, list);
            // Passing row 0's view as the view to reuse makes the adapter rebind it for position
            // 1; the image tag must come back null and the sales text hidden, or buyer 50001's
            // stock would still show on buyer 50002's row.
            assertNull(row.findViewById(R.id.wiv_buyer_shop_1).getTag());
            assertEquals(View.GONE, row.findViewById(R.id.tv_buyer_shop_sales).getVisibility());
        } finally {
            ShopServer.stop();
            Accounts.logOut("30001");
        }
    }

    /** A followList answer with the one buyer, followed. */
    private static Map<String, Object> followed(String id, String name) {
        // Builds {buyerList: [{buyerInfo: {id, name, followed: true}}]}, a single-entry answer in
        // the shape the last test also routes.
        Map<String, Object> buyer = new HashMap<>();
        buyer.put("id", id);
        buyer.put("name", name);
        buyer.put("followed", true);
        Map<String, Object> rst = new HashMap<>();
        rst.put("buyerList", Collections.singletonList(Collections.singletonMap("buyerInfo", buyer)));
        return rst;
    }

    /** The name in the shops tab's first row, or null while it shows no buyer. */
    private static String firstBuyer(MycollectionAct collection) {
        // Either the fragment or its view may not exist yet while polling, so both are checked and
        // null returned until they do.
        Fragment shops = collection.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":1");
        ListView list = shops == null || shops.getView() == null ? null : (ListView) shops.getView().findViewById(R.id.listView);
        // An empty adapter means the first page has not arrived yet.
        if (list == null || rows(list).getCount() == 0) {
            return null;
        }
        TextView name = (TextView) rows(list).getView(0, null, list).findViewById(R.id.tv_stock_buyer_name);
        // A row lacking the name view gives null rather than throwing inside the polled condition.
        return name == null ? null : name.getText().toString();
    }
}
