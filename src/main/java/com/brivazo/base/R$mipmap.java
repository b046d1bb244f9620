package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Several names repeat ones in R$drawable with different ids, so always take the id from the class
 * matching the resource type.
 */
public final class R$mipmap {

	//应用 ic
    public static final int ic_launcher = 2130903043;
    public static final int cart_red_point;
    public static final int cart_red_point_double;
    public static final int app_icon = 2130903040;
    /**
     * These ids (2130903048, 2130903049) differ from the same-named entries in R$drawable.
     */
    public static final int share_model_close_btn = 2130903048;
    public static final int share_model_load_image_failed = 2130903049;
    public static final int user_share_model_isv;
    //分享图标
    public static final int share_logo_321 = 2130903046;
    /**
     * share_logo_icon here (2130903047) is not R$drawable.share_logo_icon (2130839157) or the view
     * id in R$id.
     */
    public static final int share_logo_icon = 2130903047;
    /**
     * share_save_to_local and share_save_to_local_grey are separate ids (2130903050, 2130903051).
     */
    public static final int share_save_to_local = 2130903050;
    public static final int share_save_to_local_grey = 2130903051;
    public static final int share_shadow = 2130903052;
    
    //视频
    public static final int video_btn_pause;
    public static final int video_btn_play;
    public static final int video_btn_screen_full;
    public static final int video_btn_screen_small;
    public static final int video_btn_close = 2130903054;
    public static final int video_ring_icon;
    public static final int video_seekbar_point = 2130903060;

    static {
        // These eight are the only run-time-read values in this class. Each must be assigned
        // exactly once.
        cart_red_point = 2130903041;
        cart_red_point_double = 2130903042;
        user_share_model_isv = 2130903053;
        video_btn_pause = 2130903055;
        video_btn_play = 2130903056;
        video_btn_screen_full = 2130903057;
        video_btn_screen_small = 2130903058;
        video_ring_icon = 2130903059;
    }
    
    public R$mipmap() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }

}
