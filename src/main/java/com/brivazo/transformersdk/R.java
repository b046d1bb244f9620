package com.brivazo.transformersdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    /**
     * Resource IDs for color resources. Each value is an Android resource ID in the 0xPPTTEEEE form
     * (package byte, type byte, 16-bit entry index), not an ARGB color. Pass it to a Resources or
     * Context lookup to get the actual color. A hex run in a field name, as in bg_c4bcbc, is only part
     * of the name and is not the field's value. Every field here shares type byte 0x0d, so a value
     * with any other type byte does not belong in this class. Each value must match the resource table
     * packed with the app. A stale ID resolves to a different entry or makes the lookup throw
     * Resources.NotFoundException.
     */
    public static final class color
    {

        /**
         * All fields are static, so reading an ID never runs this constructor. It runs only if
         * something calls new color().
         */
        public color()
        {
            // The catch takes any Throwable, including loading or linkage errors, so constructing this
            // class never fails because of the line below.
            try
            {
                // The local is never read. The line matters only for the reference to BreakPreverified
                // that it places in this class, so removing it as dead code drops that reference.
                Class<BreakPreverified> c = BreakPreverified.class;
            }
            catch (Throwable throwable) { }
        }

        /**
         * Worked split: 0x7f0d018a gives package 0x7f, type 0x0d and entry 0x018a. Fields are sorted
         * by name, not by ID, so this entry index is larger than the 0x0000 two lines below.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d018a;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f0d018b;
        public static final int abc_input_method_navigation_guard = 0x7f0d0000;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f0d018c;
        public static final int abc_primary_text_disable_only_material_light = 0x7f0d018d;
        public static final int abc_primary_text_material_dark = 0x7f0d018e;
        public static final int abc_primary_text_material_light = 0x7f0d018f;
        public static final int abc_search_url_text = 0x7f0d0190;
        public static final int abc_search_url_text_normal = 0x7f0d0001;
        public static final int abc_search_url_text_pressed = 0x7f0d0002;
        public static final int abc_search_url_text_selected = 0x7f0d0003;
        public static final int abc_secondary_text_material_dark = 0x7f0d0191;
        public static final int abc_secondary_text_material_light = 0x7f0d0192;
        /**
         * IDs are not dense. 0x7f0d0005 is followed by 0x7f0d0008 at albumback, so an ID cannot be
         * derived from a neighbour by adding one.
         */
        public static final int accent_material_dark = 0x7f0d0004;
        public static final int accent_material_light = 0x7f0d0005;
        public static final int albumback = 0x7f0d0008;
        public static final int background_floating_material_dark = 0x7f0d000a;
        public static final int background_floating_material_light = 0x7f0d000b;
        public static final int background_material_dark = 0x7f0d000c;
        public static final int background_material_light = 0x7f0d000d;
        public static final int bg_c4bcbc = 0x7f0d000f;
        public static final int bg_cccccc = 0x7f0d0010;
        public static final int bg_eeeeee = 0x7f0d0012;
        public static final int bg_f8f9fa = 0x7f0d0013;
        public static final int bg_f9f9f9 = 0x7f0d0014;
        public static final int bg_fc5a57 = 0x7f0d0015;
        public static final int bg_ff5953 = 0x7f0d0016;
        public static final int black = 0x7f0d0017;
        public static final int black_30 = 0x7f0d0018;
        public static final int black_332D20 = 0x7f0d0019;
        public static final int black_333333 = 0x7f0d001a;
        public static final int black_4c4c4c = 0x7f0d001b;
        public static final int black_50 = 0x7f0d001c;
        public static final int black_80 = 0x7f0d001d;
        public static final int blue_728dd3 = 0x7f0d001f;
        public static final int bright_foreground_disabled_material_dark = 0x7f0d0022;
        public static final int bright_foreground_disabled_material_light = 0x7f0d0023;
        public static final int bright_foreground_inverse_material_dark = 0x7f0d0024;
        public static final int bright_foreground_inverse_material_light = 0x7f0d0025;
        public static final int bright_foreground_material_dark = 0x7f0d0026;
        public static final int bright_foreground_material_light = 0x7f0d0027;
        public static final int button_material_dark = 0x7f0d0038;
        public static final int button_material_light = 0x7f0d0039;
        public static final int colorAccent = 0x7f0d003a;
        public static final int colorPrimary = 0x7f0d003b;
        public static final int colorPrimaryDark = 0x7f0d003c;
        public static final int color_07_fa565a = 0x7f0d003e;
        public static final int color_323334 = 0x7f0d0040;
        public static final int color_333435 = 0x7f0d0042;
        public static final int color_656667 = 0x7f0d0045;
        public static final int color_718cd4 = 0x7f0d0047;
        public static final int color_728ed4 = 0x7f0d0048;
        public static final int color_98999a = 0x7f0d0049;
        public static final int color_999999 = 0x7f0d004b;
        public static final int color_e5ff5952 = 0x7f0d004e;
        public static final int color_e6e6e6 = 0x7f0d004f;
        public static final int color_ededed = 0x7f0d0050;
        public static final int color_edeeef = 0x7f0d0051;
        public static final int color_fa565a = 0x7f0d0052;
        public static final int color_fb8a84 = 0x7f0d0055;
        public static final int color_ff5952 = 0x7f0d0056;
        public static final int color_fff6d9 = 0x7f0d0058;
        public static final int default_circle_indicator_fill_color = 0x7f0d0073;
        public static final int default_circle_indicator_page_color = 0x7f0d0074;
        public static final int default_circle_indicator_stroke_color = 0x7f0d0075;
        public static final int default_line_indicator_selected_color = 0x7f0d0077;
        public static final int default_line_indicator_unselected_color = 0x7f0d0078;
        public static final int default_title_indicator_footer_color = 0x7f0d0079;
        public static final int default_title_indicator_selected_color = 0x7f0d007a;
        public static final int default_title_indicator_text_color = 0x7f0d007b;
        public static final int default_underline_indicator_selected_color = 0x7f0d007c;
        public static final int dim_foreground_disabled_material_dark = 0x7f0d007d;
        public static final int dim_foreground_disabled_material_light = 0x7f0d007e;
        public static final int dim_foreground_material_dark = 0x7f0d007f;
        public static final int dim_foreground_material_light = 0x7f0d0080;
        public static final int divider = 0x7f0d0081;
        public static final int gray_4c4c4c = 0x7f0d0094;
        public static final int gray_666666 = 0x7f0d0095;
        public static final int gray_b2b2b2 = 0x7f0d0098;
        public static final int gray_b3b3b3 = 0x7f0d0099;
        public static final int gray_ededed = 0x7f0d009a;
        public static final int highlighted_text_material_dark = 0x7f0d00a2;
        public static final int highlighted_text_material_light = 0x7f0d00a3;
        public static final int hint_foreground_material_dark = 0x7f0d00a4;
        public static final int hint_foreground_material_light = 0x7f0d00a5;
        public static final int item_click_bg = 0x7f0d00b8;
        public static final int layer_bg = 0x7f0d00ba;
        public static final int light_grey_bg = 0x7f0d00e5;
        public static final int light_red_bg = 0x7f0d00e6;
        public static final int link_text_material_dark = 0x7f0d00e8;
        public static final int link_text_material_light = 0x7f0d00e9;
        public static final int live_bg_1 = 0x7f0d00eb;
        public static final int live_bg_10 = 0x7f0d00ec;
        public static final int live_bg_11 = 0x7f0d00ed;
        public static final int live_bg_12 = 0x7f0d00ee;
        public static final int live_bg_13 = 0x7f0d00ef;
        public static final int live_bg_14 = 0x7f0d00f0;
        public static final int live_bg_15 = 0x7f0d00f1;
        public static final int live_bg_16 = 0x7f0d00f2;
        public static final int live_bg_17 = 0x7f0d00f3;
        public static final int live_bg_18 = 0x7f0d00f4;
        public static final int live_bg_19 = 0x7f0d00f5;
        public static final int live_bg_2 = 0x7f0d00f6;
        public static final int live_bg_20 = 0x7f0d00f7;
        public static final int live_bg_3 = 0x7f0d00f8;
        public static final int live_bg_4 = 0x7f0d00f9;
        public static final int live_bg_5 = 0x7f0d00fa;
        public static final int live_bg_6 = 0x7f0d00fb;
        public static final int live_bg_7 = 0x7f0d00fc;
        public static final int live_bg_8 = 0x7f0d00fd;
        public static final int live_bg_9 = 0x7f0d00fe;
        public static final int live_devideline_grey = 0x7f0d00ff;
        public static final int live_preview_bg_red = 0x7f0d0100;
        public static final int logistics_o = 0x7f0d0101;
        public static final int material_blue_grey_800 = 0x7f0d0102;
        public static final int material_blue_grey_900 = 0x7f0d0103;
        public static final int material_blue_grey_950 = 0x7f0d0104;
        public static final int material_deep_teal_200 = 0x7f0d0105;
        public static final int material_deep_teal_500 = 0x7f0d0106;
        public static final int none_color = 0x7f0d011f;
        public static final int person_black = 0x7f0d0128;
        public static final int person_black_light = 0x7f0d0129;
        public static final int person_dark_grey = 0x7f0d012a;
        public static final int person_grey = 0x7f0d012b;
        public static final int person_light_grey = 0x7f0d012c;
        public static final int pink_feeeee = 0x7f0d0137;
        public static final int plank_trans_30 = 0x7f0d0138;
        public static final int plugin_camera_black = 0x7f0d0139;
        public static final int primary_dark_material_dark = 0x7f0d013a;
        public static final int primary_dark_material_light = 0x7f0d013b;
        public static final int primary_material_dark = 0x7f0d013c;
        public static final int primary_material_light = 0x7f0d013d;
        public static final int primary_text_default_material_dark = 0x7f0d013e;
        public static final int primary_text_default_material_light = 0x7f0d013f;
        public static final int primary_text_disabled_material_dark = 0x7f0d0140;
        public static final int primary_text_disabled_material_light = 0x7f0d0141;
        public static final int province_line_border = 0x7f0d0142;
        public static final int red_dark_font = 0x7f0d0143;
        public static final int red_f85859 = 0x7f0d0144;
        public static final int red_fa565a = 0x7f0d0146;
        public static final int red_fb6d70 = 0x7f0d0147;
        public static final int red_fd5456 = 0x7f0d0148;
        public static final int ripple_material_dark = 0x7f0d014a;
        public static final int ripple_material_light = 0x7f0d014b;
        public static final int secondary_text_default_material_dark = 0x7f0d014c;
        public static final int secondary_text_default_material_light = 0x7f0d014d;
        public static final int secondary_text_disabled_material_dark = 0x7f0d014e;
        public static final int secondary_text_disabled_material_light = 0x7f0d014f;
        public static final int separate_line_color = 0x7f0d0150;
        public static final int sgk_black_text_color = 0x7f0d0151;
        public static final int sgk_gray_userhome_separate = 0x7f0d0152;
        public static final int sgk_red_common_bg = 0x7f0d0153;
        public static final int shadow_bottom = 0x7f0d0154;
        public static final int shadow_left = 0x7f0d0155;
        public static final int splite_bbbbbb = 0x7f0d0156;
        public static final int splite_cccccc = 0x7f0d0157;
        public static final int splite_e5e5e5 = 0x7f0d0158;
        public static final int splite_ededed = 0x7f0d0159;
        public static final int splite_ff5952 = 0x7f0d015a;
        public static final int style_divider_color = 0x7f0d015d;
        public static final int style_red = 0x7f0d015e;
        public static final int switch_thumb_disabled_material_dark = 0x7f0d015f;
        public static final int switch_thumb_disabled_material_light = 0x7f0d0160;
        /**
         * The entry index 0x01a4 jumps far past its neighbours, 0x0160 and 0x0161. Take each value as
         * it stands rather than inferring it from its position in the list.
         */
        public static final int switch_thumb_material_dark = 0x7f0d01a4;
        public static final int switch_thumb_material_light = 0x7f0d01a5;
        public static final int switch_thumb_normal_material_dark = 0x7f0d0161;
        public static final int switch_thumb_normal_material_light = 0x7f0d0162;
        public static final int text_333333 = 0x7f0d0163;
        public static final int text_4c4c4c = 0x7f0d0164;
        public static final int text_666 = 0x7f0d0165;
        public static final int text_999 = 0x7f0d0166;
        public static final int text_b2b2b2 = 0x7f0d0167;
        public static final int text_ff5952 = 0x7f0d0168;
        public static final int transparent = 0x7f0d016a;
        public static final int transparent_30 = 0x7f0d016b;
        public static final int transparent_70 = 0x7f0d016c;
        public static final int transparent_90 = 0x7f0d016d;
        public static final int transparent_black = 0x7f0d016e;
        public static final int ts_44 = 0x7f0d016f;
        public static final int ts_99 = 0x7f0d0170;
        public static final int ts_btn_press = 0x7f0d0171;
        public static final int ts_followed = 0x7f0d0172;
        public static final int ts_red = 0x7f0d0173;
        public static final int ts_red_a = 0x7f0d0174;
        public static final int ts_red_press = 0x7f0d0175;
        public static final int ts_section_buyer = 0x7f0d0176;
        public static final int ts_tab_gray = 0x7f0d0177;
        public static final int tv_search_hint = 0x7f0d0178;
        public static final int vpi__background_holo_dark = 0x7f0d017c;
        public static final int vpi__background_holo_light = 0x7f0d017d;
        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0d017e;
        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0d017f;
        public static final int vpi__bright_foreground_holo_dark = 0x7f0d0180;
        public static final int vpi__bright_foreground_holo_light = 0x7f0d0181;
        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0d0182;
        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0d0183;
        public static final int vpi__dark_theme = 0x7f0d01a7;
        public static final int vpi__light_theme = 0x7f0d01a8;
        public static final int white = 0x7f0d0184;
        public static final int white_50 = 0x7f0d0185;
        public static final int white_80 = 0x7f0d0186;
        public static final int white_90 = 0x7f0d0187;
        public static final int white_f2f0eb = 0x7f0d0188;
        public static final int white_f7f7f7 = 0x7f0d0189;
        /**
         * This is a blank final assigned in the static block, so it is not a compile-time constant.
         * Callers read it at run time instead of inlining it, and it cannot appear as a switch case
         * label or an annotation value.
         */
        public static final int red_fa5659;

        static 
        {
            // 0x7f0d0145 sits between red_f85859 (0x0144) and red_fa565a (0x0146). The value follows
            // the same 0x7f/0x0d layout as the constants above.
            red_fa5659 = 0x7f0d0145;
        }
    }

    /**
     * Resource IDs for dimension resources, all with type byte 0x08. A value is an ID, not a size. A
     * lookup such as Resources.getDimensionPixelSize turns it into pixels for the current display
     * density. Fields are sorted by name, and entry indexes skip values.
     */
    public static final class dimen
    {

        /**
         * No field needs an instance. The catch swallows any Throwable from the line below, so
         * construction never fails because of it.
         */
        public dimen()
        {
            try
            {
                // The local is never read. The line is kept for the reference to BreakPreverified it
                // places in this class.
                Class<BreakPreverified> c = BreakPreverified.class;
            }
            catch (Throwable throwable) { }
        }

        /**
         * Worked split: 0x7f080033 gives package 0x7f, type 0x08 and entry 0x0033. Its neighbour
         * 0x7f080028 shows that name order and entry order differ.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f080033;
        public static final int abc_action_bar_default_height_material = 0x7f080028;
        public static final int abc_action_bar_default_padding_material = 0x7f080029;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080037;
        public static final int abc_action_bar_navigation_padding_start_material = 0x7f080034;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080035;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080038;
        public static final int abc_action_bar_progress_bar_size = 0x7f08002a;
        public static final int abc_action_bar_stacked_max_height = 0x7f080039;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08003a;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08003b;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08003c;
        public static final int abc_action_button_min_height_material = 0x7f08003d;
        public static final int abc_action_button_min_width_material = 0x7f08003e;
        public static final int abc_action_button_min_width_overflow_material = 0x7f08003f;
        public static final int abc_alert_dialog_button_bar_height = 0x7f080027;
        public static final int abc_button_inset_horizontal_material = 0x7f080040;
        public static final int abc_button_inset_vertical_material = 0x7f080041;
        public static final int abc_button_padding_horizontal_material = 0x7f080042;
        public static final int abc_button_padding_vertical_material = 0x7f080043;
        public static final int abc_config_prefDialogWidth = 0x7f08002d;
        public static final int abc_control_corner_material = 0x7f080044;
        public static final int abc_control_inset_material = 0x7f080045;
        public static final int abc_control_padding_material = 0x7f080046;
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080047;
        public static final int abc_dialog_min_width_major = 0x7f080048;
        public static final int abc_dialog_min_width_minor = 0x7f080049;
        public static final int abc_dialog_padding_material = 0x7f08004a;
        public static final int abc_dialog_padding_top_material = 0x7f08004b;
        public static final int abc_disabled_alpha_material_dark = 0x7f08004c;
        public static final int abc_disabled_alpha_material_light = 0x7f08004d;
        public static final int abc_dropdownitem_icon_width = 0x7f08004e;
        public static final int abc_dropdownitem_text_padding_left = 0x7f08004f;
        public static final int abc_dropdownitem_text_padding_right = 0x7f080050;
        public static final int abc_edit_text_inset_bottom_material = 0x7f080051;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080052;
        public static final int abc_edit_text_inset_top_material = 0x7f080053;
        public static final int abc_floating_window_z = 0x7f080054;
        public static final int abc_list_item_padding_horizontal_material = 0x7f080055;
        public static final int abc_panel_menu_list_width = 0x7f080056;
        public static final int abc_search_view_preferred_width = 0x7f080057;
        public static final int abc_search_view_text_min_width = 0x7f08002e;
        public static final int abc_switch_padding = 0x7f080036;
        public static final int abc_text_size_body_1_material = 0x7f080058;
        public static final int abc_text_size_body_2_material = 0x7f080059;
        public static final int abc_text_size_button_material = 0x7f08005a;
        public static final int abc_text_size_caption_material = 0x7f08005b;
        public static final int abc_text_size_display_1_material = 0x7f08005c;
        public static final int abc_text_size_display_2_material = 0x7f08005d;
        public static final int abc_text_size_display_3_material = 0x7f08005e;
        public static final int abc_text_size_display_4_material = 0x7f08005f;
        public static final int abc_text_size_headline_material = 0x7f080060;
        public static final int abc_text_size_large_material = 0x7f080061;
        public static final int abc_text_size_medium_material = 0x7f080062;
        public static final int abc_text_size_menu_material = 0x7f080063;
        public static final int abc_text_size_small_material = 0x7f080064;
        public static final int abc_text_size_subhead_material = 0x7f080065;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08002b;
        public static final int abc_text_size_title_material = 0x7f080066;
        public static final int abc_text_size_title_material_toolbar = 0x7f08002c;
        public static final int activity_horizontal_margin = 0x7f080004;
        public static final int activity_vertical_margin = 0x7f080005;
        public static final int added_size = 0x7f080000;
        public static final int at_text_size = 0x7f080001;
        public static final int default_circle_indicator_gap_width = 0x7f080070;
        public static final int default_circle_indicator_radius = 0x7f080071;
        public static final int default_circle_indicator_stroke_width = 0x7f080072;
        public static final int default_line_indicator_gap_width = 0x7f080073;
        public static final int default_line_indicator_line_width = 0x7f080074;
        public static final int default_line_indicator_stroke_width = 0x7f080075;
        public static final int default_title_indicator_clip_padding = 0x7f080076;
        public static final int default_title_indicator_footer_indicator_height = 0x7f080077;
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080078;
        public static final int default_title_indicator_footer_line_height = 0x7f080079;
        public static final int default_title_indicator_footer_padding = 0x7f08007a;
        public static final int default_title_indicator_text_size = 0x7f08007b;
        public static final int default_title_indicator_title_padding = 0x7f08007c;
        public static final int default_title_indicator_top_padding = 0x7f08007d;
        public static final int dialog_fixed_height_major = 0x7f08002f;
        public static final int dialog_fixed_height_minor = 0x7f080030;
        public static final int dialog_fixed_width_major = 0x7f080031;
        public static final int dialog_fixed_width_minor = 0x7f080032;
        public static final int disabled_alpha_material_dark = 0x7f080087;
        public static final int disabled_alpha_material_light = 0x7f080088;
        public static final int notification_large_icon_height = 0x7f0800c8;
        public static final int notification_large_icon_width = 0x7f0800c9;
        public static final int notification_subtext_size = 0x7f0800ca;
        public static final int reduce_size = 0x7f080003;
        /**
         * Blank final set in the static block, so it is not a compile-time constant. It is read at run
         * time and cannot be a switch label or annotation value.
         */
        public static final int tag_text_size;
        public static final int textsize_large = 0x7f0800f2;
        public static final int textsize_largex = 0x7f0800f3;
        public static final int textsize_normal = 0x7f0800f4;
        public static final int textsize_small = 0x7f0800f5;
        public static final int textsize_superxlarge = 0x7f0800f6;
        public static final int textsize_superxxlarge = 0x7f0800f7;
        public static final int textsize_xlarge = 0x7f0800f8;
        public static final int textsize_xsmall = 0x7f0800f9;
        public static final int textsize_xxlarge = 0x7f0800fa;

        static 
        {
            // Entry 0x00e6 keeps the same 0x7f/0x08 prefix as every other dimension ID in this class.
            tag_text_size = 0x7f0800e6;
        }
    }

    /**
     * Maps drawable names to integer resource IDs. Fields with an initializer are compile-time
     * constants, so javac copies their values into every class that reads them. Changing one of those
     * values has no effect on callers that are already compiled until they are rebuilt. Fields left
     * blank and assigned in the static block below are not constants, so callers read them from this
     * class at run time.
     */
    public static final class drawable
    {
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
        public static final int bg_like_icon = 2130837628;
        public static final int bg_like_icon_un_s = 2130837629;
        public static final int bg_tsj = 2130837647;
        /**
         * Blank final whose value comes only from the static block. It must be assigned there exactly
         * once; leaving it unassigned or assigning it twice is a compile error.
         */
        public static final int brannan_contrast;
        public static final int brannan_luma;
        public static final int brannan_process;
        public static final int brannan_screen;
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
        public static final int cccc;
        public static final int cleam;
        public static final int close_btn_bg;
        /**
         * Values do not follow the alphabetical field order. dd, light_gray,
         * notification_template_icon_bg, transparent, transparent_f5 and white hold the largest values
         * but sit among much smaller neighbours, so nothing may rely on declaration order matching
         * numeric order.
         */
        public static final int dd = 2130839380;
        public static final int dialog_button1 = 2130837773;
        public static final int dialog_button1_selected = 2130837774;
        public static final int dialog_button1_selector = 2130837775;
        public static final int dialog_button2 = 2130837776;
        public static final int dialog_button2_selected = 2130837777;
        public static final int dialog_button2_selector = 2130837778;
        public static final int dialog_top = 2130837779;
        public static final int earlybird_blowout;
        public static final int earlybird_curves;
        public static final int earlybird_map;
        public static final int earlybird_overlay_map;
        public static final int home_logo = 2130837902;
        public static final int hot_tag_text_bg = 2130837906;
        public static final int ic_rotate_left = 2130838001;
        public static final int ic_rotate_right = 2130838002;
        public static final int icon_brand;
        public static final int icon_buyer_dynamic_like = 2130838044;
        public static final int icon_buyer_un = 2130838050;
        public static final int icon_delete_gray = 2130838090;
        public static final int icon_like_gery = 2130838123;
        public static final int icon_liked = 2130838135;
        public static final int icon_location;
        public static final int icon_logo = 2130838145;
        public static final int icon_lvnomore = 2130838147;
        public static final int icon_notification = 2130838166;
        public static final int icon_seacher_red = 2130838192;
        public static final int icon_unlike = 2130838262;
        public static final int im_empty = 2130838387;
        public static final int in1977_map;
        public static final int indicator_autocrop = 2130838577;
        public static final int inkwell_map;
        public static final int label_tsj = 2130838591;
        public static final int light_gray = 2130839381;
        public static final int lightly_tag_bg_flipped;
        public static final int lightly_tag_bg_normal;
        public static final int lightly_tag_brand_icon;
        public static final int lightly_tag_people_icon;
        public static final int lightly_tag_scale_dot;
        public static final int lightly_tag_spread_dot;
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
        public static final int overlay_map;
        public static final int pay_result_alert = 2130838778;
        public static final int paysdk_tsj_progress_drawable = 2130838803;
        public static final int pink_color;
        public static final int point_select = 2130838894;
        public static final int point_unselect = 2130838895;
        public static final int pop_cancel = 2130838897;
        public static final int pop_share_tab_bg = 2130838903;
        public static final int progress_tsj = 2130838908;
        public static final int red_circle = 2130838931;
        public static final int red_color;
        public static final int rise_map = 2130838938;
        public static final int rookiecam_mild;
        public static final int sdk_amaro_map;
        public static final int sdk_blackboard_1024;
        public static final int sdk_brannan_blowout;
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
        public static final int sierra_map;
        public static final int sierra_vignette;
        public static final int sticker_btn_hflip;
        public static final int toast_bg = 2130839297;
        public static final int toaster_color_shift;
        public static final int toaster_curves;
        public static final int toaster_metal;
        public static final int toaster_overlay_map_warm;
        public static final int toaster_soft_light;
        public static final int top_back_red = 2130839304;
        public static final int top_cart_red = 2130839306;
        public static final int top_share_red = 2130839310;
        public static final int transform_btn_bg;
        public static final int transparent = 2130839383;
        public static final int transparent_f5 = 2130839384;
        public static final int travel;
        public static final int vignette_map;
        public static final int vpi__tab_indicator = 2130839366;
        public static final int vpi__tab_selected_focused_holo = 2130839367;
        public static final int vpi__tab_selected_holo = 2130839368;
        public static final int vpi__tab_selected_pressed_holo = 2130839369;
        public static final int vpi__tab_unselected_focused_holo = 2130839370;
        public static final int vpi__tab_unselected_holo = 2130839371;
        public static final int vpi__tab_unselected_pressed_holo = 2130839372;
        public static final int wheel_bg = 2130839373;
        public static final int wheel_val = 2130839374;
        public static final int white = 2130839385;
        public static final int white_circle = 2130839375;
        public static final int xpro_map;
        public static final int zoe;
    
        static {
            // Assignment order here differs from declaration order, and that does not matter. Each
            // line writes a distinct field and none reads another. Any read made while this class is
            // still initializing sees 0, the default for int, instead of these values.
            icon_brand = 2130838036;
            icon_location = 2130838139;
            brannan_process = 2130837657;
            brannan_contrast = 2130837655;
            brannan_luma = 2130837656;
            brannan_screen = 2130837658;
            cleam = 2130837725;
            earlybird_curves = 2130837794;
            earlybird_blowout = 2130837793;
            earlybird_map = 2130837795;
            earlybird_overlay_map = 2130837796;
            inkwell_map = 2130838580;
            sdk_amaro_map = 2130838941;
            sdk_blackboard_1024 = 2130838942;
            sdk_brannan_blowout = 2130838943;
            sierra_vignette = 2130839219;
            sierra_map = 2130839218;
            toaster_curves = 2130839299;
            toaster_soft_light = 2130839302;
            toaster_overlay_map_warm = 2130839301;
            toaster_color_shift = 2130839298;
            toaster_metal = 2130839300;
            transform_btn_bg = 2130839315;
            travel = 2130839326;
            xpro_map = 2130839378;
            zoe = 2130839379;
            in1977_map = 2130838576;
            sticker_btn_hflip = 2130839234;
            lightly_tag_bg_flipped = 2130838628;
            lightly_tag_bg_normal = 2130838629;
            lightly_tag_brand_icon = 2130838630;
            lightly_tag_people_icon = 2130838631;
            lightly_tag_scale_dot = 2130838632;
            lightly_tag_spread_dot = 2130838633;
            rookiecam_mild = 2130838939;
            overlay_map = 2130838726;
            vignette_map = 2130839347;
            close_btn_bg = 2130837726;
            pink_color = 2130838886;
            red_color = 2130838932;
            cccc = 2130837700;
        }
    
        /**
         * Instances carry no state, since every member is static; the constructor exists only for the
         * class-literal reference below.
         */
        public drawable() {
            try {
                // Naming the class literal makes this constructor resolve BreakPreverified. Any
                // Throwable raised while resolving it, such as NoClassDefFoundError, is caught and
                // dropped, so constructing this class never fails because of it.
                Class<BreakPreverified> clazz = BreakPreverified.class;
            }
            catch (Throwable t) {}
        }
    }

    /**
     * Maps view IDs and attribute-value names to integer IDs. Initialized fields are compile-time
     * constants that javac inlines into callers, so a changed value reaches other classes only after
     * they are recompiled. The two blank fields are assigned in the static block and read at run time
     * instead.
     */
    public static final class id
    {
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
        /**
         * Blank final set only in the static block. Leaving it unassigned or assigning it twice there
         * is a compile error, and a read made before this class finishes initializing returns 0.
         */
        public static final int text_sticker_image;
        public static final int text_sticker_lyt;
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
    
        static {
            // The values are consecutive, 2131623967 and 2131623968. They fall between tag_third
            // (2131623966) and up (2131623969), so a new value for either must not collide with an
            // inline constant.
            text_sticker_image = 2131623967;
            text_sticker_lyt = 2131623968;
        }
    
        /**
         * No instance state; the constructor only holds the class-literal reference below.
         */
        public id() {
            try {
                // Any Throwable from resolving BreakPreverified, such as NoClassDefFoundError, is
                // swallowed, so construction still succeeds.
                Class<BreakPreverified> clazz = BreakPreverified.class;
            }
            catch (Throwable t) {}
        }
    }

    /**
     * Maps integer resource names to IDs that are looked up through Resources.getInteger; the IDs are
     * not the integer values themselves. All are compile-time constants inlined by javac, so a change
     * needs the callers rebuilt.
     */
    public static final class integer
    {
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
    
        /**
         * Stateless; the class-literal reference to BreakPreverified is caught on any Throwable, so
         * construction never fails because of it.
         */
        public integer() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            }
            catch (Throwable t) {}
        }
    }
}
