package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Field order follows the names, not the values: member_count holds the lowest id, 2131361792, and
 * abc_max_action_buttons the next. Each initializer is a constant, so callers compile the number
 * in and keep it until they are rebuilt.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361795;
    public static final int abc_max_action_buttons = 2131361793;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int default_circle_indicator_orientation = 2131361797;
    public static final int default_title_indicator_footer_indicator_style = 2131361798;
    public static final int default_title_indicator_line_position = 2131361799;
    public static final int default_underline_indicator_fade_delay = 2131361800;
    public static final int default_underline_indicator_fade_length = 2131361801;
    public static final int left_in_anima_duration = 2131361802;
    public static final int left_out_anima_duration = 2131361803;
    public static final int member_count = 2131361792;
    public static final int status_bar_notification_info_maxnum = 2131361806;

    public R$integer() {
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
