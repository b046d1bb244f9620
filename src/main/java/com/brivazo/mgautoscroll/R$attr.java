package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$attr {
    /**
     * The nine AS_ values run consecutively from 2130772129 to 2130772137.
     * R$styleable.MGAutoScroll lists them in that ascending order, so changing one shifts its
     * indices.
     */
    public static final int AS_enableAutoScroll = 2130772137;
    public static final int AS_indicatorDrawable = 2130772130;
    public static final int AS_indicatorEnable = 2130772129;
    public static final int AS_indicatorGravity = 2130772136;
    public static final int AS_indicatorLayoutBG = 2130772131;
    public static final int AS_indicatorLayoutHMargin = 2130772132;
    public static final int AS_indicatorLayoutVMargin = 2130772133;
    public static final int AS_indicatorPadding = 2130772134;
    public static final int AS_loopEnable = 2130772135;
    public static final int cover = 2130772375;

    public R$attr() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
