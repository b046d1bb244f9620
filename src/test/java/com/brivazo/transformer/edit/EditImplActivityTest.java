package com.brivazo.transformer.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.brivazo.transformer.edit.label.view.AddLabelDialog;
import com.brivazo.transformer.edit.label.view.LabelText;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.PickerImpl;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.Sticker;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.label.model.LabelData;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

/**
 * The image editor: a picked image opens on the editor's stage, a tap on it opens the label dialog
 * at that point and the label the dialog returns stands on the image, and "next" then hands the
 * edited image on to the order comment screen: the render saved with a picked sticker drawn on it
 * (the GPU's render is the test stand-in ShadowGPUTextureView's); a filter chosen in the filter
 * strip goes on the stage.
 * The sticker strip offers the server's stickers by list; a picked one goes on the stage, and
 * moves when dragged straight sideways.
 * The label dots pulse forever (Animation.INFINITE): the choreographer is paused and the clock
 * advanced in bounded steps, so no idle runs those frames without end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImplActivityTest {

    /** How long, in real time, the app's worker threads (decoding, cropping, rendering) may take. */
    private static final long WAIT_MS = 20_000;

    @Test
    public void nextHandsTheImageWithItsLabelAndStickerToTheOrderComment() throws Exception {
        ShopServer.start();
        try {
            EditImplActivity editor = openEditorWithPickedImage();
            addLabelAt30And40Percent(editor);
            assertTrue(editor.getStage().hasLable());
            LabelData label = editor.getStage().saveStage().getLabelDataList().get(0);
            assertEquals(0.3f, label.position.x, 0.001f);
            assertEquals(0.4f, label.position.y, 0.001f);
            // the sticker strip's second sticker (the server's blue 元旦晒单) on the red image
            pickSticker(editor, 1);

            editor.findViewById(R.id.transformer_topbar_right_text_button).performClick();
            // the image is saved on worker threads, then onDone opens the next screen and finishes
            Intent next = null;
            for (long end = System.currentTimeMillis() + WAIT_MS; next == null && System.currentTimeMillis() < end; ) {
                idle(1);
                Thread.sleep(10);
                for (Intent started; (started = shadowOf(editor).getNextStartedActivity()) != null; ) {
                    if (Intent.ACTION_VIEW.equals(started.getAction())) {
                        next = started;
                    }
                }
            }
            assertNotNull("no next screen opened", next);
            assertEquals("amcustomerurl://ordercomment?type=0", next.getDataString());
            assertEquals(0, next.getIntExtra("jalvatro_publish_type", -1));
            EditorImpl handed = next.getParcelableExtra("transfer_edit_flag");
            EditedImageData edited = handed.getEditedData().get(0);
            assertEquals(0.3f, edited.getLabelDataList().get(0).position.x, 0.001f);
            assertEquals(502, edited.getStickerList().get(0).id);
            // the handed-on picture is the render saved with the sticker drawn over it
            assertTrue(edited.imagePathEdited, edited.imagePathEdited.startsWith(TransformerConst.IMAGE_MIXED_FOLDER_PATH));
            Bitmap image = BitmapFactory.decodeFile(edited.imagePathEdited);
            assertNotNull("the handed-over image does not decode", image);
            assertTrue("no sticker in the handed-over image", pixelsNear(image, 0xFF1976D2) > 0);
            assertTrue("no photo in the handed-over image", pixelsNear(image, Color.RED) > 0);
            assertTrue(editor.isFinishing());
        } finally {
            // the app's preference singleton outlives this test's application
            TSPreferenceManager.getInstance().putBoolean2("has_lable", false);
            ShopServer.stop();
        }
    }

    /** The sticker manner, then the strip's sticker at that cell; waits until it stands on the stage. */
    public static void pickSticker(EditImplActivity editor, int cell) throws InterruptedException {
        ((RecyclerView) editor.findViewById(R.id.edit_manner_choose_bar)).getChildAt(1).performClick();
        RecyclerView strip = null;
        for (long end = System.currentTimeMillis() + WAIT_MS; (strip == null || strip.getChildCount() <= cell) && System.currentTimeMillis() < end; ) {
            idle(1);
            Thread.sleep(10);
            strip = (RecyclerView) editor.findViewById(R.id.sticker_popup);
        }
        assertNotNull("the sticker strip is not shown", strip);
        strip.getChildAt(cell).performClick();
        // the sticker's picture is fetched on a worker thread, then the sticker stands on the stage
        for (long end = System.currentTimeMillis() + WAIT_MS; stickers(editor).isEmpty() && System.currentTimeMillis() < end; ) {
            idle(1);
            Thread.sleep(10);
        }
        assertEquals(1, stickers(editor).size());
    }

    /**
     * The filter manner (label, sticker, filter), then the strip's filter at that cell once the
     * strip has slid in (the slide's end puts the strip's first filter on the stage) and the cell
     * shows its thumbnail (made on worker threads; each refresh lays the cells out anew, and a tap
     * before that finds no position); waits until that cell is marked chosen.
     */
    public static void pickFilter(EditImplActivity editor, int cell) throws InterruptedException {
        ((RecyclerView) editor.findViewById(R.id.edit_manner_choose_bar)).getChildAt(2).performClick();
        RecyclerView strip = null;
        for (long end = System.currentTimeMillis() + WAIT_MS; filterCell(strip, cell) == null && System.currentTimeMillis() < end; ) {
            idle(1);
            Thread.sleep(10);
            strip = (RecyclerView) editor.findViewById(R.id.filter_popup_slide_show);
        }
        assertNotNull("the filter strip is not shown", filterCell(strip, cell));
        filterCell(strip, cell).performClick();
        for (long end = System.currentTimeMillis() + WAIT_MS; !filterChosen(strip, cell) && System.currentTimeMillis() < end; ) {
            idle(1);
            Thread.sleep(10);
        }
        assertTrue("the filter is not marked chosen", filterChosen(strip, cell));
    }

    /** The strip's cell at that position, once slid in, laid out and showing its thumbnail; else null. */
    private static View filterCell(RecyclerView strip, int cell) {
        if (strip == null || strip.getChildCount() <= cell
                || ((ViewGroup.MarginLayoutParams) ((View) strip.getParent()).getLayoutParams()).bottomMargin != 0) {
            return null;
        }
        View shown = strip.getChildAt(cell);
        Drawable thumbnail = ((ImageView) shown.findViewById(R.id.filter_popup_cell_image)).getDrawable();
        return strip.getChildAdapterPosition(shown) == cell && thumbnail instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail).getBitmap() != null ? shown : null;
    }

    private static boolean filterChosen(RecyclerView strip, int cell) {
        View shown = filterCell(strip, cell);
        return shown != null && shown.findViewById(R.id.border_mask).isSelected();
    }

    private static List<StickerData> stickers(EditImplActivity editor) {
        List<StickerData> stuck = editor.getStage().saveStage().getStickers();
        return stuck == null ? Collections.emptyList() : stuck;
    }

    /** How many pixels of the picture are near the colour. */
    public static int pixelsNear(Bitmap picture, int color) {
        int n = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                n += near(picture.getPixel(x, y), color) ? 1 : 0;
            }
        }
        return n;
    }

    /** Within 40 in each channel (JPEG shifts the colours a little). */
    public static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    /** A tap at 30% / 40% of the image asks for a label there; the dialog's label comes back. */
    public static void addLabelAt30And40Percent(EditImplActivity editor) {
        editor.onStageClick(editor.getStage(), 30, 40);
        Intent toDialog = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AddLabelDialog.class.getName(), toDialog.getComponent().getClassName());

        AddLabelDialog dialog = Robolectric.buildActivity(AddLabelDialog.class, toDialog)
                .create().start().postCreate(null).resume().get();
        ((TextView) dialog.findViewById(R.id.lable_brand).findViewById(R.id.tv_name)).setText("Nike");
        dialog.findViewById(R.id.tv_ok).performClick();
        ShadowActivity dialogShadow = shadowOf(dialog);
        assertEquals(Activity.RESULT_OK, dialogShadow.getResultCode());
        shadowOf(editor).receiveResult(toDialog, Activity.RESULT_OK, dialogShadow.getResultIntent());
    }

    @Test
    public void theEditorOpenedByItsAddressWithoutAnImageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImplActivity.class)
                .setData(Uri.parse("amcustomerurl://imagedit"));
        ActivityController<EditImplActivity> editor = Robolectric.buildActivity(EditImplActivity.class, intent).create();
        assertTrue(editor.get().isFinishing());
        editor.destroy();
    }

    @Test
    public void thirtyDigitsPutInTheLabelPriceAreCutToTheLimitWithTheSign() {
        AddLabelDialog dialog = Robolectric.buildActivity(AddLabelDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), AddLabelDialog.class)).setup().get();
        EditText price = ((LabelText) dialog.findViewById(R.id.lable_price)).etName;
        price.setText("123456789012345678901234567890");
        assertEquals("￥12345678901234567890123456789", price.getText().toString());
    }

    @Test
    public void theFilterChosenInTheStripGoesOnTheStage() throws Exception {
        EditImplActivity editor = openEditorWithPickedImage();
        pickFilter(editor, 3);
        // the strip's cell 3 is filter 2 (cell 0 is the image without filter)
        assertEquals(2, editor.getStage().getFilterID());
    }

    @Test
    public void theStickerStripOffersTheServersStickersAndAPickedOneGoesOnTheStage() throws Exception {
        ShopServer.start();
        try {
            EditImplActivity editor = openEditorWithPickedImage();
            RecyclerView manners = (RecyclerView) editor.findViewById(R.id.edit_manner_choose_bar);
            manners.getChildAt(1).performClick(); // label, sticker, filter
            idle(1);
            RecyclerView strip = (RecyclerView) editor.findViewById(R.id.sticker_popup);
            assertNotNull("the sticker strip is not shown", strip);
            for (long end = System.currentTimeMillis() + WAIT_MS; strip.getChildCount() < 2 && System.currentTimeMillis() < end; ) {
                idle(1);
                Thread.sleep(10);
            }
            assertEquals(2, strip.getAdapter().getItemCount());
            assertEquals("活动贴纸", ((TextView) editor.findViewById(R.id.tv_activity_sticker)).getText().toString());
            assertEquals("圣诞快乐", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

            // a visitor: the privilege stickers tell the level they need
            editor.findViewById(R.id.tv_privilege_sticker).performClick();
            idle(2);
            TextView level = (TextView) strip.getChildAt(0).findViewById(R.id.tv_level);
            assertEquals("金牌买家", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("L2等级开启", level.getText().toString());

            editor.findViewById(R.id.tv_activity_sticker).performClick();
            idle(2);
            strip.getChildAt(0).performClick();
            // the sticker's picture is fetched on a worker thread, then the sticker stands on the stage
            List<StickerData> stuck = null;
            for (long end = System.currentTimeMillis() + WAIT_MS; (stuck == null || stuck.isEmpty()) && System.currentTimeMillis() < end; ) {
                idle(1);
                Thread.sleep(10);
                stuck = editor.getStage().saveStage().getStickers();
            }
            assertNotNull("no sticker on the stage", stuck);
            assertEquals(1, stuck.size());
            assertEquals(501, stuck.get(0).id);
            assertEquals("圣诞快乐", stuck.get(0).name);
        } finally {
            ShopServer.stop();
        }
    }

    @Test
    public void theStagesRenderThreadEndsWhenTheEditorCloses() throws Exception {
        Set<Thread> before = renderThreads();
        openEditorWithPickedImage();
        Set<Thread> started = renderThreads();
        started.removeAll(before);
        assertEquals(1, started.size());
        opened.pause().stop().destroy();
        Thread render = started.iterator().next();
        render.join(WAIT_MS);
        assertFalse("the render thread still runs", render.isAlive());
    }

    private static Set<Thread> renderThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("GLTextureView".equals(thread.getName())) {
                threads.add(thread);
            }
        }
        return threads;
    }

    @Test
    public void aStickerDraggedStraightSidewaysMoves() throws Exception {
        ShopServer.start();
        try {
            EditImplActivity editor = openEditorWithPickedImage();
            pickSticker(editor, 1);
            idle(2); // laid out
            Stage stage = editor.getStage();
            View sticker = null;
            for (int i = 0; i < stage.getChildCount(); i++) {
                if (stage.getChildAt(i) instanceof Sticker) {
                    sticker = stage.getChildAt(i);
                }
            }
            float before = stickers(editor).get(0).translateX;
            int x = (int) (sticker.getX() + sticker.getWidth() / 2), y = (int) (sticker.getY() + sticker.getHeight() / 2);
            stage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            stage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 40, y, 0));
            stage.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 40, y, 0));
            assertTrue(stickers(editor).get(0).translateX > before);
        } finally {
            ShopServer.stop();
        }
    }

    /** The editor openEditorWithPickedImage opened last. */
    private ActivityController<EditImplActivity> opened;

    /** The picker's hand-over: a PickerImpl with the picked file; the editor made visible. */
    private EditImplActivity openEditorWithPickedImage() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        File png = new File(app.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(png);
        picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        PickerImpl picker = new PickerImpl(false);
        picker.savePreparedImage(new String[] { png.getPath() });
        picker.saveImageIndexNeedCrop(Collections.singletonList(0));

        Intent intent = new Intent(app, EditImplActivity.class).putExtra("transfer_picker_flag", picker);
        opened = Robolectric.buildActivity(EditImplActivity.class, intent).setup();
        EditImplActivity editor = opened.get();
        // the stage builds once attached: the image is read on a worker thread, then shown
        for (long end = System.currentTimeMillis() + WAIT_MS; editor.getStage().getShowedBitmap() == null && System.currentTimeMillis() < end; ) {
            idle(1);
            Thread.sleep(10);
        }
        assertNotNull("the stage shows no image", editor.getStage().getShowedBitmap());
        assertTrue(editor.getStage().getBoundary().width() > 0);
        return editor;
    }

    static void idle(int frames) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L * frames));
    }
}
