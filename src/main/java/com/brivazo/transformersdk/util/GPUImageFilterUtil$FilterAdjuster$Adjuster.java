/*
 * Turns a percent into one setting of a stored GPUImage filter. filter() must store the filter
 * before a subclass's adjust maps the percent through range() and applies it; until then
 * getFilter() returns null.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

abstract class GPUImageFilterUtil$FilterAdjuster$Adjuster<T extends GPUImageFilter> {
    private T filter;
    final GPUImageFilterUtil$FilterAdjuster outer;

    GPUImageFilterUtil$FilterAdjuster$Adjuster(GPUImageFilterUtil$FilterAdjuster filterAdjuster) {
        this.outer = filterAdjuster;
        // Touches the hotpatch marker class so this class is not pre-verified.
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        }
        catch (Throwable ignored) {
        }
    }

    public abstract void adjust(int percent);

    /**
     * The cast is unchecked and erased, so a filter of the wrong type is only rejected later, when
     * a subclass's adjust uses getFilter() as its own filter type.
     */
    public GPUImageFilterUtil$FilterAdjuster$Adjuster<T> filter(GPUImageFilter filter) {
        this.filter = (T) filter;
        return this;
    }

    public T getFilter() {
        return this.filter;
    }

    /**
     * Linear map with no clamping: percent 50 over 0.01 to 1.0 gives 0.99 * 0.5 + 0.01 = 0.505,
     * while percent 150 passes end.
     */
    protected float range(int percent, float start, float end) {
        return (end - start) * (float)percent / 100.0f + start;
    }

    /**
     * Integer division truncates: percent 50 over 0 to 255 gives 12750 / 100 = 127.
     */
    protected int range(int percent, int start, int end) {
        return (end - start) * percent / 100 + start;
    }
}
