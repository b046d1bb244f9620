/*
 * Drives ShareOrderDetailAct against the local ShopServer through three helpers. open() starts the
 * detail route for a share id, builds the activity from that intent and waits for detailLoaded;
 * close() ends it; send() types into the comment field and fires the keyboard's send action. The
 * tests cover the header and comment order of share 70003, a comment and a reply on 70001, and a
 * failed send and a failed follow after ShopServer.stop(). They also cover a follow of 70004's
 * author that survives reopening, and WeChat and Weibo shares that lead to toasts and a server
 * record. Tests that log in log user 30001 out in finally blocks.
 */
package com.belvitix.customer.biz.social.share.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.social.SocialScreens;
import com.customer.jalvatro.com.wxapi.WXEntryActivity;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.callback.WeiboEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.TagRoutes;

/**
 * The shared-order detail (route shareorderdetail): the share with its likes and comments; a
 * comment and a reply are posted and listed; following the author is kept; a share WeChat or Weibo sends is
 * told and rewarded on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareOrderDetailActTest {

    /**
     * Opens through the app's own route, so the page gets the extras the router puts on the
     * intent. Returns only after detailLoaded, because the header and list hold data only after
     * the load.
     */
    private static ActivityController<ShareOrderDetailAct> open(String shareId) {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toShareOrder(app, shareId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ShareOrderDetailAct> c = Robolectric.buildActivity(ShareOrderDetailAct.class, intent).setup();
        assertTrue("detail not loaded", AppStart.until(() -> c.get().detailLoaded, 20));
        return c;
    }

    /**
     * Pause, stop, destroy, as Android ends a screen. Callers run it in finally so a failed
     * assertion still ends the page.
     */
    private static void close(ActivityController<ShareOrderDetailAct> c) {
        c.pause().stop().destroy();
    }

    private static void send(ShareOrderDetailAct act, String text) {
        act.etComment.setText(text);
        // IME_ACTION_SEND goes to the field's editor-action listener, as the keyboard's send key
        // would. The text is set first because the field's content is what gets sent.
        act.etComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void theShareShowsWithItsLikesAndCommentsNewestFirst() {
        // No login: the share is read as a guest.
        ShopServer.start();
        ActivityController<ShareOrderDetailAct> c = open("70003");
        try {
            ShareOrderDetailAct act = c.get();
            // The header's count line for share 70003 reads 2 comments and 2 likes.
            assertTrue(AppStart.until(() -> texts(act.headerView).contains("共 2条评论，2个喜欢"), 20));
            assertTrue(texts(act.headerView).contains("东大门新到的气垫，遮瑕不错"));
            assertTrue(texts(act.headerView).contains("首尔小林"));
            // The author's follow button is shown in the header even to a guest.
            assertEquals(View.VISIBLE, act.headerView.findViewById(R.id.share_order_follow_btn).getVisibility());
            // Comment rows arrive separately from the header, so the list gets its own wait.
            assertTrue(AppStart.until(() -> row(act.mListView, "求补货") != null, 20));
            // comment rows come after the header, the newest first
            assertTrue(texts(act.mListView.getAdapter().getView(1, null, act.mListView)).contains("求补货"));
            // Position 0 is the header, so 1 holds the newest comment, 求补货, and 2 the older one,
            // 色号偏白吗.
            assertTrue(texts(act.mListView.getAdapter().getView(2, null, act.mListView)).contains("色号偏白吗"));
        } finally {
            close(c);
        }
    }

    @Test
    public void aCommentAndAReplyAreListedUnderTheShare() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<ShareOrderDetailAct> c = open("70001");
        try {
            ShareOrderDetailAct act = c.get();
            assertTrue(AppStart.until(() -> row(act.mListView, "敏感肌能用吗") != null, 20));

            // A posted comment shows as a row only once the server has accepted it.
            send(act, "清爽型适合油皮");
            assertTrue(AppStart.until(() -> row(act.mListView, "清爽型适合油皮") != null, 20));

            // tapping 阿木's comment answers 阿木
            row(act.mListView, "敏感肌能用吗").findViewById(R.id.tv_user_message).performClick();
            // After the tap, the hint names the comment's author, and the next send goes out as a
            // reply to that comment.
            assertEquals("回复 阿木：", act.etComment.getHint().toString());
            send(act, "敏感肌也可以用");
            // The reply row reads "回复 阿木: " with an ASCII colon and space, while the hint uses the
            // full-width "：".
            assertTrue(AppStart.until(() -> row(act.mListView, "回复 阿木: 敏感肌也可以用") != null, 20));
            // One comment was there before, plus the comment and the reply, makes 3.
            assertTrue(texts(act.headerView).contains("共 3条评论"));
        } finally {
            close(c);
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void aCommentThatFailsToSendStaysInTheField() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<ShareOrderDetailAct> c = open("70001");
        try {
            ShareOrderDetailAct act = c.get();
            // The server stops after the page has loaded, so only the send fails.
            ShopServer.stop(); // the network is gone when the user sends
            send(act, "清爽型适合油皮");
            // Called directly as the send would. The failure toast 发表失败 is then awaited.
            act.onSoftKeyboardDown(); // sending puts the keyboard down
            assertTrue(AppStart.until(() -> Shopper.toasted("发表失败"), 20));
            // The failed text stays in the field, ready to send again.
            assertEquals("清爽型适合油皮", act.etComment.getText().toString());
        } finally {
            close(c);
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void aFollowThatFailsTurnsTheButtonBack() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ActivityController<ShareOrderDetailAct> c = open("70004");
        try {
            View follow = c.get().headerView.findViewById(R.id.share_order_follow_btn);
            // A condition that never holds makes until wait out its whole limit of 1, giving the
            // page time to read whether 30001 follows the author.
            AppStart.until(() -> false, 1); // the author's follow state is read
            assertFalse(follow.isSelected());
            ShopServer.stop(); // the network is gone when the user taps
            follow.performClick();
            // The button turns selected on the tap itself, before any answer. The failed request
            // then turns it back.
            assertTrue(follow.isSelected());
            assertTrue(AppStart.until(() -> !follow.isSelected(), 20));
        } finally {
            close(c);
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void followingTheAuthorIsKeptForTheNextVisit() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        try {
            ActivityController<ShareOrderDetailAct> c = open("70004");
            View follow = c.get().headerView.findViewById(R.id.share_order_follow_btn);
            assertEquals(View.VISIBLE, follow.getVisibility());
            assertFalse(follow.isSelected());
            follow.performClick();
            assertTrue(follow.isSelected());
            // Gives the follow request time to reach the server before the page closes, so the
            // reopened page can read it.
            AppStart.until(() -> false, 1); // the follow request goes out
            close(c);

            ActivityController<ShareOrderDetailAct> again = open("70004");
            View shown = again.get().headerView.findViewById(R.id.share_order_follow_btn);
            // The reopened page learns the follow from the server, so the selected state appears
            // only after a wait.
            assertTrue(AppStart.until(shown::isSelected, 20));
            shown.performClick();
            // Unfollowing again leaves 70004's author unfollowed, the state
            // aFollowThatFailsTurnsTheButtonBack starts from.
            assertFalse(shown.isSelected());
            AppStart.until(() -> false, 1);
            close(again);
        } finally {
            SocialScreens.logOut("30001");
        }
    }

    @Test
    public void aShareWeChatOrWeiboSendsIsToldAndRewardedOnTheServer() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ShareOrderDetailAct> c = open("70003");
        try {
            // The top bar's right button opens the share pop-up, and its WeChat friends entry is
            // found by its text 微信朋友.
            c.get().findViewById(R.id.btn_topbar_right).performClick();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewsWithText(found, "微信朋友", View.FIND_VIEWS_WITH_TEXT);
            AppStart.until(() -> false, 1); // a user's pause: the pop-up takes taps closer than that as one
            found.get(0).performClick();
            // the page goes to WeChat once its picture is fetched (or not), and WeChat answers on the app's entry screen
            Intent[] started = new Intent[1];
            // A lambda can assign only to an element of an effectively final local, so the
            // one-slot array carries out the intent it finds.
            assertTrue(AppStart.until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 20));
            Intent answer = started[0];
            // WeChat's answer comes as a start of WXEntryActivity. Building that activity delivers
            // the answer to the app.
            assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
            Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
            // the screen's share receiver hears it: the user is told, and the share is reported for its reward
            assertTrue(AppStart.until(() -> Shopper.toasted("分享成功！"), 20));
            assertTrue(AppStart.until(() -> "社区积分+2".equals(AppStart.toast()), 20));
            // TagRoutes.shares lists user 30001's reported shares as channel and link, here
            // WFriend with share 70003's page link.
            assertTrue(TagRoutes.shares(ShopServer.start(), "30001")
                    .contains("WFriend http://www.shop.example/pages/app/customer/order-share.html?shareId=70003"));

            // Weibo is sent once the share's picture is fetched, and answers on the app's Weibo entry screen
            ShadowToast.reset();
            // The second round reopens the pop-up and reuses the found list, cleared so that index
            // 0 is the Weibo entry.
            c.get().findViewById(R.id.btn_topbar_right).performClick();
            found.clear();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewsWithText(found, "新浪微博", View.FIND_VIEWS_WITH_TEXT);
            AppStart.until(() -> false, 1);
            found.get(0).performClick();
            assertTrue(AppStart.until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 20));
            // Weibo answers on WeiboEntryActivity rather than the WeChat entry screen.
            Robolectric.buildActivity(WeiboEntryActivity.class, started[0]).setup();
            assertTrue(AppStart.until(() -> Shopper.toasted("分享成功！"), 20));
            assertTrue(AppStart.until(() -> "社区积分+2".equals(AppStart.toast()), 20));
            // The same share is now also reported under WEIBO.
            assertTrue(TagRoutes.shares(ShopServer.start(), "30001")
                    .contains("WEIBO http://www.shop.example/pages/app/customer/order-share.html?shareId=70003"));
        } finally {
            close(c);
            SocialScreens.logOut("30001");
        }
    }
}
