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
 * The crop step: the picker hands a PickerImpl whose picked image needs cropping; the crop screen
 * shows it, a ratio is chosen, and "done" saves the crop and opens the editor with the picker now
 * pointing at the cropped file. The device's EGL (asked for the largest
 * texture) is the test stand-in com.google.android.gles_jni.EGLImpl.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void doneAfterARatioOpensTheEditorWithTheCroppedImage() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "to_crop.png");
        Bitmap picked = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(png);
        picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        PickerImpl picker = new PickerImpl(false);
        picker.savePreparedImage(new String[] { png.getPath() });
        picker.saveImageIndexNeedCrop(Collections.singletonList(0));

        Intent intent = new Intent(app, CropActivity.class).putExtra("transfer_picker_flag", picker);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) crop.findViewById(R.id.image_crop_pager);
        // the picked file is decoded on a worker thread, then shown
        SeniorCropImageView view = null;
        for (int i = 0; i < 100 && (view == null || view.getDrawable() == null); i++) {
            idle();
            Thread.sleep(10);
            view = ((ImageCropPagerAdapter) pager.getAdapter()).getCropView(0);
        }
        assertNotNull("the crop view shows no image", view.getDrawable());
        System.out.println("crop view " + view.getWidth() + "x" + view.getHeight());

        crop.findViewById(R.id.image_crop_3_by_4).performClick();
        assertTrue(crop.findViewById(R.id.image_crop_34_icon).isSelected());
        crop.findViewById(R.id.confirm).performClick();
        // the crop is saved on a worker thread, then the editor is opened
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            Thread.sleep(10);
            next = shadowOf(crop).getNextStartedActivity();
        }
        assertNotNull("no editor opened", next);
        assertEquals(EditImplActivity.class.getName(), next.getComponent().getClassName());
        PickerImpl handed = next.getParcelableExtra("transfer_picker_flag");
        String cropped = handed.getPreparedImage()[0];
        assertTrue(cropped, cropped.startsWith(TransformerConst.IMAGE_CROP_FOLDER_PATH));
        Bitmap image = BitmapFactory.decodeFile(cropped);
        assertNotNull("the cropped image does not decode", image);
        System.out.println("cropped " + image.getWidth() + "x" + image.getHeight());
        assertTrue(crop.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
