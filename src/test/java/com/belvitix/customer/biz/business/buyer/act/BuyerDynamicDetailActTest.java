package com.belvitix.customer.biz.business.buyer.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.toast;

import android.app.Application;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.biz.business.buyer.adapter.BuerDynamicAdapter.BuyerDynamicItem;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/** A buyer's dynamic: a comment sent from its page is kept and shown, with its writer, when the page opens again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyerDynamicDetailActTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    private static BuyerDynamicDetailAct open(String id) {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toBuyerDynamicDetail(app, id);
        // The helper starts the page from the Application, so the Intent is taken from the
        // application's shadow. setup() then creates, starts and resumes the page with exactly the
        // extras the helper put in.
        return Robolectric.buildActivity(BuyerDynamicDetailAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The page's comment rows, once its detail has arrived; null before. */
    private static Comment firstComment(BuyerDynamicDetailAct act) {
        // Returns null while the adapter or its items are still missing, so the polling condition
        // never throws before the detail arrives.
        if (act.adapter == null || act.adapter.getItems() == null) return null;
        for (BuyerDynamicItem item : act.adapter.getItems()) {
            // Items with viewType 3 carry a comment; the first such item's comment is returned.
            if (item.viewType == 3) return item.comment;
        }
        return null;
    }

    private static boolean loaded(BuyerDynamicDetailAct act) {
        return act.adapter != null && act.adapter.getItems() != null && !act.adapter.getItems().isEmpty();
    }

    @Test
    public void aCommentSentIsKeptWithItsWriter() {
        // The comment needs a logged-in writer. The finally block logs that user out again so
        // later tests start without one.
        Accounts.logIn("13800000001", "shop-pass1");
        try {
            BuyerDynamicDetailAct page = open("70001");
            assertTrue(AppStart.until(() -> loaded(page), 20));
            assertEquals(null, firstComment(page));

            page.commentInput.setText("清爽型还有货吗");
            page.sendButton.performClick();
            assertTrue(AppStart.until(() -> "发表成功".equals(toast()), 20));
            assertTrue(AppStart.until(() -> firstComment(page) != null, 20));

            // A second page fetches the detail afresh. Its comment must therefore come from the
            // server, not from the first page's adapter.
            BuyerDynamicDetailAct again = open("70001");
            assertTrue(AppStart.until(() -> firstComment(again) != null, 20));
            Comment kept = firstComment(again);
            assertEquals("清爽型还有货吗", kept.message);
            assertEquals("小桔", kept.userName);
            assertEquals("30001", kept.user_id);
            assertEquals(1, again.commentCount);
        } finally {
            Accounts.logOut("30001");
        }
    }

    @Test
    public void aPullToRefreshThatFailsStopsItsSpinner() {
        ShopServer.start();
        BuyerDynamicDetailAct page = open("70001");
        assertTrue(AppStart.until(() -> loaded(page), 20));

        // the network is gone when the user pulls the page down
        ShopServer.stop();
        // The spinner is set by hand and onRefresh is called directly, as a pull-down gesture
        // would. The failure toast must then arrive, and the spinner must be off again.
        page.refreshLayout.setRefreshing(true);
        page.onRefresh();
        assertTrue(AppStart.until(() -> "获取数据失败".equals(toast()), 20));
        assertFalse(page.refreshLayout.isRefreshing());
    }
}
