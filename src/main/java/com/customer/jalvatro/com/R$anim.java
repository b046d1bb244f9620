package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each constant is a compile-time int, so the Java compiler copies its value into every class that
 * reads it. Changing a value here without rebuilding those readers leaves them holding the old ID.
 */
public final class R$anim {
    /**
     * Values use the Android resource ID layout 0xPPTTEEEE. Here 2131034112 is 0x7F050000: package
     * 0x7F, type 0x05, entry 0. Each ID must match the packaged resource table, or lookups with it
     * fail or return another resource.
     */
    public static final int abc_fade_in = 2131034112;
    public static final int abc_fade_out = 2131034113;
    public static final int abc_grow_fade_in_from_bottom = 2131034114;
    public static final int abc_popup_enter = 2131034115;
    public static final int abc_popup_exit = 2131034116;
    public static final int abc_shrink_fade_out_from_bottom = 2131034117;
    public static final int abc_slide_in_bottom = 2131034118;
    public static final int abc_slide_in_top = 2131034119;
    public static final int abc_slide_out_bottom = 2131034120;
    public static final int abc_slide_out_top = 2131034121;
    public static final int activity_translate_in = 2131034122;
    public static final int activity_translate_out = 2131034123;
    public static final int alpha_in = 2131034124;
    public static final int anim_guideicon_shake = 2131034125;
    public static final int anim_in_cart = 2131034126;
    public static final int anim_textview45 = 2131034127;
    public static final int anim_welcom_logo_rotation = 2131034128;
    public static final int anim_window_close_in = 2131034129;
    public static final int anim_window_close_out = 2131034130;
    public static final int anim_window_in = 2131034131;
    public static final int anim_window_out = 2131034132;
    public static final int anim_zoom_in_enter = 2131034133;
    public static final int anim_zoom_out_exit = 2131034134;
    public static final int animation_down_in = 2131034135;
    public static final int animation_down_out = 2131034136;
    public static final int animation_down_wave1 = 2131034137;
    public static final int animation_down_wave2 = 2131034138;
    public static final int animation_left_in = 2131034139;
    public static final int animation_left_out = 2131034140;
    public static final int animation_right_in = 2131034141;
    public static final int animation_right_out = 2131034142;
    public static final int animation_up_in = 2131034143;
    public static final int animation_up_out = 2131034144;
    public static final int cycle_3 = 2131034145;
    public static final int fade_anim_in = 2131034146;
    public static final int fade_anim_out = 2131034147;
    public static final int fade_in_fast = 2131034148;
    public static final int fade_out_fast = 2131034149;
    public static final int fav_anim1 = 2131034150;
    public static final int fav_anim2 = 2131034151;
    public static final int halo_1_anim = 2131034152;
    public static final int halo_2_anim = 2131034153;
    public static final int halo_3_anim = 2131034154;
    public static final int halo_4_anim = 2131034155;
    public static final int im_album_enter = 2131034156;
    public static final int im_album_exit = 2131034157;
    public static final int im_bottom_enter = 2131034158;
    public static final int im_bottom_exit = 2131034159;
    public static final int im_contact_menu_in = 2131034160;
    public static final int im_contact_menu_out = 2131034161;
    public static final int im_fav_anim1 = 2131034162;
    public static final int im_fav_anim2 = 2131034163;
    public static final int im_mg_dialog_enter = 2131034164;
    public static final int im_mg_dialog_exit = 2131034165;
    public static final int im_preview_enter = 2131034166;
    public static final int im_preview_exit = 2131034167;
    public static final int im_speeker_in = 2131034168;
    public static final int im_speeker_out = 2131034169;
    public static final int im_stay = 2131034170;
    public static final int interpolator_cycles = 2131034171;
    public static final int light_dot_scale_anim = 2131034172;
    public static final int lightly_dot_spread_anim = 2131034173;
    public static final int lv_alpha_animation = 2131034174;
    public static final int mgjpf_act_stay = 2131034175;
    public static final int mgjpf_view_anim_slide_down = 2131034176;
    public static final int mgjpf_view_anim_slide_in_from_left = 2131034177;
    public static final int mgjpf_view_anim_slide_in_from_right = 2131034178;
    public static final int mgjpf_view_anim_slide_out_to_left = 2131034179;
    public static final int mgjpf_view_anim_slide_out_to_right = 2131034180;
    public static final int mgjpf_view_anim_slide_up = 2131034181;
    public static final int no_anination = 2131034182;
    public static final int paysdk_cycle_2 = 2131034183;
    public static final int paysdk_shake = 2131034184;
    public static final int pop_community_upgrade_enter = 2131034185;
    public static final int pop_community_upgrade_exit = 2131034186;
    public static final int pop_enter = 2131034187;
    public static final int pop_enter_message = 2131034188;
    public static final int pop_exit = 2131034189;
    public static final int pop_exit_message = 2131034190;
    public static final int pop_select_menu_enter = 2131034191;
    public static final int pop_select_menu_exit = 2131034192;
    public static final int pop_share_detail_edit_enter = 2131034193;
    public static final int pop_share_detail_edit_exit = 2131034194;
    public static final int pophidden_anim = 2131034195;
    public static final int popshow_anim = 2131034196;
    public static final int popup_enter = 2131034197;
    public static final int popup_exit = 2131034198;
    public static final int slide_in_from_bottom = 2131034199;
    public static final int slide_in_from_left = 2131034200;
    public static final int slide_out_from_bottom = 2131034201;
    public static final int slide_out_to_right = 2131034202;
    public static final int sticker_picker_cell_loading_anim = 2131034203;
    public static final int tag_categories_in = 2131034204;
    public static final int tag_categories_out = 2131034205;
    public static final int tag_tutorial = 2131034206;
    public static final int transform_alpha_in = 2131034207;
    public static final int transform_alpha_out = 2131034208;
    public static final int transform_shake_anim = 2131034209;
    public static final int video_option_entry_from_bottom = 2131034210;
    public static final int video_option_leave_from_bottom = 2131034211;
    /**
     * The last ID is 2131034212, or 0x7F050064, so this type covers entries 0 through 100, which
     * is 101 animations. In this list, ascending IDs follow the alphabetical order of the names.
     */
    public static final int white_mask_alphain_alphaout = 2131034212;

    public R$anim() {
        // Referencing BreakPreverified keeps this class from being pre-verified
        try {
            // Any Throwable raised while resolving the marker class is caught and dropped, so
            // creating an instance never fails because of it.
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
