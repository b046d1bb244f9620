package com.ixronex.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A row bound again keeps its two stacked images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ImageViewFlipperTest {

    @Test
    public void aRowBoundAgainKeepsTwoImages() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewFlipper flipper = new ImageViewFlipper(screen);
        flipper.setUrls(new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")));
        flipper.setUrls(new ArrayList<>(Arrays.asList("/c.jpg", "/d.jpg", "/e.jpg")));
        assertEquals(2, flipper.getChildCount());
    }
}
