/*
 * Sends the reboot broadcast by hand and checks two effects in the shadow records: a chat-service
 * broadcast among everything the app sent, and the next scheduled alarm. The time is read before
 * the send, so the measured delay cannot come out short.
 */
package com.belvitix.customer.biz.hx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belvitix.customer.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's "com.belvitix.reboot" broadcast restarts the chat service and books the next restart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RebootChatServiceTest {

    @Test
    public void theRebootBroadcastRestartsChatAndBooksTheNextOneInHalfAnHour() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.settle(); // the start's push set-up broadcasts from its own thread
        // Trigger time minus this is at least the booked delay, plus whatever time the test itself
        // takes to run.
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent("com.belvitix.reboot"));
        // The receiver runs on the main looper, so it is idled before anything is checked.
        ShadowLooper.idleMainLooper();

        boolean restarted = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // The |= keeps a match found earlier in the list, so one chat-service intent anywhere
            // among the broadcasts is enough.
            restarted |= "com.belvitix.chatservice".equals(sent.getAction());
        }
        assertTrue(restarted);

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        long in = next.getTriggerAtMs() - before;
        // Half an hour is 30 × 60 × 1000 = 1 800 000 ms, so the window is [1 800 000, 1 860 000);
        // the extra minute absorbs the test's own running time.
        assertTrue("booked in " + in + " ms", in >= 30 * 60 * 1000L && in < 31 * 60 * 1000L);
        assertEquals("com.belvitix.reboot", shadowOf(next.operation).getSavedIntent().getAction());
    }
}
