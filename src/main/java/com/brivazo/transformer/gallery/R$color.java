package com.brivazo.transformer.gallery;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer resource ids for colors, one public static final field per name. Each value has to match
 * the id the resource table gives that name. A wrong or duplicated value makes a lookup resolve to
 * another color or fail. Every value here shares the upper half 0x7F0D, so the class holds one
 * resource type only.
 */
public final class R$color {
    /**
     * These fields are compile-time constants, so javac copies the numbers into every class that
     * reads them. Changing a value here without recompiling those callers leaves them holding the
     * old id.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558794;
    public static final int abc_background_cache_hint_selector_material_light = 2131558795;
    /**
     * Worked example: 2131558400 is 0x7F0D0000, which is package byte 0x7F, type byte 0x0D and
     * entry 0. This is the lowest id in the class.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_primary_text_disable_only_material_dark = 2131558796;
    public static final int abc_primary_text_disable_only_material_light = 2131558797;
    public static final int abc_primary_text_material_dark = 2131558798;
    public static final int abc_primary_text_material_light = 2131558799;
    public static final int abc_search_url_text = 2131558800;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_secondary_text_material_dark = 2131558801;
    public static final int abc_secondary_text_material_light = 2131558802;
    public static final int accent_material_dark = 2131558404;
    public static final int accent_material_light = 2131558405;
    /**
     * Ids are not contiguous: after 2131558405 the next is 2131558408. Look colors up through
     * their fields, never by adding an offset to another id.
     */
    public static final int albumback = 2131558408;
    public static final int background_floating_material_dark = 2131558410;
    public static final int background_floating_material_light = 2131558411;
    public static final int background_material_dark = 2131558412;
    public static final int background_material_light = 2131558413;
    public static final int bg_c4bcbc = 2131558415;
    public static final int bg_cccccc = 2131558416;
    public static final int bg_eeeeee = 2131558418;
    public static final int bg_f8f9fa = 2131558419;
    public static final int bg_f9f9f9 = 2131558420;
    public static final int bg_fc5a57 = 2131558421;
    public static final int bg_ff5953 = 2131558422;
    public static final int black = 2131558423;
    public static final int black_30 = 2131558424;
    public static final int black_332D20 = 2131558425;
    public static final int black_333333 = 2131558426;
    public static final int black_4c4c4c = 2131558427;
    public static final int black_50 = 2131558428;
    public static final int black_80 = 2131558429;
    public static final int blue_728dd3 = 2131558431;
    public static final int bright_foreground_disabled_material_dark = 2131558434;
    public static final int bright_foreground_disabled_material_light = 2131558435;
    public static final int bright_foreground_inverse_material_dark = 2131558436;
    public static final int bright_foreground_inverse_material_light = 2131558437;
    public static final int bright_foreground_material_dark = 2131558438;
    public static final int bright_foreground_material_light = 2131558439;
    public static final int button_material_dark = 2131558456;
    public static final int button_material_light = 2131558457;
    public static final int colorAccent = 2131558458;
    public static final int colorPrimary = 2131558459;
    public static final int colorPrimaryDark = 2131558460;
    public static final int color_07_fa565a = 2131558462;
    public static final int color_323334 = 2131558464;
    public static final int color_333435 = 2131558466;
    public static final int color_656667 = 2131558469;
    public static final int color_718cd4 = 2131558471;
    public static final int color_728ed4 = 2131558472;
    public static final int color_98999a = 2131558473;
    public static final int color_999999 = 2131558475;
    public static final int color_e5ff5952 = 2131558478;
    public static final int color_e6e6e6 = 2131558479;
    public static final int color_ededed = 2131558480;
    public static final int color_edeeef = 2131558481;
    public static final int color_fa565a = 2131558482;
    public static final int color_fb8a84 = 2131558485;
    public static final int color_ff5952 = 2131558486;
    public static final int color_fff6d9 = 2131558488;
    public static final int default_circle_indicator_fill_color = 2131558515;
    public static final int default_circle_indicator_page_color = 2131558516;
    public static final int default_circle_indicator_stroke_color = 2131558517;
    public static final int default_line_indicator_selected_color = 2131558519;
    public static final int default_line_indicator_unselected_color = 2131558520;
    public static final int default_title_indicator_footer_color = 2131558521;
    public static final int default_title_indicator_selected_color = 2131558522;
    public static final int default_title_indicator_text_color = 2131558523;
    public static final int default_underline_indicator_selected_color = 2131558524;
    public static final int dim_foreground_disabled_material_dark = 2131558525;
    public static final int dim_foreground_disabled_material_light = 2131558526;
    public static final int dim_foreground_material_dark = 2131558527;
    public static final int dim_foreground_material_light = 2131558528;
    public static final int divider = 2131558529;
    public static final int gallery_camera_bg = 2131558542;
    public static final int gallery_topbar_background_color = 2131558543;
    public static final int gallery_topbar_button_color = 2131558544;
    public static final int gallery_topbar_divider = 2131558545;
    public static final int gallery_topbar_image_count = 2131558546;
    public static final int gallery_topbar_title_color = 2131558547;
    public static final int gray_4c4c4c = 2131558548;
    public static final int gray_666666 = 2131558549;
    public static final int gray_b2b2b2 = 2131558552;
    public static final int gray_b3b3b3 = 2131558553;
    public static final int gray_ededed = 2131558554;
    public static final int highlighted_text_material_dark = 2131558562;
    public static final int highlighted_text_material_light = 2131558563;
    public static final int hint_foreground_material_dark = 2131558564;
    public static final int hint_foreground_material_light = 2131558565;
    public static final int item_click_bg = 2131558584;
    public static final int layer_bg = 2131558586;
    public static final int light_grey_bg = 2131558629;
    public static final int light_red_bg = 2131558630;
    public static final int link_text_material_dark = 2131558632;
    public static final int link_text_material_light = 2131558633;
    public static final int live_bg_1 = 2131558635;
    public static final int live_bg_10 = 2131558636;
    public static final int live_bg_11 = 2131558637;
    public static final int live_bg_12 = 2131558638;
    public static final int live_bg_13 = 2131558639;
    public static final int live_bg_14 = 2131558640;
    public static final int live_bg_15 = 2131558641;
    public static final int live_bg_16 = 2131558642;
    public static final int live_bg_17 = 2131558643;
    public static final int live_bg_18 = 2131558644;
    public static final int live_bg_19 = 2131558645;
    public static final int live_bg_2 = 2131558646;
    public static final int live_bg_20 = 2131558647;
    public static final int live_bg_3 = 2131558648;
    public static final int live_bg_4 = 2131558649;
    public static final int live_bg_5 = 2131558650;
    public static final int live_bg_6 = 2131558651;
    public static final int live_bg_7 = 2131558652;
    public static final int live_bg_8 = 2131558653;
    public static final int live_bg_9 = 2131558654;
    public static final int live_devideline_grey = 2131558655;
    public static final int live_preview_bg_red = 2131558656;
    public static final int logistics_o = 2131558657;
    public static final int material_blue_grey_800 = 2131558658;
    public static final int material_blue_grey_900 = 2131558659;
    public static final int material_blue_grey_950 = 2131558660;
    public static final int material_deep_teal_200 = 2131558661;
    public static final int material_deep_teal_500 = 2131558662;
    public static final int none_color = 2131558687;
    public static final int person_black = 2131558696;
    public static final int person_black_light = 2131558697;
    public static final int person_dark_grey = 2131558698;
    public static final int person_grey = 2131558699;
    public static final int person_light_grey = 2131558700;
    public static final int pink_feeeee = 2131558711;
    public static final int plank_trans_30 = 2131558712;
    public static final int plugin_camera_black = 2131558713;
    public static final int primary_dark_material_dark = 2131558714;
    public static final int primary_dark_material_light = 2131558715;
    public static final int primary_material_dark = 2131558716;
    public static final int primary_material_light = 2131558717;
    public static final int primary_text_default_material_dark = 2131558718;
    public static final int primary_text_default_material_light = 2131558719;
    public static final int primary_text_disabled_material_dark = 2131558720;
    public static final int primary_text_disabled_material_light = 2131558721;
    public static final int province_line_border = 2131558722;
    public static final int red_dark_font = 2131558723;
    public static final int red_f85859 = 2131558724;
    public static final int red_fa5659 = 2131558725;
    public static final int red_fa565a = 2131558726;
    public static final int red_fb6d70 = 2131558727;
    public static final int red_fd5456 = 2131558728;
    public static final int ripple_material_dark = 2131558730;
    public static final int ripple_material_light = 2131558731;
    public static final int secondary_text_default_material_dark = 2131558732;
    public static final int secondary_text_default_material_light = 2131558733;
    public static final int secondary_text_disabled_material_dark = 2131558734;
    public static final int secondary_text_disabled_material_light = 2131558735;
    public static final int separate_line_color = 2131558736;
    public static final int sgk_black_text_color = 2131558737;
    public static final int sgk_gray_userhome_separate = 2131558738;
    public static final int sgk_red_common_bg = 2131558739;
    public static final int shadow_bottom = 2131558740;
    public static final int shadow_left = 2131558741;
    public static final int splite_bbbbbb = 2131558742;
    public static final int splite_cccccc = 2131558743;
    public static final int splite_e5e5e5 = 2131558744;
    public static final int splite_ededed = 2131558745;
    public static final int splite_ff5952 = 2131558746;
    public static final int style_divider_color = 2131558749;
    public static final int style_red = 2131558750;
    public static final int switch_thumb_disabled_material_dark = 2131558751;
    public static final int switch_thumb_disabled_material_light = 2131558752;
    /**
     * Fields are ordered by name, not by id. This entry is 2131558820 while the fields around it
     * sit near 2131558750, so renumbering by position would change which color a name refers to.
     */
    public static final int switch_thumb_material_dark = 2131558820;
    public static final int switch_thumb_material_light = 2131558821;
    public static final int switch_thumb_normal_material_dark = 2131558753;
    public static final int switch_thumb_normal_material_light = 2131558754;
    public static final int text_333333 = 2131558755;
    public static final int text_4c4c4c = 2131558756;
    public static final int text_666 = 2131558757;
    public static final int text_999 = 2131558758;
    public static final int text_b2b2b2 = 2131558759;
    public static final int text_ff5952 = 2131558760;
    public static final int transparent = 2131558762;
    public static final int transparent_30 = 2131558763;
    public static final int transparent_70 = 2131558764;
    public static final int transparent_90 = 2131558765;
    public static final int transparent_black = 2131558766;
    public static final int ts_44 = 2131558767;
    public static final int ts_99 = 2131558768;
    public static final int ts_btn_press = 2131558769;
    public static final int ts_followed = 2131558770;
    public static final int ts_red = 2131558771;
    public static final int ts_red_a = 2131558772;
    public static final int ts_red_press = 2131558773;
    public static final int ts_section_buyer = 2131558774;
    public static final int ts_tab_gray = 2131558775;
    public static final int tv_search_hint = 2131558776;
    public static final int vpi__background_holo_dark = 2131558780;
    public static final int vpi__background_holo_light = 2131558781;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131558782;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131558783;
    public static final int vpi__bright_foreground_holo_dark = 2131558784;
    public static final int vpi__bright_foreground_holo_light = 2131558785;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131558786;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131558787;
    /**
     * 2131558824 is 0x7F0D01A8, entry 424, the highest id in the class. Every id here lies between
     * entry 0 and this one.
     */
    public static final int vpi__dark_theme = 2131558823;
    public static final int vpi__light_theme = 2131558824;
    public static final int white = 2131558788;
    public static final int white_50 = 2131558789;
    public static final int white_80 = 2131558790;
    public static final int white_90 = 2131558791;
    public static final int white_f2f0eb = 2131558792;
    public static final int white_f7f7f7 = 2131558793;

    /**
     * The constructor's only work is to evaluate a class literal for BreakPreverified. This ties
     * the class's bytecode to that type even though no field depends on it.
     */
    public R$color() {
        try {
            // Resolving the literal can throw an Error such as NoClassDefFoundError if the type
            // cannot be loaded. Catching Throwable lets construction finish either way.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
