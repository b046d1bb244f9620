package com.belvitix.customer.biz.business.search.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.text;

import android.app.Application;
import android.view.View;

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

import shopserver.ShopServer;

/** The shop search results: the buyers whose name or place holds the word, each with its latest stocks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class BuyerSearchResultActTest {

    /** Later tests meet unreachable hosts again. */
    @After
    public void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void aWordFindsItsBuyersWithTheirLatestStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as the search page opens it for a shop search
        TS2Act.toBuyerSearchResult(app, 2, "", "东京");
        ActivityController<BuyerSearchResultAct> screen = Robolectric.buildActivity(BuyerSearchResultAct.class, shadowOf(app).getNextStartedActivity()).setup();
        BuyerSearchResultAct act = screen.get();
        try {
            assertTrue(AppStart.until(() -> act.adapter.getCount() > 0, 20));
            assertEquals(1, act.adapter.getCount());
            View row = act.adapter.getView(0, null, act.mListView);
            assertEquals("东京买手Aki", text(row, R.id.buyer_name));
            assertEquals("日本 东京", text(row, R.id.buyer_location));
            assertEquals("¥39.00", text(row, R.id.buyer_image_price_1));
            assertEquals("¥89.00", text(row, R.id.buyer_image_price_2));
            assertEquals(View.GONE, row.findViewById(R.id.buyer_image_price_3).getVisibility());
        } finally {
            // off the event bus again
            screen.pause().stop().destroy();
        }
    }
}
