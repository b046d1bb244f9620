/*
 * Sets a CleamFilter's cleam ratio from a percent mapped onto 0.01 to 1.0 by the base class
 * range(). The filter must already be stored through filter().
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.CleamFilter;

class GPUImageFilterUtil$FilterAdjuster$CleamAdjuster
extends GPUImageFilterUtil$FilterAdjuster$Adjuster<CleamFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$CleamAdjuster(GPUImageFilterUtil$FilterAdjuster filterAdjuster) {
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
        // Percent 0 gives 0.01 rather than zero, and percent 50 gives 0.505.
        this.getFilter().setCleamRatio(this.range(percent, 0.01f, 1.0f));
    }
}
