package com.belvitix.customer.biz.business.shopping.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.act.CategoryOneAct;
import com.belvitix.customer.biz.business.search.act.StockSearchOnInputAct;
import com.belvitix.customer.biz.business.search.api.model.CategoryItem;
import com.belvitix.customer.ui.StockDetailAct;
import com.belvitix.customer.uiframe.MainActivity;
import com.ixronex.utils.PreferenceUtils;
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

/**
 * The shopping tab's feed: the stocks, newest first, two a row; a stock opens its detail page.
 * Its head: the server's banners, flash sale and categories; a banner opens what it shows, a category its page; the
 * search box, left empty, searches the home's default keyword. The home's answer is cached for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShoppingFragmentTest {

    private ActivityController<MainActivity> screen;
    private ActivityController<CategoryOneAct> categoryScreen;

    /** The main screen leaves the event bus, and later tests meet unreachable hosts again. */
    @After
    public void closeAndStopServer() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (categoryScreen != null) {
            categoryScreen.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    /** The views with this id under root, in order. */
    private static List<TextView> all(View root, int id, List<TextView> into) {
        if (root.getId() == id) {
            into.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** Page 0 of a pager, made as the pager makes it. */
    private static View page(ViewPager pager) {
        return (View) pager.getAdapter().instantiateItem(pager, 0);
    }

    /** The main screen on the shopping tab, opened by its route, against the stand-in. */
    private ShoppingFragment openTab(Application app) {
        ShopServer.start();
        TS2Act.toUri(app, "amcustomerurl://tab?index=2");
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (ShoppingFragment) screen.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BUY);
    }

    @Test
    public void theHeadShowsTheServersBannersSaleAndCategoriesAndACategoryOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingFragment tab = openTab(app);

        assertTrue(AppStart.until(() -> tab.bannerView.getImageCount() == 3, 20));
        page(tab.bannerView.getViewFlipper()).performClick();
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals("stockdetail", banner.getData().getHost());
        assertEquals("10005", banner.getData().getQueryParameter("id"));

        // the sale on now or next: its hour and, first, its first stock
        String hour = ((TextView) tab.secondKillView.findViewById(R.id.txt_hour)).getText().toString();
        View sale = page(tab.secondKillView.getBvp()).findViewById(R.id.seckill_item0);
        String first = ((TextView) sale.findViewById(R.id.tv_stock_name0)).getText().toString();
        assertTrue(hour, hour.startsWith("10点") ? first.equals("保湿化妆水 200ml") : hour.startsWith("20点") && first.equals("经典款香水 50ml"));

        assertTrue(AppStart.until(() -> all(tab.categoryView, R.id.tv_one_title, new ArrayList<>()).size() == 4, 20));
        List<TextView> names = all(tab.categoryView, R.id.tv_one_title, new ArrayList<>());
        assertEquals("美妆", names.get(0).getText().toString());
        assertEquals("食品", names.get(3).getText().toString());
        ((View) names.get(0).getParent()).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryOneAct.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        // the category's page: its sub-categories and its stocks
        categoryScreen = Robolectric.buildActivity(CategoryOneAct.class, open).setup();
        CategoryOneAct page = categoryScreen.get();
        GridView subs = page.findViewById(R.id.gv_category);
        ListView list = page.findViewById(R.id.listview);
        ListAdapter stocks = AppStart.rows(list);
        assertTrue(AppStart.until(() -> subs.getAdapter().getCount() == 3 && stocks.getCount() == 3, 20));
        assertEquals("香水", ((CategoryItem) subs.getAdapter().getItem(2)).category);
        assertEquals("保湿化妆水 200ml", text(stocks.getView(1, null, list), R.id.goods_name_left));
        assertEquals("气垫粉底 15g", text(stocks.getView(1, null, list), R.id.goods_name_right));
        assertEquals("经典款香水 50ml", text(stocks.getView(2, null, list), R.id.goods_name_left));
    }

    @Test
    public void theFeedShowsTheStocksNewestFirstAndAStockOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingFragment tab = openTab(app);

        // the sort tab, then the six stocks two a row (views as the row's ViewBinder binds them)
        assertTrue(AppStart.until(() -> tab.recommendAdapter.getCount() == 4, 20));
        View row = tab.recommendAdapter.getView(1, null, tab.listView);
        assertEquals("羊皮手套", text(row, R.id.tv_name0));
        assertEquals("¥330.00", text(row, R.id.tv_price_0));
        assertEquals("法国", text(row, R.id.tv_location));
        assertEquals("经典款香水 50ml", text(row, R.id.tv_name1));
        assertEquals("抹茶夹心饼干 12枚", text(tab.recommendAdapter.getView(3, null, tab.listView), R.id.tv_name0));

        row.findViewById(R.id.lay0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("10006", detail.getData().getQueryParameter("id"));
        assertEquals(StockDetailAct.class.getName(), app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
    }

    @Test
    public void theSalesButtonDoesWhatItsLabelSays() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingFragment tab = openTab(app);
        assertTrue(AppStart.until(() -> tab.bannerView.getImageCount() == 3, 20));

        // the sale on now or next, and its first stock's button: buy or open it, or set a reminder
        String hour = ((TextView) tab.secondKillView.findViewById(R.id.txt_hour)).getText().toString();
        String first = hour.startsWith("10点") ? "10001" : "10005";
        TextView button = page(tab.secondKillView.getBvp()).findViewById(R.id.btn_enter0);
        String label = button.getText().toString();
        button.performClick();
        if ("提醒我".equals(label)) {
            assertEquals("设置成功，开抢前5分钟小助手将提醒您哒", AppStart.toast());
            button = page(tab.secondKillView.getBvp()).findViewById(R.id.btn_enter0);
            assertEquals("取消提醒", button.getText().toString());
            button.performClick(); // the reminder goes again
            assertEquals("取消成功", AppStart.toast());
        } else {
            Intent open = shadowOf(app).getNextStartedActivity();
            assertTrue(label, open != null && "stockdetail".equals(open.getData().getHost()));
            assertEquals(first, open.getData().getQueryParameter("id"));
        }
    }

    @Test
    public void anEmptySearchBoxSearchesTheHomesDefaultKeyword() {
        Application app = RuntimeEnvironment.getApplication();
        ShoppingFragment tab = openTab(app);
        assertTrue(AppStart.until(() -> "美妆".equals(String.valueOf(tab.searchHintView.getHint())), 20));

        AppStart.until(() -> false, 1); // the tab takes taps closer than half a second as one
        tab.getView().findViewById(R.id.searchSection).performClick();
        ActivityController<StockSearchOnInputAct> input = Robolectric.buildActivity(StockSearchOnInputAct.class, shadowOf(app).getNextStartedActivity()).setup();
        try {
            input.get().findViewById(R.id.tv_search_btn).performClick();
            assertEquals("美妆", shadowOf(app).getNextStartedActivity().getData().getQueryParameter("keyword"));
        } finally {
            input.pause().stop().destroy();
            PreferenceUtils.clearSearchHistory(new ArrayList<String>());
        }

        // the next start, out of the server's reach: the home shows what its last answer left in the cache
        screen.pause().stop().destroy();
        ShopServer.stop();
        TS2Act.toUri(app, "amcustomerurl://tab?index=2");
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShoppingFragment again = (ShoppingFragment) screen.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BUY);
        assertEquals("美妆", String.valueOf(again.searchHintView.getHint()));
        assertEquals(3, again.bannerView.getImageCount());
    }
}
