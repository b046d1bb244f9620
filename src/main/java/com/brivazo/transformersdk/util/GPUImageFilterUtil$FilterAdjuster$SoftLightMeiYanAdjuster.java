/*
 * Turns a percentage into a smooth-size value for the SoftLightMeiyanFilter bound to it;
 * FilterAdjuster picks it for SoftLightMeiyanFilter instances.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.SoftLightMeiyanFilter;

class GPUImageFilterUtil$FilterAdjuster$SoftLightMeiYanAdjuster
        extends GPUImageFilterUtil$FilterAdjuster$Adjuster<SoftLightMeiyanFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$SoftLightMeiYanAdjuster(GPUImageFilterUtil$FilterAdjuster outer){
        super(outer);
        this.outer = outer;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void adjust(final int percentage) {
        // Same bounds as the other smooth-size adjusters: 0.01 and 1.0 go to the inherited range
        // helper with the percentage, and the result is applied with setSmoothSize.
        getFilter().setSmoothSize(range(percentage, 0.01f, 1.0f));
    }
}
