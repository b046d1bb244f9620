package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Ids ascend with the names from 2130903040, but 2130903043 is skipped between
 * cart_red_point_double and notification_app_icon, so neighbouring fields are not always one
 * apart. Each value is a constant that callers compile in, so a change needs them rebuilt.
 */
public final class R$mipmap {
    public static final int app_icon = 2130903040;
    public static final int cart_red_point = 2130903041;
    public static final int cart_red_point_double = 2130903042;
    public static final int notification_app_icon = 2130903044;
    public static final int notification_app_icon_small = 2130903045;
    public static final int share_logo_321 = 2130903046;
    public static final int share_logo_icon = 2130903047;
    public static final int share_model_close_btn = 2130903048;
    public static final int share_model_load_image_failed = 2130903049;
    public static final int share_save_to_local = 2130903050;
    public static final int share_save_to_local_grey = 2130903051;
    public static final int share_shadow = 2130903052;
    public static final int user_share_model_isv = 2130903053;
    public static final int video_btn_close = 2130903054;
    public static final int video_btn_pause = 2130903055;
    public static final int video_btn_play = 2130903056;
    public static final int video_btn_screen_full = 2130903057;
    public static final int video_btn_screen_small = 2130903058;
    public static final int video_ring_icon = 2130903059;
    public static final int video_seekbar_point = 2130903060;

    public R$mipmap() {
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
