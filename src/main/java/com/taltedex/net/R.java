package com.taltedex.net;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
	public R() {
		try {
			Class preverify = BreakPreverified.class;
		} catch (Throwable ignored) {
			;
		}

	}

    /**
     * Integer ids of dimension resources. Code refers to them by field name, so each value must stay
     * unique among the app's resource ids.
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
                Class preverify = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }
    }

    /**
     * Integer id of the drawable resource, used by field name.
     */
    public static final class drawable {
        public static final int shape_toast_bg = 2130839144;

        public drawable() {
            try {
                Class preverify = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }
    }

    /**
     * Integer id of the view id resource, used by field name.
     */
    public static final class id {
        public static final int text0 = 2131626281;

        public id() {
            try {
                Class preverify = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }
    }

    /**
     * Integer id of the layout resource, used by field name.
     */
    public static final class layout {
        public static final int newtoast = 2130969218;

        public layout() {
            try {
                Class preverify = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }
    }

    /**
     * Integer id of the string resource, used by field name.
     */
    public static final class string {
        public static final int app_name = 2131165506;

        public string() {
            try {
                Class preverify = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }
    }
}
