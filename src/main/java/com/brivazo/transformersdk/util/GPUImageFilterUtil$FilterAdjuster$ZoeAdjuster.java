/*
 * Sets the Zoe ratio of the ZoeFilter it is bound to from a percentage; FilterAdjuster chooses it
 * for ZoeFilter instances.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.ZoeFilter;

class GPUImageFilterUtil$FilterAdjuster$ZoeAdjuster
        extends GPUImageFilterUtil$FilterAdjuster$Adjuster<ZoeFilter> {
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$ZoeAdjuster(GPUImageFilterUtil$FilterAdjuster outer){
        super(outer);
        this.outer = outer;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void adjust(final int percentage) {
        // Applies the inherited range helper to the percentage with bounds 0.01 and 1.0 and stores
        // the value as the Zoe ratio.
        getFilter().setZoeRatio(range(percentage, 0.01f, 1.0f));
    }
}
