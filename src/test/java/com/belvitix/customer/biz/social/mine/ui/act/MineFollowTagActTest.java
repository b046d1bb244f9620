package com.belvitix.customer.biz.social.mine.ui.act;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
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

/** The Mine tab's followed share collections: one unfollowed there is gone from the list next time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MineFollowTagActTest {

    @After
    public void forgetTheUnfollow() {
        AppStart.closeAll();
        SocialScreens.logOut("30002");
        ShopServer.stop();
    }

    private static MineFollowTagAct open(Application app) {
        TS2Act.toMineFollowTag(app); // the Mine tab's followed-tags row
        return Robolectric.buildActivity(MineFollowTagAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anUnfollowedCollectionLeavesTheList() {
        SocialScreens.logIn("13800000002", "shop-pass2");
        Application app = RuntimeEnvironment.getApplication();
        MineFollowTagAct tags = open(app);
        assertTrue(AppStart.until(() -> row(tags.listView, "美妆") != null, 20));
        View follow = row(tags.listView, "美妆").findViewById(R.id.item_mine_follow_tag_follow);
        assertTrue(follow.isSelected()); // shown as followed
        follow.performClick();
        assertTrue(AppStart.until(() -> !row(tags.listView, "美妆").findViewById(R.id.item_mine_follow_tag_follow).isSelected(), 20));

        MineFollowTagAct again = open(app);
        AppStart.until(() -> false, 2); // the list's answer (the first one came within a second)
        assertEquals(0, again.adapter.getCount());
    }
}
