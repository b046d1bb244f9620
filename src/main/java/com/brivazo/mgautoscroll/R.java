package com.brivazo.mgautoscroll;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static final class attr {
        /**
         * The nine AS_ values run consecutively from 2130772129 to 2130772137.
         * R.styleable.MGAutoScroll lists them in that ascending order, so changing one shifts its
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

        public attr() {
            try {
                Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class id {
        public static final int center = 2131623995;
        public static final int left = 2131623996;
        public static final int right = 2131623997;

        /**
         * Any Throwable from referencing BreakPreverified is swallowed, so construction never fails.
         */
        public id() {
            try {
                Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class layout {
        public static final int view_autoscroll_indicator_layout = 2130969335;

        /**
         * Failures referencing BreakPreverified are ignored, so this constructor always completes.
         */
        public layout() {
            try {
                Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class string {
        public static final int app_name = 2131165506;

        /**
         * Referencing BreakPreverified cannot throw out, because every Throwable is caught and
         * dropped.
         */
        public string() {
            try {
                Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class styleable {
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
        public static final int[] WebImageViewWithCover = new int[]{R.attr.cover};
        /**
         * This is the index of cover in the one-element WebImageViewWithCover array, so it must stay
         * 0.
         */
        public static final int WebImageViewWithCover_cover = 0;

        public styleable() {
            try {
                Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        static {
            // The ids sit in ascending order, 2130772129 to 2130772137. Each MGAutoScroll_ constant is
            // its position here; for example, AS_enableAutoScroll is last, at 8.
            int[] attrs = new int[]{R.attr.AS_indicatorEnable, R.attr.AS_indicatorDrawable, R.attr.AS_indicatorLayoutBG, R.attr.AS_indicatorLayoutHMargin, R.attr.AS_indicatorLayoutVMargin, R.attr.AS_indicatorPadding, R.attr.AS_loopEnable, R.attr.AS_indicatorGravity, R.attr.AS_enableAutoScroll};
            MGAutoScroll = attrs;
        }
    }
}
