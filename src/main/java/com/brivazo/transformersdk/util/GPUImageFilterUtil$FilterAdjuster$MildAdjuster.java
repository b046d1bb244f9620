/*
 * Sets the mild ratio of the MildFilter bound to this adjuster from a percentage; FilterAdjuster
 * creates one whenever its filter is a MildFilter.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MildFilter;

class GPUImageFilterUtil$FilterAdjuster$MildAdjuster
        extends GPUImageFilterUtil$FilterAdjuster$Adjuster<MildFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$MildAdjuster(GPUImageFilterUtil$FilterAdjuster outer){
        super(outer);
        this.outer = outer;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void adjust(final int percentage) {
        // Passes the percentage and the bounds 0.01 and 1.0 to the inherited range helper, then
        // stores the result as the mild ratio.
        getFilter().setMildRatio(range(percentage, 0.01f, 1.0f));
    }
}
