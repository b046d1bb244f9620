package com.brivazo.transformer.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.brivazo.remote.photo.PhotoServiceLocal;
import com.brivazo.remote.photo.PhotoServiceRemote;
import com.brivazo.transformer.edit.EditImplActivity;
import com.brivazo.transformer.hub.PickerImpl;
import com.brivazo.transformer.hub.TransformerConst;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Picking from the device's gallery: the media store (a provider here) holds one 4:3 photo in
 * DCIM/Camera, which the app's photo service groups for the picker's grid; ticking it and "next"
 * crops it as its square preview frame shows it (the whole photo, fitted) and opens the editor
 * with the picker pointing at the cropped file. The device's EGL is the test stand-in
 * com.google.android.gles_jni.EGLImpl.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerImplActivityTest {

    /** How long, in real time, the app's worker threads (decoding, cropping, rendering) may take. */
    private static final long WAIT_MS = 20_000;

    /** The photos in the device's media store. */
    public static String[] sPhotoPaths;

    /** The device's media store, holding the photos (each 2400 x 1800). */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor images = new MatrixCursor(new String[] { MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT });
            for (int i = 0; i < sPhotoPaths.length; i++) {
                images.addRow(new Object[] { i + 1, sPhotoPaths[i], 2400, 1800 });
            }
            return images;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void nextAfterTickingAPhotoOpensTheEditorWithItsCrop() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File photo = new File(camera, "IMG_0001.jpg");
        Bitmap blue = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(photo);
        blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        sPhotoPaths = new String[] { photo.getPath() };
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        PhotoServiceRemote service = Robolectric.setupService(PhotoServiceRemote.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), PhotoServiceRemote.class.getName()), service.onBind(null));

        ImagePickerImplActivity picker = Robolectric.buildActivity(ImagePickerImplActivity.class).setup().get();
        // the photo service is asked on a worker thread; cell 0 is the camera, cell 1 the photo
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.grid_view);
        for (long end = System.currentTimeMillis() + WAIT_MS; grid.getChildCount() < 2 && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).findViewById(R.id.iv_select).performClick();
        // the ticked photo opens in the square preview pager, which animates it to fit ("next" crops what it shows)
        for (long end = System.currentTimeMillis() + WAIT_MS; !previewShows(picker, 1) && System.currentTimeMillis() < end; ) {
            idle(1);
        }
        assertTrue("the ticked photo is not in the preview pager", previewShows(picker, 1));
        picker.findViewById(R.id.title_right_next).performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + WAIT_MS; next == null && System.currentTimeMillis() < end; ) {
            idle(1);
            next = shadowOf(picker).getNextStartedActivity();
        }
        assertNotNull("no editor opened", next);
        assertEquals(EditImplActivity.class.getName(), next.getComponent().getClassName());
        String cropped = ((PickerImpl) next.getParcelableExtra("transfer_picker_flag")).getPreparedImage()[0];
        assertTrue(cropped, cropped.startsWith(TransformerConst.IMAGE_CROP_FOLDER_PATH));
        Bitmap image = BitmapFactory.decodeFile(cropped);
        int side = picker.getResources().getDisplayMetrics().widthPixels;
        assertEquals(side, image.getWidth());
        assertEquals(side, image.getHeight());
        // the 4:3 photo fills the frame's width: blue in the middle, white bands above and below
        assertTrue(Integer.toHexString(image.getPixel(side / 2, side / 2)), isBlue(image.getPixel(side / 2, side / 2)));
        assertEquals(Color.WHITE, image.getPixel(side / 2, 2) | 0x030303);
        assertEquals(Color.WHITE, image.getPixel(side / 2, side - 3) | 0x030303);
    }

    @Test
    public void backFromTheEditorWithAFullSelectionPreviewsIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        sPhotoPaths = new String[] { new File(camera, "IMG_0001.jpg").getPath(), new File(camera, "IMG_0002.jpg").getPath() };
        for (String path : sPhotoPaths) {
            FileOutputStream out = new FileOutputStream(path);
            Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        PhotoServiceRemote service = Robolectric.setupService(PhotoServiceRemote.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), PhotoServiceRemote.class.getName()), service.onBind(null));

        // the editor's back opens the picker again with its photos, here both out of a limit of two
        Intent back = new Intent(app, ImagePickerImplActivity.class).putExtra("image_count_limit_flag", 2)
                .putExtra("transformer_prepare_select_img", sPhotoPaths);
        ImagePickerImplActivity picker = Robolectric.buildActivity(ImagePickerImplActivity.class, back).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.grid_view);
        for (long end = System.currentTimeMillis() + WAIT_MS; grid.getChildCount() < 3 && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        // the preview pager holds both selected photos again
        assertEquals(Arrays.asList(sPhotoPaths), picker.mPagerAdapter.getmImageList().stream().sorted().collect(Collectors.toList()));
    }

    @After
    public void forgetTheBoundPhotoService() {
        ReflectionHelpers.setField(PhotoServiceLocal.getInstance(), "mRemoteService", null);
    }

    /** Whether the picker's square preview pager shows that many photos, each laid out with its picture fitted. */
    public static boolean previewShows(ImagePickerImplActivity picker, int photos) {
        return picker.mPagerAdapter.getViewArray().size() == photos && picker.mPagerAdapter.getViewArray().values().stream()
                .allMatch(page -> page.getDrawable() != null && page.getWidth() > 0 && fitted(page));
    }

    /** Whether the page's image matrix (which its crop draws by) has ended its animation: the whole picture fitted, centred. */
    private static boolean fitted(ImageView page) {
        RectF shown = new RectF(0, 0, page.getDrawable().getIntrinsicWidth(), page.getDrawable().getIntrinsicHeight());
        page.getImageMatrix().mapRect(shown);
        return Math.abs(Math.max(shown.width() / page.getWidth(), shown.height() / page.getHeight()) - 1) < 0.001f
                && Math.abs(shown.centerX() - page.getWidth() / 2f) < 0.01f && Math.abs(shown.centerY() - page.getHeight() / 2f) < 0.01f;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 220 && Color.red(pixel) < 30 && Color.green(pixel) < 30;
    }

    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
