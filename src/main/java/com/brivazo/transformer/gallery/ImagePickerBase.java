/*
 * An abstract gallery screen that loads local photos grouped by album on a worker thread and shows
 * them in a grid with an album dropdown above it. It keeps the user's picked paths up to a limit
 * and can hand off to an external camera app. loadPhotos fills albumPhotos, then on the UI thread
 * wires the album adapter and the grid adapter. Grid taps route through selectPhoto and
 * deselectPhoto into selectedPaths and the count badge. takePhoto releases the in-grid camera
 * preview before starting the capture intent, and onActivityResult replaces the selection with the
 * new file before calling the subclass hook.
 */
package com.brivazo.transformer.gallery;

import com.belvitix.customer.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixronex.baseui.TSBaseAct;
import com.ixronex.utils.ScreenTools;
import com.ixronex.utils.ToastUtils;
import com.brivazo.remote.photo.PhotoData;
import com.brivazo.remote.photo.PhotoServiceLocal;
import com.brivazo.transformer.picker.album.AlbumAdapter;
import com.brivazo.transformer.picker.album.AlbumListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the five abstract hooks; onClick dispatches only the two top-bar buttons,
 * while the title has its own toggle listener.
 */
public abstract class ImagePickerBase extends TSBaseAct implements View.OnClickListener {
    TextView titleView;
    PopupWindow albumPopup;
    AlbumAdapter albumAdapter;
    GalleryGridAdapter gridAdapter;
    /**
     * Keyed by album directory path, since titles are derived by splitting keys on File.separator;
     * stays null until the loader thread assigns it, and is then read on the UI thread.
     */
    Map<String, List<PhotoData>> albumPhotos;
    /**
     * Created lazily on first selection or camera result, so null means nothing was ever selected.
     */
    List<String> selectedPaths;
    View maskView;
    /**
     * Mirrors whether the album popup is open; flipped by title taps and forced back to false by
     * the dismiss listener.
     */
    boolean albumListShown;

    private static final String selectionCountMaxKey = "selection_cnt_max_key";
    private static final int defaultMaxSelection = 30;
    /**
     * Matched in onActivityResult to recognise the camera app's result.
     */
    private static final int requestCodeCamera = 257;

    private TextView imageCountView;
    /**
     * Saved in onSaveInstanceState because the activity can be recreated while the camera app is
     * in front, and onActivityResult needs this path to find the new file.
     */
    private String cameraImagePath;
    private static final String cameraDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/brivazo/transformer/camera/";
    private static final String mixedDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/brivazo/transformer/mixed/";
    private static final String dcimDirName = Environment.DIRECTORY_DCIM;
    /**
     * Defaults to 30, is restored from saved state, and setMaxSelection clamps it to zero or more.
     */
    private int maxSelection = defaultMaxSelection;
    private static final int defaultColumnCount = 3;
    /**
     * Read when the grid is built in initViews and again when the grid adapter is created.
     */
    int columnCount = defaultColumnCount;
    int gridSpacing = 4;
    private static final int maxAlbumHeightDp = 375;
    /**
     * The album list may take this fraction of the screen height below the top bar.
     */
    private static final float goldenRatio = 0.618f;

