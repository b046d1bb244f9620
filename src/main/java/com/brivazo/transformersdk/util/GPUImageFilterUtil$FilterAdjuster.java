/*
 * Chooses a per-filter adjuster for whatever GPUImageFilter it is given, then forwards integer
 * percentages to it. setFilter runs a chain of instanceof tests and builds the adjuster for the
 * first type that matches. It passes itself as the outer object and binds the filter through
 * filter(...). That adjuster is the only state, and every setFilter call replaces it. canAdjust
 * reports whether a match was found, and adjust does nothing until then, so setFilter has to come
 * before adjust for any effect.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.CleamFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.In1977Filter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InAmaroFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InBrannanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InEarlybirdFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InInkwellFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InMeiFuFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InRiseFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InSierraFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InToasterFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.InXproIIFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.JapStyleFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MeishiFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.MildFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.OriginMeiYanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.PinkMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.RedMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.SoftLightMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.WhiteMeiyanFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.YourFaceFilter;
import jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins.ZoeFilter;

public class GPUImageFilterUtil$FilterAdjuster {

    /**
     * Adjuster for the current filter. It is null before any setFilter call and after a filter
     * that matched none of the listed types. The wildcard lets one field hold adjusters typed to
     * different filter classes.
     */
    private GPUImageFilterUtil$FilterAdjuster$Adjuster<? extends GPUImageFilter> adjuster;

    /**
     * Starts with no adjuster, so canAdjust returns false until setFilter finds a matching filter.
     */
    public GPUImageFilterUtil$FilterAdjuster() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * The tests run top to bottom and the first match wins. A filter that is an instance of more
     * than one listed class therefore gets the adjuster of the earliest branch, so where a new
     * type is inserted decides which adjuster it receives.
     */
    private void initAdajuster(GPUImageFilter filter) {
        if (filter instanceof In1977Filter) {
            // Each branch creates a fresh adjuster with this as its outer object, binds the filter
            // with filter(...) and keeps the adjuster that call returns.
            adjuster = new GPUImageFilterUtil$FilterAdjuster$In1977Adjuster(this).filter(filter);
        } else if (filter instanceof InMeiFuFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InMeiFuAdjuster(this).filter(filter);
        } else if (filter instanceof InXproIIFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InXproIIAdjuster(this).filter(filter);
        } else if (filter instanceof InInkwellFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InInkwellAdjuster(this).filter(filter);
        } else if (filter instanceof InBrannanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InBrannanAdjuster(this).filter(filter);
        } else if (filter instanceof InToasterFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InToasterAdjuster(this).filter(filter);
        } else if (filter instanceof InEarlybirdFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InEarlybirdAdjuster(this).filter(filter);
        } else if (filter instanceof InSierraFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InSierraAdjuster(this).filter(filter);
        } else if (filter instanceof InAmaroFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InAmaroAdjuster(this).filter(filter);
        } else if (filter instanceof InRiseFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InRiseAdjuster(this).filter(filter);
        } else if (filter instanceof GPUImageContrastFilter) {
            // Contrast filters are matched by GPUImageContrastFilter, so any subclass of it also
            // gets the contrast adjuster unless an earlier branch already matched.
            adjuster = new GPUImageFilterUtil$FilterAdjuster$InContrastAdjuster(this).filter(filter);
        } else if (filter instanceof WhiteMeiyanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$MeiyanAdjuster(this).filter(filter);
        } else if (filter instanceof MeishiFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$MeishiAdjuster(this).filter(filter);
        } else if (filter instanceof YourFaceFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$YourfaceAdjuster(this).filter(filter);
        } else if (filter instanceof JapStyleFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$JapStyleAdjuster(this).filter(filter);
        }else if (filter instanceof OriginMeiYanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$OriginMeiYanAdjuster(this).filter(filter);
        }else if (filter instanceof WhiteMeiyanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$WhiteMeiYanAdjuster(this).filter(filter);
        }else if (filter instanceof PinkMeiyanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$PinkMeiYanAdjuster(this).filter(filter);
        }else if (filter instanceof RedMeiyanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$RedMeiYanAdjuster(this).filter(filter);
        }else if (filter instanceof SoftLightMeiyanFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$SoftLightMeiYanAdjuster(this).filter(filter);
        }else if (filter instanceof MildFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$MildAdjuster(this).filter(filter);
        }else if (filter instanceof CleamFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$CleamAdjuster(this).filter(filter);
        }else if (filter instanceof ZoeFilter) {
            adjuster = new GPUImageFilterUtil$FilterAdjuster$ZoeAdjuster(this).filter(filter);
        }else {
            // Reached for any unlisted filter type and also for null, since instanceof is false
            // for null. It drops whatever adjuster the previous filter had instead of leaving a
            // stale one active.
            adjuster = null;
        }
    }

    /**
     * Always replaces the current adjuster; the previous filter's adjuster is discarded even when
     * the new filter gets none.
     */
    public void setFilter(GPUImageFilter filter) {
        initAdajuster(filter);
    }

    public boolean canAdjust() {
        // True only when the last setFilter call matched one of the listed filter types.
        return adjuster != null;
    }

    public void adjust(final int percentage) {
        // With no adjuster the call is silently ignored; for example, adjust(50) after
        // setFilter(null) changes nothing. The percentage is passed on unchanged, and any mapping
        // into filter parameters happens inside the chosen adjuster.
        if (adjuster != null) {
            adjuster.adjust(percentage);
        }
    }

}
