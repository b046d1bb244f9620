package com.brivazo.transformer.picker;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    /**
     * Color resource IDs in the 0xPPTTEEEE form: package byte, type byte, then a 16-bit entry index.
     * For example, 2131558400 = 0x7F0D0000, which is package 0x7F, type 0x0D, entry 0. Every field
     * here shares the 0x7F0D prefix, so values fall within 2131558400..2131623935. Each value has to
     * match the resource table packaged with the app. A value that doesn't match makes Resources
     * resolve a different entry or throw Resources.NotFoundException.
     */
    public static final class color {
        /**
         * Fields with an initializer are compile-time constants, so javac copies the number into every
         * class that reads them. Changing a value has no effect on those readers until they are
         * recompiled.
         */
        public static final int abc_input_method_navigation_guard = 2131558400;
        public static final int abc_search_url_text_normal = 2131558401;
        public static final int abc_search_url_text_pressed = 2131558402;
        public static final int abc_search_url_text_selected = 2131558403;
        public static final int accent_material_dark = 2131558404;
        public static final int accent_material_light = 2131558405;
        /**
         * IDs need not be consecutive; this entry is 8 (2131558408 - 2131558400). Only the listed
         * values are reachable through this class.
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
        public static final int color_00000000 = 2131558461;
        public static final int color_07_fa565a = 2131558462;
        public static final int color_0d000000 = 2131558463;
        public static final int color_323334 = 2131558464;
        public static final int color_333333 = 2131558465;
        public static final int color_333435 = 2131558466;
        public static final int color_4d4d4d = 2131558468;
        public static final int color_656667 = 2131558469;
        public static final int color_666666 = 2131558470;
        public static final int color_718cd4 = 2131558471;
        public static final int color_728ed4 = 2131558472;
        public static final int color_98999a = 2131558473;
        public static final int color_99000000 = 2131558474;
        public static final int color_999999 = 2131558475;
        public static final int color_b2b2b2 = 2131558476;
        /**
         * Blank final, assigned in the static block below. It is not a compile-time constant, so
         * readers fetch it at run time, and it cannot be used as a switch case label or an annotation
         * value.
         */
        public static final int color_default_bg;
        public static final int color_e5ff5952 = 2131558478;
        public static final int color_e6e6e6 = 2131558479;
        public static final int color_ededed = 2131558480;
        public static final int color_edeeef = 2131558481;
        public static final int color_fa565a = 2131558482;
        public static final int color_fa5956 = 2131558484;
        public static final int color_fb8a84 = 2131558485;
        public static final int color_ff5952 = 2131558486;
        public static final int color_fff6d9 = 2131558488;
        public static final int color_ffffff = 2131558489;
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
        public static final int gray_4c4c4c = 2131558548;
        /**
         * Blank final like color_default_bg; its value is set in the static block.
         */
        public static final int gray_666666;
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
        /**
         * Blank final; its value is set in the static block, so it is read at run time rather than
         * inlined.
         */
        public static final int picker_slide_layout_bg;
        public static final int picker_title_bar_press = 2131558710;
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
         * Blank final; its value is set in the static block below.
         */
        public static final int white;
        public static final int white_50 = 2131558789;
        public static final int white_80 = 2131558790;
        public static final int white_90 = 2131558791;
        public static final int white_f2f0eb = 2131558792;
        public static final int white_f7f7f7 = 2131558793;

        //color
        public static final int abc_background_cache_hint_selector_material_dark = 2131558794;
        /**
         * These entries continue the same 0x0D type. For example, 2131558794 = 0x7F0D018A, entry 394.
         */
        public static final int abc_background_cache_hint_selector_material_light = 2131558795;
        public static final int abc_primary_text_disable_only_material_dark = 2131558796;
        public static final int abc_primary_text_disable_only_material_light = 2131558797;
        public static final int abc_primary_text_material_dark = 2131558798;
        public static final int abc_primary_text_material_light = 2131558799;
        public static final int abc_search_url_text = 2131558800;
        public static final int abc_secondary_text_material_dark = 2131558801;
        public static final int abc_secondary_text_material_light = 2131558802;
        public static final int switch_thumb_material_dark = 2131558820;
        public static final int switch_thumb_material_light = 2131558821;


        //color
        public static final int vpi__dark_theme = 2131558823;
        /**
         * Highest entry in this class: 2131558824 - 2131558400 = 424.
         */
        public static final int vpi__light_theme = 2131558824;

        /**
         * All members are static, so an instance carries no state. The constructor body exists only to
         * reference BreakPreverified.
         */
        public color() {
            try {
                // Only the class literal matters here; it makes this class refer to BreakPreverified.
                // Catching Throwable keeps a failure to load that class from escaping the constructor.
                Class<?> hpPreverifyClz = BreakPreverified.class;
            } catch(Throwable t) {

            }
        }

        static{
            // Each blank final must be assigned exactly once in this block. Dropping an assignment
            // fails compilation. Moving the value into the declaration turns the field into an inlined
            // constant. For example, 2131558477 = 0x7F0D004D, entry 77.
            color_default_bg = 2131558477;
            // 2131558549 - 2131558400 = entry 149.
            gray_666666 = 2131558549;
            picker_slide_layout_bg = 2131558709;
            // 2131558788 - 2131558400 = entry 388.
            white = 2131558788;
        }

    }

    /**
     * Dimension resource IDs, all with the 0x7F08 prefix. For example, added_size 2131230720 =
     * 0x7F080000, entry 0, so valid values fall within 2131230720..2131296255. Each value must match
     * the packaged resource table. Declaration order is not ID order, and it has no effect; only the
     * numbers are looked up.
     */
    public static final class dimen {
        /**
         * Initialized fields are compile-time constants inlined into reading classes. Changing one
         * requires those classes to be recompiled.
         */
        public static final int abc_action_bar_default_height_material = 2131230760;
        public static final int abc_action_bar_default_padding_material = 2131230761;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230775;
        /**
         * Declared after 2131230775 but numbered lower (entry 52). Do not reorder to renumber; the
         * value alone identifies the resource.
         */
        public static final int abc_action_bar_navigation_padding_start_material = 2131230772;
        public static final int abc_action_bar_overflow_padding_end_material = 2131230773;
        public static final int abc_action_bar_overflow_padding_start_material = 2131230776;
        public static final int abc_action_bar_stacked_max_height = 2131230777;
        public static final int abc_action_bar_stacked_tab_max_width = 2131230778;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230779;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230780;
        public static final int abc_action_button_min_height_material = 2131230781;
        public static final int abc_action_button_min_width_material = 2131230782;
        public static final int abc_action_button_min_width_overflow_material = 2131230783;
        public static final int abc_action_bar_content_inset_material = 2131230771;
        public static final int abc_action_bar_progress_bar_size = 2131230762;

        public static final int abc_button_inset_horizontal_material = 2131230784;
        public static final int abc_button_inset_vertical_material = 2131230785;
        public static final int abc_button_padding_horizontal_material = 2131230786;
        public static final int abc_button_padding_vertical_material = 2131230787;

        public static final int abc_control_corner_material = 2131230788;
        public static final int abc_control_inset_material = 2131230789;
        public static final int abc_control_padding_material = 2131230790;
        public static final int abc_dialog_list_padding_vertical_material = 2131230791;
        public static final int abc_dialog_min_width_major = 2131230792;
        public static final int abc_dialog_min_width_minor = 2131230793;
        public static final int abc_dialog_padding_material = 2131230794;
        public static final int abc_dialog_padding_top_material = 2131230795;
        public static final int abc_disabled_alpha_material_dark = 2131230796;
        public static final int abc_disabled_alpha_material_light = 2131230797;
        public static final int abc_dropdownitem_icon_width = 2131230798;
        public static final int abc_dropdownitem_text_padding_left = 2131230799;
        public static final int abc_dropdownitem_text_padding_right = 2131230800;
        public static final int abc_edit_text_inset_bottom_material = 2131230801;
        public static final int abc_edit_text_inset_horizontal_material = 2131230802;
        public static final int abc_edit_text_inset_top_material = 2131230803;
        public static final int abc_floating_window_z = 2131230804;
        public static final int abc_list_item_padding_horizontal_material = 2131230805;
        public static final int abc_panel_menu_list_width = 2131230806;
        public static final int abc_switch_padding = 2131230774;
        public static final int abc_text_size_body_1_material = 2131230808;
        public static final int abc_text_size_body_2_material = 2131230809;
        public static final int abc_text_size_button_material = 2131230810;
        public static final int abc_text_size_caption_material = 2131230811;
        public static final int abc_text_size_display_1_material = 2131230812;
        public static final int abc_text_size_display_2_material = 2131230813;
        public static final int abc_text_size_display_3_material = 2131230814;
        public static final int abc_text_size_display_4_material = 2131230815;
        public static final int abc_text_size_headline_material = 2131230816;
        public static final int abc_text_size_large_material = 2131230817;
        public static final int abc_text_size_medium_material = 2131230818;
        public static final int abc_text_size_menu_material = 2131230819;
        public static final int abc_text_size_small_material = 2131230820;
        public static final int abc_text_size_subhead_material = 2131230821;
        public static final int abc_text_size_subtitle_material_toolbar = 2131230763;
        public static final int abc_text_size_title_material = 2131230822;
        public static final int abc_text_size_title_material_toolbar = 2131230764;



        public static final int disabled_alpha_material_dark = 2131230855;
        public static final int disabled_alpha_material_light = 2131230856;



        public static final int activity_horizontal_margin = 2131230724;
        public static final int activity_vertical_margin = 2131230725;
        public static final int at_text_size = 2131230721;
        /**
         * Lowest ID in this class, entry 0.
         */
        public static final int added_size = 2131230720;

        public static final int reduce_size = 2131230723;


        public static final int tag_text_size = 2131230950;
        public static final int abc_alert_dialog_button_bar_height = 2131230759;
        public static final int abc_config_prefDialogWidth = 2131230765;
        public static final int dialog_fixed_height_major = 2131230767;
        public static final int dialog_fixed_height_minor = 2131230768;
        public static final int dialog_fixed_width_major = 2131230769;
        public static final int dialog_fixed_width_minor = 2131230770;
        public static final int abc_search_view_preferred_width = 2131230807;
        public static final int abc_search_view_text_min_width = 2131230766;

        public static final int default_circle_indicator_gap_width = 2131230832;
        public static final int default_circle_indicator_radius = 2131230833;
        public static final int default_circle_indicator_stroke_width = 2131230834;
        public static final int default_line_indicator_gap_width = 2131230835;
        public static final int default_line_indicator_line_width = 2131230836;
        public static final int default_line_indicator_stroke_width = 2131230837;
        public static final int default_title_indicator_clip_padding = 2131230838;
        public static final int default_title_indicator_footer_indicator_height = 2131230839;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131230840;
        public static final int default_title_indicator_footer_line_height = 2131230841;
        public static final int default_title_indicator_footer_padding = 2131230842;
        public static final int default_title_indicator_text_size = 2131230843;
        public static final int default_title_indicator_title_padding = 2131230844;
        public static final int default_title_indicator_top_padding = 2131230845;
        public static final int textsize_large = 2131230962;
        public static final int textsize_largex = 2131230963;
        public static final int textsize_normal = 2131230964;
        public static final int textsize_small = 2131230965;
        public static final int textsize_superxlarge = 2131230966;
        public static final int textsize_superxxlarge = 2131230967;
        public static final int textsize_xlarge = 2131230968;
        public static final int textsize_xsmall = 2131230969;
        public static final int textsize_xxlarge = 2131230970;


        //pick
        public static final int picker_album_cover_size;
        public static final int picker_base_text_size = 2131230929;
        /**
         * Blank final; its value comes from the static block.
         */
        public static final int picker_camera_poster_width;
        public static final int picker_grid_margin = 2131230931;
        /**
         * Blank final; its value comes from the static block.
         */
        public static final int picker_grid_spacing;
        public static final int notification_large_icon_height = 2131230920;
        public static final int notification_large_icon_width = 2131230921;
        public static final int notification_subtext_size = 2131230922;
        //pick

        public dimen() {
            // Only the reference to BreakPreverified counts here. A failure to load it is caught, so
            // constructing this class never throws from that line.
            try {
                Class<?> hpPreverifyClz = BreakPreverified.class;
            } catch(Throwable t) {

            }
        }

        static{
            // Each blank final above must be assigned exactly once here, or compilation fails. For
            // example, 2131230928 = 0x7F0800D0, entry 208.
            picker_album_cover_size = 2131230928;
            // 2131230930 - 2131230720 = entry 210.
            picker_camera_poster_width = 2131230930;
            // 2131230932 - 2131230720 = entry 212. Entries 208..212 are shared with
            // picker_base_text_size (209) and picker_grid_margin (211).
            picker_grid_spacing = 2131230932;
        }
    }

    /**
     * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Every value here starts with 0x7F02, so all share one package and one type,
     * and only the low 16 bits tell entries apart. The values must match the resource table packaged
     * with the app; a number that points at a different or missing entry fails or resolves to the
     * wrong drawable when it is looked up at runtime.
     */
    public static final class drawable {
        /**
         * This is the lowest ID in the class: 2130837504 = 0x7F020000, entry index 0. Subtract this
         * base from any other value to get its entry index.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_btn_borderless_material = 2130837505;
        public static final int abc_btn_check_material = 2130837506;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
        public static final int abc_btn_default_mtrl_shape = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static final int abc_cab_background_internal_bg = 2130837517;
        public static final int abc_cab_background_top_material = 2130837518;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static final int abc_dialog_material_background_dark = 2130837520;
        public static final int abc_dialog_material_background_light = 2130837521;
        public static final int abc_edit_text_material = 2130837522;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_clear_mtrl_alpha = 2130837524;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
        public static final int abc_item_background_holo_dark = 2130837535;
        public static final int abc_item_background_holo_light = 2130837536;
        public static final int abc_list_divider_mtrl_alpha = 2130837537;
        public static final int abc_list_focused_holo = 2130837538;
        public static final int abc_list_longpressed_holo = 2130837539;
        public static final int abc_list_pressed_holo_dark = 2130837540;
        public static final int abc_list_pressed_holo_light = 2130837541;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
        public static final int abc_list_selector_background_transition_holo_light = 2130837543;
        public static final int abc_list_selector_disabled_holo_dark = 2130837544;
        public static final int abc_list_selector_disabled_holo_light = 2130837545;
        public static final int abc_list_selector_holo_dark = 2130837546;
        public static final int abc_list_selector_holo_light = 2130837547;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
        public static final int abc_popup_background_mtrl_mult = 2130837549;
        public static final int abc_ratingbar_full_material = 2130837550;
        public static final int abc_spinner_mtrl_am_alpha = 2130837551;
        public static final int abc_spinner_textfield_background_material = 2130837552;
        public static final int abc_switch_thumb_material = 2130837553;
        public static final int abc_switch_track_mtrl_alpha = 2130837554;
        public static final int abc_tab_indicator_material = 2130837555;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
        public static final int abc_text_cursor_mtrl_alpha = 2130837557;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
        public static final int abc_textfield_default_mtrl_alpha = 2130837559;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
        public static final int abc_textfield_search_material = 2130837562;
        /**
         * The numbers jump from 2130837562 to 2130837628 (0x7F02007C, entry 124). Entries in the gap
         * belong to the same table but have no field in this class. Do not fill the gap by counting
         * up, and do not assume consecutive names have consecutive IDs.
         */
        public static final int bg_like_icon = 2130837628;
        public static final int bg_like_icon_un_s = 2130837629;
        public static final int bg_tsj = 2130837647;
        public static final int brannan_contrast = 2130837655;
        public static final int brannan_luma = 2130837656;
        public static final int brannan_process = 2130837657;
        public static final int brannan_screen = 2130837658;
        public static final int btn_blue_bottom_disable = 2130837664;
        public static final int btn_blue_bottom_normal = 2130837665;
        public static final int btn_blue_bottom_pressed = 2130837666;
        public static final int btn_blue_bottom_selector = 2130837667;
        public static final int btn_close_white = 2130837673;
        public static final int btn_crop_operator = 2130837674;
        public static final int btn_crop_pressed = 2130837675;
        public static final int btn_gray_bottom_disable = 2130837676;
        public static final int btn_gray_bottom_normal = 2130837677;
        public static final int btn_gray_bottom_pressed = 2130837678;
        public static final int btn_gray_bottom_selector = 2130837679;
        public static final int btn_like = 2130837680;
        public static final int btn_unlike = 2130837689;
        public static final int buyer_search_icon = 2130837691;
        public static final int camera_crop_height = 2130837693;
        public static final int camera_crop_width = 2130837694;
        public static final int cccc = 2130837700;
        public static final int cleam = 2130837725;
        public static final int close_btn_bg = 2130837726;
        /**
         * This value, 2130839380 (entry 1876), comes right after zoe's 2130839379, not in alphabetical
         * order with its neighbours. The same holds for light_gray, notification_template_icon_bg,
         * transparent, transparent_f5 and white, which fill entries 1876 to 1881. Sorting by name does
         * not sort by value.
         */
        public static final int dd = 2130839380;
        public static final int dialog_button1 = 2130837773;
        public static final int dialog_button1_selected = 2130837774;
        public static final int dialog_button1_selector = 2130837775;
        public static final int dialog_button2 = 2130837776;
        public static final int dialog_button2_selected = 2130837777;
        public static final int dialog_button2_selector = 2130837778;
        public static final int dialog_top = 2130837779;
        public static final int earlybird_blowout = 2130837793;
        public static final int earlybird_curves = 2130837794;
        public static final int earlybird_map = 2130837795;
        public static final int earlybird_overlay_map = 2130837796;
        public static final int home_logo = 2130837902;
        public static final int hot_tag_text_bg = 2130837906;
        public static final int ic_picker_btn_magicsticker_normal = 2130837969;
        public static final int ic_picker_btn_magicsticker_pressed = 2130837970;
        public static final int ic_picker_camera_poster_thumb_default = 2130837971;
        public static final int ic_picker_magicsticker_bg = 2130837972;
        public static final int ic_picker_poster_flip = 2130837973;
        public static final int ic_picker_thumbnail_border = 2130837998;
        public static final int ic_rotate_left = 2130838001;
        public static final int ic_rotate_right = 2130838002;
        public static final int icon_brand = 2130838036;
        public static final int icon_buyer_dynamic_like = 2130838044;
        public static final int icon_buyer_un = 2130838050;
        public static final int icon_delete_gray = 2130838090;
        public static final int icon_like_gery = 2130838123;
        public static final int icon_liked = 2130838135;
        public static final int icon_location = 2130838139;
        public static final int icon_logo = 2130838145;
        public static final int icon_lvnomore = 2130838147;
        public static final int icon_notification = 2130838166;
        public static final int icon_seacher_red = 2130838192;
        public static final int icon_stock_s = 2130838252;
        public static final int icon_stock_u = 2130838254;
        public static final int icon_unlike = 2130838262;
        public static final int im_empty = 2130838387;
        public static final int in1977_map = 2130838576;
        public static final int indicator_autocrop = 2130838577;
        public static final int inkwell_map = 2130838580;
        public static final int label_tsj = 2130838591;
        /**
         * 2130839381 is out of order with the names around it. It sits in the block numbered after
         * zoe, as noted for dd.
         */
        public static final int light_gray = 2130839381;
        public static final int lightly_tag_bg_flipped = 2130838628;
        public static final int lightly_tag_bg_normal = 2130838629;
        public static final int lightly_tag_brand_icon = 2130838630;
        public static final int lightly_tag_people_icon = 2130838631;
        public static final int lightly_tag_scale_dot = 2130838632;
        public static final int lightly_tag_spread_dot = 2130838633;
        public static final int loading_red = 2130838641;
        public static final int loading_red_progressbar = 2130838642;
        public static final int mine_favor_empty = 2130838685;
        public static final int mine_share_order_list_empty = 2130838692;
        public static final int mine_voucher_empty = 2130838694;
        /**
         * 2130839382 belongs to the block numbered after zoe, not to the entries around it in name
         * order.
         */
        public static final int notification_template_icon_bg = 2130839382;
        public static final int num_picker_decr = 2130838707;
        public static final int num_picker_decrement = 2130838708;
        public static final int num_picker_decrement_dis = 2130838709;
        public static final int num_picker_decrement_s = 2130838710;
        public static final int num_picker_frame_left = 2130838711;
        public static final int num_picker_frame_mid = 2130838712;
        public static final int num_picker_frame_right = 2130838713;
        public static final int num_picker_incr = 2130838714;
        public static final int num_picker_increment = 2130838715;
        public static final int num_picker_increment_dis = 2130838716;
        public static final int num_picker_increment_s = 2130838717;
        public static final int orderlist_empty = 2130838725;
        public static final int overlay_map = 2130838726;
        public static final int pay_result_alert = 2130838778;
        public static final int paysdk_tsj_progress_drawable = 2130838803;
        public static final int pciker_camera_focus_line = 2130838823;
        public static final int picker_album = 2130838833;
        public static final int picker_album_arrow_right = 2130838834;
        public static final int picker_arrow_expand = 2130838835;
        public static final int picker_arrow_shrink = 2130838836;
        public static final int picker_btn_camera_booster_off_normal = 2130838837;
        public static final int picker_btn_camera_booster_on_normal = 2130838838;
        public static final int picker_btn_camera_booster_press = 2130838839;
        public static final int picker_btn_camera_front_normal = 2130838840;
        public static final int picker_btn_camera_poster_switch = 2130838841;
        public static final int picker_btn_camera_ratio_11 = 2130838842;
        public static final int picker_btn_camera_ratio_34 = 2130838843;
        public static final int picker_btn_capture = 2130838844;
        public static final int picker_btn_capture_normal = 2130838845;
        public static final int picker_btn_capture_press = 2130838846;
        public static final int picker_btn_flash_auto = 2130838847;
        public static final int picker_btn_flash_off = 2130838848;
        public static final int picker_btn_flash_on = 2130838849;
        public static final int picker_camera = 2130838850;
        public static final int picker_camera_back_normal = 2130838851;
        public static final int picker_camera_back_press = 2130838852;
        public static final int picker_camera_bg = 2130838853;
        public static final int picker_camera_cut11_nomal = 2130838854;
        public static final int picker_camera_cut11_press = 2130838855;
        public static final int picker_camera_cut34_normal = 2130838856;
        public static final int picker_camera_cut34_press = 2130838857;
        public static final int picker_camera_dividing_off = 2130838858;
        public static final int picker_camera_flash_off_normal = 2130838859;
        public static final int picker_camera_flash_on_normal = 2130838860;
        public static final int picker_camera_flash_on_press = 2130838861;
        public static final int picker_camera_flashlight_auto_normal = 2130838862;
        public static final int picker_camera_flashlight_auto_press = 2130838863;
        public static final int picker_camera_front_press = 2130838864;
        public static final int picker_choice_album_item_bg = 2130838865;
        public static final int picker_choice_album_item_normal = 2130838866;
        public static final int picker_choice_album_item_pressed = 2130838867;
        public static final int picker_default_blur_bg = 2130838868;
        public static final int picker_drag_image = 2130838869;
        public static final int picker_gallery_image_preview_selected = 2130838870;
        public static final int picker_gallery_image_preview_unselected = 2130838871;
        public static final int picker_guide_img = 2130838872;
        public static final int picker_ic_image_selected = 2130838873;
        public static final int picker_image_picker_cell_checkbox = 2130838874;
        public static final int picker_liyifeng_guide_img = 2130838875;
        public static final int picker_pager_count_bg = 2130838876;
        public static final int picker_pager_item_shadow = 2130838877;
        public static final int picker_red_point = 2130838878;
        public static final int picker_selector_camera_booster_off = 2130838879;
        public static final int picker_selector_camera_booster_on = 2130838880;
        public static final int picker_switchfilter_guide_img = 2130838881;
        public static final int picker_title_close = 2130838882;
        public static final int picker_title_close_normal = 2130838883;
        public static final int picker_title_close_press = 2130838884;
        public static final int picker_title_text_color = 2130838885;
        public static final int pink_color = 2130838886;
        public static final int point_select = 2130838894;
        public static final int point_unselect = 2130838895;
        public static final int pop_cancel = 2130838897;
        public static final int pop_share_tab_bg = 2130838903;
        public static final int progress_tsj = 2130838908;
        public static final int red_circle = 2130838931;
        public static final int red_color = 2130838932;
        public static final int rise_map = 2130838938;
        public static final int rookiecam_mild = 2130838939;
        public static final int sdk_amaro_map = 2130838941;
        public static final int sdk_blackboard_1024 = 2130838942;
        public static final int sdk_brannan_blowout = 2130838943;
        public static final int seacher_empty = 2130838944;
        public static final int search_icon = 2130838946;
        public static final int search_icon_red = 2130838947;
        public static final int selector_camera_round_corner = 2130838960;
        public static final int selector_crop_button = 2130838966;
        public static final int selector_indicator = 2130838977;
        public static final int selector_indicator_white_red = 2130838979;
        public static final int selector_red_button = 2130838984;
        public static final int shap_lv_search_bg_white = 2130839074;
        public static final int shap_red_button_enable = 2130839082;
        public static final int shap_red_button_unselected = 2130839089;
        public static final int shap_red_button_white_unselected = 2130839091;
        public static final int shap_red_circle = 2130839092;
        public static final int shap_share_lable_bg = 2130839098;
        public static final int shape_round_corner = 2130839133;
        public static final int shape_search_et_bg = 2130839134;
        public static final int shape_toast_bg = 2130839144;
        public static final int shape_top_progressdialog = 2130839145;
        public static final int shape_toplist_bg = 2130839146;
        public static final int sharp_indicator_n = 2130839204;
        public static final int sharp_indicator_s_white = 2130839206;
        public static final int sharp_white_bg = 2130839208;
        public static final int sharp_white_bg_corner = 2130839209;
        public static final int sharp_white_bg_f5 = 2130839210;
        public static final int shenfenzheng_back = 2130839211;
        public static final int shenfenzheng_front = 2130839212;
        public static final int sierra_map = 2130839218;
        public static final int sierra_vignette = 2130839219;
        public static final int sticker_btn_hflip = 2130839234;
        public static final int thumbnail_border = 2130839290;
        public static final int toast_bg = 2130839297;
        public static final int toaster_color_shift = 2130839298;
        public static final int toaster_curves = 2130839299;
        public static final int toaster_metal = 2130839300;
        public static final int toaster_overlay_map_warm = 2130839301;
        public static final int toaster_soft_light = 2130839302;
        public static final int top_back_red = 2130839304;
        public static final int top_cart_red = 2130839306;
        public static final int top_share_red = 2130839310;
        public static final int transform_btn_bg = 2130839315;
        /**
         * transparent (2130839383) and transparent_f5 (2130839384) are numbered after zoe, yet travel,
         * listed below them, has the lower 2130839326.
         */
        public static final int transparent = 2130839383;
        public static final int transparent_f5 = 2130839384;
        public static final int travel = 2130839326;
        public static final int vignette_map = 2130839347;
        public static final int vpi__tab_indicator = 2130839366;
        public static final int vpi__tab_selected_focused_holo = 2130839367;
        public static final int vpi__tab_selected_holo = 2130839368;
        public static final int vpi__tab_selected_pressed_holo = 2130839369;
        public static final int vpi__tab_unselected_focused_holo = 2130839370;
        public static final int vpi__tab_unselected_holo = 2130839371;
        public static final int vpi__tab_unselected_pressed_holo = 2130839372;
        public static final int wheel_bg = 2130839373;
        public static final int wheel_val = 2130839374;
        /**
         * white (2130839385, entry 1881) is the highest ID in this class, even though white_circle,
         * listed right after it, is 2130839375. Comparing or ranging over these IDs by name order
         * gives wrong results.
         */
        public static final int white = 2130839385;
        public static final int white_circle = 2130839375;
        public static final int xpro_map = 2130839378;
        /**
         * No two fields in this class share a value. A reverse lookup from ID to name depends on that,
         * so a new field needs a number not already used here.
         */
        public static final int zoe = 2130839379;

        /**
         * The class holds only static constants. This constructor's sole effect is the class-literal
         * reference below, and no field of the instance is set.
         */
        public drawable() {
            // Referencing the hotpatch class keeps this class from being preverified
            try {
                // A class literal is resolved when this line runs, so a missing BreakPreverified class
                // raises NoClassDefFoundError here. Catching Throwable keeps construction from failing
                // in that case. The local variable is never read; the reference itself is what counts,
                // so removing the line removes the effect described above.
                Class<BreakPreverified> hotpatchClass = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Android resource view ids. Each value is the number the packaged resource table assigns to that
     * name, so it has to match the resources built with the app. Views are looked up by this number at
     * run time, not by the field name.
     */
    public static final class id {
      /**
       * Every field is a static final int compile-time constant, so javac copies the number into each
       * class that reads it. A changed value only reaches those readers after they are recompiled.
       */
      public static final int action = 2131625110;
      /**
       * Numbers follow no arithmetic pattern: action is 2131625110 while action0 is 2131626319. Always
       * refer to the field and never compute an id from a neighbouring one.
       */
      public static final int action0 = 2131626319;
      public static final int action_bar = 2131624046;
      public static final int action_bar_activity_content = 2131623936;
      public static final int action_bar_container = 2131624045;
      public static final int action_bar_root = 2131624041;
      public static final int action_bar_spinner = 2131623937;
      public static final int action_bar_subtitle = 2131624018;
      public static final int action_bar_title = 2131624017;
      public static final int action_context_bar = 2131624047;
      public static final int action_divider = 2131626323;
      public static final int action_menu_divider = 2131623938;
      public static final int action_menu_presenter = 2131623939;
      public static final int action_mode_bar = 2131624043;
      public static final int action_mode_bar_stub = 2131624042;
      public static final int action_mode_close_button = 2131624019;
      public static final int activity_chooser_view_content = 2131624020;
      public static final int album_arrow = 2131626539;
      public static final int album_list = 2131624468;
      public static final int alertTitle = 2131624030;
      public static final int always = 2131624000;
      public static final int auto_flash_icon = 2131626521;
      public static final int auto_scroll_banner = 2131626691;
      public static final int auto_scroll_view_indicator = 2131626692;
      public static final int beginning = 2131623992;
      public static final int bg_view = 2131626507;
      public static final int bottom = 2131624010;
      public static final int bottomCoverView = 2131626543;
      public static final int btn1 = 2131624382;
      public static final int btn2 = 2131626711;
      public static final int btn_booster = 2131626517;
      public static final int btn_close_camera = 2131626515;
      public static final int btn_comment = 2131626705;
      public static final int btn_delete = 2131626710;
      public static final int btn_hide_camera = 2131626512;
      public static final int btn_next = 2131624291;
      public static final int btn_poster_switch = 2131626544;
      public static final int btn_search = 2131626749;
      public static final int btn_showImage = 2131626511;
      public static final int btn_text_topbar_right = 2131626798;
      public static final int btn_topbar_left = 2131624087;
      public static final int btn_topbar_right = 2131626795;
      public static final int btn_topbar_right2 = 2131626796;
      public static final int buttonPanel = 2131624036;
      public static final int cameraBooster = 2131626527;
      public static final int camera_img = 2131625267;
      public static final int camera_preview_layout = 2131626523;
      public static final int camera_preview_view = 2131626524;
      public static final int camera_tools_view = 2131626514;
      public static final int cancel_action = 2131626320;
      public static final int captureView = 2131626528;
      public static final int capture_image_button = 2131626529;
      public static final int change_camera = 2131626518;
      public static final int checkbox = 2131624038;
      public static final int chronometer = 2131626325;
      public static final int collapseActionView = 2131624001;
      public static final int container = 2131624416;
      public static final int contentPanel = 2131624031;
      public static final int content_view = 2131626506;
      public static final int custom = 2131624035;
      public static final int customPanel = 2131624034;
      public static final int custom_notification_icon = 2131626602;
      public static final int custom_notification_text = 2131626604;
      public static final int custom_notification_title = 2131626603;
      public static final int decor_content_parent = 2131624044;
      public static final int default_activity_button = 2131624023;
      public static final int dialog = 2131624005;
      public static final int disableHome = 2131623975;
      public static final int discard = 2131625111;
      public static final int drag_image_view = 2131626551;
      public static final int drag_view = 2131626550;
      public static final int drager_layout = 2131626545;
      public static final int dropdown = 2131624006;
      public static final int edit_query = 2131624048;
      public static final int edt_input = 2131626709;
      public static final int end = 2131623993;
      public static final int end_padder = 2131626329;
      public static final int et_comment = 2131624100;
      public static final int expand_activities_button = 2131624021;
      public static final int expanded_menu = 2131624037;
      public static final int fl_root = 2131624683;
      public static final int flash = 2131626519;
      public static final int flash_icon = 2131626520;
      public static final int fragment_container = 2131626509;
      public static final int gallery_album_cover = 2131624470;
      public static final int gallery_album_item = 2131624469;
      public static final int gallery_album_name = 2131624471;
      public static final int gallery_album_num = 2131626541;
      public static final int grid_camera = 2131625266;
      public static final int grid_checkbox = 2131625270;
      public static final int grid_checkbox_clicker = 2131625272;
      public static final int grid_image = 2131625269;
      public static final int grid_imageindex = 2131625271;
      public static final int grid_view = 2131626549;
      public static final int guide_bg = 2131626532;
      public static final int guide_filter_switch_view = 2131626536;
      public static final int guide_image_view = 2131626534;
      public static final int guide_liyifeng_view = 2131626535;
      public static final int guide_view = 2131626533;
      public static final int home = 2131623944;
      public static final int homeAsUp = 2131623976;
      public static final int icon = 2131624025;
      public static final int ifRoom = 2131624002;
      public static final int image = 2131624022;
      public static final int image_custom_notification_ll = 2131626600;
      public static final int image_picker_content_cell3 = 2131625268;
      public static final int img_camera_poster_thumb = 2131625916;
      public static final int img_content = 2131626510;
      public static final int img_masker = 2131625917;
      public static final int img_tip = 2131624906;
      public static final int img_topbar_titile = 2131626794;
      public static final int img_voucher_i = 2131626793;
      public static final int indicator_lay = 2131626547;
      public static final int info = 2131626328;
      public static final int iv_cart_tip = 2131624362;
      public static final int iv_like = 2131624179;
      public static final int iv_select = 2131626531;
      public static final int lay_empty = 2131624905;
      public static final int lay_nomore = 2131624685;
      public static final int layout_bg = 2131625915;
      public static final int layout_bottom_bar = 2131624119;
      public static final int layout_content = 2131624330;
      public static final int layout_footview = 2131624684;
      public static final int line1 = 2131626324;
      public static final int line3 = 2131626327;
      public static final int listMode = 2131623972;
      public static final int list_item = 2131624024;
      public static final int ll_share_order_pop_filter = 2131625963;
      public static final int ll_whole = 2131624243;
      public static final int main_lay = 2131626537;
      public static final int media_actions = 2131626322;
      public static final int middle = 2131623994;
      public static final int multiply = 2131624012;
      public static final int never = 2131624003;
      public static final int none = 2131623977;
      public static final int normal = 2131623973;
      public static final int notification_big_picture = 2131626601;
      public static final int pager_indicator = 2131626548;
      public static final int parentPanel = 2131624027;
      public static final int pb = 2131626513;
      public static final int picker_decrement = 2131626330;
      public static final int picker_increment = 2131626332;
      public static final int picker_input = 2131626331;
      public static final int poster_image_view = 2131626525;
      public static final int preview_image = 2131624456;
      public static final int preview_layout = 2131626522;
      public static final int preview_ratio = 2131626516;
      public static final int progress_circular = 2131623959;
      public static final int progress_horizontal = 2131623960;
      public static final int progressbar = 2131624375;
      public static final int radio = 2131624040;
      public static final int rl_gallery_album_name = 2131626540;
      public static final int rl_whole = 2131624306;
      public static final int rotateLeft = 2131625112;
      public static final int rotateRight = 2131625113;
      public static final int rv_camera_poster = 2131626552;
      /**
       * Names are unique only within one resource kind. The same name save is 2131625114 here but
       * 2131166003 in R$string, so the class must match the kind of resource being looked up.
       */
      public static final int save = 2131625114;
      public static final int screen = 2131624013;
      public static final int scrollView = 2131624032;
      public static final int search_badge = 2131624050;
      public static final int search_bar = 2131624049;
      public static final int search_button = 2131624051;
      public static final int search_close_btn = 2131624056;
      public static final int search_edit_frame = 2131624052;
      public static final int search_go_btn = 2131624058;
      public static final int search_mag_icon = 2131624053;
      public static final int search_plate = 2131624054;
      public static final int search_src_text = 2131624055;
      public static final int search_voice_btn = 2131624059;
      public static final int select_dialog_listview = 2131624060;
      public static final int shortcut = 2131624039;
      public static final int showCustom = 2131623978;
      public static final int showHome = 2131623979;
      public static final int showTitle = 2131623980;
      public static final int slideLayout = 2131626526;
      public static final int split_action_bar = 2131623961;
      public static final int src_atop = 2131624014;
      public static final int src_in = 2131624015;
      public static final int src_over = 2131624016;
      public static final int status_bar_latest_event_content = 2131626321;
      public static final int submit_area = 2131624057;
      public static final int tabMode = 2131623974;
      public static final int tag_first = 2131623962;
      public static final int tag_four = 2131623963;
      public static final int tag_position = 2131623964;
      public static final int tag_second = 2131623965;
      public static final int tag_third = 2131623966;
      public static final int text = 2131624624;
      public static final int text0 = 2131626281;
      public static final int text2 = 2131626326;
      public static final int textSpacerNoButtons = 2131624033;
      public static final int text_sticker_image = 2131623967;
      public static final int text_sticker_lyt = 2131623968;
      public static final int time = 2131624657;
      public static final int title = 2131624026;
      public static final int title_bg = 2131626557;
      public static final int title_center_text = 2131626556;
      public static final int title_image_count = 2131626555;
      public static final int title_lay = 2131626508;
      public static final int title_left_close = 2131626553;
      public static final int title_right_next = 2131626554;
      public static final int title_template = 2131624029;
      public static final int top = 2131624011;
      public static final int topCoverView = 2131626542;
      public static final int topPanel = 2131624028;
      public static final int top_view = 2131626546;
      public static final int triangle = 2131624008;
      public static final int tv_0 = 2131624131;
      public static final int tv_1 = 2131624141;
      public static final int tv_action_name = 2131626530;
      public static final int tv_camera_poster_name = 2131625918;
      public static final int tv_content = 2131626706;
      public static final int tv_count = 2131624975;
      public static final int tv_empty_click = 2131624910;
      public static final int tv_left = 2131624514;
      public static final int tv_like = 2131624586;
      public static final int tv_message = 2131624706;
      public static final int tv_more = 2131624686;
      public static final int tv_right2 = 2131626797;
      public static final int tv_search = 2131624252;
      public static final int tv_search_text = 2131624251;
      public static final int tv_share_top_all = 2131625964;
      public static final int tv_share_top_follow = 2131625965;
      public static final int tv_status = 2131625028;
      public static final int tv_tip = 2131624285;
      public static final int tv_title = 2131624088;
      public static final int tv_topbar_titile = 2131626674;
      public static final int underline = 2131624009;
      public static final int up = 2131623969;
      public static final int useLogo = 2131623981;
      public static final int view_float = 2131626538;
      public static final int view_line = 2131626792;
      public static final int viewpager = 2131625471;
      public static final int withText = 2131624004;
      public static final int wrap_content = 2131624007;
  
      /**
       * Members are all static, so no instance is needed to read them. The constructor only touches
       * BreakPreverified.
       */
      public id() {
        // The class literal makes this class refer to BreakPreverified. Catching Throwable means a
        // failure to load that class, such as NoClassDefFoundError, never stops construction.
        try {
          Class localClass = BreakPreverified.class;
          return;
        } catch (Throwable localThrowable) {
          // Both paths return normally, so construction succeeds whether or not the class literal
          // resolved.
          return;
        }
      }
    }

    /**
     * Android resource ids for integer values. The numbers name entries in the resource table and are
     * not the integer values themselves.
     */
    public static final class integer {
      public static final int abc_config_activityDefaultDur = 2131361794;
      public static final int abc_config_activityShortDur = 2131361795;
      public static final int abc_max_action_buttons = 2131361793;
      public static final int cancel_button_image_alpha = 2131361796;
      public static final int default_circle_indicator_orientation = 2131361797;
      public static final int default_title_indicator_footer_indicator_style = 2131361798;
      public static final int default_title_indicator_line_position = 2131361799;
      public static final int default_underline_indicator_fade_delay = 2131361800;
      public static final int default_underline_indicator_fade_length = 2131361801;
      public static final int left_in_anima_duration = 2131361802;
      public static final int left_out_anima_duration = 2131361803;
      /**
       * Ids here are not dense: 2131361803 is followed by 2131361806. Never derive one id by adding to
       * another.
       */
      public static final int status_bar_notification_info_maxnum = 2131361806;
  
      /**
       * Same pattern as the other resource classes: a class literal reference whose load failure is
       * swallowed.
       */
      public integer() {
        try {
          Class localClass = BreakPreverified.class;
          return;
        } catch (Throwable localThrowable) {
          return;
        }
      }
    }

    /**
     * Android resource ids for layout files, passed by number when inflating a layout. As compile-time
     * constants they are copied into readers at compile time, so a renumbered layout needs those
     * readers rebuilt.
     */
    public static final class layout {
      public static final int abc_action_bar_title_item = 2130968576;
      public static final int abc_action_bar_up_container = 2130968577;
      public static final int abc_action_bar_view_list_nav_layout = 2130968578;
      public static final int abc_action_menu_item_layout = 2130968579;
      public static final int abc_action_menu_layout = 2130968580;
      public static final int abc_action_mode_bar = 2130968581;
      public static final int abc_action_mode_close_item_material = 2130968582;
      public static final int abc_activity_chooser_view = 2130968583;
      public static final int abc_activity_chooser_view_list_item = 2130968584;
      public static final int abc_alert_dialog_material = 2130968585;
      public static final int abc_dialog_title_material = 2130968586;
      public static final int abc_expanded_menu_layout = 2130968587;
      public static final int abc_list_menu_item_checkbox = 2130968588;
      public static final int abc_list_menu_item_icon = 2130968589;
      public static final int abc_list_menu_item_layout = 2130968590;
      public static final int abc_list_menu_item_radio = 2130968591;
      public static final int abc_popup_menu_item_layout = 2130968592;
      public static final int abc_screen_content_include = 2130968593;
      public static final int abc_screen_simple = 2130968594;
      public static final int abc_screen_simple_overlay_action_mode = 2130968595;
      public static final int abc_screen_toolbar = 2130968596;
      public static final int abc_search_dropdown_item_icons_2line = 2130968597;
      public static final int abc_search_view = 2130968598;
      public static final int abc_select_dialog_material = 2130968599;
      public static final int abc_simple_dropdown_hint = 2130968600;
      /**
       * The sequence jumps here from 2130968600 to 2130968764, so ids cannot be inferred from position
       * in this list or from neighbouring entries.
       */
      public static final int cell_footview = 2130968764;
      public static final int cell_page_tipview_new = 2130968820;
      public static final int cell_tipview = 2130968867;
      public static final int cropimage = 2130968889;
      public static final int item_tab_indicator = 2130969135;
      public static final int layout_camera_poster_item = 2130969147;
      public static final int like_view = 2130969158;
      public static final int list_tab_pop_view = 2130969159;
      public static final int main = 2130969162;
      public static final int newtoast = 2130969218;
      public static final int notification_media_action = 2130969223;
      public static final int notification_media_cancel_action = 2130969224;
      public static final int notification_template_big_media = 2130969225;
      public static final int notification_template_big_media_narrow = 2130969226;
      public static final int notification_template_lines = 2130969227;
      public static final int notification_template_media = 2130969228;
      public static final int notification_template_part_chronometer = 2130969229;
      public static final int notification_template_part_time = 2130969230;
      public static final int num_picker_layout = 2130969231;
      public static final int picker_activity_album_choice = 2130969265;
      public static final int picker_activity_camera = 2130969266;
      public static final int picker_big_image_preview = 2130969267;
      public static final int picker_fragment_camera = 2130969268;
      public static final int picker_grid_item_camera = 2130969269;
      public static final int picker_grid_item_image = 2130969270;
      public static final int picker_guide_view = 2130969271;
      public static final int picker_id_fragment_camera = 2130969273;
      public static final int picker_item_album_choice = 2130969274;
      public static final int picker_layout_camerbooster = 2130969275;
      public static final int picker_layout_focus_view = 2130969276;
      public static final int picker_main_base_act = 2130969277;
      public static final int picker_pager_item_view = 2130969278;
      public static final int picker_title_view = 2130969279;
      public static final int push_image_custom_notification = 2130969294;
      public static final int push_operations_custom_notification = 2130969295;
      public static final int push_system_custom_notification = 2130969296;
      public static final int select_dialog_item_material = 2130969305;
      public static final int select_dialog_multichoice_material = 2130969306;
      public static final int select_dialog_singlechoice_material = 2130969307;
      public static final int support_simple_spinner_dropdown_item = 2130969315;
      public static final int view_autoscroll_banner = 2130969334;
      public static final int view_comment_send = 2130969340;
      public static final int view_delete_et = 2130969343;
      public static final int view_dialog = 2130969344;
      public static final int view_photoview_flipper = 2130969356;
      public static final int view_progress = 2130969357;
      public static final int view_search_topbar = 2130969359;
      public static final int view_topbar = 2130969387;
  
      /**
       * The constructor has no effect beyond touching BreakPreverified. A Throwable from loading it is
       * caught, so creating an instance never fails for that reason.
       */
      public layout() {
        try {
          Class localClass = BreakPreverified.class;
          return;
        } catch (Throwable localThrowable) {
          return;
        }
      }
    }

    /**
     * Android resource ids for mipmap images, used by number at run time.
     */
    public static final class mipmap {
      public static final int notification_app_icon = 2130903044;
      public static final int notification_app_icon_small = 2130903045;
  
      /**
       * Any Throwable from the class literal is caught, so construction still returns normally.
       */
      public mipmap() {
        try {
          Class localClass = BreakPreverified.class;
          return;
        } catch (Throwable localThrowable) {
          return;
        }
      }
    }

    /**
     * Android resource ids for raw resource files, opened by number at run time. Names are used
     * exactly as they appear in the resource set.
     */
    public static final class raw {
      public static final int adjust_colortype = 2131099648;
      public static final int adjust_contrast = 2131099649;
      public static final int adjust_luminance = 2131099650;
      public static final int adjust_saturation = 2131099651;
      /**
       * Numbers skip from 2131099651 to 2131099654 here, so an id is never the previous one plus one.
       */
      public static final int horizental_gauss_blue = 2131099654;
      public static final int horizental_gauss_blur_line = 2131099655;
      public static final int oil_painting = 2131099659;
      public static final int red_mei_fu = 2131099661;
      public static final int sharp_of_smooth_skin = 2131099662;
      public static final int simple_oil_painting = 2131099663;
      public static final int sobel_edge_detect = 2131099664;
      public static final int toon_fragment = 2131099665;
      public static final int vertical_gauss_blur_line = 2131099666;
  
      /**
       * Same guarded class literal reference as in the other resource classes. A load failure is
       * swallowed.
       */
      public raw() {
        try {
          Class localClass = BreakPreverified.class;
          return;
        } catch (Throwable localThrowable) {
          return;
        }
      }
    }

    /**
     * Android resource ids for strings. Text is fetched by this number at run time, and the field
     * value is not the text.
     */
    public static final class string {
      public static final int abc_action_bar_home_description = 2131165185;
      /**
       * Ids are not grouped by name prefix: this entry is 2131165498 while the neighbouring
       * abc_action_bar_home_description is 2131165185. Rely on the field rather than on any ordering.
       */
      public static final int abc_action_bar_home_description_format = 2131165498;
      public static final int abc_action_bar_home_subtitle_description_format = 2131165499;
      public static final int abc_action_bar_up_description = 2131165186;
      public static final int abc_action_menu_overflow_description = 2131165187;
      public static final int abc_action_mode_done = 2131165188;
      public static final int abc_activity_chooser_view_see_all = 2131165189;
      public static final int abc_activitychooserview_choose_application = 2131165190;
      public static final int abc_search_hint = 2131165500;
      public static final int abc_searchview_description_clear = 2131165191;
      public static final int abc_searchview_description_query = 2131165192;
      public static final int abc_searchview_description_search = 2131165193;
      public static final int abc_searchview_description_submit = 2131165194;
      public static final int abc_searchview_description_voice = 2131165195;
      public static final int abc_shareactionprovider_share_with = 2131165196;
      public static final int abc_shareactionprovider_share_with_application = 2131165197;
      public static final int abc_toolbar_collapse_description = 2131165501;
      public static final int action_settings = 2131165503;
      public static final int app_name = 2131165506;
      public static final int cancel = 2131165536;
      public static final int cancel_download = 2131165537;
      public static final int hello_world = 2131165591;
      public static final int list_nomore = 2131165737;
      public static final int loginfail_tsj = 2131165744;
      public static final int logining_tsj = 2131165745;
      public static final int net_err = 2131165838;
      public static final int net_err_xd = 2131165839;
      public static final int no_storage_card = 2131165846;
      public static final int no_such_app_for_now = 2131165847;
      public static final int not_enough_space = 2131165848;
      public static final int picker_album = 2131165973;
      public static final int picker_camera = 2131165974;
      public static final int picker_camera_dir_name = 2131165975;
      public static final int picker_dialog_open_camera_faild_title = 2131165976;
      public static final int picker_dialog_yes = 2131165977;
      public static final int picker_title_center_next = 2131165978;
      public static final int picker_title_no_photo = 2131165979;
      public static final int picker_title_right_next = 2131165980;
      public static final int preparing_card = 2131165984;
      public static final int rotate = 2131166001;
      /**
       * save here is 2131166003, unlike R.id.save at 2131625114. Passing the view id where a string id
       * is expected refers to a different or absent resource.
       */
      public static final int save = 2131166003;
      public static final int saving_image = 2131166004;
      public static final int server_err = 2131166017;
      public static final int share_a_da = 2131166019;
      public static final int share_a_good = 2131166020;
      public static final int share_a_picture = 2131166021;
      public static final int share_fail = 2131166027;
      public static final int share_low_wechat = 2131166028;
      public static final int share_need_reauth = 2131166029;
      public static final int share_no_qq = 2131166030;
      public static final int share_no_qq_zone = 2131166031;
      public static final int share_no_sdcard = 2131166032;
      public static final int share_no_wechat = 2131166033;
      public static final int share_save_fail = 2131166034;
      public static final int share_save_success = 2131166035;
      public static final int share_success = 2131166038;
      public static final int status_bar_notification_info_overflow = 2131166055;
      public static final int tips_net_offline = 2131166071;
      public static final int token_err = 2131166085;
      public static final int tslogin_status_error = 2131166086;
      public static final int weibo_not_support = 2131166110;
  
      /**
       * Touches BreakPreverified and catches any Throwable, so construction always completes normally.
       */
      public string() {
        try {
          Class localClass = BreakPreverified.class;
          return;
        } catch (Throwable localThrowable) {
          return;
        }
      }
    }
}
