package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The "no filter" entry: draws the image unchanged (the plain GPUImageFilter shaders).
 */
public class NoneFilter extends GPUImageFilter {

    public NoneFilter() {
        super(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }
}
