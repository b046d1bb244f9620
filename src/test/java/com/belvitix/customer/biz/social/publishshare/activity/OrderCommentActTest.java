/*
 * Walks an order evaluation through the order list and the evaluation screen against the local
 * test server. The main test evaluates a received order, checks that the row's button then offers
 * to append, appends a picture with a line of text, and finds the new share at the top of the
 * feed; another checks that back on an unsaved evaluation opens a dialog instead of closing the
 * screen. Two tests route the order-share answer to one holding only the goods name and open the
 * append page from its link: one searches the crash log for the result handler, the other expects
 * a request to submit again when the upload answers with nothing.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderListAct;
import com.belvitix.customer.biz.social.SocialScreens;
import com.belvitix.customer.uiframe.MainActivity;
import com.brivazo.manager.LogFileManager;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import shopserver.ShopServer;

/**
 * Evaluating a received order from its row in the order list (user 13800000001's perfume, received), then appending
 * a picture to the evaluation: the row offers what is left to do, and the picture leads the shared-order feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class OrderCommentActTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    /** The order list's received tab, its first row once loaded. */
    private static View receivedRow(OrderListAct list) {
        // Page 4 of the pager is the received tab that toShowOrderList(app, 4) opens.
        ListView orders = (ListView) list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":4").getView().findViewById(R.id.orderListView);
        // The wait needs a row that holds the order's content layout, not just any row; the new
        // FrameLayout only serves as the parent the adapter inflates into.
        assertTrue(AppStart.until(() -> orders.getAdapter().getCount() > 0
                && orders.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.content_layout) != null, 20));
        // Each call builds a fresh row for position 0, so callers read the adapter's current state
        // rather than a cached view.
        return orders.getAdapter().getView(0, null, new FrameLayout(list));
    }

    private static String rowButton(OrderListAct list) {
        return ((Button) receivedRow(list).findViewById(R.id.showord_button_secondary)).getText().toString();
    }

    /** Drops the screens started so far that no test opened, so the next one started is the tap's. */
    private static void forgetStarted(Application app) {
        // Each call takes one recorded start intent off the queue, and the loop ends once none
        // remain.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Taps the received row's button and waits for the evaluation to show the order's goods. */
    private static OrderCommentAct openEvaluation(Application app, OrderListAct list) {
        forgetStarted(app);
        Shopper.pause();
        receivedRow(list).findViewById(R.id.showord_button_secondary).performClick();
        // forgetStarted emptied the queue first, so the intent here is the one the tap started.
        OrderCommentAct comment = AppStart.open(OrderCommentAct.class, shadowOf(app).getNextStartedActivity());
        TextView title = (TextView) comment.findViewById(R.id.tv_title);
        // The title shows the goods name once the order has loaded into the evaluation screen.
        assertTrue(AppStart.until(() -> "经典款香水 50ml".equals(title.getText().toString()), 20));
        return comment;
    }

    /** The crashes the response handler caught, as MGVegetaGlass's log keeps them. */
    private static String caughtCrashes() throws IOException {
        StringBuilder log = new StringBuilder();
        // Every normal log file is read as UTF-8 and joined, so a crash logged in any of them is
        // found.
        for (File file : LogFileManager.getInstance(RuntimeEnvironment.getApplication())
                .getLogFileList(LogFileManager.LOG_FILE_TYPE_NORMAL)) {
            log.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return log.toString();
    }

    @Test
    public void aReceivedOrderIsEvaluatedThenAPictureIsAppended() throws IOException {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toShowOrderList(app, 4);
        OrderListAct list = AppStart.open(OrderListAct.class, shadowOf(app).getNextStartedActivity());
        assertEquals("评价", rowButton(list));

        // the row's button opens the evaluation of the order's goods
        OrderCommentAct comment = openEvaluation(app, list);
        // The neutral choice and a first rating of 4 are set here; the append screen later shows
        // that choice as its result text and that rating.
        comment.findViewById(R.id.tv_neutral).performClick();
        comment.rb_comment0.setRating(4);
        comment.rb_comment1.setRating(5);
        comment.rb_comment2.setRating(3);
        comment.et_comment.setText("味道比想象的淡");
        comment.tv_comment_submit.performClick();
        // The screen finishing is taken as the sign the evaluation was accepted.
        assertTrue("the evaluation was not saved", AppStart.until(comment::isFinishing, 20));

        // the list hears of it: the order now offers to append
        assertTrue(AppStart.until(() -> "追加评价".equals(rowButton(list)), 20));
        // Emptied again so the next recorded start is the append tap's.
        forgetStarted(app);
        Shopper.pause();
        receivedRow(list).findViewById(R.id.showord_button_secondary).performClick();
        Intent toAppend = shadowOf(app).getNextStartedActivity();
        // The append screen is the same activity as the evaluation, told apart by type=addshare in
        // the link.
        assertEquals("addshare", toAppend.getData().getQueryParameter("type"));
        ActivityController<OrderCommentAct> appendScreen = AppStart.opened(Robolectric.buildActivity(OrderCommentAct.class, toAppend).setup());
        OrderCommentAct append = appendScreen.get();
        TextView result = (TextView) append.findViewById(R.id.tv_evaluate_result);
        assertTrue(AppStart.until(() -> "中评！".equals(result.getText().toString()), 20));
        assertEquals(4, (int) append.rb_comment0.getRating());

        // a labelled picture back from the picker, a line, and publish
        Intent picked = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://ordercomment"));
        picked.putExtra("jalvatro_publish_type", 1);
        picked.putExtra("transfer_edit_flag", (Parcelable) SocialScreens.editedPicture("perfume-1.jpg", Color.rgb(90, 40, 160), "巴黎Lena"));
        // newIntent hands the labelled picture to the running append screen as a picker's result.
        appendScreen.newIntent(picked);
        append.et_comment.setText("用了一个月，留香很久");
        append.tv_comment_submit.performClick();
        // Publishing with a picture is given 30 rather than 20 to finish.
        assertTrue("the picture was not appended", AppStart.until(append::isFinishing, 30));
        // The row stops offering to append once the picture has been added.
        assertTrue(AppStart.until(() -> !SocialScreens.texts(receivedRow(list)).contains("追加评价"), 20));

        // the appended picture is a share of the user's, first in the feed
        TS2Act.toUri(app, "amcustomerurl://tab?index=0");
        // Index 0 in the tab link opens the main screen on the feed.
        MainActivity main = AppStart.open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        ListView feed = main.findViewById(R.id.listView);
        assertTrue(AppStart.until(() -> row(feed, "用了一个月，留香很久") != null, 20));
        // The user's nick in row 0 and the appended line in row 1 place the new share first in the
        // feed.
        assertTrue(SocialScreens.texts(feed.getAdapter().getView(0, null, feed)).contains("小桔"));
        assertTrue(SocialScreens.texts(feed.getAdapter().getView(1, null, feed)).contains("用了一个月，留香很久"));
    }

    @Test
    public void theBackKeyAsksBeforeAnEvaluationIsDropped() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toShowOrderList(app, 4);
        OrderListAct list = AppStart.open(OrderListAct.class, shadowOf(app).getNextStartedActivity());
        OrderCommentAct comment = openEvaluation(app, list);
        comment.et_comment.setText("味道比想象的淡");

        // back asks first; the evaluation stays until the user confirms
        comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper lets the dialog show before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The screen not finishing means the back key only opened the dialog.
        assertFalse("the evaluation was dropped unasked", comment.isFinishing());
    }

    @Test
    public void anAnswerWithoutTheShareLoadsTheAppendPageWithoutACrash() throws IOException {
        SocialScreens.logIn("13800000001", "shop-pass1");
        // the order's goods come back without a share
        ShopServer.start().route("/user/orderShare/get",
                call -> Collections.singletonMap("stockInfo", Collections.singletonMap("name", "经典款香水 50ml")));
        // The page is opened straight from an addshare link; the routed answer carries only the
        // goods name, so its handling has to cope with the share being absent.
        OrderCommentAct append = AppStart.open(OrderCommentAct.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://ordercomment?type=addshare&id=1")));
        TextView title = (TextView) append.findViewById(R.id.tv_title);
        assertTrue(AppStart.until(() -> "经典款香水 50ml".equals(title.getText().toString()), 20));
        Shopper.pause();
        // The title loading alone is not enough: a crash inside the result handler is caught and
        // logged, so the logs are searched for the handler's name.
        assertFalse("the answer crashed the page", caughtCrashes().contains("onTradeCommentResult"));
    }

    @Test
    public void anUploadAnsweredWithoutAResultAsksToSubmitAgain() throws IOException {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ShopServer server = ShopServer.start();
        server.route("/user/orderShare/get",
                call -> Collections.singletonMap("stockInfo", Collections.singletonMap("name", "经典款香水 50ml")));
        // The upload route answers with no data, so the picture's upload comes back with no
        // result.
        server.route("/user/orderShare/uploadPic", call -> null);
        ActivityController<OrderCommentAct> screen = AppStart.opened(Robolectric.buildActivity(OrderCommentAct.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://ordercomment?type=addshare&id=1"))).setup());
        OrderCommentAct append = screen.get();
        TextView title = (TextView) append.findViewById(R.id.tv_title);
        assertTrue(AppStart.until(() -> "经典款香水 50ml".equals(title.getText().toString()), 20));
        Intent picked = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://ordercomment"));
        picked.putExtra("transfer_edit_flag", (Parcelable) SocialScreens.editedPicture("perfume-2.jpg", Color.rgb(90, 40, 160), "巴黎Lena"));
        screen.newIntent(picked);
        append.tv_comment_submit.performClick();
        // The toast says picture 1 has not finished uploading, and the submit button must stay
        // enabled so the user can submit again.
        assertTrue(AppStart.until(() -> Shopper.toasted("第1张图片还未上传完毕，请过会再提交哦～"), 20));
        assertTrue(append.tv_comment_submit.isEnabled());
    }
}
