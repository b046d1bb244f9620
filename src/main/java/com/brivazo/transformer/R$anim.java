package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Animation resource ids, each packed as 0xPPTTEEEE (package, type, entry). For example,
 * 2131034112 is 0x7F050000: package 0x7F, type 0x05, entry 0. Constant fields are copied into
 * calling classes when those classes compile, so a changed value only reaches callers that are
 * rebuilt.
 */
public final class R$anim {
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
    /**
     * Blank final, set in the static block. Callers read it from this class at run time, and that
     * first read triggers R$anim's static initialization.
     */
    public static final int alpha_in;
    /**
     * Entries are not contiguous. alpha_in is entry 12 (2131034124) and this is entry 17
     * (2131034129 - 2131034112), so no id can be worked out from a neighbour's.
     */
    public static final int anim_window_close_in = 2131034129;
    public static final int anim_window_close_out = 2131034130;
    public static final int anim_window_in = 2131034131;
    public static final int anim_window_out = 2131034132;
    public static final int anim_zoom_in_enter = 2131034133;
    public static final int anim_zoom_out_exit = 2131034134;
    public static final int animation_down_in = 2131034135;
    public static final int animation_left_in = 2131034139;
    public static final int animation_right_in = 2131034141;
    public static final int animation_up_in = 2131034143;
    public static final int cycle_3 = 2131034145;
    public static final int fade_in_fast = 2131034148;
    public static final int fade_out_fast = 2131034149;
    public static final int halo_1_anim;
    public static final int halo_2_anim;
    public static final int halo_3_anim;
    public static final int halo_4_anim;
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
    public static final int light_dot_scale_anim = 2131034172;
    public static final int lightly_dot_spread_anim = 2131034173;
    public static final int lv_alpha_animation = 2131034174;
    public static final int no_anination = 2131034182;
    public static final int pop_community_upgrade_enter = 2131034185;
    public static final int pop_community_upgrade_exit = 2131034186;
    public static final int pop_enter_message = 2131034188;
    public static final int pop_exit_message = 2131034190;
    public static final int pop_select_menu_enter = 2131034191;
    public static final int pop_select_menu_exit = 2131034192;
    public static final int pophidden_anim = 2131034195;
    public static final int popshow_anim = 2131034196;
    public static final int sticker_picker_cell_loading_anim = 2131034203;
    public static final int tag_categories_in = 2131034204;
    public static final int tag_categories_out = 2131034205;
    public static final int tag_tutorial;
    public static final int transform_alpha_in = 2131034207;
    public static final int transform_alpha_out = 2131034208;
    public static final int transform_shake_anim = 2131034209;
    public static final int white_mask_alphain_alphaout;

    // Assigned at class init so these ids are not inlined as compile-time constants
    static {
        alpha_in = 2131034124;
        halo_1_anim = 2131034152;
        halo_2_anim = 2131034153;
        halo_3_anim = 2131034154;
        halo_4_anim = 2131034155;
        tag_tutorial = 2131034206;
        white_mask_alphain_alphaout = 2131034212;
    }

    /**
     * Only the reference to BreakPreverified.class matters. Any Throwable it raises, such as a
     * failed class load, is swallowed, so the constructor never fails.
     */
    public R$anim() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
