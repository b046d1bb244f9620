package com.taltedex.amutil;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Generated dimension resource ids. The values must match the packaged resources, so change them
 * only by regenerating, never by hand.
 */
public final class R$dimen {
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

    public R$dimen() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
