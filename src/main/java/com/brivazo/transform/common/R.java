package com.brivazo.transform.common;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    /**
     * Every field here is a compile-time constant, so javac copies its value into each class that
     * reads it. Reading R.color.black neither loads nor initializes this class. A value edited here
     * reaches only code that is recompiled against it; older compiled callers keep the old number.
     */
    public static final class color {

        /**
         * No state is set up here. The body runs only when an instance is created, never on a plain
         * field read, and its one job is the class-literal reference below.
         */
        public color() {
            // Reference the hotpatch marker class from this class's constructor.
            Class<BreakPreverified> preverifiedClass;
            // The try around a bare class literal matters only if resolving BreakPreverified fails at
            // run time, for example with NoClassDefFoundError. Any Throwable is swallowed, so
            // construction still completes.
            try {
                // A class literal loads the named class but does not run its static initializer, so no
                // code in BreakPreverified executes at this point.
                preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }

        /**
         * All values in this class differ and lie between 2131558400 and 2131558824. They are not
         * contiguous: 2131558405 is followed by 2131558408. No id may be derived from another by
         * adding an offset; look each one up by name.
         */
        public static final int abc_input_method_navigation_guard = 2131558400;
        public static final int abc_search_url_text_normal = 2131558401;
        public static final int abc_search_url_text_pressed = 2131558402;
        public static final int abc_search_url_text_selected = 2131558403;
        public static final int accent_material_dark = 2131558404;
        public static final int accent_material_light = 2131558405;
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
        /**
         * Another gap: the previous entry is 2131558488 and this one is 2131558515. Missing numbers
         * are not free slots that can be filled by hand without clashing elsewhere.
         */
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
        public static final int white = 2131558788;
        public static final int white_50 = 2131558789;
        public static final int white_80 = 2131558790;
        public static final int white_90 = 2131558791;
        public static final int white_f2f0eb = 2131558792;
        public static final int white_f7f7f7 = 2131558793;
        /**
         * From here the names restart alphabetically, but the values continue above every earlier one.
         * A name's alphabetical position says nothing about its id.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131558794;
        public static final int abc_background_cache_hint_selector_material_light = 2131558795;
        public static final int abc_primary_text_disable_only_material_dark = 2131558796;
        public static final int abc_primary_text_disable_only_material_light = 2131558797;
        public static final int abc_primary_text_material_dark = 2131558798;
        public static final int abc_primary_text_material_light = 2131558799;
        public static final int abc_search_url_text = 2131558800;
        public static final int abc_secondary_text_material_dark = 2131558801;
        public static final int abc_secondary_text_material_light = 2131558802;
        /**
         * Declaration order and numeric order part here. The light variant is 2131558821 and the dark
         * one below is 2131558820, so nothing may assume the fields are declared in ascending value.
         */
        public static final int switch_thumb_material_light = 2131558821;
        public static final int switch_thumb_material_dark = 2131558820;
        public static final int vpi__dark_theme = 2131558823;
        public static final int vpi__light_theme = 2131558824;
    }

    /**
     * The same inlining rule applies as for the colour ids. These compile-time constants are copied
     * into callers when they are compiled, so a changed value reaches only rebuilt code. Reading one
     * does not initialize this class.
     */
    public static final class dimen {

        /**
         * As in the colour holder, the body only references the marker class. It runs when an instance
         * is created, not when a field is read.
         */
        public dimen() {
            // Reference the hotpatch marker class from this class's constructor.
            Class<BreakPreverified> preverifiedClass;
            // Any Throwable from resolving the class literal is swallowed, so an instance is still
            // produced if BreakPreverified cannot be resolved.
            try {
                preverifiedClass = BreakPreverified.class;
            } catch (Throwable ignored) {
                ;
            }

        }

        /**
         * Values span 2131230720 to 2131230970 and all differ, but they are declared out of numeric
         * order. The two activity margins (2131230724, 2131230725) come before added_size
         * (2131230720). Code must go by name, never by field position or by sorting the values.
         */
        public static final int activity_horizontal_margin = 2131230724;
        public static final int activity_vertical_margin = 2131230725;
        public static final int added_size = 2131230720;
        public static final int at_text_size = 2131230721;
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
        public static final int disabled_alpha_material_dark = 2131230855;
        public static final int disabled_alpha_material_light = 2131230856;
        public static final int notification_large_icon_height = 2131230920;
        public static final int notification_large_icon_width = 2131230921;
        public static final int notification_subtext_size = 2131230922;
        /**
         * This entry belongs to the lowest group (2131230723), far below its neighbours in the list,
         * such as tag_text_size at 2131230950.
         */
        public static final int reduce_size = 2131230723;
        public static final int tag_text_size = 2131230950;
        public static final int textsize_large = 2131230962;
        public static final int textsize_largex = 2131230963;
        public static final int textsize_normal = 2131230964;
        public static final int textsize_small = 2131230965;
        public static final int textsize_superxlarge = 2131230966;
        public static final int textsize_superxxlarge = 2131230967;
        public static final int textsize_xlarge = 2131230968;
        public static final int textsize_xsmall = 2131230969;
        public static final int textsize_xxlarge = 2131230970;
        /**
         * The block from here down uses values 2131230759 through 2131230822, declared in no numeric
         * order. For example, abc_text_size_title_material_toolbar (2131230764) follows entries that
         * reach 2131230822.
         */
        public static final int abc_action_bar_default_height_material = 2131230760;
        public static final int abc_action_bar_default_padding_material = 2131230761;
        public static final int abc_action_bar_progress_bar_size = 2131230762;
        public static final int abc_text_size_subtitle_material_toolbar = 2131230763;
        public static final int abc_dialog_min_width_major = 2131230792;
        public static final int abc_dialog_min_width_minor = 2131230793;
        public static final int abc_dropdownitem_text_padding_left = 2131230799;
        public static final int abc_dropdownitem_text_padding_right = 2131230800;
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
        public static final int abc_text_size_title_material = 2131230822;
        public static final int abc_text_size_title_material_toolbar = 2131230764;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230775;
        public static final int abc_action_bar_overflow_padding_start_material = 2131230776;
        public static final int abc_action_bar_stacked_max_height = 2131230777;
        public static final int abc_action_bar_stacked_tab_max_width = 2131230778;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230779;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230780;
        public static final int abc_action_button_min_height_material = 2131230781;
        public static final int abc_action_button_min_width_material = 2131230782;
        public static final int abc_action_button_min_width_overflow_material = 2131230783;
        public static final int abc_button_inset_horizontal_material = 2131230784;
        public static final int abc_button_inset_vertical_material = 2131230785;
        public static final int abc_button_padding_horizontal_material = 2131230786;
        public static final int abc_button_padding_vertical_material = 2131230787;
        public static final int abc_control_corner_material = 2131230788;
        public static final int abc_control_inset_material = 2131230789;
        public static final int abc_control_padding_material = 2131230790;
        public static final int abc_dialog_list_padding_vertical_material = 2131230791;
        public static final int abc_dialog_padding_material = 2131230794;
        public static final int abc_dialog_padding_top_material = 2131230795;
        public static final int abc_disabled_alpha_material_dark = 2131230796;
        public static final int abc_disabled_alpha_material_light = 2131230797;
        public static final int abc_dropdownitem_icon_width = 2131230798;
        public static final int abc_edit_text_inset_bottom_material = 2131230801;
        public static final int abc_edit_text_inset_horizontal_material = 2131230802;
        public static final int abc_edit_text_inset_top_material = 2131230803;
        public static final int abc_floating_window_z = 2131230804;
        public static final int abc_list_item_padding_horizontal_material = 2131230805;
        public static final int abc_panel_menu_list_width = 2131230806;
        public static final int abc_search_view_preferred_width = 2131230807;
        public static final int abc_switch_padding = 2131230774;
        public static final int abc_alert_dialog_button_bar_height = 2131230759;
        public static final int abc_search_view_text_min_width = 2131230766;
        public static final int dialog_fixed_height_major = 2131230767;
        public static final int dialog_fixed_height_minor = 2131230768;
        public static final int dialog_fixed_width_major = 2131230769;
        public static final int dialog_fixed_width_minor = 2131230770;
        public static final int abc_action_bar_content_inset_material = 2131230771;
        public static final int abc_action_bar_navigation_padding_start_material = 2131230772;
        public static final int abc_action_bar_overflow_padding_end_material = 2131230773;
        public static final int abc_config_prefDialogWidth = 2131230765;
    }

    /**
     * Constant table of drawable resource ids. Each value uses the Android 0xPPTTEEEE layout: a
     * package byte, a type byte, then a 16-bit entry index. Every value here has package 0x7F and type
     * 0x02, so 2130837504 is 0x7F020000, entry 0. The fields are static final compile-time constants,
     * so javac copies each value into every class that reads it. Changing a value here has no effect
     * on those callers until they are recompiled.
     */
    public static final class drawable {
        /**
         * This is the first drawable entry: 2130837504 - 0x7F020000 = 0. Every other drawable id here
         * equals this value plus its own entry index.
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
         * Entry numbers jump here: 2130837628 - 2130837504 = 124, where counting the fields above
         * would give 59. Neighbouring constants are not consecutive, so never compute one id by adding
         * an offset to another; always read the named field.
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
        public static final int icon_unlike = 2130838262;
        public static final int icon_watermark = 2130838269;
        public static final int im_empty = 2130838387;
        public static final int in1977_map = 2130838576;
        public static final int indicator_autocrop = 2130838577;
        public static final int inkwell_map = 2130838580;
        public static final int label_tsj = 2130838591;
        /**
         * light_gray breaks name order. Its entry is 1877, while the next field,
         * lightly_tag_bg_flipped, is entry 1124. Values are not sorted by name, so ordering this table
         * by name does not order the ids.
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
        public static final int shape_search_et_bg = 2130839134;
        public static final int shape_toast_bg = 2130839144;
        public static final int shape_top_progressdialog = 2130839145;
        public static final int shape_toplist_bg = 2130839146;
        public static final int sharp_indicator_n = 2130839204;
        public static final int sharp_indicator_s_white = 2130839206;
        public static final int sharp_white_bg = 2130839208;
        public static final int sharp_white_bg_corner = 2130839209;
        public static final int sharp_white_bg_f5 = 2130839210;
        public static final int sierra_map = 2130839218;
        public static final int sierra_vignette = 2130839219;
        public static final int sticker_btn_hflip = 2130839234;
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
         * transparent and transparent_f5 are entries 1879 and 1880, out of name order. They group with
         * dd (1876), light_gray (1877), notification_template_icon_bg (1878) and white (1881).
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
        public static final int white_circle = 2130839375;
        public static final int xpro_map = 2130839378;
        public static final int zoe = 2130839379;
        /**
         * dd and white come after the alphabetical run. A field's position in this file carries no
         * meaning; only its value identifies the drawable.
         */
        public static final int dd = 2130839380;
        public static final int white = 2130839385;

        /**
         * Instances hold no state; callers only use the static constants.
         */
        public drawable() {
            // Referencing the hotpatch marker class keeps this class from being pre-verified.
            try {
                // c is never read; only the class-literal reference matters. Any Throwable raised here
                // is discarded, so the constructor always completes.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Constant table of view and menu item ids, all with type byte 0x0E. For example,
     * action_bar_activity_content is 2131623936 = 0x7F0E0000, entry 0. Drawables here use type 0x02,
     * layouts 0x04 and integers 0x0A, so an id from this class never equals a value in those tables.
     * These are compile-time constants, so callers keep the old value until they are recompiled.
     */
    public static final class id {
        /**
         * 2131625110 = 0x7F0E0496, entry 1174. Ids serve only as identities compared with ==, and
         * their order and gaps mean nothing. findViewById with one of them returns null when the
         * current hierarchy has no view with that id.
         */
        public static final int action = 2131625110;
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
        public static final int alertTitle = 2131624030;
        /**
         * always, never, ifRoom, withText and collapseActionView are plain resource ids like the rest,
         * not small enum or flag numbers. For example, always is 2131624000 = 0x7F0E0040, entry 64. Do
         * not OR them together or compare them with attribute values.
         */
        public static final int always = 2131624000;
        public static final int auto_scroll_banner = 2131626691;
        public static final int auto_scroll_view_indicator = 2131626692;
        public static final int beginning = 2131623992;
        public static final int bottom = 2131624010;
        public static final int btn1 = 2131624382;
        public static final int btn2 = 2131626711;
        public static final int btn_comment = 2131626705;
        public static final int btn_delete = 2131626710;
        public static final int btn_search = 2131626749;
        public static final int btn_text_topbar_right = 2131626798;
        public static final int btn_topbar_left = 2131624087;
        public static final int btn_topbar_right = 2131626795;
        public static final int btn_topbar_right2 = 2131626796;
        public static final int buttonPanel = 2131624036;
        public static final int cancel_action = 2131626320;
        public static final int checkbox = 2131624038;
        public static final int chronometer = 2131626325;
        public static final int collapseActionView = 2131624001;
        public static final int contentPanel = 2131624031;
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
        public static final int dropdown = 2131624006;
        public static final int edit_query = 2131624048;
        public static final int edt_input = 2131626709;
        public static final int end = 2131623993;
        public static final int end_padder = 2131626329;
        public static final int et_comment = 2131624100;
        public static final int expand_activities_button = 2131624021;
        public static final int expanded_menu = 2131624037;
        public static final int fl_root = 2131624683;
        public static final int home = 2131623944;
        public static final int homeAsUp = 2131623976;
        public static final int icon = 2131624025;
        public static final int ifRoom = 2131624002;
        public static final int image = 2131624022;
        public static final int image_custom_notification_ll = 2131626600;
        public static final int img_tip = 2131624906;
        public static final int img_topbar_titile = 2131626794;
        public static final int img_voucher_i = 2131626793;
        public static final int info = 2131626328;
        public static final int iv_cart_tip = 2131624362;
        public static final int iv_like = 2131624179;
        public static final int lay_empty = 2131624905;
        public static final int lay_nomore = 2131624685;
        public static final int layout_bottom_bar = 2131624119;
        public static final int layout_content = 2131624330;
        public static final int layout_footview = 2131624684;
        public static final int line1 = 2131626324;
        public static final int line3 = 2131626327;
        public static final int listMode = 2131623972;
        public static final int list_item = 2131624024;
        public static final int ll_share_order_pop_filter = 2131625963;
        public static final int ll_whole = 2131624243;
        public static final int media_actions = 2131626322;
        public static final int middle = 2131623994;
        public static final int multiply = 2131624012;
        public static final int never = 2131624003;
        public static final int none = 2131623977;
        public static final int normal = 2131623973;
        public static final int notification_big_picture = 2131626601;
        public static final int parentPanel = 2131624027;
        public static final int picker_decrement = 2131626330;
        public static final int picker_increment = 2131626332;
        public static final int picker_input = 2131626331;
        public static final int progress_circular = 2131623959;
        public static final int progress_horizontal = 2131623960;
        public static final int progressbar = 2131624375;
        public static final int radio = 2131624040;
        public static final int rl_whole = 2131624306;
        public static final int rotateLeft = 2131625112;
        public static final int rotateRight = 2131625113;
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
        public static final int title_template = 2131624029;
        public static final int top = 2131624011;
        public static final int topPanel = 2131624028;
        public static final int triangle = 2131624008;
        public static final int tv_0 = 2131624131;
        public static final int tv_1 = 2131624141;
        public static final int tv_content = 2131626706;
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
        public static final int tv_tip = 2131624285;
        public static final int tv_title = 2131624088;
        public static final int tv_topbar_titile = 2131626674;
        public static final int underline = 2131624009;
        public static final int up = 2131623969;
        public static final int useLogo = 2131623981;
        public static final int view_line = 2131626792;
        public static final int withText = 2131624004;
        public static final int wrap_content = 2131624007;

        /**
         * Instances hold no state; callers only use the static constants.
         */
        public id() {
            // Referencing the hotpatch marker class keeps this class from being pre-verified.
            try {
                // c is never read; only the class-literal reference matters. Any Throwable raised here
                // is discarded, so the constructor always completes.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * These are ids of integer resources, not the integers themselves. abc_max_action_buttons is
     * 2131361793 = 0x7F0A0001, and the actual number must be read at runtime, for example with
     * Resources.getInteger.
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
        public static final int status_bar_notification_info_maxnum = 2131361806;

        public integer() {
            // Referencing the hotpatch marker class keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Layout resource ids, type byte 0x04. 2130968576 is 0x7F040000, entry 0, and view_topbar at
     * 2130969387 is entry 811 = 0x32B. Each id names a whole XML tree, passed to inflation or
     * setContentView, not a single view; view ids are in R.id.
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
         * Entries jump from 24 to 188 here (2130968764 - 2130968576 = 188). Layout ids are not
         * contiguous, so never derive one from a neighbour.
         */
        public static final int cell_footview = 2130968764;
        public static final int cell_page_tipview_new = 2130968820;
        public static final int cell_tipview = 2130968867;
        public static final int cropimage = 2130968889;
        public static final int item_tab_indicator = 2130969135;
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
         * Instances hold no state; callers only use the static constants.
         */
        public layout() {
            // Referencing the hotpatch marker class keeps this class from being pre-verified.
            try {
                // c is never read; any Throwable raised here is discarded, so construction always
                // completes.
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }
}
