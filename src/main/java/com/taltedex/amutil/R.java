package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Generated resource ids. The values must match the packaged resources, so change them only by
     * regenerating.
     */
    public static final class attr {
        public static final int mgjToastStyle = 2130772140;

        public attr() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Generated dimension resource ids. The values must match the packaged resources, so change them
     * only by regenerating, never by hand.
     */
    public static final class dimen {
        public static final int added_size = 2131230720;
        public static final int at_text_size = 2131230721;
        public static final int reduce_size = 2131230723;
        public static final int textsize_large = 2131230962;
        public static final int textsize_largex = 2131230963;
        public static final int textsize_normal = 2131230964;
        public static final int textsize_small = 2131230965;
        public static final int textsize_superxlarge = 2131230966;
        public static final int textsize_superxxlarge = 2131230967;
        public static final int textsize_xlarge = 2131230968;
        public static final int textsize_xsmall = 2131230969;
        public static final int textsize_xxlarge = 2131230970;

        public dimen() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Generated resource ids. The values must match the packaged resources, so change them only by
     * regenerating.
     */
    public static final class drawable {
        public static final int shape_toast_bg = 2130839144;
        public static final int toast_bg = 2130839297;

        public drawable() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Generated resource ids. The values must match the packaged resources, so change them only by
     * regenerating.
     */
    public static final class id {
        public static final int text0 = 2131626281;

        public id() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Generated resource ids. The values must match the packaged resources, so change them only by
     * regenerating.
     */
    public static final class layout {
        public static final int newtoast = 2130969218;

        public layout() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Generated resource ids. The values must match the packaged resources, so change them only by
     * regenerating.
     */
    public static final class string {
        public static final int app_name = 2131165506;

        public string() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Generated resource ids. The values must match the packaged resources, so change them only by
     * regenerating.
     */
    public static final class style {
        public static final int MGJToastStyleDefault = 2131427523;
        public static final int MGJToastThemeDefault = 2131427524;

        public style() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    public static final class styleable {
        public static final int[] MGJToastStyle = {16842904, 16842964};
        /**
         * Index constants point into the array above: textColor is entry 0 and background is entry 1.
         */
        public static final int MGJToastStyle_android_background = 1;
        public static final int MGJToastStyle_android_textColor = 0;
        public static final int[] MGJToastTheme = {2130772140};
        public static final int MGJToastTheme_mgjToastStyle = 0;

        public styleable() {
            try {
                Class<BreakPreverified> cls = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }
}
