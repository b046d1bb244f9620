/*
 * Draws the camera preview from an external texture onto a GLSurfaceView through a swappable
 * filter program. onSurfaceCreated builds the full-screen quad, its texture and a SurfaceTexture
 * around it, then posts that SurfaceTexture to the camera handler as a message with what 0.
 * onSurfaceChanged records the display size and builds the program. onDrawFrame latches the newest
 * camera frame, swaps the program when a different filter type is pending, passes the preview size
 * on, and draws with the frame's transform matrix. changeFilterMode and setCameraPreviewSize only
 * set fields, which the next onDrawFrame applies.
 */
package com.brivazo.transformer.picker.gpucomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;

import com.brivazo.transformer.picker.camera.CameraFragment;
import com.brivazo.transformer.picker.camera.CameraIDFragment;
import com.brivazo.transformer.picker.gpucomponents.gles.FullFrameRect;
import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgram;
import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgramFactory;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraSurfaceRender implements GLSurfaceView.Renderer {
    private static final String TAG = CameraSurfaceRender.class.getSimpleName();
    private static final boolean VERBOSE = false;
    private FullFrameRect mFullScreen;
    /**
     * 4x4 texture transform that getTransformMatrix fills each frame and drawFrame then uses.
     */
    private final float[] mSTMatrix = new float[16];
    /**
     * -1 until notifyResume creates the texture object that the SurfaceTexture wraps.
     */
    private int mTextureId;

    private SurfaceTexture mSurfaceTexture;
    private boolean mRecordingEnabled;

    /**
     * Camera preview size, -1 while unknown; onDrawFrame draws nothing while either value is zero
     * or less.
     */
    private int mIncomingWidth;
    private int mIncomingHeight;

    private int mDisplayWidth;
    private int mDisplayHeight;

    /**
     * Last filter type applied by updateFilter; mNewFilterType holds the requested one, and
     * onDrawFrame rebuilds the program whenever the two differ.
     */
    private Texture2dProgram.FilterType mCurrentFilterType = Texture2dProgram.FilterType.DEFAULT;
    private Texture2dProgram.FilterType mNewFilterType = Texture2dProgram.FilterType.DEFAULT;

    private Handler mCameraHandler;
    private ResultCallBackListener mListener;
    private Context mContext;

    private Texture2dProgram mCurrentProgram;

    /**
     * Set when the program or the preview size changes, so onDrawFrame calls setTexSize once, not
     * every frame.
     */
    private boolean mIncomingSizeUpdated;

    public interface ResultCallBackListener {
        void callBack(Bitmap bitmap);
    }

    public CameraSurfaceRender(CameraFragment.CameraHandler cameraHandler, ResultCallBackListener listener, Context context) {
        mCameraHandler = cameraHandler;

        mTextureId = -1;

        mRecordingEnabled = false;
        mIncomingWidth = mIncomingHeight = -1;
        mIncomingSizeUpdated = false;
        mCurrentFilterType = Texture2dProgram.FilterType.DEFAULT;
        // Differs from mCurrentFilterType, so the requested type stays pending until updateFilter
        // copies it over.
        mNewFilterType = Texture2dProgram.FilterType.FILTER_NONE;
        mListener = listener;
        mContext = context;
    }

    /**
     * Same starting state as the other constructor, taking the handler type of CameraIDFragment.
     */
    public CameraSurfaceRender(CameraIDFragment.CameraHandler cameraHandler, ResultCallBackListener listener, Context context) {
        mCameraHandler = cameraHandler;

        mTextureId = -1;

        mRecordingEnabled = false;
        mIncomingWidth = mIncomingHeight = -1;
        mIncomingSizeUpdated = false;
        mCurrentFilterType = Texture2dProgram.FilterType.DEFAULT;
        mNewFilterType = Texture2dProgram.FilterType.FILTER_NONE;
        mContext = context;
    }

    public int getmDisplayWidth() {
        return mDisplayWidth;
    }

    public int getmDisplayHeight() {
        return mDisplayHeight;
    }

    public Texture2dProgram.FilterType getCurrentFilterType() {
        return mCurrentFilterType;
    }

    /**
     * Clearing the incoming size keeps onDrawFrame from drawing until setCameraPreviewSize is
     * called again.
     */
    public void notifyPausing() {
        if (mSurfaceTexture != null) {
            Log.d(TAG, "renderer pausing -- releasing SurfaceTexture");
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mFullScreen != null) {
            mFullScreen.release(false);
            mFullScreen = null;
        }
        mIncomingWidth = mIncomingHeight = -1;
    }

    /**
     * Called from onSurfaceCreated; the message carries the new SurfaceTexture as obj so the
     * camera side can send preview frames into it.
     */
    public void notifyResume() {

        mFullScreen = new FullFrameRect();
        mTextureId = mFullScreen.createTextureObject();
        mSurfaceTexture = new SurfaceTexture(mTextureId);

        mCameraHandler.sendMessage(mCameraHandler.obtainMessage(
                0,
                mSurfaceTexture));

    }

    public void changeFilterMode(Texture2dProgram.FilterType filterType) {
        mNewFilterType = filterType;
    }

    /**
     * Builds a program only if the quad has none or its filter differs; for example, FILTER_NONE
     * to FILTER_MILD makes a new program at the display size and flags the size, because the new
     * program has no texture size yet.
     */
    private void updateFilter() {
        Log.d(TAG, "Updating filter to " + mNewFilterType);
        if (mFullScreen.getProgram() == null || mNewFilterType != mFullScreen.getProgram().getFilterType()) {
            mCurrentProgram = Texture2dProgramFactory.getTexture2dProgram(mContext, mNewFilterType, mDisplayWidth, mDisplayHeight);
            mFullScreen.changeProgram(mCurrentProgram);
            mIncomingSizeUpdated = true;
        }
        mCurrentFilterType = mNewFilterType;
    }

    public void setCameraPreviewSize(int width, int height) {
        Log.d(TAG, "setCameraPreviewSize");
        mIncomingWidth = width;
        mIncomingHeight = height;
        mIncomingSizeUpdated = true;
    }

    /**
     * Posts the same message as notifyResume again; does nothing before notifyResume or after
     * notifyPausing.
     */
    public void notifyUIThreadSurfaceTexture() {
        if (mSurfaceTexture != null) {
            mCameraHandler.sendMessage(mCameraHandler.obtainMessage(
                    0,
                    mSurfaceTexture));
        }
    }

    /**
     * Converts a percent to a fraction, e.g. 75 becomes 0.75; ignored until a program exists.
     */
    public void setAdjustRatio(Texture2dProgram.RatioType ratioType, int progress) {
        if (mCurrentProgram != null) {
            mCurrentProgram.setRatio(ratioType, (float) (progress / 100.0));
        }
    }

    public int getRatio(Texture2dProgram.RatioType ratioType) {
        // Inverse of setAdjustRatio, truncated: 0.756 gives 75; 0 when no program exists.
        return mCurrentProgram != null ? (int) (mCurrentProgram.getRatio(ratioType) * 100) : 0;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d("wraith", "onSurfaceCreated");
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(GL10.GL_DEPTH_TEST);

        notifyResume();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d(TAG, "onSurfaceChanged " + width + "x" + height);
        // Stored before updateFilter because it passes these sizes to the program factory.
        mDisplayWidth = width;
        mDisplayHeight = height;
        updateFilter();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Runs before the size check, so frames are still consumed when drawing is skipped.
        mSurfaceTexture.updateTexImage();

        if (mIncomingWidth <= 0 || mIncomingHeight <= 0) {
            Log.i(TAG, "Drawing before incoming texture size set; skipping");
            return;
        }

        if (mCurrentFilterType != mNewFilterType) {
            updateFilter();
        }

        // Also runs after a program swap, since the new program has not yet been given the
        // incoming size.
        if (mIncomingSizeUpdated) {
            mFullScreen.getProgram().setTexSize(mIncomingWidth, mIncomingHeight);
            mIncomingSizeUpdated = false;
        }

        mSurfaceTexture.getTransformMatrix(mSTMatrix);
        mFullScreen.drawFrame(mTextureId, mSTMatrix);
    }
}
