package com.bellano;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * These are ids of integer resources, not the integers themselves. For example, 2131361793 is
 * 0x7F0A0001, and the actual number comes from resolving that id.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361795;
    public static final int abc_max_action_buttons = 2131361793;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361806;

    public R$integer() {
        // Referencing BreakPreverified keeps this class from being marked pre-verified (hot patch support).
        try {
            Class<BreakPreverified> breakPreverified = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
