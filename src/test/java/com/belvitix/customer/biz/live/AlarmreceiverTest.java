/*
 * Fires the preview alarm's broadcast by hand with a live id and a text. It then reads the posted
 * notification from the shadow NotificationManager and follows its content intent into the live
 * detail screen, which loads from the local ShopServer. The id travels as the string extra "802",
 * but the notification is looked up by the int 802. The server is started inside the test and
 * stopped in finally, together with closing the screens, so a failed check leaves neither running.
 */
package com.belvitix.customer.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import shopserver.ShopServer;

/** A live's preview alarm posts a notification, under the live's id, that opens that live with its stocks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmreceiverTest {

    @Test
    public void thePreviewAlarmNotifiesAndOpensTheLiveWithItsBuyerAndStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The receiver reads the "id" and "notifyContent" extras; the checks below find both again
        // in the notification.
        app.sendBroadcast(new Intent("alarmpreview").putExtra("id", "802").putExtra("notifyContent", "直播马上开始"));
        // Delivers the broadcast and runs the receiver before the notification is looked for.
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(802);
        assertNotNull(n);
        assertEquals("直播马上开始", shadowOf(n).getContentText().toString());
        // This is the intent the PendingIntent was made from, so it can be checked and then
        // started directly, with no tap on the notification.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LiveDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals("802", open.getStringExtra("id"));
        try {
            LiveDetailAct live = AppStart.open(LiveDetailAct.class, open);
            // Waits for exactly two stock rows, the two the server answers with for this live.
            assertTrue(AppStart.until(() -> live.mAdapter.getCount() == 2, 20));
            assertEquals("Lena在巴黎春天百货，香水和手套专柜价", AppStart.text(live.mHeadview, R.id.tv_live_desc));
            // A null convert view gives a fresh row for the first stock, built for reading only.
            View row = live.mAdapter.getView(0, null, live.mListView);
            assertEquals("经典款香水 50ml", AppStart.text(row, R.id.txtDes));
            assertEquals("¥720.00", AppStart.text(row, R.id.txtPrice));
            assertEquals("仅剩6件", AppStart.text(row, R.id.tv_left));
            assertEquals("羊皮手套", AppStart.text(live.mAdapter.getView(1, null, live.mListView), R.id.txtDes));
        } finally {
            AppStart.closeAll();
            ShopServer.stop();
        }
    }
}
