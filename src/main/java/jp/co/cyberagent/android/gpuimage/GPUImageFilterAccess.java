package jp.co.cyberagent.android.gpuimage;

/**
 * Lets the filters of the tree's ins package set uniforms on, and queue GL work for, the passes
 * they hold. The served GPUImageFilter keeps these calls protected, so code outside this package
 * can make them only on itself; each call below is the filter's own, run on the given filter.
 */
public final class GPUImageFilterAccess {

    private GPUImageFilterAccess() {
    }

    public static void setFloat(GPUImageFilter filter, int location, float value) {
        filter.setFloat(location, value);
    }

    public static void setFloatArray(GPUImageFilter filter, int location, float[] values) {
        filter.setFloatArray(location, values);
    }

    public static void runOnDraw(GPUImageFilter filter, Runnable runnable) {
        filter.runOnDraw(runnable);
    }
}