    /**
     * Created on first use by showTouchMask and reused after that.
     */
    private View touchMaskView;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values exist only when the activity is being recreated; a fresh start keeps the
        // field defaults.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("mImagePathFromCamera");
            maxSelection = savedInstanceState.getInt(selectionCountMaxKey, defaultMaxSelection);
        }
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_image_picker);
        initLeftButton();
        initRightButton();
        initTitle();

        // Create album popup.
        View popupView = LayoutInflater.from(this).inflate(R.layout.album_list, null);
        AlbumListView albumList = (AlbumListView) popupView.findViewById(R.id.album_list);
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Example: a 1920 px screen with a 144 px top bar gives round((1920 - 144) * 0.618) = 1098
        // px; a zero height falls back to 375 dp converted to pixels.
        if (screenSize.y > 0) {
            albumList.setMaxHeight(Math.round(
                    (screenSize.y - getResources()
                            .getDimensionPixelSize(R.dimen.gallery_topbar_height)) *
                            goldenRatio
            ));
        } else {
            albumList.setMaxHeight(ScreenTools.instance(this).dip2px(maxAlbumHeightDp));
        }
        // Starts with no data; loadPhotos calls setData once the albums are fetched.
        albumAdapter = new AlbumAdapter(this, null);
        albumList.setAdapter(albumAdapter);
        albumList.setOnItemClickListener(albumAdapter);
        // The popup takes focus, and its transparent background together with setOutsideTouchable
        // lets a tap outside dismiss it.
        albumPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        albumPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        albumPopup.setOutsideTouchable(true);
        albumPopup.setTouchable(true);
        // Runs however the popup closes (outside tap, album pick or title tap), so the arrow icon,
        // flag and dim mask always return to the collapsed state.
        albumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                albumListShown = false;
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_shrinked, 0);
                maskView.setVisibility(View.GONE);
            }
        });

        // Init grid gridview and load photos.
        GridView gridView = (GridView) findViewById(R.id.gallery_gridview);
        gridView.setNumColumns(columnCount);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter owns cell behaviour, including the camera cell and selection
                // toggling.
                gridAdapter.onItemClick(position);
            }
        });
        maskView = findViewById(R.id.gallery_mask);
        // Loading is asynchronous, so the grid is empty and a progress dialog is shown until the
        // worker thread posts its result.
        loadPhotos(gridView);
        imageCountView = (TextView) findViewById(R.id.transformer_topbar_image_count);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("mImagePathFromCamera", cameraImagePath);
        outState.putInt(selectionCountMaxKey, maxSelection);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gallery_topbar_left_button) {
            onLeftButtonClick();
        } else if (id == R.id.gallery_topbar_right_text_button) {
            onRightButtonClick();
        }
    }

    @Override
    public void onDestroy() {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                GalleryCameraPreview.releaseCamera();
            }
        })).start();
        super.onDestroy();
    }

    /**
     * A count of zero hides the badge instead of showing "0".
     */
    private void updateImageCount(int count) {
        if (imageCountView != null) {
            if (count == 0) {
                imageCountView.setVisibility(View.GONE);
            } else {
                imageCountView.setVisibility(View.VISIBLE);
                imageCountView.setText(Integer.toString(count));
            }
        }
    }

    // Grid adapter calls this to take a photo.
    final void takePhoto() {
        // The subclass hook runs before the limit check, so it fires even when the capture is then
        // refused.
        onBeforeCapture();
        if (selectedPaths != null && selectedPaths.size() >= getMaxSelection()) {
            onSelectionFull();
        } else {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The millisecond timestamp keeps each capture's file name distinct inside the fixed
            // camera directory.
            cameraImagePath = cameraDir + System.currentTimeMillis() + "_camera.png";
            File imageFile = new File(cameraImagePath);
            // Creates the camera directory so the camera app has somewhere to write EXTRA_OUTPUT.
            imageFile.getParentFile().mkdirs();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

            // Confirm that the implicit intent can be handled.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            // With no activity able to handle the capture intent, a toast is shown instead of
            // launching.
            if (null != list && list.size() > 0) {


                // When the camera app activity pops up, the gallery preview will be paused and the camera should be released.
                // We should show an empty progress dialog while release camera.
                showEmptyProgress();
                showTouchMask();

                // Release the camera when hidden.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The release runs on the worker and the launch is posted back to the UI
                        // thread, so the external app is started only after the device camera is
                        // free.
                        GalleryCameraPreview.releaseCamera();
                        ImagePickerBase.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                                // Now the camera resource is free and we can invoke camera-app.
                                startActivityForResult(intent, requestCodeCamera);
                                hideTouchMask();
                            }
                        });
                    }
                });
                thread.setName("user-thread");
                thread.start();
            } else {
                ToastUtils.myToast(this, getString(R.string.no_camera_found));
            }
        }
    }

    @Override
    public void onResume() {
        // Reopens the grid preview camera each time the screen returns, pairing with the
        // background release in onPause.
        GalleryCameraPreview.openCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                GalleryCameraPreview.releaseCamera();
            }
        })).start();
        super.onPause();
    }

    private void loadPhotos(final GridView view) {
        showEmptyProgress();
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Run on another new thread because it is time consuming.
                albumPhotos = PhotoServiceLocal.getInstance().fetchAll(50, 50);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Feed album list.
                        albumAdapter.setData(albumPhotos);
                        albumAdapter.setAlbumSelectListener(new AlbumAdapter.OnAlumSelectListener() {
                            @Override
                            public void onAlumSelect(String string) {
                                // Switching albums swaps the grid contents but passes the same
                                // selectedPaths, so picks carry across albums.
                                gridAdapter.setImageList(albumPhotos.get(string), selectedPaths);
                                titleView.setText(ImageScanHelper.getAlbumName(string));
                                albumPopup.dismiss();
                            }
                        });

                        // Feed grid.
                        gridAdapter = new GalleryGridAdapter(ImagePickerBase.this, columnCount,
                                ScreenTools.instance(ImagePickerBase.this).dip2px(gridSpacing),
                                getWindowManager().getDefaultDisplay().getRotation());

                        // Find the Camera album.
                        String dcim = findCameraAlbum();
                        // findCameraAlbum returns an empty string when no albums exist; then the
                        // grid gets no list and the title keeps its placeholder text.
                        if (!TextUtils.isEmpty(dcim)) {
                            // The last path segment becomes the title, e.g.
                            // "/storage/emulated/0/DCIM/Camera" gives "Camera".
                            String[] fs = dcim.split(File.separator);
                            titleView.setText(fs[fs.length - 1]);
                            gridAdapter.setImageList(albumPhotos.get(dcim), selectedPaths);
                        }

                        // Set selection click listener.
                        gridAdapter.setOnGridClickListener(new GalleryGridAdapter.OnGridClickListener() {
                            @Override
                            public void onGridClick(String string, boolean selected) {
                                // The flag is the cell's state before the tap, so true means the
                                // tap deselects it.
                                if (selected) {
                                    deselectPhoto(string, gridAdapter);
                                } else {
                                    selectPhoto(string, gridAdapter);
                                }
                            }
                        });

                        // Set take camera listener.
                        gridAdapter.setOnTakeCameraListener(new GalleryGridAdapter.OnTakeCameraListener() {
                            @Override
                            public void onTakeCamera() {
                                takePhoto();
                            }
                        });

                        view.setAdapter(gridAdapter);
                        dismissProgress();
                    }
                });
            }
        })).start();
    }

    /**
     * Example with the limit at 30: the thirty-first tap finds size 30, calls reachLimit and
     * onSelectionFull, and adds nothing.
     */
    private void selectPhoto(String string, GalleryGridAdapter adapter) {
        // Do something when a cell in grid is selected.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        if (selectedPaths.size() == getMaxSelection()) {
            adapter.reachLimit();
            onSelectionFull();
        } else {
            adapter.unReachLimit();
            selectedPaths.add(string);
            updateImageCount(selectedPaths.size());
        }
    }

    /**
     * Clears the adapter's limit state even when the path is not in the list; a path that is
     * absent leaves the count unchanged.
     */
    final void deselectPhoto(String string, GalleryGridAdapter adapter) {
        // Do something when a cell in grid is deselected.
        if (selectedPaths == null) {
            return;
        } else {
            adapter.unReachLimit();
            if (selectedPaths.contains(string)) {
                selectedPaths.remove(string);
                updateImageCount(selectedPaths.size());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes go straight to super with no change to the
        // selection.
        if (requestCode == requestCodeCamera && resultCode == RESULT_OK) {
            // Notify gallery to scan the new file, or it would never be found in gallery.
            ImageScanHelper.makeSystemScan(new File(cameraImagePath), this);
            // A successful capture replaces any earlier picks, so exactly one path remains before
            // the subclass hook runs.
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            } else {
                selectedPaths.clear();
            }
            selectedPaths.add(cameraImagePath);
            getProgressDialog();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initLeftButton() {
        final ImageButton leftButton = (ImageButton) findViewById(R.id.gallery_topbar_left_button);
        leftButton.setImageResource(R.drawable.ic_close);
        leftButton.setOnClickListener(this);
    }

    private void initRightButton() {
        final TextView rightButton = (TextView) findViewById(R.id.gallery_topbar_right_text_button);
        rightButton.setText(R.string.gallery_topbar_right_text);
        rightButton.setOnClickListener(this);
    }

    /**
     * You should call "setOnClickListener" if you want album popup to work properly.
     */
    private void initTitle() {
        titleView = (TextView) findViewById(R.id.gallery_topbar_title);
        titleView.setText("扫描中...");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumListShown = !albumListShown;
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        (albumListShown)
                                ? R.drawable.ic_expanded
                                : R.drawable.ic_shrinked,
                        0);

                if (albumListShown) {
                    albumPopup.showAsDropDown(getTopBar());
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    albumPopup.dismiss();
                    maskView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies the keys in the map's iteration order and picks the first key that contains the DCIM
     * directory name and ends in "100media" or "camera", ignoring case. Otherwise index 0 is used,
     * e.g. keys ["/sdcard/Pictures/Screenshots", "/sdcard/DCIM/Camera"] give the second key, while
     * ["/sdcard/Pictures/Screenshots"] gives that only key.
     */
    final String findCameraAlbum() {
        // Return Camera album path, or the first album if none is found.
        int index = 0;
        String[] keySet = {};
        if (albumPhotos != null && albumPhotos.size() > 0) {
            keySet = new String[albumPhotos.size()];
            Iterator<Map.Entry<String, List<PhotoData>>> it = albumPhotos.entrySet().iterator();
            int count = 0;
            while (it.hasNext()) {
                Map.Entry<String, List<PhotoData>> pair = it.next();
                keySet[count++] = pair.getKey();
            }

            for (int i = 0, n = keySet.length; i < n; ++i) {
                String key = keySet[i];
                if (key.contains(dcimDirName)) {
                    String[] fs = key.split(File.separator);
                    if (fs[fs.length - 1].equalsIgnoreCase("100media") ||
                            fs[fs.length - 1].equalsIgnoreCase("camera")) {
                        index = i;
                        break;
                    }
                }
            }
            return keySet[index];
        } else {
            return "";
        }
    }

    /**
     * Negative values become 0, and with a limit of 0 every selectPhoto call finds size 0 equal to
     * the limit and reports it full.
     */
    protected void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
        if (this.maxSelection < 0) {
            this.maxSelection = 0;
        }
    }

    protected int getMaxSelection() {
        return maxSelection;
    }

    /**
     * Returns a new array, or null when the list was never created; a list emptied by deselection
     * gives an empty array.
     */
    protected String[] getSelectedPaths() {
        return (selectedPaths == null)
                ? null
                : selectedPaths.toArray(new String[selectedPaths.size()]);
    }

    protected View getTopBar() {
        return findViewById(R.id.gallery_topbar);
    }

    /**
     * Values below 1 become 1 so the grid always has at least one column.
     */
    protected void setColumnCount(int count) {
        columnCount = (count < 1) ? 1 : count;
    }


    // When calling external cameras, the preview of ImagePicker pauses. Observe that we
    //  start release the live camera of ImagePicker when a touch mask is showing.
    protected void showTouchMask() {
        // The mask view swallows every touch and fills the window's decor view; it is built once
        // and then reused.
        if (touchMaskView == null) {
            touchMaskView = new View(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            touchMaskView.setLayoutParams(params);
            touchMaskView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        // The parent check stops the same view from being added twice when calls repeat.
        if (touchMaskView.getParent() == null) {
            ((ViewGroup) getWindow().getDecorView()).addView(touchMaskView);
        }
    }

    protected void hideTouchMask() {
        // Removes the mask only when it exists and is attached, so extra calls do nothing.
        if (touchMaskView != null && touchMaskView.getParent() != null) {
            ((ViewGroup) touchMaskView.getParent()).removeView(touchMaskView);
        }
    }

    // Override this to handle actions in your app.
    protected abstract void onLeftButtonClick();
    /**
     * Called for the top-bar text button on the right.
     */
    protected abstract void onRightButtonClick();
    /**
     * Called at the start of takePhoto, before the selection limit is checked.
     */
    protected abstract void onBeforeCapture();
    /**
     * Called from takePhoto and selectPhoto when no more paths may be added.
     */
    protected abstract void onSelectionFull();
    /**
     * Called after a successful camera capture, once selectedPaths holds only the new file.
     */
    protected abstract void getProgressDialog();
}
