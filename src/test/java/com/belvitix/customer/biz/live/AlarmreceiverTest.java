package com.belvitix.customer.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A live's preview alarm posts a notification, under the live's id, that opens that live. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmreceiverTest {

    @Test
    public void thePreviewAlarmNotifiesAndOpensTheLive() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("alarmpreview").putExtra("id", "42").putExtra("notifyContent", "直播马上开始"));
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(42);
        assertNotNull(n);
        assertEquals("直播马上开始", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LiveDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("id"));
    }
}
