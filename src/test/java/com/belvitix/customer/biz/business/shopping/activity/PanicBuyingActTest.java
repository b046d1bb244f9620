package com.belvitix.customer.biz.business.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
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

/** The flash-sale page: the server's sales as tabs, the one on now (or next) first; a tab shows its sale's stocks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class PanicBuyingActTest {

    private ActivityController<PanicBuyingAct> screen;

    /** The page leaves the event bus and stops its timers, and later tests meet unreachable hosts again. */
    @After
    public void closeAndStopServer() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        ShopServer.stop();
    }

    /** The first stock of the seeds' sale at this hour. */
    private static String firstStockOfSaleAt(int hour) {
        return hour == 10 ? "保湿化妆水 200ml" : hour == 20 ? "经典款香水 50ml" : "no sale at " + hour;
    }

    private static String firstRowName(PanicBuyingAct act) {
        View row = act.adapter.getView(0, null, act.listView);
        return ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
    }

    /** The tab showing this title: the clickable view around its text. */
    private static View tab(View root, String title) {
        List<View> found = new ArrayList<>();
        find(root, title, found);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void find(View v, String text, List<View> into) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, into);
            }
        }
    }

    @Test
    public void theSalesAreTabsAndATabShowsItsSalesStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toSecondKillDetail(app); // as the shopping tab's sale opens it
        screen = Robolectric.buildActivity(PanicBuyingAct.class, shadowOf(app).getNextStartedActivity()).setup();
        PanicBuyingAct act = screen.get();

        assertTrue(AppStart.until(() -> act.tabContainer.getVisibility() == View.VISIBLE && act.adapter.getCount() == 2, 20));
        List<String> titles = new ArrayList<>();
        for (PanicBuyingAct.TabItem item : act.tabItems) {
            titles.add(item.title);
        }
        assertTrue(titles.toString(), titles.contains("10:00") && titles.contains("20:00"));
        int shown = act.current.hour;
        assertEquals(firstStockOfSaleAt(shown), firstRowName(act));

        int other = shown == 10 ? 20 : 10;
        tab(act.tabIndicator, other + ":00").performClick();
        assertTrue(AppStart.until(() -> act.current.hour == other, 20));
        assertEquals(firstStockOfSaleAt(other), firstRowName(act));
    }
}
