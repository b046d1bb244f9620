package com.belvitix.customer.biz.social.publishshare.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static com.belvitix.customer.biz.social.SocialScreens.texts;
import static com.brivazo.transformer.edit.EditImplActivityTest.near;
import static com.brivazo.transformer.edit.EditImplActivityTest.pixelsNear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.belvitix.customer.uiframe.MainActivity;
import com.brivazo.remote.photo.PhotoServiceRemote;
import com.brivazo.transformer.edit.EditImplActivity;
import com.brivazo.transformer.edit.EditImplActivityTest;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.PickerImpl;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.picker.ImagePickerImplActivity;
import com.brivazo.transformer.picker.ImagePickerImplActivityTest;
import com.brivazo.transformersdk.data.EditedImageData;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Publishing a share from the feed's publish button: two photos picked from the gallery and edited
 * (a label and a sticker on one; on the other a sticker, then a filter kept with the strip's save,
 * which hides the sticker while it is up), the share form the editor opens with the
 * saved pictures, the text, and the publish button; the server receives those pictures, and the
 * share then leads the shared-order feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareAddActTest {

    @After
    public void forgetThePublishedShares() {
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    @Test
    public void twoPhotosEditedInTheEditorArePublishedAsEditedAndLeadTheFeed() throws Exception {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toUri(app, "amcustomerurl://tab?index=0");
        ActivityController<MainActivity> feedScreen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MainActivity main = feedScreen.get();
        main.findViewById(R.id.publish_icon).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("amcustomerurl://imagepick"), pick.getData());
        assertEquals(3, pick.getIntExtra("jalvatro_publish_type", -1));

        // the gallery's two photos (green, yellow) ticked: "next" crops them and opens the editor
        ShadowChoreographer.setPaused(true); // the editor's label dots pulse forever
        ImagePickerImplActivityTest.sPhotoPaths = new String[] { photo("IMG_0001.jpg", Color.GREEN), photo("IMG_0002.jpg", Color.YELLOW) };
        Robolectric.setupContentProvider(ImagePickerImplActivityTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        PhotoServiceRemote service = Robolectric.setupService(PhotoServiceRemote.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app.getPackageName(), PhotoServiceRemote.class.getName()), service.onBind(null));
        ImagePickerImplActivity picker = AppStart.open(ImagePickerImplActivity.class, pick);
        RecyclerView grid = picker.findViewById(R.id.grid_view);
        assertTrue("no photos in the picker", until(() -> grid.getChildCount() == 3)); // the camera, then the photos
        grid.getChildAt(1).findViewById(R.id.iv_select).performClick();
        grid.getChildAt(2).findViewById(R.id.iv_select).performClick();
        // the ticked photos open in the square preview pager ("next" crops what it shows)
        assertTrue("the ticked photos are not in the preview pager", until(() -> ImagePickerImplActivityTest.previewShows(picker, 2)));
        picker.findViewById(R.id.title_right_next).performClick();
        Intent[] next = new Intent[1];
        assertTrue("no editor opened", until(() -> (next[0] = shadowOf(picker).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(EditImplActivity.class.getName())));
        String[] crops = ((PickerImpl) next[0].getParcelableExtra("transfer_picker_flag")).getPreparedImage();
        EditImplActivity editor = AppStart.open(EditImplActivity.class, next[0]);
        assertTrue("the stage shows no photo", until(() -> editor.getStage().getShowedBitmap() != null));

        // the first photo: a label and the blue sticker; the second, chosen by its thumbnail: the
        // sticker, then filter 2 kept with the strip's save
        EditImplActivityTest.addLabelAt30And40Percent(editor);
        EditImplActivityTest.pickSticker(editor, 1);
        ((RecyclerView) editor.findViewById(R.id.transformer_topbar_thumnail)).getChildAt(1).performClick();
        assertTrue("the second photo is not on the stage", until(() -> crops[1].equals(editor.getStage().saveStage().original)
                && editor.getStage().getShowedBitmap() != null && editor.getStage().getGLSurfaceView().getBitmap() != null));
        EditImplActivityTest.pickSticker(editor, 1);
        EditImplActivityTest.pickFilter(editor, 3); // cell 0 is the photo without filter
        editor.findViewById(R.id.filter_save).performClick();
        assertTrue("the filter strip stays", until(() -> editor.findViewById(R.id.filter_popup_slide_show) == null));
        int stageWidth = editor.getStage().getWidth();
        editor.findViewById(R.id.transformer_topbar_right_text_button).performClick();
        assertTrue("no share form opened", until(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(next[0].getAction())));
        assertEquals(Uri.parse("amcustomerurl://shareadd?type=3"), next[0].getData());

        // the share form gets the saved renders; the second is the stage's render (the GPU stand-in,
        // ShadowGPUTextureView, draws it without the filter)
        ShareAddAct act = Robolectric.buildActivity(ShareAddAct.class, next[0]).setup().get();
        List<EditedImageData> images = ((EditorImpl) next[0].getParcelableExtra("transfer_edit_flag")).getEditedData();
        assertEquals(2, act.imageAdapter.getImageList().size());
        Bitmap stickered = BitmapFactory.decodeFile(images.get(0).imagePathEdited);
        Bitmap filtered = BitmapFactory.decodeFile(images.get(1).imagePathEdited);
        assertTrue("no sticker on the filtered photo", pixelsNear(filtered, 0xFF1976D2) > 0);
        assertTrue(images.get(1).imagePathEdited, images.get(1).imagePathEdited.startsWith(TransformerConst.IMAGE_MIXED_FOLDER_PATH));
        assertEquals(stageWidth, filtered.getWidth());
        assertTrue(pixelsNear(filtered, Color.YELLOW) > 0);
        assertFalse(same(filtered, BitmapFactory.decodeFile(crops[1])));

        act.contentEdit.setText("新入的化妆水，瓶子很可爱");
        act.topbar.getBtnTextRight().performClick();
        assertTrue("the share was not published", until(act::isFinishing, 30_000));
        // the server kept the two uploads: they are these pictures
        Bitmap first = uploaded("/sh/u30001-1.jpg");
        Bitmap second = uploaded("/sh/u30001-2.jpg");
        assertTrue(same(first, stickered) && same(second, filtered) || same(first, filtered) && same(second, stickered));

        // pulled down, the feed shows the new share first, with its author and text
        ListView list = main.findViewById(R.id.listView);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.TAB_LIVE)).onRefresh();
        assertTrue(until(() -> row(list, "新入的化妆水，瓶子很可爱") != null));
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("小桔"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("新入的化妆水，瓶子很可爱"));
        feedScreen.pause().stop().destroy();
    }

    /** A 2400 x 1800 photo of one colour in the camera folder; its path. */
    private static String photo(String name, int color) throws IOException {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File photo = new File(camera, name);
        Bitmap bitmap = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }

    /** The picture the server stand-in serves at the path (a picture the app uploaded). */
    private static Bitmap uploaded(String path) throws IOException {
        try (InputStream in = new URL("http://api.shop.example" + path).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Same size, and each 8th pixel near its counterpart. */
    private static boolean same(Bitmap a, Bitmap b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) {
            return false;
        }
        for (int y = 0; y < a.getHeight(); y += 8) {
            for (int x = 0; x < a.getWidth(); x += 8) {
                if (!near(a.getPixel(x, y), b.getPixel(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Runs the app, its clock in 50 ms steps, until the condition holds or 20 s of real time pass. */
    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        return until(condition, 20_000);
    }

    private static boolean until(BooleanSupplier condition, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }
}
