package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds one int ID per integer resource, listed by name rather than value. All values shown lie
 * between 2131361792 and 2131361806. All are compile-time constants, so referencing classes copy
 * the numbers in.
 */
public final class R$integer {
    public final static int abc_config_activityDefaultDur = 2131361794;
    public final static int abc_config_activityShortDur = 2131361795;
    public final static int abc_max_action_buttons = 2131361793;
    public final static int cancel_button_image_alpha = 2131361796;
    public final static int default_circle_indicator_orientation = 2131361797;
    public final static int default_title_indicator_footer_indicator_style = 2131361798;
    public final static int default_title_indicator_line_position = 2131361799;
    public final static int default_underline_indicator_fade_delay = 2131361800;
    public final static int default_underline_indicator_fade_length = 2131361801;
    public final static int left_in_anima_duration = 2131361802;
    public final static int left_out_anima_duration = 2131361803;
    public final static int member_count = 2131361792;
    public final static int status_bar_notification_info_maxnum = 2131361806;

    public R$integer() {
        // Referencing the hotpatch marker class keeps this class from being pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
