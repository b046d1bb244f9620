/*
 * Drives a user's share page against the local test server. Two tests check that a list reply
 * landing after the user has switched tabs leaves the list of the tab now chosen on screen, and a
 * third that a page of shares that failed to load is asked for again on the next scroll. Each test
 * opens the page through its deep link and waits for the first shares to arrive and the refresh
 * spinner to stop before acting. Screens are closed after each test and the server once after the
 * class; the failure test also stops the server it routed, in its finally block.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import shopserver.ShopServer;

/**
 * A user's share page: the shares tab and the liked-shares tab, each showing its own list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineShareOrderActTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void aSharesReplyArrivingOnTheLikesTabLeavesTheLikesShown() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://mineshareorder?id=30002");
        MineShareOrderAct page = AppStart.open(MineShareOrderAct.class, shadowOf(app).getNextStartedActivity());
        // Waiting for the spinner as well as the list makes sure the first load has finished, so
        // the replies that follow are the ones the test provokes.
        assertTrue(AppStart.until(() -> !page.shareList.isEmpty() && !page.swipeRefresh.isRefreshing(), 20));
        page.likeTabLayout.performClick();
        assertTrue(AppStart.until(() -> !page.likeList.isEmpty(), 20));
        page.shareTabLayout.performClick();

        // pulled to refresh on the shares tab, then the likes tab chosen before the shares arrive
        page.onRefresh();
        // The tab switch follows the refresh with no wait between them, so the shares reply can
        // only arrive once the likes tab is current.
        page.likeTabLayout.performClick();
        assertTrue(AppStart.until(() -> !page.swipeRefresh.isRefreshing(), 20));
        // The first row must still be the first liked share, not one from the refreshed shares;
        // firstShown reads the share id from the row's image tag.
        assertEquals(page.likeList.get(0).id, firstShown(page));
    }

    @Test
    public void aLikesReplyArrivingOnTheSharesTabLeavesTheSharesShown() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://mineshareorder?id=30002");
        MineShareOrderAct page = AppStart.open(MineShareOrderAct.class, shadowOf(app).getNextStartedActivity());
        assertTrue(AppStart.until(() -> !page.shareList.isEmpty() && !page.swipeRefresh.isRefreshing(), 20));

        // the likes tab chosen, then the shares tab again before the likes arrive
        page.likeTabLayout.performClick();
        // Switching back at once means the likes reply, which the wait below lets arrive, comes in
        // while the shares tab is current.
        page.shareTabLayout.performClick();
        assertTrue(AppStart.until(() -> !page.likeList.isEmpty(), 20));
        assertEquals(page.shareList.get(0).id, firstShown(page));
    }

    @Test
    public void aPageThatFailsToLoadIsAskedForAgainOnTheNextScroll() {
        AtomicBoolean failed = new AtomicBoolean();
        // The route answers each page with a single share whose id is "s" plus the page number and
        // reports a next page each time, so scrolling can keep asking; page 2 throws only on its
        // first call, when the flag flips from false to true.
        ShopServer.start().route("/user/orderShare/shares", call -> {
            int pageId = call.number("pageId", 1);
            if (pageId == 2 && failed.compareAndSet(false, true)) {
                throw new ShopServer.ApiError(1, "服务繁忙");
            }
            Map<String, Object> pageInfo = new HashMap<>();
            pageInfo.put("page", pageId);
            pageInfo.put("hasNext", true);
            Map<String, Object> rst = new HashMap<>();
            rst.put("shareList", Collections.singletonList(Collections.singletonMap("id", "s" + pageId)));
            rst.put("pageInfo", pageInfo);
            return rst;
        });
        try {
            Application app = RuntimeEnvironment.getApplication();
            TS2Act.toUri(app, "amcustomerurl://mineshareorder?id=30002");
            MineShareOrderAct page = AppStart.open(MineShareOrderAct.class, shadowOf(app).getNextStartedActivity());
            assertTrue(AppStart.until(() -> !page.shareList.isEmpty() && !page.swipeRefresh.isRefreshing(), 20));

            // the second page fails once, then the user scrolls to the end again
            page.onLastItemVisible();
            // The failed second page shows the error toast; the list still holds only s1 at this
            // point.
            assertTrue(AppStart.until(() -> "获取数据失败".equals(AppStart.toast()), 20));
            page.onLastItemVisible();
            // A size of 2 means s1 stayed and page 2 was asked for again and appended, rather than
            // the list moving on to page 3.
            assertTrue(AppStart.until(() -> page.shareList.size() == 2, 20));
            assertEquals("s2", page.shareList.get(1).id);
        } finally {
            ShopServer.stop();
        }
    }

    /** The id of the first share the list shows. */
    private static Object firstShown(MineShareOrderAct page) {
        // With no view to reuse, getView builds a fresh row for position 0, and the id is read
        // from the tag on its first image.
        return page.adapter.getView(0, null, page.listView).findViewById(R.id.first_image).getTag();
    }
}
