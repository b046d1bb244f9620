/*
 * Runs OpenGL ES drawing for a TextureView on one daemon render thread. The view's SurfaceTexture
 * callbacks and the public calls only change flags under one lock and wake the thread. The thread
 * builds the EGL display, context and window surface on first use, then calls the renderer's
 * created, changed and draw steps in that order. setRenderer must come first; it starts the
 * thread, and setRenderMode, getRenderMode and queueEvent throw before it.
 */
package jp.co.cyberagent.android.gpuimage.textureviewref;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.util.ArrayList;

/**
 * A TextureView that renders with OpenGL ES on its own thread, the way GLSurfaceView does: set a
 * GLSurfaceView.Renderer, then requestRender() (or RENDERMODE_CONTINUOUSLY). Unlike a SurfaceView
 * it can be moved, scaled and read back with getBitmap(). Nothing is drawn until the view's
 * SurfaceTexture is available.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "GLTextureView";

    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    private GLSurfaceView.Renderer mRenderer;
    private GLThread mGLThread;
    /**
     * Read by the render thread when it creates the context, so setting it later has no effect;
     * the guard below enforces that.
     */
    private int mEGLContextClientVersion = 2;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        if (mGLThread != null) {
            throw new IllegalStateException("setEGLContextClientVersion must be called before setRenderer");
        }
        mEGLContextClientVersion = version;
    }

    /**
     * Sets the renderer and starts the render thread; may be called once.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        if (mGLThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        mRenderer = renderer;
        mGLThread = new GLThread();
        mGLThread.start();
        // onSurfaceTextureAvailable may already have fired before the thread existed, so an
        // available texture is handed over here.
        SurfaceTexture st = getSurfaceTexture();
        if (isAvailable() && st != null) {
            mGLThread.surfaceCreated(st, getWidth(), getHeight());
        }
    }

    public void setRenderMode(int renderMode) {
        checkRenderThread();
        mGLThread.setRenderMode(renderMode);
    }

    public int getRenderMode() {
        checkRenderThread();
        return mGLThread.mRenderMode;
    }

    /**
     * Unlike the methods that call checkRenderThread, requestRender does nothing before
     * setRenderer.
     */
    public void requestRender() {
        if (mGLThread != null) {
            mGLThread.requestRender();
        }
    }

    /**
     * Runs r on the render thread, before the next frame.
     */
    public void queueEvent(Runnable r) {
        checkRenderThread();
        mGLThread.queueEvent(r);
    }

    public void onPause() {
        if (mGLThread != null) {
            mGLThread.setPaused(true);
        }
    }

    public void onResume() {
        if (mGLThread != null) {
            mGLThread.setPaused(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The render thread holds this view, so it is ended here; finalize would never run.
        if (mGLThread != null) {
            mGLThread.requestExit();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (mGLThread != null) {
                mGLThread.requestExit();
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mGLThread != null) {
            mGLThread.surfaceCreated(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mGLThread != null) {
            mGLThread.sizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mGLThread != null) {
            mGLThread.surfaceDestroyed();
        }
        // Returning true lets the view release the texture. That is only done after
        // surfaceDestroyed has waited for the EGL surface to go.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void checkRenderThread() {
        if (mGLThread == null) {
            throw new IllegalStateException("setRenderer has not been called for this instance.");
        }
    }

    /**
     * The render thread: owns the EGL context and the window surface made from the view's
     * SurfaceTexture, and calls the renderer when a frame is due.
     */
    private class GLThread extends Thread {
        /**
         * Guards every field below that both threads touch and is the monitor the render thread
         * waits on.
         */
        private final Object mLock = new Object();
        private final ArrayList<Runnable> mEventQueue = new ArrayList<Runnable>();
        private SurfaceTexture mSurface;
        private int mWidth;
        private int mHeight;
        private boolean mSizeChanged = true;
        /**
         * Starts true so the first frame is drawn as soon as the surface is ready.
         */
        private boolean mRenderRequested = true;
        private boolean mPaused;
        private boolean mExit;
        /**
         * Continuous until setRenderMode is called; GLTextureImage switches it to when-dirty.
         */
        private int mRenderMode = RENDERMODE_CONTINUOUSLY;

        private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
        private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
        private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
        private EGLConfig mEglConfig;
        /**
         * Reset whenever a new context is made, so the renderer rebuilds its GL objects for it.
         */
        private boolean mSurfaceCreatedCalled;
        private boolean mSurfaceReleased;
        private boolean mExited;

        GLThread() {
            setName("GLTextureView");
            // As a daemon, this thread does not keep the process alive.
            setDaemon(true);
        }

        void surfaceCreated(SurfaceTexture surface, int width, int height) {
            synchronized (mLock) {
                mSurface = surface;
                mSurfaceReleased = false;
                mWidth = width;
                mHeight = height;
                mSizeChanged = true;
                mRenderRequested = true;
                mLock.notifyAll();
            }
        }

        void sizeChanged(int width, int height) {
            synchronized (mLock) {
                mWidth = width;
                mHeight = height;
                mSizeChanged = true;
                mRenderRequested = true;
                mLock.notifyAll();
            }
        }

        /**
         * Returns once the render thread has finished its frame and destroyed the EGL surface made
         * from the texture (or has ended), as the view releases the texture right after.
         */
        void surfaceDestroyed() {
            // Only the render thread may destroy the EGL surface. This wakes it and blocks until
            // it has done so, or has ended.
            synchronized (mLock) {
                mSurface = null;
                mLock.notifyAll();
                while (!mSurfaceReleased && !mExited) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException e) {
                        // Keeps the interrupt status and returns without waiting for the release.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }

        void setRenderMode(int mode) {
            synchronized (mLock) {
                mRenderMode = mode;
                mLock.notifyAll();
            }
        }

        void requestRender() {
            synchronized (mLock) {
                mRenderRequested = true;
                mLock.notifyAll();
            }
        }

        void queueEvent(Runnable r) {
            synchronized (mLock) {
                mEventQueue.add(r);
                mLock.notifyAll();
            }
        }

        void setPaused(boolean paused) {
            synchronized (mLock) {
                mPaused = paused;
                // Setting a request makes a resumed view draw one frame at once.
                mRenderRequested = true;
                mLock.notifyAll();
            }
        }

        void requestExit() {
            synchronized (mLock) {
                // The loop checks this before the event queue, so events still queued are dropped.
                mExit = true;
                mLock.notifyAll();
            }
        }

        @Override
        public void run() {
            try {
                loop();
            } catch (InterruptedException e) {
                // exit
            } catch (RuntimeException e) {
                Log.e(TAG, "render thread stopped", e);
            } finally {
                // Runs on every way out of the loop, so the EGL objects are freed by the thread
                // that owns them. mExited then frees a surfaceDestroyed caller that is still
                // waiting.
                releaseSurface();
                releaseContext();
                synchronized (mLock) {
                    mExited = true;
                    mLock.notifyAll();
                }
            }
        }

        private void loop() throws InterruptedException {
            while (true) {
                Runnable event = null;
                SurfaceTexture surface;
                boolean sizeChanged;
                int width;
                int height;
                synchronized (mLock) {
                    while (true) {
                        if (mExit) {
                            return;
                        }
                        // Queued events go before any frame. They are run outside the lock, so
                        // they may call back into this thread's methods.
                        if (!mEventQueue.isEmpty()) {
                            event = mEventQueue.remove(0);
                            break;
                        }
                        // Destroys the EGL surface on this thread once surfaceDestroyed has
                        // cleared mSurface, then wakes the waiting caller.
                        if (mSurface == null && !mSurfaceReleased) {
                            releaseSurface();
                            mSurfaceReleased = true;
                            mLock.notifyAll();
                        }
                        // A paused view, a missing texture or a zero size never draws; the thread
                        // waits instead.
                        boolean ready = mSurface != null && !mPaused && mWidth > 0 && mHeight > 0;
                        if (ready && (mRenderRequested || mRenderMode == RENDERMODE_CONTINUOUSLY)) {
                            break;
                        }
                        mLock.wait();
                    }
                    surface = mSurface;
                    sizeChanged = mSizeChanged;
                    width = mWidth;
                    height = mHeight;
                    // After an event, the pending request and size change are kept for the frame
                    // that follows.
                    if (event == null) {
                        mSizeChanged = false;
                        mRenderRequested = false;
                    }
                }
                if (event != null) {
                    event.run();
                    continue;
                }
                // If the window surface or make-current fails, the frame is skipped. In when-dirty
                // mode nothing is drawn until the next request.
                if (!ensureEgl(surface)) {
                    continue;
                }
                if (!mSurfaceCreatedCalled) {
                    // The renderer receives null for the GL10 and EGLConfig arguments, so it must
                    // use static GLES20 calls.
                    mRenderer.onSurfaceCreated(null, null);
                    mSurfaceCreatedCalled = true;
                    // Forces onSurfaceChanged after every onSurfaceCreated, so the renderer always
                    // learns the size of a new context.
                    sizeChanged = true;
                }
                if (sizeChanged) {
                    mRenderer.onSurfaceChanged(null, width, height);
                }
                mRenderer.onDrawFrame(null);
                if (!EGL14.eglSwapBuffers(mEglDisplay, mEglSurface)) {
                    Log.w(TAG, "eglSwapBuffers failed: " + EGL14.eglGetError());
                    // Drops the window surface but keeps the context. The next frame makes a new
                    // surface from the same texture without calling onSurfaceCreated again.
                    releaseSurface();
                }
            }
        }

        private boolean ensureEgl(SurfaceTexture surface) {
            // Display, config and context are made once per thread. Only the window surface is
            // remade when the texture changes.
            if (mEglDisplay == EGL14.EGL_NO_DISPLAY) {
                mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                int[] version = new int[2];
                if (!EGL14.eglInitialize(mEglDisplay, version, 0, version, 1)) {
                    mEglDisplay = EGL14.EGL_NO_DISPLAY;
                    throw new RuntimeException("eglInitialize failed");
                }
                int renderable = mEGLContextClientVersion >= 2 ? 4 /* EGL_OPENGL_ES2_BIT */ : 1;
                // Asks for RGBA 8-8-8-8 with a 16-bit depth buffer and takes only the first
                // matching config.
                int[] attribs = {
                        EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 16,
                        EGL14.EGL_RENDERABLE_TYPE, renderable, EGL14.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] num = new int[1];
                if (!EGL14.eglChooseConfig(mEglDisplay, attribs, 0, configs, 0, 1, num, 0) || num[0] == 0) {
                    throw new RuntimeException("eglChooseConfig failed");
                }
                mEglConfig = configs[0];
                int[] ctxAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, mEGLContextClientVersion, EGL14.EGL_NONE};
                mEglContext = EGL14.eglCreateContext(mEglDisplay, mEglConfig, EGL14.EGL_NO_CONTEXT, ctxAttribs, 0);
                // A new context has none of the renderer's GL objects, so onSurfaceCreated must
                // run again.
                mSurfaceCreatedCalled = false;
            }
            if (mEglSurface == EGL14.EGL_NO_SURFACE) {
                int[] surfaceAttribs = {EGL14.EGL_NONE};
                mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, mEglConfig, surface, surfaceAttribs, 0);
                if (mEglSurface == null || mEglSurface == EGL14.EGL_NO_SURFACE) {
                    mEglSurface = EGL14.EGL_NO_SURFACE;
                    Log.w(TAG, "eglCreateWindowSurface failed: " + EGL14.eglGetError());
                    return false;
                }
            }
            // Binds the context to the surface each frame; a false result skips that frame.
            return EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
        }

        private void releaseSurface() {
            if (mEglSurface != EGL14.EGL_NO_SURFACE) {
                // Unbinds the context first so the surface is not current while it is destroyed.
                EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
                mEglSurface = EGL14.EGL_NO_SURFACE;
            }
        }

        private void releaseContext() {
            if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
                if (mEglContext != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(mEglDisplay, mEglContext);
                    mEglContext = EGL14.EGL_NO_CONTEXT;
                }
                // Ends the display after its context. Only run() calls this, and only when the
                // thread is stopping.
                EGL14.eglTerminate(mEglDisplay);
                mEglDisplay = EGL14.EGL_NO_DISPLAY;
            }
        }
    }
}
