package com.belvitix.customer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Tapping a picture opens it full screen in the zoomable image view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ImageDetailsActivityTest {

    /** How long, in real time, the app's worker threads (decoding, cropping, rendering) may take. */
    private static final long WAIT_MS = 20_000;

    @Test
    public void thePictureOfTheLinkIsShownFullScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TS2Act.toImageDetail(app, Uri.fromFile(file).toString());
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImageDetailsActivity act = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();

        // the picture is decoded off the main thread, then handed to the screen (the app's clock runs on)
        for (long end = System.currentTimeMillis() + WAIT_MS; act.zoomImageView.getDrawable() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull("no picture shown", act.zoomImageView.getDrawable());
        Bitmap shown = ((BitmapDrawable) act.zoomImageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }
}
