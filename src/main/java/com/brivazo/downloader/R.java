package com.brivazo.downloader;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    /**
     * Holds drawable resource ids as compile-time constants. javac copies each value into every class
     * that reads it, so changing a number here reaches a caller only once that caller is recompiled as
     * well.
     */
    public static final class drawable {
        /**
         * The abc_ entries form one block that is sorted by both name and value: 59 ids stepping by
         * one, from 2130837504 up to 2130837562.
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
         * These two sit outside that block, and the lines are ordered by name rather than value:
         * toast_bg, at 2130839297, is lower than the 2130839382 just above it.
         */
        public static final int notification_template_icon_bg = 2130839382;
        public static final int toast_bg = 2130839297;

        /**
         * The class only holds static fields. An instance adds nothing beyond resolving the class
         * reference below.
         */
        public drawable() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                // If resolving the class literal throws, for example NoClassDefFoundError, the catch
                // swallows it and construction still succeeds.
                Class<BreakPreverified> fixClass = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Holds view id constants. They are compile-time constants that javac inlines into each reader, so
     * every reader must be rebuilt after a value changes. Fields are listed by name, and their values
     * fall into scattered ranges.
     */
    public static final class id {
        /**
         * Ordering by name puts action0, at 2131626319, ahead of action_bar, at 2131624046, even
         * though action0 belongs to the higher cluster.
         */
        public static final int action0 = 2131626319;
        public static final int action_bar = 2131624046;
        /**
         * This is the lowest value in the class. Together with select_dialog_listview at 2131624060,
         * it bounds the lower cluster of ids.
         */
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
        public static final int beginning = 2131623992;
        public static final int buttonPanel = 2131624036;
        public static final int cancel_action = 2131626320;
        public static final int checkbox = 2131624038;
        public static final int chronometer = 2131626325;
        public static final int collapseActionView = 2131624001;
        public static final int contentPanel = 2131624031;
        public static final int custom = 2131624035;
        public static final int customPanel = 2131624034;
        public static final int decor_content_parent = 2131624044;
        public static final int default_activity_button = 2131624023;
        public static final int dialog = 2131624005;
        public static final int disableHome = 2131623975;
        public static final int dropdown = 2131624006;
        public static final int edit_query = 2131624048;
        public static final int end = 2131623993;
        /**
         * This is the highest value in the class. The upper cluster runs from 2131626319 to
         * 2131626329, which is 11 ids, each one used exactly once across the fields below and above.
         */
        public static final int end_padder = 2131626329;
        public static final int expand_activities_button = 2131624021;
        public static final int expanded_menu = 2131624037;
        public static final int home = 2131623944;
        public static final int homeAsUp = 2131623976;
        public static final int icon = 2131624025;
        public static final int ifRoom = 2131624002;
        public static final int image = 2131624022;
        public static final int info = 2131626328;
        public static final int line1 = 2131626324;
        public static final int line3 = 2131626327;
        public static final int listMode = 2131623972;
        public static final int list_item = 2131624024;
        public static final int media_actions = 2131626322;
        public static final int middle = 2131623994;
        public static final int multiply = 2131624012;
        public static final int never = 2131624003;
        public static final int none = 2131623977;
        public static final int normal = 2131623973;
        public static final int parentPanel = 2131624027;
        public static final int progress_circular = 2131623959;
        public static final int progress_horizontal = 2131623960;
        public static final int radio = 2131624040;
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
        /**
         * text and time, at 2131624624 and 2131624657, lie in neither cluster, so no range check over
         * one cluster covers them.
         */
        public static final int text = 2131624624;
        public static final int text2 = 2131626326;
        public static final int textSpacerNoButtons = 2131624033;
        public static final int time = 2131624657;
        public static final int title = 2131624026;
        public static final int title_template = 2131624029;
        public static final int topPanel = 2131624028;
        public static final int up = 2131623969;
        public static final int useLogo = 2131623981;
        public static final int withText = 2131624004;
        public static final int wrap_content = 2131624007;

        /**
         * Building an instance does nothing beyond the class reference below.
         */
        public id() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                // A Throwable from resolving this literal is swallowed, so the constructor never fails
                // because of it.
                Class<BreakPreverified> fixClass = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Fields are listed by name, not value: abc_max_action_buttons, at 2131361793, sorts after two
     * higher ids. Readers inline these constants and need recompiling after any change.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361794;
        public static final int abc_config_activityShortDur = 2131361795;
        public static final int abc_max_action_buttons = 2131361793;
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361806;

        public integer() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> fixClass = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Layout ids are listed by name. They form runs that step by one: the 25 abc_ layouts span
     * 2130968576 to 2130968600, and the 8 notification_ layouts span 2130969223 to 2130969230.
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
        public static final int notification_media_action = 2130969223;
        public static final int notification_media_cancel_action = 2130969224;
        public static final int notification_template_big_media = 2130969225;
        public static final int notification_template_big_media_narrow = 2130969226;
        public static final int notification_template_lines = 2130969227;
        public static final int notification_template_media = 2130969228;
        public static final int notification_template_part_chronometer = 2130969229;
        public static final int notification_template_part_time = 2130969230;
        /**
         * These three step by one from 2130969305 to 2130969307. The entry below jumps to 2130969315,
         * so the values leave gaps between runs.
         */
        public static final int select_dialog_item_material = 2130969305;
        public static final int select_dialog_multichoice_material = 2130969306;
        public static final int select_dialog_singlechoice_material = 2130969307;
        public static final int support_simple_spinner_dropdown_item = 2130969315;

        /**
         * An instance carries no state. Only the class reference below is evaluated.
         */
        public layout() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> fixClass = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }

    /**
     * String ids are compile-time constants inlined into each reader, so a changed value takes effect
     * only after readers are rebuilt. Fields are listed by name, not value.
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 2131165185;
        /**
         * Name order breaks the numbering here: 2131165498 sits between 2131165185 and 2131165186.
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
        public static final int hello_world = 2131165591;
        public static final int net_err = 2131165838;
        public static final int net_err_xd = 2131165839;
        public static final int server_err = 2131166017;
        public static final int status_bar_notification_info_overflow = 2131166055;
        public static final int token_err = 2131166085;

        /**
         * Any Throwable raised while resolving the class literal below is caught, so creating an
         * instance always completes.
         */
        public string() {
            // Referencing BreakPreverified keeps this class from being pre-verified.
            try {
                Class<BreakPreverified> fixClass = BreakPreverified.class;
            } catch (Throwable th) {
            }
        }
    }
}
