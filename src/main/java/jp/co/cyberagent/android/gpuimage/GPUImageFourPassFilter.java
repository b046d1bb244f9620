/*
 * Chains four given filters as a multi-pass group; the getters return the constructor's arguments
 * by position from mFilters, so a group passed in comes back whole rather than as its inner
 * passes.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Four filters run in order.
 */
public class GPUImageFourPassFilter extends GPUImageMultiPassFilter {

    public GPUImageFourPassFilter(GPUImageFilter first, GPUImageFilter second,
                                  GPUImageFilter third, GPUImageFilter fourth) {
        super(first, second, third, fourth);
    }

    public GPUImageFilter getFirstPassFilter() {
        return mFilters.get(0);
    }

    public GPUImageFilter getSecondPassFilter() {
        return mFilters.get(1);
    }

    public GPUImageFilter getThirdPassFilter() {
        return mFilters.get(2);
    }

    public GPUImageFilter getForthPassFilter() {
        return mFilters.get(3);
    }
}
