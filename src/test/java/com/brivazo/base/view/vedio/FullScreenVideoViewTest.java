package com.brivazo.base.view.vedio;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The video view takes the size its parent gives it, within the screen in landscape. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class FullScreenVideoViewTest {

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void landscapeKeepsAnExactSizeWithinTheScreen() {
        FullScreenVideoView view = new FullScreenVideoView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));

        assertEquals(300, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
    }
}
