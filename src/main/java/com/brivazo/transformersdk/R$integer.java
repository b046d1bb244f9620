package com.brivazo.transformersdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Maps integer resource names to IDs that are looked up through Resources.getInteger; the IDs are
 * not the integer values themselves. All are compile-time constants inlined by javac, so a change
 * needs the callers rebuilt.
 */
public final class R$integer
{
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
    
    /**
     * Stateless; the class-literal reference to BreakPreverified is caught on any Throwable, so
     * construction never fails because of it.
     */
    public R$integer() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        }
        catch (Throwable t) {}
    }
}
