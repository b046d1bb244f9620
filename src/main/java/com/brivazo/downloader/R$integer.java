package com.brivazo.downloader;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Fields are listed by name, not value: abc_max_action_buttons, at 2131361793, sorts after two
 * higher ids. Readers inline these constants and need recompiling after any change.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361795;
    public static final int abc_max_action_buttons = 2131361793;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361806;

    public R$integer() {
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> fixClass = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
