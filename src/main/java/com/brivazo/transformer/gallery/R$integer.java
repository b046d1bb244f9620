package com.brivazo.transformer.gallery;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * The numbers are resource ids, not the integers themselves. The actual values must be looked up
 * through the app's resources at run time. Fields are listed by name, not by value.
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
    public static final int status_bar_notification_info_maxnum = 2131361806;

    public R$integer() {
        // Referencing the hotpatch class keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
