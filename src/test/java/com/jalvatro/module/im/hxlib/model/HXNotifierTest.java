/*
 * Drives the notifier held by HXSDKHelper through onNewMsg and cancelNotificaton, and reads the
 * results from Robolectric's NotificationManager shadow. Each notification is looked up with the
 * sender id as its tag and 341 as its id, so a sender has one slot that later messages replace.
 * The chatting user and the notification setting live on singletons shared across tests, so the
 * first test puts both back when it is done.
 */
package com.jalvatro.module.im.hxlib.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ixronex.tempim.model.PushMessage;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

/** IM notifications: one per sender, none for the sender the user chats with, none when turned off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class HXNotifierTest {

    /**
     * Builds a push with only the sender id, display name and last text set, the three fields the
     * assertions depend on.
     */
    private static PushMessage from(String id, String name, String text) {
        PushMessage message = new PushMessage();
        message.setFriendId(id);
        message.setFriendName(name);
        message.setLastMsg(text);
        return message;
    }

    @Test
    public void oneNotificationPerSenderExceptTheOpenChatAndWhenTurnedOff() {
        // the app sets the notifier up at its start (TSApp)
        HXNotifier notifier = HXSDKHelper.getInstance().getNotifier();
        ShadowNotificationManager shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        notifier.setToChattingUname("7");
        notifier.onNewMsg(from("7", "Ann", "hi"));
        // Sender 7 gets no notification because it is the chat marked open just above.
        assertEquals(0, shown.size());

        notifier.onNewMsg(from("8", "Bob", "one"));
        notifier.onNewMsg(from("8", "Bob", "two"));
        // Two messages from 8 still give one notification: the second uses the same tag and id and
        // replaces the first, and its text is the name, a colon, then the last message.
        assertEquals(1, shown.size());
        Notification latest = shown.getNotification("8", 341);
        assertEquals("Bob:two", latest.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notifier.cancelNotificaton("8");
        assertEquals(0, shown.size());

        // With message notifications turned off in the model, even a new sender, 9, shows nothing.
        HXSDKHelper.getInstance().getModel().setSettingMsgNotification(false);
        notifier.onNewMsg(from("9", "Cy", "hey"));
        assertEquals(0, shown.size());
        HXSDKHelper.getInstance().getModel().setSettingMsgNotification(true);
        notifier.setToChattingUname(null);
    }

    @Test
    public void eachSendersNotificationOpensThatSender() {
        HXNotifier notifier = HXSDKHelper.getInstance().getNotifier();
        ShadowNotificationManager shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        notifier.onNewMsg(from("8", "Bob", "one"));
        notifier.onNewMsg(from("9", "Cy", "two"));
        // Each notification's tap intent carries its own sender id in the type extra, so 8 and 9
        // each open their own chat even though their ids match.
        assertEquals("8", shadowOf(shown.getNotification("8", 341).contentIntent).getSavedIntent().getStringExtra("type"));
        assertEquals("9", shadowOf(shown.getNotification("9", 341).contentIntent).getSavedIntent().getStringExtra("type"));
        notifier.cancelNotificaton("8");
        notifier.cancelNotificaton("9");
    }
}
