/*
 * Converts a percentage into the face ratio of a YourFaceFilter; FilterAdjuster creates this
 * adjuster when the current filter is a YourFaceFilter.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.YourFaceFilter;

class GPUImageFilterUtil$FilterAdjuster$YourfaceAdjuster
        extends GPUImageFilterUtil$FilterAdjuster$Adjuster<YourFaceFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$YourfaceAdjuster(GPUImageFilterUtil$FilterAdjuster outer){
        super(outer);
        this.outer = outer;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void adjust(final int percentage) {
        // The percentage and bounds 0.01 and 1.0 go to the inherited range helper. Its result is
        // set with setYourFaceRatio.
        getFilter().setYourFaceRatio(range(percentage, 0.01f, 1.0f));
    }
}
