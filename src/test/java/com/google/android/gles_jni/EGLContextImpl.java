package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Test-only stand-in for the platform's EGLContextImpl (see EGLImpl here): EGL10 makes one for
 * EGL_NO_CONTEXT, and the platform's makes a GLImpl, whose natives Robolectric lacks. Here no
 * context renders, so it has no GL.
 */
public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return (int) (mEGLContext ^ (mEGLContext >>> 32));
    }
}
