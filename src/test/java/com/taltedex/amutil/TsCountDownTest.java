package com.taltedex.amutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The count-down the order, cashier and flash-sale screens show: once a second the time left as
 * hh:mm:ss, with days in front (dd:hh:mm:ss) while more than a day is left, and the end told once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class TsCountDownTest {

    private final List<String> shown = new ArrayList<>();
    private int finished;

    private TsCountDown watched(long millis) {
        TsCountDown countDown = new TsCountDown(millis);
        countDown.setListener(new TsCountDown.CounterDownListener() {
            @Override
            public void onTimeText(String time) {
                shown.add(time);
            }

            @Override
            public void onFinish() {
                finished++;
            }
        });
        return countDown;
    }

    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void moreThanADayLeftShowsDaysAndTicksEverySecond() {
        TsCountDown countDown = watched(((26 * 60 + 3) * 60 + 4) * 1000L); // 1 day 2 h 3 min 4 s
        countDown.start();
        wait(2);
        countDown.cancel();
        assertEquals(Arrays.asList("01:02:03:04", "01:02:03:03", "01:02:03:02"), shown);
        assertEquals(0, finished);
    }

    @Test
    public void theLastSecondsEndAtTheFinish() {
        watched(2000).start();
        wait(3);
        assertEquals(Arrays.asList("00:00:02", "00:00:01"), shown);
        assertEquals(1, finished);
    }
}
