/*
 * Opens one category's share collection through the same link the category tile uses, waits for
 * its rows, checks that it lists only that category's shares, and follows it. A second, newly
 * built page must then show the collection as followed. After each test, forgetTheFollow closes
 * the screens, logs out user 30001 and stops the shop server, so the follow and the session do not
 * carry over to other tests.
 */
package com.belvitix.customer.biz.social.find;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.biz.social.SocialScreens;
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

/**
 * A discovery category's share collection: its stocks and the shares showing them; following the
 * collection is kept for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareListCollectionActTest {

    @After
    public void forgetTheFollow() {
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    private static ActivityController<ShareListCollectionAct> open(Application app) {
        // The category name is passed as both the id and the title.
        TS2Act.toUri(app, "amcustomerurl://sharelistcollection?id=美妆&title=美妆"); // the category tile's link
        return Robolectric.buildActivity(ShareListCollectionAct.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void aFollowedCollectionIsShownFollowedNextTime() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ShareListCollectionAct> first = open(app);
        ShareListCollectionAct page = first.get();
        assertTrue(AppStart.until(() -> row(page.mListview, "东大门新到的气垫，遮瑕不错") != null, 20));
        assertTrue(row(page.mListview, "这周扫到的化妆水，清爽型夏天用刚好") != null);
        assertNull(row(page.mListview, "大衣收到了，落肩很好看，S码刚好")); // a coat: not 美妆
        // The adapter's view at index 1 must show a ¥ price, the collection's stock shown before
        // the shares.
        assertTrue(texts(page.mListview.getAdapter().getView(1, null, page.mListview)).contains("¥"));
        assertFalse(page.followView.getSelected());
        page.followView.performClick();
        // The test waits for the follow view to be enabled again to know the follow request has
        // ended before the first page is torn down.
        assertTrue(AppStart.until(() -> page.followView.isEnabled(), 20));
        first.pause().stop().destroy();

        ShareListCollectionAct again = open(app).get();
        // A freshly built page has to read the follow state back, so being selected here comes
        // from what was kept, not from the first page's view.
        assertTrue(AppStart.until(() -> again.followView.getSelected(), 20));
    }
}
