/*
 * Opens MainActivity on tab 0 through the app's tab link and finds ShareOrderTabFragment under
 * MainActivity.TAB_LIVE. The feed is then checked against the local ShopServer: five shares as
 * header and content rows, the follow option after following an author, and an empty follow list
 * for a user who follows nobody. It also checks a comment posted in CommentListAct and the points
 * toast of a first visit of the day. Tests switch between all and followed shares with tab_tv and
 * its tabPopup, waiting between switches, since taps within half a second count as one. Tests that
 * log in log out in finally.
 */
package com.belvitix.customer.biz.social.share.fragment;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.belvitix.customer.biz.social.share.activity.CommentListAct;
import com.belvitix.customer.uiframe.MainActivity;
import com.ixronex.directions.GuideLayerHelper;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Tab 1, the shared-order feed: all shares newest first; the follow option lists the followed authors' shares; a
 * share's comment button opens its comment list, where a posted comment shows as a row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareOrderTabFragmentTest {

    /**
     * index=0 selects the feed tab. MainActivity is built from the intent TS2Act started, so the
     * tab choice goes through the activity's own intent handling.
     */
    private static ActivityController<MainActivity> openFeed() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://tab?index=0");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * The cast fails if TAB_LIVE names a different fragment, and the result is null before the tab
     * has been added.
     */
    private static ShareOrderTabFragment feed(MainActivity main) {
        return (ShareOrderTabFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_LIVE);
    }

    @Test
    public void theFeedShowsTheSharesNewestFirst() {
        ShopServer.start();
        ActivityController<MainActivity> controller = openFeed();
        try {
            ShareOrderTabFragment feed = feed(controller.get());
            assertTrue(AppStart.until(() -> row(feed.listView, "抹茶饼干回购第三次了") != null, 20));
            // each share is a header row (author) and a content row
            assertEquals(10, feed.adapter.getCount());
            assertTrue(texts(feed.adapter.getView(0, null, feed.listView)).contains("阿木"));
            assertTrue(texts(feed.adapter.getView(1, null, feed.listView)).contains("抹茶饼干回购第三次了"));
            assertTrue(texts(feed.adapter.getView(8, null, feed.listView)).contains("东京买手Aki"));
            assertTrue(texts(feed.adapter.getView(9, null, feed.listView)).contains("这周扫到的化妆水"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void followingAnAuthorFromTheFeedFillsTheFollowTab() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<MainActivity> controller = openFeed();
        try {
            MainActivity main = controller.get();
            ShareOrderTabFragment feed = feed(main);
            assertTrue(AppStart.until(() -> row(feed.listView, "阿木") != null, 20));
            View follow = row(feed.listView, "阿木").findViewById(R.id.btn_follow);
            assertEquals(View.VISIBLE, follow.getVisibility());
            assertFalse(follow.isSelected());
            follow.performClick();
            // The button is disabled while the follow request is out. It is enabled again once the
            // answer is back.
            assertTrue(AppStart.until(follow::isEnabled, 20));

            main.findViewById(R.id.tab_tv).performClick();
            // getSecondTv is the follow option. getFirstTv, used below, goes back to all shares.
            feed.tabPopup.getSecondTv().performClick();
            // Waiting for an unfollowed author's share to disappear, as well as for a followed one
            // to appear, keeps the old list from passing the check.
            assertTrue(AppStart.until(() -> row(feed.listView, "东大门新到的气垫") == null
                    && row(feed.listView, "大衣收到了") != null, 20));
            // 4 rows are the two shares of user 30002, and the loop checks that every item is that
            // author's.
            assertEquals(4, feed.adapter.getCount());
            for (ShareOrderWholeItem item : feed.items) {
                assertEquals("30002", item.user_id);
            }

            // the followed author's button shows it; a tap there cancels the follow, and the
            // whole feed then shows the author as not followed
            View unfollow = row(feed.listView, "阿木").findViewById(R.id.btn_follow);
            assertTrue(unfollow.isSelected());
            unfollow.performClick();
            // After this the user follows nobody, the state the later tests start from.
            assertTrue(AppStart.until(unfollow::isEnabled, 20));
            AppStart.until(() -> false, 1); // taps on the tab switch half a second apart count as one
            main.findViewById(R.id.tab_tv).performClick();
            feed.tabPopup.getFirstTv().performClick();
            // Back on all shares, the count returns to 10 and 阿木 shows as not followed.
            assertTrue(AppStart.until(() -> feed.adapter.getCount() == 10, 20));
            assertFalse(row(feed.listView, "阿木").findViewById(R.id.btn_follow).isSelected());
        } finally {
            controller.pause().stop().destroy();
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void theFollowOptionOfAUserWhoFollowsNobodyShowsNoShares() {
        ShopServer.stop(); // a new server: the user follows nobody
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<MainActivity> controller = openFeed();
        try {
            MainActivity main = controller.get();
            ShareOrderTabFragment feed = feed(main);
            assertTrue(AppStart.until(() -> row(feed.listView, "抹茶饼干回购第三次了") != null, 20));
            AppStart.until(() -> false, 1); // a tap within half a second of the last test's taps counts as theirs
            main.findViewById(R.id.tab_tv).performClick();
            feed.tabPopup.getSecondTv().performClick();
            // An empty list gives no row to wait for, so the end of the refresh marks that the
            // answer has arrived.
            assertTrue(AppStart.until(() -> !feed.refreshLayout.isRefreshing(), 20));
            // No items remain, and the share listed under all shares has no row.
            assertTrue(feed.items.isEmpty());
            assertNull(row(feed.listView, "抹茶饼干回购第三次了"));
        } finally {
            controller.pause().stop().destroy();
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void aCommentPostedFromTheFeedShowsInTheShareCommentList() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<MainActivity> controller = openFeed();
        try {
            MainActivity main = controller.get();
            ShareOrderTabFragment feed = feed(main);
            assertTrue(AppStart.until(() -> row(feed.listView, "抹茶饼干回购第三次了") != null, 20));
            // The content row's comment button starts CommentListAct, which AppStart.open builds
            // from that intent.
            row(feed.listView, "抹茶饼干回购第三次了").findViewById(R.id.tv_share_content_comment_add).performClick();
            CommentListAct screen = AppStart.open(CommentListAct.class, shadowOf(main).getNextStartedActivity());
            EditText comment = screen.findViewById(R.id.et_comment);
            comment.setText("第三次回购了吗");
            comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
            ListView list = screen.findViewById(R.id.listview);
            assertTrue(AppStart.until(() -> row(list, "第三次回购了吗") != null, 20));
            // The new row carries the commenter's name 小桔, the user logged in with 13800000001.
            assertTrue(texts(row(list, "第三次回购了吗")).contains("小桔"));
        } finally {
            // closeAll ends CommentListAct, which has no controller of its own here.
            AppStart.closeAll();
            controller.pause().stop().destroy();
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void theFirstVisitOfTheDayEarnsCommunityPoints() {
        // This test logs in as 13800000002 (user 30002), not the user of the other tests.
        ShopServer.stop(); // a new server: nobody has visited today
        SocialScreens.logIn("13800000002", "shop-pass2");
        // a returning user, who has seen the tab's guides
        GuideLayerHelper guides = GuideLayerHelper.getInstance(RuntimeEnvironment.getApplication());
        String page = ShareOrderTabFragment.class.getCanonicalName();
        // Both guides are marked as seen under the fragment's canonical class name, the key the
        // helper is given.
        guides.setIsGuided(page, "share_focus");
        guides.setIsGuided(page, "share_add");
        ActivityController<MainActivity> controller = openFeed();
        try {
            // The day's first visit is rewarded with 社区积分+5, read from the latest toast.
            assertTrue(AppStart.until(() -> "社区积分+5".equals(ShadowToast.getTextOfLatestToast()), 20));
        } finally {
            controller.pause().stop().destroy();
            // The guides are unmarked again so later tests open the tab as a new user would.
            guides.setUnGuided(page, "share_focus");
            guides.setUnGuided(page, "share_add");
            SocialScreens.logOut("30002");
        }
    }
}
