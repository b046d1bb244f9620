package com.bellano.notification;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    /**
     * Drawable resource ids. Each value packs package, type and entry as 0xPPTTEEEE, and every one
     * here has type byte 0x02. The numbers must match the resource table packaged with the app, or
     * lookups through Resources throw NotFoundException.
     */
    public static final class drawable {
        /**
         * 2130837504 is 0x7F020000: package 0x7F, type 0x02, entry 0. The next constant is entry 1.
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
         * Entry 0x0756 (2130839382 minus 2130837504 is 1878). Entries are numbered across all
         * drawables of the app, so gaps between neighbours here carry no meaning.
         */
        public static final int notification_template_icon_bg = 2130839382;


        /**
         * Nothing reads the class literal; its only effect is a reference from this class to
         * BreakPreverified. Any Throwable from resolving it is swallowed, so construction never fails
         * because of it.
         */
        public drawable() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * View id resources, type byte 0x0E: 2131623936 is 0x7F0E0000. Layout files and findViewById use
     * these numbers, so a value here must equal the one compiled into the layouts.
     */
    public static final class id {
        /**
         * Entry 0x094F (2131626319 minus 2131623936 is 2383). The values are not ordered by name,
         * because the resource table sets each entry number.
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
        public static final int custom_notification_icon = 2131626602;
        public static final int custom_notification_text = 2131626604;
        public static final int custom_notification_title = 2131626603;
        public static final int decor_content_parent = 2131624044;
        public static final int default_activity_button = 2131624023;
        public static final int dialog = 2131624005;
        public static final int disableHome = 2131623975;
        public static final int dropdown = 2131624006;
        public static final int edit_query = 2131624048;
        public static final int end = 2131623993;
        public static final int end_padder = 2131626329;
        public static final int expand_activities_button = 2131624021;
        public static final int expanded_menu = 2131624037;
        public static final int home = 2131623944;
        public static final int homeAsUp = 2131623976;
        public static final int icon = 2131624025;
        public static final int ifRoom = 2131624002;
        public static final int image = 2131624022;
        /**
         * Declared blank and assigned in the static block below, so unlike its neighbours it is not a
         * compile-time constant. Callers read it at run time instead of copying the number in, and it
         * cannot serve as a switch case label.
         */
        public static final int image_custom_notification_ll;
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
        /**
         * Also a blank final filled by the static block, so the same run-time rules as
         * image_custom_notification_ll apply.
         */
        public static final int notification_big_picture;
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
         * Same body as the other resource constructors here: an unused reference to BreakPreverified,
         * with any failure ignored.
         */
        public id() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }

        static {
            // These give 0x7F0E0A69 and 0x7F0E0A68. Each blank final must be assigned exactly once in
            // this block, or the class does not compile.
            notification_big_picture = 2131626601;
            image_custom_notification_ll = 2131626600;
        }
    }

    /**
     * Integer resource ids, type byte 0x0A. For example, 2131361793 is 0x7F0A0001, entry 1.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361794;
        public static final int abc_config_activityShortDur = 2131361795;
        public static final int abc_max_action_buttons = 2131361793;
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361806;


        public integer() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Layout resource ids, type byte 0x04: 2130968576 is 0x7F040000, the first entry. Values must
     * match the packaged resource table.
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
         * The notification layouts start at entry 0x0287 (2130969223 minus 2130968576 is 647).
         */
        public static final int notification_media_action = 2130969223;
        public static final int notification_media_cancel_action = 2130969224;
        public static final int notification_template_big_media = 2130969225;
        public static final int notification_template_big_media_narrow = 2130969226;
        public static final int notification_template_lines = 2130969227;
        public static final int notification_template_media = 2130969228;
        public static final int notification_template_part_chronometer = 2130969229;
        public static final int notification_template_part_time = 2130969230;
        /**
         * Assigned in the static block, so it is not a compile-time constant. Callers read it at run
         * time rather than inlining it, and it cannot be a switch case label.
         */
        public static final int push_image_custom_notification;
        public static final int push_operations_custom_notification = 2130969295;
        public static final int push_system_custom_notification = 2130969296;
        public static final int select_dialog_item_material = 2130969305;
        public static final int select_dialog_multichoice_material = 2130969306;
        public static final int select_dialog_singlechoice_material = 2130969307;
        public static final int support_simple_spinner_dropdown_item = 2130969315;


        public layout() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }

        static {
            // Entry 0x02CE, one below push_operations_custom_notification.
            push_image_custom_notification = 2130969294;
        }
    }

    /**
     * Mipmap ids, type byte 0x03. Both are blank finals set in the static block, as entries 4 and 5.
     */
    public static final class mipmap {
        public static final int notification_app_icon;
        public static final int notification_app_icon_small;


        public mipmap() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }

        static {
            notification_app_icon = 2130903044;
            notification_app_icon_small = 2130903045;
        }
    }

    /**
     * String resource ids, type byte 0x07: 2131165185 is 0x7F070001. getString looks up these numbers,
     * not the names. A value that no longer matches the packaged table throws
     * Resources.NotFoundException.
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 2131165185;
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
        public static final int app_name = 2131165506;
        public static final int status_bar_notification_info_overflow = 2131166055;


        public string() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }
}
