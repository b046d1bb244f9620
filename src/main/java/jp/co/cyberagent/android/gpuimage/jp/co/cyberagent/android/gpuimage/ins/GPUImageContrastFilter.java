package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * The contrast filter of this package: the served GPUImageContrastFilter (setContrast scales the
 * distance of each channel from 0.5; 1.0 leaves the image unchanged).
 */
public class GPUImageContrastFilter extends jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter {

    public GPUImageContrastFilter() {
        super();
    }

    public GPUImageContrastFilter(float contrast) {
        super(contrast);
    }
}
