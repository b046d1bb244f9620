package com.bellano.notification;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer resource ids, type byte 0x0A. For example, 2131361793 is 0x7F0A0001, entry 1.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361795;
    public static final int abc_max_action_buttons = 2131361793;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361806;


    public R$integer() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
