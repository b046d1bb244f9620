package com.belvitix.customer.biz.business.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.biz.business.stock.api.resp.StockCollectionUserResp;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The users who liked a stock, page by page: the first page fills the list, later pages add to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockCollectionUserActTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @Test
    public void theFirstPageArrivingAfterTheListEndWasReachedFillsTheListAndStopsTheSpinner() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toStockCollectionUser(app, "10001");
        StockCollectionUserAct act = AppStart.open(StockCollectionUserAct.class, shadowOf(app).getNextStartedActivity());
        // the first page's request, as onRefresh makes it
        act.onRefresh();
        StockCollectionUserAct$1 firstPage = new StockCollectionUserAct$1(act);
        // the user reaches the list's end before the first page arrives
        act.onLastItemVisible();
        firstPage.onSuccess(new Gson().fromJson("{\"rst\":{\"likeList\":[{},{}],"
                + "\"pageInfo\":{\"page\":1,\"hasNext\":true}}}", StockCollectionUserResp.class));
        assertEquals(2, act.adapter.getCount());
        assertFalse(act.mSwipeRefreshLayout.isRefreshing());
    }
}
