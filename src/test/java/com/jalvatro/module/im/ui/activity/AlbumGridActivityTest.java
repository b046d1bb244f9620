/*
 * Runs the album pick flow on a fake media store. A ContentProvider registered under MediaStore's
 * authority answers with three empty files in a Camera folder, LoadAlbumData groups them into a
 * bucket, and AlbumHelper hands that bucket to AlbumGridActivity. The test then taps the first
 * three grid cells and checks the adapter's selection map, the count on the send button and the
 * refusal toast. The provider's folder is a static field, so it must be set before the provider is
 * queried.
 */
package com.jalvatro.module.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.entity.AlbumImageBucket;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.biz.task.TaskCallback;
import com.jalvatro.module.im.biz.task.biz.LoadAlbumData;
import com.jalvatro.module.im.sdk.APPEntrance;
import com.jalvatro.module.im.ui.tools.AlbumHelper;
import com.jalvatro.module.im.ui.view.adapter.AlbumGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The chat's album grid: the user may pick at most two pictures and is told so on the third. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumGridActivityTest {

    /** The phone's media store with three pictures in one folder (rows as the loader queries them). */
    public static class ThreePictureMediaStore extends ContentProvider {
        /**
         * The test sets this before registering the provider, and every query builds its paths
         * from it, so each row points at a file that exists.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow whatever projection the loader passes, so each row's values must be
            // given in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 1; id <= 3; id++) {
                String path = new File(folder, "p" + id + ".jpg").getAbsolutePath();
                // The images table gets an id, the path and two numbers per picture. Any other URI
                // gets 100 plus the id, the picture id and the path, so for picture 2 that row is
                // 102, 2 and …/p2.jpg.
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    cursor.addRow(new Object[]{id, path, 40, 30});
                } else {
                    cursor.addRow(new Object[]{100 + id, id, path});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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
    @SuppressWarnings("unchecked")
    public void aThirdPictureIsRefusedWithAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getCacheDir(), "Camera");
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        for (int id = 1; id <= 3; id++) {
            assertTrue(new File(folder, "p" + id + ".jpg").createNewFile());
        }
        ThreePictureMediaStore.folder = folder;
        Robolectric.setupContentProvider(ThreePictureMediaStore.class, MediaStore.AUTHORITY);
        APPEntrance.getInstance().setContext(app);
        ReflectionHelpers.setStaticField(AlbumHelper.class, "mInstance", null); // reads the context once

        // As AlbumPickActivity does: load the buckets, store the tapped one, start the grid with no extras.
        final Object[] loaded = new Object[1];
        LoadAlbumData task = new LoadAlbumData(app);
        task.setCallBack(new TaskCallback() {
            @Override
            public void callback(Object obj) {
                loaded[0] = obj;
            }
        });
        // run is called on this thread. The idle then runs anything posted to the main looper, so
        // a callback delivered there has filled loaded before it is read.
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the only bucket the test expects, since all three rows lie in the one folder.
        AlbumImageBucket bucket = ((List<AlbumImageBucket>) loaded[0]).get(0);
        assertEquals("Camera", bucket.bucketName);
        assertEquals(3, bucket.imageList.size());
        AlbumHelper.getInstance().setTargetAlbumImageBucket(bucket);

        ActivityController<AlbumGridActivity> grid = Robolectric.buildActivity(AlbumGridActivity.class).setup();
        AlbumGridActivity activity = grid.get();
        GridView gridView = (GridView) activity.findViewById(R.id.gridview);
        // The grid has no window, so it is measured and laid out by hand to create its cell views;
        // measure(0, 0) passes unspecified specs.
        gridView.measure(0, 0);
        gridView.layout(0, 0, 1080, 1920);
        for (int position = 0; position < 3; position++) {
            gridView.getChildAt(position).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The grid is laid out again after each click, so getChildAt returns current cells
            // even if the click refreshed the adapter.
            gridView.layout(0, 0, 1080, 1920);
        }

        Map<Integer, AlbumImageItem> selected = ((AlbumGridAdapter) gridView.getAdapter()).getSelectMap();
        // The limit is 2, matching the (2) on the button and the toast's argument. Cells 0 and 1
        // are kept, and the third tap is refused, leaving item 2 unselected.
        assertEquals(SysConstant.Other.MAX_SELECT_IMAGE_COUNT, selected.size());
        assertTrue(selected.containsKey(0) && selected.containsKey(1));
        assertFalse(bucket.imageList.get(2).isSelected());
        assertEquals(activity.getString(R.string.im_send) + "(2)",
                ((TextView) activity.findViewById(R.id.finish)).getText().toString());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertEquals(activity.getString(R.string.im_select_max_pic_str, 2),
                ((TextView) toast.getView().findViewById(com.taltedex.amutil.R.id.text0)).getText().toString());

        // Takes the activity through pause, stop and destroy so it is not left running after the
        // test.
        grid.pause().stop().destroy();
    }
}
