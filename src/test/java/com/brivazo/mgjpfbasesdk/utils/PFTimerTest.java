package com.brivazo.mgjpfbasesdk.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The pay SDK's timer: started with a runnable, it runs it when its time is up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class PFTimerTest {

    @Test
    public void startRunsTheRunnableWhenTheTimeIsUp() {
        final boolean[] ran = {false};
        new PFTimer(1000, 100).start(new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ran[0]);
    }
}
