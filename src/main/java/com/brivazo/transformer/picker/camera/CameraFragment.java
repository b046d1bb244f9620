/*
 * Runs a GL camera preview with live filters, flash, front/back switching and a shutter, and turns
 * each shot into a saved, filtered JPEG whose path goes to the host. onCreateView builds the
 * renderer and wires the controls, onResume opens the camera and queues the preview size and a
 * texture request on the GL thread, and CameraHandler brings the renderer's SurfaceTexture back to
 * handleSetSurfaceTexture, which attaches the camera and starts the preview. The shutter captures
 * rotation, mirroring and the current filter on the main thread, processes the JPEG on a worker
 * thread, then posts back to restart the preview and report the path. mTakingPicture is shared by
 * these steps and blocks overlapping captures.
 */
package com.brivazo.transformer.picker.camera;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivazo.transformer.picker.R;
import com.brivazo.transformer.picker.camera.filter.FilterData;
import com.brivazo.transformer.picker.camera.filter.MGSlideAdapter;
import com.brivazo.transformer.picker.camera.poster.CameraProxy;
import com.brivazo.transformer.picker.gpucomponents.CameraSurfaceRender;
import com.brivazo.transformer.picker.gpucomponents.PosterGPUHelper;
import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgram;
import com.brivazo.transformer.picker.view.SlideLayout;
import com.brivazo.transformersdk.util.GPUImageFilterUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.textureviewref.GLTextureView;

/**
 * The picker's camera: a GL preview (CameraSurfaceRender on a GLTextureView) with the filters of
 * MGSlideAdapter (slid through on the strip or by flinging the preview), flash, front/back switch
 * and the shutter. A taken picture is turned upright, given the chosen filter, saved as a JPEG and
 * handed to the host through CameraFragemntCallBack.onCameraCapture.
 */
public class CameraFragment extends Fragment implements CameraProxy {
    public static final String TAG = "CameraFragment";

    /**
     * savePicture halves the decode size until the longer side fits, so a 4000-pixel-wide shot is
     * decoded at 2000.
     */
    private static final int MAX_PICTURE_SIDE = 2048;
    /**
     * FLASH_MODES and FLASH_ICONS are indexed by the same mFlashIndex, so they must keep the same
     * length and order: entry 0 is off, 1 on, 2 auto.
     */
    private static final String[] FLASH_MODES = {
            Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_AUTO};
    private static final int[] FLASH_ICONS = {
            R.drawable.picker_btn_flash_off, R.drawable.picker_btn_flash_on, R.drawable.picker_btn_flash_auto};

    /**
     * May be null; every use checks it first.
     */
    protected CameraFragemntCallBack mCameraFragemntCallBack;

    protected GLTextureView mPreviewView;
    protected CameraSurfaceRender mRenderer;
    protected Camera mCamera;
    /**
     * Holds a facing constant, not a camera index; startCamera searches for a camera with this
     * facing.
     */
    protected int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Starts at 0 (off) and survives camera reopens, because startCamera reapplies it through
     * applyFlashMode.
     */
    private int mFlashIndex;
    /**
     * True from the shutter until the saved result is posted back or the camera is closed; while
     * true, takePicture does nothing.
     */
    private boolean mTakingPicture;

    private ImageView mFlashView;
    private TextView mNextView;
    private CameraPosterImageView mPosterView;
    private SlideLayout mSlideLayout;
    private MGSlideAdapter mSlideAdapter;

    /**
     * Passes the SurfaceTexture the renderer made (message 0) to the fragment on the main thread,
     * which starts the preview on it.
     */
    public static class CameraHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the fragment reachable.
         */
        private final WeakReference<CameraFragment> mFragment;

