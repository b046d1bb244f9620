package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mipmap IDs use type 0x03. Unlike the dimen IDs, they rise one by one in name order, from
 * app_icon at 2130903040 (0x7F030000) to video_seekbar_point at 2130903060 (0x7F030014, entry 20).
 */
public final class R$mipmap {
    public static final int app_icon = 2130903040;
    public static final int cart_red_point = 2130903041;
    public static final int cart_red_point_double = 2130903042;
    public static final int ic_launcher = 2130903043;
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
        // Construction still completes if resolving BreakPreverified throws.
        try {
            // References BreakPreverified so the class is not pre-verified.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
