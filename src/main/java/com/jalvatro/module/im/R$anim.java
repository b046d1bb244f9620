package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds animation resource ids as static ints. It mixes two kinds of field, and callers see them
 * differently.
 */
public final class R$anim {

    /**
     * These five are blank finals set in the static block, so they are not compile-time constants.
     * Callers read them at run time, and a new value here reaches callers without recompiling
     * them.
     */
    public static final int im_preview_exit;
    public static final int im_preview_enter;
    public static final int im_stay;
    public static final int im_album_exit;
    public static final int im_album_enter;
    /**
     * A field with an initializer is a constant that the compiler copies into every class using
     * it. After changing one, rebuild every caller or it keeps the old id.
     */
    public static final int anim_zoom_out_exit = 2131034134;
    public static final int anim_zoom_in_enter = 2131034133;
    public static final int anim_window_out = 2131034132;
    public static final int anim_window_in = 2131034131;
    public static final int anim_window_close_out = 2131034130;
    public static final int anim_window_close_in = 2131034129;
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
    public static final int animation_down_in = 2131034135;
    public static final int animation_left_in = 2131034139;
    public static final int animation_right_in = 2131034141;
    public static final int animation_up_in = 2131034143;
    public static final int im_bottom_enter = 2131034158;
    public static final int im_bottom_exit = 2131034159;
    public static final int im_contact_menu_in = 2131034160;
    public static final int im_contact_menu_out = 2131034161;
    public static final int im_fav_anim1 = 2131034162;
    public static final int im_fav_anim2 = 2131034163;
    public static final int im_mg_dialog_enter = 2131034164;
    public static final int im_mg_dialog_exit = 2131034165;
    public static final int im_speeker_in = 2131034168;
    public static final int im_speeker_out = 2131034169;
    public static final int lv_alpha_animation = 2131034174;
    public static final int pop_enter_message = 2131034188;
    public static final int pop_exit_message = 2131034190;

    static {
        // Each blank final must be assigned exactly once here; a missing or second assignment does
        // not compile.
        im_album_enter = 2131034156;
        im_album_exit = 2131034157;
        im_preview_enter = 2131034166;
        im_preview_exit = 2131034167;
        im_stay = 2131034170;
    }

    public R$anim() {
        // A class literal loads BreakPreverified without running its static initializer. Catching
        // Throwable means a load failure never escapes the constructor.
        try {
            // Referencing BreakPreverified keeps this class from being pre-verified
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
