package com.squareup.picasso;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Values decode to type 0x0a; for example, 2131361794 is 0x7f0a0002. Entries are sparse and not
 * sorted by value.
 */
public final class R$integer {

    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361795;
    public static final int abc_max_action_buttons = 2131361793;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361806;

    public R$integer() {
        // References the hotpatch marker class
        try {
            Class<?> clazz = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
