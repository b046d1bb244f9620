/*
 * Describes one category of filters by a begin index, an end index and a count. The factory
 * methods in FilterType always pass count equal to end minus begin plus one.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

public class GPUImageFilterUtil$FilterCategoryRange {
    /**
     * 滤镜开始下标
     */
    public int  mBeginIndex;
    /**
     * 滤镜结束下标
     */
    public int  mEndIndex;
    /**
     * 滤镜个数
     */
    public int  mCount;
    
    public GPUImageFilterUtil$FilterCategoryRange(final int beginIndex, final int endIndex, final int count){
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        // The values are stored as given, with no check that begin does not exceed end or that
        // count agrees with them.
        mBeginIndex = beginIndex;
        mEndIndex = endIndex;
        mCount = count;
    }
}
