package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. Every value in this class shares the prefix 0x7F05, so all anim entries have
 * the same package and type. Only the low 16 bits differ between entries.
 */
public final class R$anim {
    /**
     * 2131034112 is 0x7F050000, which is entry 0 of this type. Because these are compile-time
     * constants, javac copies the number into every class that uses it. Editing a value here does
     * nothing for those classes until they are recompiled.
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
    public static final int fade_anim_in = 2131034146;
    public static final int fade_anim_out = 2131034147;
    public static final int fade_in_fast = 2131034148;
    public static final int fade_out_fast = 2131034149;
    public static final int fav_anim1 = 2131034150;
    public static final int fav_anim2 = 2131034151;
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
    public static final int pop_community_upgrade_enter = 2131034185;
    public static final int pop_community_upgrade_exit = 2131034186;
    public static final int pop_enter_message = 2131034188;
    public static final int pop_exit_message = 2131034190;
    public static final int pop_select_menu_enter = 2131034191;
    public static final int pop_select_menu_exit = 2131034192;
    /**
     * 2131034210 is 0x7F050062, so the entry index here is 0x62 (98).
     */
    public static final int video_option_entry_from_bottom = 2131034210;
    public static final int video_option_leave_from_bottom = 2131034211;

    /**
     * Only creating an instance runs this constructor. Reading a constant field never does,
     * because the value is inlined.
     */
    public R$anim() {
        // Catching Throwable means a failure to resolve the referenced class can never make
        // construction throw.
        try {
            // Refers to the hotpatch class so this class is not pre-verified
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }
}
