/*
 * Starts two screens the way the app starts them. The first is the image flipper, reached through
 * a deep link built and sent by TS2Act.toUri. The second is the IM image preview, fed through
 * PreviewImageManager's static target message and list. Both use small PNG files that png() writes
 * to the app's cache directory. The preview test also puts a bitmap in BitmapCache under the
 * message's path, so the screen can be checked for that exact object.
 */
package com.jalvatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.google.gson.Gson;
import com.ixronex.view.PhotoViewFlipper;
import com.jalvatro.bizcommon.act.ImageDetailsFlipperActivity;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.gestureimage.GestureImageView;
import com.jalvatro.module.im.ui.activity.PreviewImageActivity;
import com.jalvatro.module.im.ui.tools.BitmapCache;
import com.jalvatro.module.im.ui.tools.PreviewImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The area's screens no other test opens, each started the way the app starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensStartTest {

    @Test
    public void theImageLinkOpensTheFlipperOnItsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImageList list = new ImageList();
        list.imgs = new ArrayList<String>();
        list.imgs.add("file://" + png("a.png").getAbsolutePath());
        list.imgs.add("file://" + png("b.png").getAbsolutePath());
        // The json query value is the Gson form of the ImageList, and index=1 asks for the second
        // image.
        TS2Act.toUri(app, "amcustomerurl://imagedetailflipper?json=" + new Gson().toJson(list) + "&index=1");
        // Robolectric records the intent instead of launching it; getNextStartedActivity hands it
        // back for the build below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);

        // setup() drives the activity through create, start and resume with the intent from the
        // link.
        ImageDetailsFlipperActivity activity = Robolectric.buildActivity(ImageDetailsFlipperActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        ViewGroup lay = (ViewGroup) activity.findViewById(com.jalvatro.bizcommon.R.id.lay);
        PhotoViewFlipper flipper = (PhotoViewFlipper) lay.getChildAt(0);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) flipper.findViewById(com.brivazo.astonmartin.R.id.auto_scroll_banner);
        // Two images give two pages, and index=1 from the link makes the second page current.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ViewGroup dots = (ViewGroup) flipper.findViewById(com.brivazo.astonmartin.R.id.auto_scroll_view_indicator);
        // The indicator holds one dot per page, and only the dot of the current page is selected.
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
    }

    @Test
    public void tappingAStoredImageMessageShowsItInThePreview() throws Exception {
        IMImageMessage message = new IMImageMessage();
        message.setMsgId(5);
        message.setPath(png("m.png").getAbsolutePath());
        message.setLoadStatus(3);
        // shown before, so its bitmap is in the cache (decoding a file needs java.io opened to Robolectric)
        Bitmap shown = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The cache key is the same path string the message carries, so a lookup by that path
        // finds this bitmap.
        BitmapCache.getInstance().set(message.getPath(), shown);
        // Both statics are set before the activity is built, because its intent carries nothing
        // but the class.
        PreviewImageManager.setTargetImageMessage(message);
        PreviewImageManager.setTargetImageMessageList(Collections.singletonList(message));

        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)).setup().get();
        assertFalse(activity.isFinishing());
        // Runs tasks posted to the main looper during setup, so the image is in place before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        GestureImageView image = (GestureImageView) activity.findViewById(R.id.im_preview_image);
        assertNotNull(image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Comparing with == proves the cached bitmap itself is shown, not a fresh decode of the
        // file.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap() == shown);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(activity.findViewById(R.id.message_activity_progress_bar).getVisibility() != View.VISIBLE);
    }

    /**
     * Each call writes a 40 by 30 image in one opaque colour as PNG, so the quality of 100 has no
     * effect; the same name overwrites the earlier file.
     */
    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