        public CameraHandler(CameraFragment fragment) {
            // Bound to the main looper, so handleSetSurfaceTexture runs on the main thread, where
            // the camera is used, whatever thread sends the message.
            super(Looper.getMainLooper());
            mFragment = new WeakReference<CameraFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraFragment fragment = mFragment.get();
            // Messages are dropped once the fragment has been collected, and any message other
            // than 0 is ignored.
            if (fragment != null && msg.what == 0) {
                fragment.handleSetSurfaceTexture((SurfaceTexture) msg.obj);
            }
        }
    }

    public static CameraFragment newInstance() {
        return new CameraFragment();
    }

    public void setmCameraFragemntCallBack(CameraFragemntCallBack callBack) {
        mCameraFragemntCallBack = callBack;
    }

    /**
     * Subclasses can supply another layout, which must still contain the views looked up in
     * onCreateView; several of them are optional.
     */
    protected int getLayoutId() {
        return R.layout.picker_fragment_camera;
    }

    protected CameraSurfaceRender createRenderer() {
        // The renderer gets the handler so it can deliver its SurfaceTexture back to this
        // fragment.
        return new CameraSurfaceRender(new CameraHandler(this), null, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        mPreviewView = (GLTextureView) view.findViewById(R.id.camera_preview_view);
        mRenderer = createRenderer();
        mPreviewView.setEGLContextClientVersion(2);
        mPreviewView.setRenderer(mRenderer);
        // Frames are drawn only on requestRender, which is called on each camera frame and after a
        // filter change.
        mPreviewView.setRenderMode(GLTextureView.RENDERMODE_WHEN_DIRTY);

        view.findViewById(R.id.capture_image_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        view.findViewById(R.id.btn_close_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraFragemntCallBack != null) {
                    mCameraFragemntCallBack.finishCamera();
                }
            }
        });
        // Optional in the layout; it is hidden when the device has a single camera.
        View change = view.findViewById(R.id.change_camera);
        if (change != null) {
            change.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE);
            change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        showFrontCamera();
                    } else {
                        showBackCamera();
                    }
                }
            });
        }
        mFlashView = (ImageView) view.findViewById(R.id.flash);
        if (mFlashView != null) {
            mFlashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cycles off, on, auto, off; for example index 2 becomes (2 + 1) % 3 = 0.
                    mFlashIndex = (mFlashIndex + 1) % FLASH_MODES.length;
                    applyFlashMode();
                }
            });
        }
        mNextView = (TextView) view.findViewById(R.id.tv_action_name);
        if (mNextView != null) {
            mNextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCameraFragemntCallBack != null) {
                        mCameraFragemntCallBack.gotoNext();
                    }
                }
            });
            // The next button starts hidden, because nothing is picked yet.
            updateSelectedCount(0);
        }

        mSlideLayout = (SlideLayout) view.findViewById(R.id.slideLayout);
        if (mSlideLayout != null) {
            mSlideAdapter = new MGSlideAdapter(getActivity());
            mSlideLayout.setOnSelectListener(new SlideLayout.OnSelectListener() {
                @Override
                public void onSelected(View v, int position) {
                    FilterData filterData = mSlideAdapter.getFilterDataByIndex(position);
                    // Positions without filter data are ignored; otherwise render is requested so
                    // the new filter shows even while no camera frame arrives.
                    if (filterData != null) {
                        mRenderer.changeFilterMode(filterData.type);
                        mPreviewView.requestRender();
                    }
                }
            });
            mSlideLayout.setAdapter(mSlideAdapter);
        }
        mPosterView = (CameraPosterImageView) view.findViewById(R.id.poster_image_view);
        // The fling is wired only when both the poster view and the strip exist.
        if (mPosterView != null && mSlideLayout != null) {
            // A fling on the preview moves the filter strip.
            mPosterView.mSlideListenner = new SlideLayout.SlideListenner() {
                @Override
                public void slideToNext() {
                    mSlideLayout.slideToNext();
                }

                @Override
                public void slideToPre() {
                    mSlideLayout.slideToPre();
                }
            };
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is held only while the fragment is resumed: it is released on every pause and
        // reopened here.
        startCamera();
        mPreviewView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        closeCamera();
        mPreviewView.onPause();
    }

    /**
     * Shows how many pictures are picked on the next button; hidden while none is.
     */
    public void updateSelectedCount(int count) {
        if (mNextView == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mNextView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // For example, a count of 3 shows the label followed by "(3)".
        mNextView.setText("下一步(" + count + ")");
    }

    /**
     * Takes away the poster laid over the preview.
     */
    public void clearPosterStatus() {
        if (mPosterView != null) {
            // Null removes the poster.
            mPosterView.setPosterImage(null);
        }
    }

    @Override
    public void showFrontCamera() {
        switchTo(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Override
    public void showBackCamera() {
        switchTo(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    private void switchTo(int facing) {
        // Choosing the facing already in use does nothing; otherwise the old camera is released
        // before the new one opens, because only one camera can be held at a time.
        if (mCameraId == facing) {
            return;
        }
        closeCamera();
        mCameraId = facing;
        startCamera();
    }

    /**
     * Opens the camera of mCameraId; tells the user and the log when there is none.
     */
    @Override
    public void startCamera() {
        // An open camera is kept, so a resume after a switch does not open a second one.
        if (mCamera != null) {
            return;
        }
        try {
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Takes the first camera whose facing matches mCameraId.
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == mCameraId) {
                    mCamera = Camera.open(i);
                    break;
                }
            }
            // With no matching camera, camera 0 is used and the facing is recorded as back, so the
            // change button next asks for the front camera.
            if (mCamera == null && count > 0) {
                mCamera = Camera.open(0);
                mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            mCamera = null;
        }
        if (mCamera == null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.picker_dialog_open_camera_faild_title, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Camera.Parameters parms = mCamera.getParameters();
        // When no size fits, choosePreviewSize returns null and the camera's default preview size
        // is kept.
        Camera.Size preview = choosePreviewSize(parms);
        if (preview != null) {
            parms.setPreviewSize(preview.width, preview.height);
        }
        List<String> focusModes = parms.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parms.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        parms.setRecordingHint(false);
        mCamera.setParameters(parms);
        mCamera.setDisplayOrientation(getDisplayOrientation());
        // Reapplies the saved flash choice to the newly opened camera.
        applyFlashMode();

        // Reads back the size the camera actually took, which is the default when none was chosen.
        final Camera.Size size = mCamera.getParameters().getPreviewSize();
        // The renderer's state is changed only on the GL thread; this size event is queued ahead
        // of the texture request.
        mPreviewView.queueEvent(new Runnable() {
            @Override
            public void run() {
                mRenderer.setCameraPreviewSize(size.width, size.height);
            }
        });
        // The renderer already has a SurfaceTexture when the camera reopens after a pause.
        mPreviewView.queueEvent(new Runnable() {
            @Override
            public void run() {
                mRenderer.notifyUIThreadSurfaceTexture();
            }
        });
    }

    @Override
    public void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            // Releasing lets other apps use the camera; setting the field to null lets startCamera
            // open it again.
            mCamera.release();
            mCamera = null;
        }
        // Clearing the flag means a capture cut short by a pause cannot leave the shutter blocked.
        mTakingPicture = false;
    }

    /**
     * Runs on the main thread once the renderer made the texture the preview streams into.
     */
    void handleSetSurfaceTexture(SurfaceTexture st) {
        // The texture is stored even when no camera is open.
        mSurfaceTexture = st;
        // With no open camera nothing is attached; the next startCamera asks the renderer for the
        // texture again.
        if (mCamera == null) {
            return;
        }
        // Each new camera frame requests a draw, which RENDERMODE_WHEN_DIRTY needs for the preview
        // to move.
        st.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                mPreviewView.requestRender();
            }
        });
        try {
            mCamera.setPreviewTexture(st);
        } catch (IOException e) {
            // A failure to attach the texture surfaces as an unchecked exception on the main
            // thread.
            throw new RuntimeException(e);
        }
        mCamera.startPreview();
    }

    /**
     * The largest preview size whose longer side is at most 1920.
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parms) {
        Camera.Size best = null;
        List<Camera.Size> sizes = parms.getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Sizes with a side over 1920 are skipped; of the rest, the largest area wins, so
            // 1920x1080 beats 1280x720 and 3840x2160 is never chosen.
            if (Math.max(size.width, size.height) > 1920) {
                continue;
            }
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Returns the info of the first camera with mCameraId's facing; with no match it returns the
     * last camera read, and with no cameras an unfilled info.
     */
    private Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mCameraId) {
                return info;
            }
        }
        return info;
    }

    private int getDisplayRotation() {
        if (getActivity() == null) {
            return 0;
        }
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Front example: sensor 270 with display rotation 0 gives 270, mirrored to (360 - 270) % 360 =
     * 90. Back example: sensor 90 with rotation 90 gives (90 - 90 + 360) % 360 = 0.
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = getCameraInfo();
        int degrees = getDisplayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return (360 - result) % 360; // the front camera mirrors
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void applyFlashMode() {
        if (mFlashView != null) {
            // The icon always follows the choice; the mode reaches the camera only when it is
            // supported, so a camera without flash keeps its own mode.
            mFlashView.setImageResource(FLASH_ICONS[mFlashIndex]);
        }
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parms = mCamera.getParameters();
        List<String> modes = parms.getSupportedFlashModes();
        if (modes != null && modes.contains(FLASH_MODES[mFlashIndex])) {
            parms.setFlashMode(FLASH_MODES[mFlashIndex]);
            mCamera.setParameters(parms);
        }
    }

    /**
     * Takes a picture; the result is processed and saved off the main thread.
     */
    protected void takePicture() {
        // Ignored when no camera is open or a capture is still pending.
        if (mCamera == null || mTakingPicture) {
            return;
        }
        mTakingPicture = true;
        // Everything the worker needs is read here on the main thread; the application context
        // keeps the worker from holding the activity.
        final Context context = getActivity().getApplicationContext();
        final int rotation = getPictureRotation();
        final boolean mirror = mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The filter is fixed at the shutter, so moving the strip later does not change this
        // picture.
        final Texture2dProgram.FilterType filterType = mRenderer.getCurrentFilterType();
        // Only the JPEG callback is given. The preview stops after takePicture, which is why the
        // posted step restarts it.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                // Decoding, rotating, filtering and writing run off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String path = savePicture(context, data, rotation, mirror, filterType);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                mTakingPicture = false;
                                // The camera may have been closed in the meantime; the preview
                                // restarts only while one is open.
                                if (mCamera != null) {
                                    mCamera.startPreview();
                                }
                                // A failed save is only logged; the host is not called.
                                if (path == null) {
                                    Log.e(TAG, "picture not saved");
                                    return;
                                }
                                if (mCameraFragemntCallBack != null) {
                                    mCameraFragemntCallBack.onCameraCapture(path);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Unlike getDisplayOrientation, the front result is not mirrored here; for example sensor 270
     * at rotation 0 gives 270. savePicture applies the mirror separately.
     */
    private int getPictureRotation() {
        Camera.CameraInfo info = getCameraInfo();
        int degrees = getDisplayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Decodes the JPEG (at most MAX_PICTURE_SIDE on the longer side), turns it upright (mirrored as
     * the front camera's preview shows it), applies the filter chosen on the strip and writes it to
     * the pictures folder. Returns the file's path, or null when it could not be written.
     */
    String savePicture(Context context, byte[] data, int rotation, boolean mirror, Texture2dProgram.FilterType filterType) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the picture's size, without allocating pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Uses integer division and powers of two; for example 4160x3120 gives 4160 / 1 and 4160 /
        // 2 = 2080, both over 2048, then 4160 / 4 = 1040, so inSampleSize is 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_PICTURE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Unreadable JPEG data yields no bitmap, and then no file is written.
        if (bitmap == null) {
            return null;
        }
        if (rotation != 0 || mirror) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // Rotates first, then flips left-right, so the mirror acts on the upright picture.
            matrix.postRotate(rotation);
            if (mirror) {
                matrix.postScale(-1, 1);
            }
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same bitmap, which must not be recycled because it is
            // still in use.
            if (turned != bitmap) {
                bitmap.recycle();
            }
            bitmap = turned;
        }
        bitmap = applyFilter(context, bitmap, filterType);

        // Uses the app's external pictures folder, or a Pictures folder under internal files when
        // external storage is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file is named after the current time in milliseconds.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written at JPEG quality 90; when compress reports failure, the partial file is
            // deleted.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                Log.e(TAG, "write picture failed");
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "write picture failed", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The picture as the chosen camera filter renders it (the GPUImage filter PosterGPUHelper maps
     * the type to); unchanged for no filter.
     */
    protected Bitmap applyFilter(Context context, Bitmap bitmap, Texture2dProgram.FilterType filterType) {
        // Null, DEFAULT and FILTER_NONE return the same bitmap object, unprocessed.
        if (filterType == null || filterType == Texture2dProgram.FilterType.DEFAULT
                || filterType == Texture2dProgram.FilterType.FILTER_NONE) {
            return bitmap;
        }
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        // The renderer's filter type is mapped through PosterGPUHelper, then turned into a
        // GPUImage filter.
        filters.add(GPUImageFilterUtil.createFilterForType(context, PosterGPUHelper.getFilterType(filterType)));
        // The one-element array lets the listener store the filtered bitmap; if it is still empty
        // after the call, the unfiltered picture is returned.
        final Bitmap[] result = new Bitmap[1];
        GPUImage.getBitmapForMultipleFilters(bitmap, filters, new GPUImage.ResponseListener<Bitmap>() {
            @Override
            public void response(Bitmap item) {
                result[0] = item;
            }
        });
        return result[0] != null ? result[0] : bitmap;
    }
}
