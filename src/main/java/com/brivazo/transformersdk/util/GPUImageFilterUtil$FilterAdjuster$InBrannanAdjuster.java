/*
 * Applies a percent to the mix of an InBrannanFilter, scaled onto 0.0 to 1.0 by the base class
 * range(). The adjust call needs the filter already set through filter().
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InBrannanFilter;

class GPUImageFilterUtil$FilterAdjuster$InBrannanAdjuster
extends GPUImageFilterUtil$FilterAdjuster$Adjuster<InBrannanFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$InBrannanAdjuster(GPUImageFilterUtil$FilterAdjuster filterAdjuster) {
        super(filterAdjuster);
        this.outer = filterAdjuster;
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        }
        catch (Throwable ignored) {
        }
    }

    @Override
    public void adjust(int percent) {
        // Percent 25 gives 0.25, and no clamping is applied to inputs above 100.
        this.getFilter().setMix(this.range(percent, 0.0f, 1.0f));
    }
}
