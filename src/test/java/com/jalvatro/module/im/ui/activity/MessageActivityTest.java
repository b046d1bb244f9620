/*
 * Robolectric tests that drive the chat screen end to end against a local ShopServer, with ImPeer
 * acting as the buyer's own IM link. Most tests first call startLoggedInWithIM, then openChat, and
 * read results through rows and shows, which scan the message list's adapter. Network waits go
 * through AppStart.until, which polls a condition against a limit. The last four tests build
 * single views or open a customer-service chat without logging in. After every test, logOutAndStop
 * runs and stops the server.
 */
package com.jalvatro.module.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.biz.business.buyer.act.BuyerShopHomeAct;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.brivazo.imbase.conn.IMLoginManager;
import com.brivazo.imbase.conn.IMNetManager;
import com.brivazo.imsdk.manager.IMChat;
import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.guide.WelcomeAct;
import com.jalvatro.module.im.ImPeer;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageAudioView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import shopserver.ShopServer;

/**
 * The chat: after a login the IM session connects; from a buyer's page the chat opens, typed
 * messages go out as sent rows with the server's ids, the buyer's answer arrives in the open
 * chat, a picture taken is uploaded and reaches the buyer, and the chat opened again loads its
 * history, each message once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MessageActivityTest {

    /**
     * The buyer's IM user name: the notifier must report it while the chat is open, and ImPeer
     * logs in under it to answer.
     */
    private static final String BUYER_IM = "950001";

    /** Logs out while the main screen is open, whose logout handler ends the IM session; then closes the screens. */
    @After
    public void logOutAndStop() {
        Accounts.logOut("30001");
        AppStart.closeAll();
        ShopServer.stop();
    }

    /** The chat's rows (its adapter's messages). */
    private static List<IMMessageEntity> rows(MessageActivity chat) {
        ListView list = chat.findViewById(R.id.message_list);
        List<IMMessageEntity> rows = new ArrayList<>();
        // The adapter is checked on every pass because the list may have none before the chat has
        // loaded; with no adapter the result is an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Items of any other type are skipped, so only messages are returned.
            if (row instanceof IMMessageEntity) {
                rows.add((IMMessageEntity) row);
            }
        }
        return rows;
    }

    /**
     * True when some row has the text; with serverId set, its id must also be above zero, so "你好"
     * at id 0 gives false.
     */
    private static boolean shows(MessageActivity chat, String text, boolean serverId) {
        for (IMMessageEntity m : rows(chat)) {
            if (text.equals(m.getMsgContent()) && (!serverId || m.getMsgId() > 0)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the chat with the buyer as a user does: the buyer's page, its chat button. */
    private static ActivityController<MessageActivity> openChat(Application app) {
        // The buyer page's intent is started on the application, then picked up from the shadow
        // and opened.
        TS2Act.toBuyerDetail(app, "50001");
        BuyerShopHomeAct page = AppStart.open(BuyerShopHomeAct.class, shadowOf(app).getNextStartedActivity());
        // The buyer's name being non-empty shows that the page's data has arrived before its chat
        // button is pressed.
        assertTrue(AppStart.until(() -> !AppStart.text(page.getWindow().getDecorView(), com.belvitix.customer.R.id.buyerNameText).isEmpty(), 20));
        page.findViewById(com.belvitix.customer.R.id.am_buyerShop_chart).performClick();
        // The click starts MessageActivity; setup runs it through create, start and resume.
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The IM link's receivers of network changes, on the app's context. */
    private static long netReceivers(Application app) {
        // Only receivers whose class is nested in IMNetManager are counted, so other listeners for
        // the same action leave the count at 1 or 0.
        return shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).stream()
                .filter(r -> r.getClass().getEnclosingClass() == IMNetManager.class).count();
    }

    /** Starts the app past the welcome screen and logs the user in until the IM link is up. */
    private static void startLoggedInWithIM() {
        // The server is started before the app so the start-up requests have something to answer
        // them.
        ShopServer.start();
        Activity front = AppStart.start(10);
        // A first start can land on the welcome screen; its go button is clicked and the app is
        // run on before logging in.
        if (front instanceof WelcomeAct) {
            front.findViewById(com.belvitix.customer.R.id.btn_go).performClick();
            AppStart.run(2);
        }
        Accounts.logIn("13800000001", "shop-pass1");
        // isEverLogined turning true means the IM link has logged in at least once, which every
        // chat test below relies on.
        assertTrue("IM did not connect", AppStart.until(() -> IMLoginManager.getInstance().isEverLogined(), 30));
    }

    @Test
    public void aLogoutEndsTheIMLinksWatchOfTheNetwork() {
        startLoggedInWithIM();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, netReceivers(app));
        Accounts.logOut("30001");
        // The receivers are counted only after IMChat reports it is no longer initialised, since
        // they are dropped as the session ends.
        assertTrue("IM did not end", AppStart.until(() -> !IMChat.getInstance().isInit(), 20));
        assertEquals(0, netReceivers(app));
    }

    @Test
    public void aUserChatsWithABuyerFromTheBuyersPage() throws Exception {
        startLoggedInWithIM();

        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MessageActivity> first = openChat(app);
        MessageActivity chat = first.get();
        // While the chat is open the notifier holds the buyer's name; after the chat is destroyed
        // it must be null.
        assertEquals(BUYER_IM, HXSDKHelper.getInstance().getNotifier().getToChattingUname());
        // the chat's session comes from the server (till then a send only toasts that the link is connecting)
        assertTrue("no session", AppStart.until(() -> chat.mSessionInfo != null, 20));
        EditText input = chat.findViewById(R.id.message_text);
        // Each text is awaited before the next is typed, so both are in the list with their ids
        // before the buyer answers.
        for (String text : new String[]{"你好", "这款有货吗"}) {
            input.setText(text);
            chat.findViewById(R.id.send_message_btn).performClick();
            assertTrue(text + " not sent", AppStart.until(() -> shows(chat, text, true), 20));
        }

        // the buyer answers from a second link, and gets the picture the user takes
        try (ImPeer buyer = new ImPeer(BUYER_IM)) {
            // The answer is sent into the session the server gave the chat, so it should appear in
            // the open list.
            buyer.say(chat.mSessionInfo.getSessionId(), "有的，今天发货");
            assertTrue("the answer did not arrive", AppStart.until(() -> shows(chat, "有的，今天发货", true), 20));
            chat.findViewById(R.id.show_add_photo_btn).performClick();
            // The camera button starts an activity for a result whose intent carries the file Uri
            // for the photo as EXTRA_OUTPUT.
            chat.findViewById(R.id.take_camera_btn).performClick();
            Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.RED);
            // A 40×30 red JPEG at quality 90 is written to that path, where a camera app puts its
            // photo.
            try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // RESULT_OK hands the chat the camera's answer; it then reads the file at the output
            // path and sends the picture.
            shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
            // Passes only when an image row has a positive id and its URL appears in some push the
            // buyer's link received, read as UTF-8.
            assertTrue("the picture did not reach the buyer", AppStart.until(() -> rows(chat).stream().anyMatch(m ->
                    m instanceof IMImageMessage && m.getMsgId() > 0
                            && buyer.pushed().stream().anyMatch(p -> new String(p.byteContent, StandardCharsets.UTF_8)
                                    .contains(((IMImageMessage) m).getUrl()))), 30));
        }
        // Pause, stop and destroy in that order, as Android leaves an activity.
        first.pause().stop().destroy(); // the user leaves the chat (the main screen stays, for the logout)
        assertNull(HXSDKHelper.getInstance().getNotifier().getToChattingUname());

        // opened again, the chat loads its history; once a message written there is sent (its answer
        // comes after the history's on the link), each message shows once
        MessageActivity again = AppStart.opened(openChat(app)).get();
        assertTrue("no history", AppStart.until(() -> shows(again, "你好", true) && shows(again, "这款有货吗", true)
                && shows(again, "有的，今天发货", true), 20));
        ((EditText) again.findViewById(R.id.message_text)).setText("好的");
        again.findViewById(R.id.send_message_btn).performClick();
        assertTrue("好的 not sent", AppStart.until(() -> shows(again, "好的", true), 20));
        // The main looper is run dry so any row posted after the send is in the list before the
        // ids are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> ids = new ArrayList<>();
        rows(again).forEach(m -> ids.add(m.getMsgId()));
        // Five messages are expected: two texts, the answer, the picture and "好的". A size of 5 and
        // 5 distinct ids together mean none shows twice; a doubled answer would give size 6 with 5
        // distinct ids.
        assertEquals(ids.toString(), 5, new HashSet<>(ids).size());
        assertEquals(ids.toString(), 5, ids.size());
    }

    private static void touch(View view, int action, float y) {
        // Event time and down time are both now; x is fixed at 10 and only y varies, which is what
        // the record button reads.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    @Test
    public void aVoiceRecordedAfterACancelledOneIsSent() throws Exception {
        startLoggedInWithIM();
        MessageActivity chat = AppStart.opened(openChat(RuntimeEnvironment.getApplication())).get();
        assertTrue("no session", AppStart.until(() -> chat.mSessionInfo != null, 20));
        chat.findViewById(R.id.voice_btn).performClick();
        View record = chat.findViewById(R.id.record_voice_btn);
        // the user drags up to cancel a recording, then records again and lets go without moving
        touch(record, MotionEvent.ACTION_DOWN, 500);
        // Moving from y 500 to 100 is a drag of 400 pixels upward, which cancels this recording
        // when it is released.
        touch(record, MotionEvent.ACTION_MOVE, 100);
        touch(record, MotionEvent.ACTION_UP, 100);
        touch(record, MotionEvent.ACTION_DOWN, 500);
        // Real time passes between press and release so the second recording has some length; it
        // is released at the y where it started.
        Thread.sleep(1500);
        touch(record, MotionEvent.ACTION_UP, 500);
        assertTrue("the voice was not sent", AppStart.until(() -> rows(chat).stream().anyMatch(m -> m instanceof IMAudioMessage), 20));
    }

    @Test
    public void anOrderMessageShowsItsPrice() throws Exception {
        startLoggedInWithIM();
        MessageActivity chat = AppStart.opened(openChat(RuntimeEnvironment.getApplication())).get();
        assertTrue("no session", AppStart.until(() -> chat.mSessionInfo != null, 20));
        try (ImPeer buyer = new ImPeer(BUYER_IM)) {
            // The content is JSON whose goodPrice of "12.50" must appear in the goods price view
            // prefixed with "¥".
            buyer.say(chat.mSessionInfo.getSessionId(), 3, "{\"type\":35,\"trade_title\":\"连衣裙\",\"goodPrice\":\"12.50\"}");
            assertTrue("the order's price is not shown", AppStart.until(() -> {
                // findViewById on the list searches its rows, so it finds the price view of the
                // first row that has one.
                TextView price = chat.findViewById(R.id.message_list).findViewById(R.id.tv_goods_price);
                return price != null && price.getVisibility() == View.VISIBLE && "¥12.50".contentEquals(price.getText());
            }, 20));
        }
    }

    @Test
    public void aVoiceRowReusedForAnEmptyClipNoLongerActsOnTheLastClip() {
        IMAudioMessage clip = new IMAudioMessage();
        IMAudioMessage empty = new IMAudioMessage();
        clip.setFromId(BUYER_IM);
        empty.setFromId(BUYER_IM);
        clip.setAudiolength(3);
        clip.setAudioPath("/sdcard/a.spx");
        // The row is first built for a clip of length 3 with a file path, then given an empty
        // audio message in its place.
        MessageAudioView row = new MessageAudioView(RuntimeEnvironment.getApplication(), false, 0, clip);
        row.setMessageInfo(1, empty, 0);
        View layout = row.findViewById(R.id.message_layout);
        // False from both performClick and performLongClick means no click handler is set on the
        // layout once the empty message is shown.
        assertFalse(layout.performClick());
        assertFalse(layout.performLongClick());
    }

    @Test
    public void aChatLeftInEarpieceModeGivesTheDeviceBackItsAudioMode() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toChatSpecifiedCS(app, "11m", 101, "Refund", "Where is order 123");
        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Switching the voice row to the earpiece puts the device's AudioManager in
        // MODE_IN_COMMUNICATION.
        chat.get().updateAudioImageIcon(); // the voice row's earpiece switch
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        chat.pause().stop().destroy();
        // Destroying the chat must set the mode back to MODE_NORMAL.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void aCustomerServicePromptWithSpacesOpensItsChat() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toChatSpecifiedCS(app, "11m", 101, "Refund", "Where is order 123");
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The prompt passed to toChatSpecifiedCS is read back whole, spaces included.
        assertEquals("Where is order 123", chat.questionPrompt);
    }
}
