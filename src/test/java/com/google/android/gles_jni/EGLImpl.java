package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Test-only stand-in for the device's EGL (the platform's EGLImpl, whose natives Robolectric
 * lacks). A Robolectric shadow can't reach it: the sandbox never loads javax.* classes, so
 * EGLContext.getEGL() makes its EGLImpl outside the sandbox, uninstrumented; this class, earlier
 * on the test class path, is the one it makes. It answers like a phone's GPU: the default display
 * with one config whose largest pbuffer is 4096 pixels wide. Contexts and surfaces can't be made
 * (nothing renders here): those calls fail with EGL_BAD_ALLOC. EGLContextImpl beside it is the
 * stand-in for the platform's, which makes a GLImpl (natives again) for EGL10.EGL_NO_CONTEXT.
 */
public class EGLImpl implements EGL10 {

    public static final int MAX_PBUFFER_WIDTH = 4096;

    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };

    private int mError = EGL_SUCCESS;

    public EGLDisplay eglGetDisplay(Object displayId) {
        return displayId == EGL_DEFAULT_DISPLAY ? DISPLAY : EGL_NO_DISPLAY;
    }

    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return succeeded(display == DISPLAY, EGL_BAD_DISPLAY);
    }

    public boolean eglTerminate(EGLDisplay display) {
        return succeeded(display == DISPLAY, EGL_BAD_DISPLAY);
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        if (display != DISPLAY) {
            return succeeded(false, EGL_BAD_DISPLAY);
        }
        // with no array, only the number of configs is asked for
        numConfig[0] = configs == null ? 1 : Math.min(1, configSize);
        if (configs != null && numConfig[0] == 1) {
            configs[0] = CONFIG;
        }
        return succeeded(true, 0);
    }

    public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int configSize, int[] numConfig) {
        return eglGetConfigs(display, configs, configSize, numConfig);
    }

    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        if (display != DISPLAY || config != CONFIG) {
            return succeeded(false, display != DISPLAY ? EGL_BAD_DISPLAY : EGL_BAD_CONFIG);
        }
        value[0] = attribute == EGL_MAX_PBUFFER_WIDTH || attribute == EGL_MAX_PBUFFER_HEIGHT
                ? MAX_PBUFFER_WIDTH : 0;
        return succeeded(true, 0);
    }

    public int eglGetError() {
        int error = mError;
        mError = EGL_SUCCESS;
        return error;
    }

    private boolean succeeded(boolean ok, int error) {
        mError = ok ? EGL_SUCCESS : error;
        return ok;
    }

    private <T> T cannotRender(T none) {
        mError = EGL_BAD_ALLOC;
        return none;
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
        return cannotRender(EGL_NO_CONTEXT);
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
        return cannotRender(EGL_NO_SURFACE);
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
        return cannotRender(EGL_NO_SURFACE);
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
        return cannotRender(EGL_NO_SURFACE);
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return succeeded(false, EGL_BAD_CONTEXT);
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return succeeded(false, EGL_BAD_CONTEXT);
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return succeeded(false, EGL_BAD_SURFACE);
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return succeeded(false, EGL_BAD_CONTEXT);
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return succeeded(false, EGL_BAD_SURFACE);
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return succeeded(false, EGL_BAD_SURFACE);
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        return succeeded(false, EGL_BAD_SURFACE);
    }

    public EGLContext eglGetCurrentContext() {
        return EGL_NO_CONTEXT;
    }

    public EGLDisplay eglGetCurrentDisplay() {
        return EGL_NO_DISPLAY;
    }

    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return EGL_NO_SURFACE;
    }

    public String eglQueryString(EGLDisplay display, int name) {
        return name == EGL_VENDOR ? "test" : name == EGL_VERSION ? "1.4" : "";
    }

    public boolean eglReleaseThread() {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
