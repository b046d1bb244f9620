/*
 * Sets the beta of an InMeiFuFilter from a percent that range() maps onto 0.01 to 1.0. The target
 * filter must already be stored through the base class filter().
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InMeiFuFilter;

class GPUImageFilterUtil$FilterAdjuster$InMeiFuAdjuster
extends GPUImageFilterUtil$FilterAdjuster$Adjuster<InMeiFuFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$InMeiFuAdjuster(GPUImageFilterUtil$FilterAdjuster filterAdjuster) {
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
        // Percent 0 still gives 0.01, and percent 100 gives 1.0.
        this.getFilter().setBeta(this.range(percent, 0.01f, 1.0f));
    }
}
