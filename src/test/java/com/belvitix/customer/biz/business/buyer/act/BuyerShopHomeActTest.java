package com.belvitix.customer.biz.business.buyer.act;

import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.frag.BuyerShopDynaFrag;
import com.belvitix.customer.biz.business.buyer.frag.BuyerShopMainFrag;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.jalvatro.bizcommon.adapter.BuyerShopBabyAdapter;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shopserver.ShopServer;

/**
 * A buyer's shop page: the buyer in the header and the buyer's own stocks in the shop window and the all-stocks tab; its category button
 * lists the shop's categories the buyer's stocks are in, with their sub-categories.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyerShopHomeActTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /** A category row's own title (its sub-categories' cells have titles of the same id). */
    private static String rowTitle(View row) {
        ViewGroup g = (ViewGroup) row;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i).getId() == R.id.title_view) return ((TextView) g.getChildAt(i)).getText().toString();
        }
        return null;
    }

    /** The shop window of the recommend tab, once its fragment has a view; null before. */
    private static ViewGroup window(BuyerShopHomeAct act) {
        List<Fragment> fragments = act.getSupportFragmentManager().getFragments(); // null until one is added
        if (fragments == null) return null;
        for (Fragment f : fragments) {
            if (f instanceof BuyerShopMainFrag && f.getView() != null) {
                return (ViewGroup) f.getView().findViewById(R.id.recommend_window);
            }
        }
        return null;
    }

    @Test
    public void theShopWindowShowsTheBuyersStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toBuyerDetail(app, "50002");
        BuyerShopHomeAct act = Robolectric.buildActivity(BuyerShopHomeAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> window(act) != null && window(act).getChildCount() > 0, 20));
        assertEquals("首尔小林", text(act.header, R.id.buyerNameText));

        // one row of two cells
        ViewGroup window = window(act);
        assertEquals(1, window.getChildCount());
        ViewGroup row = (ViewGroup) window.getChildAt(0);
        assertEquals("羊毛混纺大衣", text(row.getChildAt(0), R.id.title_view));
        assertEquals("¥599.00", text(row.getChildAt(0), R.id.price));
        assertEquals("已购买 8", text(row.getChildAt(0), R.id.sold));
        assertEquals("气垫粉底 15g", text(row.getChildAt(1), R.id.title_view));
        // the all-stocks tab holds this buyer's two stocks, not every shop's
        ListView all = (ListView) act.fragments.get(1).getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertTrue(AppStart.until(() -> all.getAdapter() != null && ((BuyerShopBabyAdapter) AppStart.rows(all)).getDatas().size() == 2, 20));

        act.findViewById(R.id.am_buyerShop_categoryTop).performClick();
        BuyerCategoryAct categories = Robolectric.buildActivity(BuyerCategoryAct.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> categories.adapter != null, 20));
        assertEquals(2, categories.adapter.getCount());
        View beauty = categories.adapter.getView(0, null, categories.listView);
        assertEquals("美妆", rowTitle(beauty));
        assertEquals("彩妆", text(beauty.findViewById(R.id.sub_list), R.id.title_view));
        assertEquals("服饰", rowTitle(categories.adapter.getView(1, null, categories.listView)));
    }

    @Test
    public void theShareTabShowsTheSharesOfTheShopsStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toBuyerDetail(app, "50002");
        BuyerShopHomeAct act = Robolectric.buildActivity(BuyerShopHomeAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> act.fragments.size() == 3, 20));

        // the user taps the "分享" tab
        ViewGroup tabs = (ViewGroup) act.tabBar.getChildAt(0);
        View shareTab = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("分享".equals(((TextView) tabs.getChildAt(i)).getText().toString())) shareTab = tabs.getChildAt(i);
        }
        shareTab.performClick();
        ListView list = (ListView) act.fragments.get(2).getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertTrue(AppStart.until(() -> list.getAdapter() != null && !list.getAdapter().isEmpty(), 20));
        TSPreferenceManager.getInstance().remove2("50002"); // the tab keeps the newest share's id under the buyer's id

        // a header row (author) and a content row per share, newest first: the buyer's own share
        // and a customer's share of the buyer's coat, not the shares of other shops' stocks
        ListAdapter rows = AppStart.rows(list);
        assertEquals(4, rows.getCount());
        assertTrue(texts(rows.getView(0, null, list)).contains("首尔小林"));
        assertTrue(texts(rows.getView(1, null, list)).contains("东大门新到的气垫"));
        assertTrue(texts(rows.getView(2, null, list)).contains("阿木"));
        assertTrue(texts(rows.getView(3, null, list)).contains("大衣收到了"));
    }

    @Test
    public void aShareTabPageThatFailedIsAskedForAgain() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toBuyerDetail(app, "50002");
        BuyerShopHomeAct act = Robolectric.buildActivity(BuyerShopHomeAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> act.fragments.size() == 3, 20));
        ViewGroup tabs = (ViewGroup) act.tabBar.getChildAt(0);
        tabs.getChildAt(2).performClick(); // the "分享" tab
        BuyerShopDynaFrag shares = (BuyerShopDynaFrag) act.fragments.get(2);
        ListView list = (ListView) shares.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertTrue(AppStart.until(() -> list.getAdapter() != null && !list.getAdapter().isEmpty(), 20));
        TSPreferenceManager.getInstance().remove2("50002");

        ShopServer.stop(); // the network is gone when the user reaches the end
        shares.onLastItemVisible();
        assertTrue(AppStart.until(() -> Shopper.toasted("获取数据失败"), 20));
        List<String> pages = new CopyOnWriteArrayList<>();
        ShopServer.start().route("/user/shopOrderShare/list", call -> {
            pages.add(call.param("pageId"));
            throw new ShopServer.ApiError(1, "稍后再试");
        });
        try {
            shares.onLastItemVisible(); // back online, the user reaches the end again
            assertTrue(AppStart.until(() -> !pages.isEmpty(), 20));
            assertEquals("2", pages.get(0));
        } finally {
            ShopServer.stop(); // the next test gets the list's own answers again
        }
    }
}
