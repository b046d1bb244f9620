package com.brivazo.mgjpfbasesdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * These are integer resource IDs, not the integers themselves. The actual defaults and animation
 * durations are read from resources at run time using these IDs.
 */
public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131361797;
    public static final int default_title_indicator_footer_indicator_style = 2131361798;
    public static final int default_title_indicator_line_position = 2131361799;
    public static final int default_underline_indicator_fade_delay = 2131361800;
    public static final int default_underline_indicator_fade_length = 2131361801;
    public static final int mgjpf_slide_left_right_anim_duration = 2131361804;
    public static final int mgjpf_slide_up_down_anim_duration = 2131361805;

    public R$integer() {
        // references the hotpatch marker class so the class is not pre-verified
        try {
            // Any Throwable is swallowed here, so construction never fails, even if the marker
            // class cannot be resolved.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
