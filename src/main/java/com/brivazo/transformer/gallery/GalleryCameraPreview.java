package com.brivazo.transformer.gallery;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live camera picture in the camera cell of ImagePickerBase's grid. One camera serves the
 * screen: the picker opens it when it shows (openCamera) and lets it go when it hides or hands
 * over to the camera app (releaseCamera, also from worker threads). The preview whose surface is
 * ready shows it.
 */
public class GalleryCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "GalleryCameraPreview";

    private static Camera sCamera;
    /** The preview whose surface exists, or null. */
    private static GalleryCameraPreview sShown;

    private final int mRotation;

    /**
     * @param rotation the display's rotation (Surface.ROTATION_*)
     */
    public GalleryCameraPreview(Context context, int rotation) {
        super(context);
        mRotation = rotation;
        getHolder().addCallback(this);
    }

    /** Opens the back camera (nothing happens when there is none or it is busy) and shows it. */
    public static synchronized void openCamera() {
        if (sCamera == null) {
            try {
                sCamera = Camera.open();
            } catch (RuntimeException e) {
                Log.w(TAG, "camera not available", e);
                sCamera = null;
            }
        }
        if (sShown != null) {
            sShown.startPreview();
        }
    }

    /** Stops the picture and lets the camera go, for the camera app or another screen. */
    public static synchronized void releaseCamera() {
        if (sCamera != null) {
            sCamera.stopPreview();
            sCamera.release();
            sCamera = null;
        }
    }

    /** Called with the class lock held. */
    private void startPreview() {
        if (sCamera == null) {
            return;
        }
        try {
            sCamera.setDisplayOrientation(displayOrientation());
            sCamera.setPreviewDisplay(getHolder());
            sCamera.startPreview();
        } catch (IOException e) {
            Log.w(TAG, "preview failed", e);
        } catch (RuntimeException e) {
            Log.w(TAG, "preview failed", e);
        }
    }

    /** The turn that makes the back camera's picture upright on the display. */
    private int displayOrientation() {
        int degrees = mRotation * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return (info.orientation - degrees + 360) % 360;
            }
        }
        return 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (GalleryCameraPreview.class) {
            sShown = this;
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (GalleryCameraPreview.class) {
            if (sShown == this && sCamera != null) {
                sCamera.stopPreview();
                startPreview();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (GalleryCameraPreview.class) {
            if (sShown == this) {
                sShown = null;
                if (sCamera != null) {
                    sCamera.stopPreview();
                }
            }
        }
    }
}
