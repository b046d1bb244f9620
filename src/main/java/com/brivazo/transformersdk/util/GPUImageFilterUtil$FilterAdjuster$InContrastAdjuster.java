/*
 * Maps a percent onto the contrast of a GPUImageContrastFilter, from 1.0 at 0 to 1.6 at 100,
 * through the base class range(). filter() must have stored the filter before adjust.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.GPUImageContrastFilter;

class GPUImageFilterUtil$FilterAdjuster$InContrastAdjuster
extends GPUImageFilterUtil$FilterAdjuster$Adjuster<GPUImageContrastFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$InContrastAdjuster(GPUImageFilterUtil$FilterAdjuster filterAdjuster) {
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
        // Percent 50 gives 0.6 * 0.5 + 1.0 = 1.3, so contrast never drops below 1.0 for percents
        // from 0 to 100.
        this.getFilter().setContrast(this.range(percent, 1.0f, 1.6f));
    }
}
