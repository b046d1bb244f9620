/*
 * Turns a percentage into the smooth size of an OriginMeiYanFilter; FilterAdjuster builds this
 * adjuster for that filter type and binds the filter to it.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.OriginMeiYanFilter;

class GPUImageFilterUtil$FilterAdjuster$OriginMeiYanAdjuster
        extends GPUImageFilterUtil$FilterAdjuster$Adjuster<OriginMeiYanFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$OriginMeiYanAdjuster(GPUImageFilterUtil$FilterAdjuster outer){
        super(outer);
        this.outer = outer;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void adjust(final int percentage) {
        // The percentage goes through the inherited range helper with bounds 0.01 and 1.0. The
        // result becomes the filter's smooth size.
        getFilter().setSmoothSize(range(percentage, 0.01f, 1.0f));
    }
}
