/*
 * Chains three filters as a multi-pass group, either given whole or each built as a plain
 * GPUImageFilter from a vertex and fragment shader pair; the getters return them by position from
 * mFilters, as passed in.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Three filters run in order, each from a vertex and fragment shader pair (or given whole).
 */
public class GPUImageThreePassFilter extends GPUImageMultiPassFilter {

    public GPUImageThreePassFilter(String firstVertexShader, String firstFragmentShader,
                                   String secondVertexShader, String secondFragmentShader,
                                   String thirdVertexShader, String thirdFragmentShader) {
        // Each shader pair becomes its own filter program, in first, second, third order.
        this(new GPUImageFilter(firstVertexShader, firstFragmentShader),
                new GPUImageFilter(secondVertexShader, secondFragmentShader),
                new GPUImageFilter(thirdVertexShader, thirdFragmentShader));
    }

    public GPUImageThreePassFilter(GPUImageFilter first, GPUImageFilter second, GPUImageFilter third) {
        super(first, second, third);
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
}
