package com.belvitix.customer.biz.business.shopping.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.ui.StockDetailAct;
import com.belvitix.customer.uiframe.MainActivity;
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

/** The shopping tab's feed: the stocks, newest first, two a row; a stock opens its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShoppingFragmentTest {

    private ActivityController<MainActivity> screen;

    /** The main screen leaves the event bus, and later tests meet unreachable hosts again. */
    @After
    public void closeAndStopServer() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsTheStocksNewestFirstAndAStockOpensItsPage() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://tab?index=2");
        screen = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        MainActivity main = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ShoppingFragment tab = (ShoppingFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_BUY);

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
}
