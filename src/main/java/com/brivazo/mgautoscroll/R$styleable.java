package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$styleable {
    public static final int[] MGAutoScroll;
    public static final int MGAutoScroll_AS_enableAutoScroll = 8;
    public static final int MGAutoScroll_AS_indicatorDrawable = 1;
    public static final int MGAutoScroll_AS_indicatorEnable = 0;
    public static final int MGAutoScroll_AS_indicatorGravity = 7;
    public static final int MGAutoScroll_AS_indicatorLayoutBG = 2;
    public static final int MGAutoScroll_AS_indicatorLayoutHMargin = 3;
    public static final int MGAutoScroll_AS_indicatorLayoutVMargin = 4;
    public static final int MGAutoScroll_AS_indicatorPadding = 5;
    public static final int MGAutoScroll_AS_loopEnable = 6;
    public static final int[] WebImageViewWithCover = new int[]{R$attr.cover};
    /**
     * This is the index of cover in the one-element WebImageViewWithCover array, so it must stay
     * 0.
     */
    public static final int WebImageViewWithCover_cover = 0;

    public R$styleable() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    static {
        // The ids sit in ascending order, 2130772129 to 2130772137. Each MGAutoScroll_ constant is
        // its position here; for example, AS_enableAutoScroll is last, at 8.
        int[] attrs = new int[]{R$attr.AS_indicatorEnable, R$attr.AS_indicatorDrawable, R$attr.AS_indicatorLayoutBG, R$attr.AS_indicatorLayoutHMargin, R$attr.AS_indicatorLayoutVMargin, R$attr.AS_indicatorPadding, R$attr.AS_loopEnable, R$attr.AS_indicatorGravity, R$attr.AS_enableAutoScroll};
        MGAutoScroll = attrs;
    }
}
