package jp.co.cyberagent.android.gpuimage;

/**
 * Five filters run in order (a filter that is itself a group adds its passes in its place).
 */
public class GPUImageFivePassFilter extends GPUImageMultiPassFilter {

    public GPUImageFivePassFilter(GPUImageFilter first, GPUImageFilter second, GPUImageFilter third,
                                  GPUImageFilter fourth, GPUImageFilter fifth) {
        super(first, second, third, fourth, fifth);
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

    public GPUImageFilter getFifthPashFilter() {
        return mFilters.get(4);
    }
}
