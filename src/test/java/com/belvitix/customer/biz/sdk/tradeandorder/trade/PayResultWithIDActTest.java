/*
 * Robolectric test that opens the pay-result screen for an order needing ID info, with an upload
 * deadline an hour ahead, and checks that no countdown keeps ticking once the screen is gone. It
 * attaches a counting listener to the screen's countdown after setup, and again after a pause and
 * resume. It then pauses, stops and destroys the screen and runs the main looper for three
 * seconds. A tick count of zero means neither watched countdown fired afterwards.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taltedex.amutil.TsCountDown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The pay result that asks for an ID card: its upload countdown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayResultWithIDActTest {

    /**
     * One counter shared by every listener that watch attaches, so ticks from either watched
     * countdown add to it.
     */
    private int ticks;

    /** Counts the ticks of the screen's current countdown from now on. */
    private void watch(TsCountDown countDown) {
        countDown.setListener(new TsCountDown.CounterDownListener() {
            @Override
            public void onTimeText(String time) {
                // Only time-text callbacks are counted; onFinish is left empty, so a countdown
                // that ends does not change the count.
                ticks++;
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Test
    public void aResumeOrAnEndedScreenLeavesNoOldCountdownRunning() {
        Intent intent = new Intent().putExtra("order_id", "o1").putExtra("need_id_info", true)
                .putExtra("update_id_deadline", System.currentTimeMillis() / 1000 + 3600)
                .setClassName("com.belvitix.customer", PayResultWithIDAct.class.getName());
        ActivityController<PayResultWithIDAct> screen = Robolectric.buildActivity(PayResultWithIDAct.class, intent).setup();
        watch(screen.get().countDown);
        screen.pause().resume();
        // countDown is read again after resume, so a countdown object set on resume gets its own
        // counting listener.
        watch(screen.get().countDown);
        screen.pause().stop().destroy();
        // Three seconds of simulated main-looper time lets any tick still scheduled run before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ticks);
    }
}
