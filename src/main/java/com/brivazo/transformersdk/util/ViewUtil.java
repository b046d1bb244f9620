/*
 * Static view helpers whose only shared state is an atomic id counter: unique view ids below the
 * aapt range, the largest EGL pbuffer width reported by any config, and enlarging a child's touch
 * area through its parent's TouchDelegate.
 */
package com.brivazo.transformersdk.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.ixronex.utils.ScreenTools;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 生成View唯一ID的工具方法
 */
public class ViewUtil {

    public ViewUtil() {
        // loads the hotpatch marker class
        try {
            Class<BreakPreverified> markerClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Generate a value suitable for use in View.setId(int) This value will not collide with ID values
     * generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            // A failed compareAndSet means another thread moved the counter, so the loop rereads
            // and retries. The value before the increment is returned, so the first call gives 1,
            // and ids repeat after 0x00FFFFFF of them.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Holds the next id to hand out, shared by every caller in the process.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * 获取系统支持的最大纹理尺寸
     *
     * @return int
     */
    public static int getMaximumTextureSize() {
        final EGL10 egl = (EGL10) EGLContext.getEGL();
        final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        final int[] version = new int[2];
        egl.eglInitialize(display, version);

        final int[] num_config = new int[1];
        // The null array only asks for the config count; the second call fills an array of that
        // size.
        egl.eglGetConfigs(display, null, 0, num_config);
        final int numConfigs = num_config[0];

        final EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglGetConfigs(display, configs, numConfigs, num_config);

        final int[] value = new int[1];
        int largestSupportedTextureSize = 0;
        // Keeps the largest EGL_MAX_PBUFFER_WIDTH across configs, or 0 when there are none.
        for (int i = 0; i < numConfigs; i++) {
            egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
            if (largestSupportedTextureSize < value[0])
                largestSupportedTextureSize = value[0];
        }
        // The display is terminated only after every attribute has been read.
        egl.eglTerminate(display);
        return largestSupportedTextureSize;
    }

    /**
     * 增大点击区域，通过父View的TouchDelegate生效
     *
     * @param view      the view to change its hit area
     * @param leftDelta dip value
     */
    public static void changeHitRect(final Context context, final View view, final int leftDelta,
                                     final int topDelta, final int rightDelta, final int bottomDelta) {
        if (view != null) {
            final View lineContainer = (View) view.getParent();
            // Posted so the hit rect is read after the pending layout pass; before layout it can
            // still be empty.
            lineContainer.post(new Runnable() {

                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);
                    int left = ScreenTools.instance(context).dip2px(leftDelta);
                    int top = ScreenTools.instance(context).dip2px(topDelta);
                    int right = ScreenTools.instance(context).dip2px(rightDelta);
                    int bottom = ScreenTools.instance(context).dip2px(bottomDelta);
                    // Left and top move outward by subtraction, right and bottom by addition; e.g.
                    // if dip2px(10) is 20, the left edge moves 20 px left.
                    bounds.left -= left;
                    bounds.top -= top;
                    bounds.bottom += bottom;
                    bounds.right += right;
                    // A parent holds a single TouchDelegate, so this replaces any set earlier,
                    // including one for a sibling.
                    lineContainer.setTouchDelegate(new TouchDelegate(bounds, view));
                }
            });
        }
    }
}
