package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Test-only stand-in for the platform's EGLContextImpl (see EGLImpl here): EGL10 makes one for
 * EGL_NO_CONTEXT, and the platform's makes a GLImpl, whose natives Robolectric lacks. Here no
 * context renders: its GL draws nothing and a read (glReadPixels) leaves the buffer as it was.
 */
public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (gl, call, args) -> call.getReturnType() == int.class ? 0 : call.getReturnType() == boolean.class ? false : null);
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
