package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * The mgjToastStyle id also appears as MGJToastTheme[0] in R.styleable.
     */
    public static final class attr {

        public static final int mgjToastStyle = 2130772140;

        public attr() {
            // keeps the class from being pre-verified so it can be hot-patched
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Dimension resource ids; these numbers are resource ids, not pixel sizes.
     */
    public static final class dimen {

        public static final int activity_horizontal_margin = 2131230724;

        public static final int activity_vertical_margin = 2131230725;

        public dimen() {
            // keeps the class from being pre-verified so it can be hot-patched
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Drawable resource id; an id to look up, not the image itself.
     */
    public static final class drawable {

        public static final int toast_bg = 2130839297;

        public drawable() {
            // keeps the class from being pre-verified so it can be hot-patched
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * String resource ids to pass to resource lookups, not the text itself. Changing a number makes
     * the lookup resolve to a different resource.
     */
    public static final class string {

        public static final int action_settings = 2131165503;

        public static final int app_name = 2131165506;

        public static final int hello_world = 2131165591;

        public static final int net_err = 2131165838;

        public static final int net_err_xd = 2131165839;

        public static final int server_err = 2131166017;

        public static final int token_err = 2131166085;

        public static final int venus_test = 2131166102;

        public string() {
            // keeps the class from being pre-verified so it can be hot-patched
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Style resource ids; these are ids for resource APIs, not style definitions.
     */
    public static final class style {

        public static final int MGJToastStyleDefault = 2131427523;

        public static final int MGJToastThemeDefault = 2131427524;

        public style() {
            // keeps the class from being pre-verified so it can be hot-patched
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    public static final class styleable {

        /**
         * Indexes into MGJToastStyle: background 1 selects 16842964, textColor 0 selects 16842904.
         */
        public static final int MGJToastStyle_android_background = 1;

        public static final int MGJToastStyle_android_textColor = 0;

        public static final int MGJToastTheme_mgjToastStyle = 0;

        public static final int[] MGJToastStyle = {
                16842904, 16842964
        };

        /**
         * Same id as R.attr.mgjToastStyle, read at index 0.
         */
        public static final int[] MGJToastTheme = {
                2130772140
        };

        public styleable() {
            // keeps the class from being pre-verified so it can be hot-patched
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }
}
