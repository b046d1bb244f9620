/*
 * Checks the follow button on the Mine tab's fans list against the local test server: a fan
 * followed back must then appear on the follows list, and a follow whose request fails must end
 * unselected. Both tests log in as the same user and open each screen through the app's jump
 * helpers, building the activity from the start intent the app recorded. After each test the
 * screens are closed, the user is logged out and the server is stopped.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/** The Mine tab's fans list: a fan followed back from there joins the user's follow list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MyFansListActTest {

    @After
    public void forgetTheFollow() {
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    @Test
    public void aFanFollowedBackJoinsTheFollowList() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toFansList(app, "30001"); // the Mine tab's fans row
        // The jump only records a start intent; the activity is built from that intent here and
        // taken through setup so it loads its list.
        MyFansListAct fansPage = Robolectric.buildActivity(MyFansListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> row(fansPage.listview, "阿木") != null, 20));
        View follow = row(fansPage.listview, "阿木").findViewById(R.id.followView);
        assertFalse(follow.isSelected());
        follow.performClick();
        // Checked straight after the click with no wait: the button turns selected before any
        // answer arrives.
        assertTrue(row(fansPage.listview, "阿木").findViewById(R.id.followView).isSelected());
        // A condition that is never true makes this a fixed pause, so the follow request goes out
        // before the follows screen loads.
        AppStart.until(() -> false, 1); // the follow request goes out

        TS2Act.toFollowList(app, "30001"); // the Mine tab's follows row
        MyFocusListAct followPage = Robolectric.buildActivity(MyFocusListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> row(followPage.listview, "阿木") != null, 20));
        // A count of exactly 1 means the fan just followed is the only entry on this user's
        // follows list.
        assertEquals(1, followPage.adapter.getCount());
    }

    @Test
    public void aFollowThatFailsLeavesTheFanUnfollowed() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toFansList(app, "30001");
        MyFansListAct fansPage = Robolectric.buildActivity(MyFansListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.until(() -> row(fansPage.listview, "阿木") != null, 20));

        // The server is stopped only after the fans list has loaded, so the follow request alone
        // fails, and the wait below expects the button to end unselected.
        ShopServer.stop(); // no network: the follow request fails
        row(fansPage.listview, "阿木").findViewById(R.id.followView).performClick();
        assertTrue(AppStart.until(() -> !row(fansPage.listview, "阿木").findViewById(R.id.followView).isSelected(), 20));
    }
}
