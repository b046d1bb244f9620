package com.brivazo.transformer.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.belvitix.customer.R;
import com.brivazo.transformer.edit.adapter.ImageCropPagerAdapter;
import com.brivazo.transformer.hub.PickerImpl;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.picker.gallery.SeniorCropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * The crop step: the picker hands a PickerImpl whose picked photo needs cropping; the crop screen
 * shows it in a square frame across the page, and "done" after a ratio saves what the frame holds
 * and opens the editor with the picker now pointing at the cropped file. The device's EGL (asked
 * for the largest texture) is the test stand-in com.google.android.gles_jni.EGLImpl.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** How long, in real time, the app's worker threads (decoding, cropping, rendering) may take. */
    private static final long WAIT_MS = 20_000;

    @Test
    public void doneAfterARatioOpensTheEditorWithTheCroppedPhoto() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        // photo-sized: its decode on the crop view's worker thread outlasts the view's attach
        File photo = new File(app.getCacheDir(), "to_crop.jpg");
        Bitmap picked = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        PickerImpl picker = new PickerImpl(false);
        picker.savePreparedImage(new String[] { photo.getPath() });
        picker.saveImageIndexNeedCrop(Collections.singletonList(0));

        Intent intent = new Intent(app, CropActivity.class).putExtra("transfer_picker_flag", picker);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) crop.findViewById(R.id.image_crop_pager);
        SeniorCropImageView frame = null;
        for (long end = System.currentTimeMillis() + WAIT_MS; (frame == null || frame.getDrawable() == null) && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
            frame = ((ImageCropPagerAdapter) pager.getAdapter()).getCropView(0);
        }
        assertNotNull("the crop frame shows no photo", frame.getDrawable());
        assertEquals(pager.getWidth(), frame.getWidth());
        assertEquals(frame.getWidth(), frame.getHeight());

        crop.findViewById(R.id.image_crop_3_by_4).performClick();
        assertTrue(crop.findViewById(R.id.image_crop_34_icon).isSelected());
        crop.findViewById(R.id.confirm).performClick();
        // the crop is saved on a worker thread, then the editor is opened
        Intent next = null;
        for (long end = System.currentTimeMillis() + WAIT_MS; next == null && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
            next = shadowOf(crop).getNextStartedActivity();
        }
        assertNotNull("no editor opened", next);
        assertEquals(EditImplActivity.class.getName(), next.getComponent().getClassName());
        String cropped = ((PickerImpl) next.getParcelableExtra("transfer_picker_flag")).getPreparedImage()[0];
        assertTrue(cropped, cropped.startsWith(TransformerConst.IMAGE_CROP_FOLDER_PATH));
        // a ratio tap fits the photo to cover the frame again; the frame stays square (README), so the
        // crop is the photo's full-resolution square
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, size);
        assertEquals(1800, size.outWidth);
        assertEquals(1800, size.outHeight);
        assertTrue(crop.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
