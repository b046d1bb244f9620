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
        assertTrue(AppStart.until(() -> !page.shareList.isEmpty() && !page.swipeRefresh.isRefreshing(), 20));
        page.likeTabLayout.performClick();
        assertTrue(AppStart.until(() -> !page.likeList.isEmpty(), 20));
        page.shareTabLayout.performClick();

        // pulled to refresh on the shares tab, then the likes tab chosen before the shares arrive
        page.onRefresh();
        page.likeTabLayout.performClick();
        assertTrue(AppStart.until(() -> !page.swipeRefresh.isRefreshing(), 20));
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
        page.shareTabLayout.performClick();
        assertTrue(AppStart.until(() -> !page.likeList.isEmpty(), 20));
        assertEquals(page.shareList.get(0).id, firstShown(page));
    }

    /** The id of the first share the list shows. */
    private static Object firstShown(MineShareOrderAct page) {
        return page.adapter.getView(0, null, page.listView).findViewById(R.id.first_image).getTag();
    }
}
