/*
 * Drives the mix of an InRiseFilter from a percent, linearly mapped onto 0.0 to 1.0 by range(). It
 * works on the filter stored earlier through filter().
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InRiseFilter;

class GPUImageFilterUtil$FilterAdjuster$InRiseAdjuster
extends GPUImageFilterUtil$FilterAdjuster$Adjuster<InRiseFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$InRiseAdjuster(GPUImageFilterUtil$FilterAdjuster filterAdjuster) {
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
        // Percent 30 gives 0.3, and percent 0 gives a mix of zero.
        this.getFilter().setMix(this.range(percent, 0.0f, 1.0f));
    }
}
