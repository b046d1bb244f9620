package com.squareup.picasso;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    /**
     * Every field is a static final int compile-time constant, so Java copies its value into each
     * class that reads it. Editing a value here does not change callers already compiled against the
     * old one.
     */
    public static final class drawable {

        /**
         * Each id packs package, type and entry as 0xPPTTEEEE. Here the package is 0x7f, the type is
         * 0x02 for every drawable, and the entry starts at 0x0000 and counts up by one through the
         * abc_ entries.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
        public static final int abc_btn_borderless_material = 0x7f020001;
        public static final int abc_btn_check_material = 0x7f020002;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
        public static final int abc_btn_default_mtrl_shape = 0x7f020005;
        public static final int abc_btn_radio_material = 0x7f020006;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
        public static final int abc_cab_background_internal_bg = 0x7f02000d;
        public static final int abc_cab_background_top_material = 0x7f02000e;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
        public static final int abc_dialog_material_background_dark = 0x7f020010;
        public static final int abc_dialog_material_background_light = 0x7f020011;
        public static final int abc_edit_text_material = 0x7f020012;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
        public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
        public static final int abc_item_background_holo_dark = 0x7f02001f;
        public static final int abc_item_background_holo_light = 0x7f020020;
        public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
        public static final int abc_list_focused_holo = 0x7f020022;
        public static final int abc_list_longpressed_holo = 0x7f020023;
        public static final int abc_list_pressed_holo_dark = 0x7f020024;
        public static final int abc_list_pressed_holo_light = 0x7f020025;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
        public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
        public static final int abc_list_selector_holo_dark = 0x7f02002a;
        public static final int abc_list_selector_holo_light = 0x7f02002b;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
        public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
        public static final int abc_ratingbar_full_material = 0x7f02002e;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
        public static final int abc_spinner_textfield_background_material = 0x7f020030;
        public static final int abc_switch_thumb_material = 0x7f020031;
        public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
        public static final int abc_tab_indicator_material = 0x7f020033;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
        public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
        public static final int abc_textfield_search_material = 0x7f02003a;
        /**
         * Entry indices need not be contiguous. This one jumps to entry 0x0756 but keeps the 0x7f02
         * prefix, so it still belongs to the drawable type.
         */
        public static final int notification_template_icon_bg = 0x7f020756;

        public drawable() {
            // References the hotpatch marker class
            try {
                // The class literal is the only thing that ties this class to BreakPreverified, and
                // the unused local keeps the statement in place. If the class cannot be resolved, the
                // Throwable is caught, so construction still succeeds.
                Class<?> clazz = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Fields are listed by name, not by value, so neighbouring lines can be far apart numerically. Ids
     * only need to be unique within the id type.
     */
    public static final class id {

        /**
         * Values here are written in decimal. For example, 2131626319 - 2130706432 (0x7f000000) =
         * 919887 = 14 × 65536 + 2383, which is 0x7f0e094f: package 0x7f, type 0x0e, entry 0x094f.
         * Every id in this class falls between 2131623936 (0x7f0e0000) and 2131689471 (0x7f0effff); a
         * value outside that range would land in another type.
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

        public id() {
            // References the hotpatch marker class
            try {
                // As in the other R classes, the try/catch around the class literal lets the
                // constructor complete even when BreakPreverified fails to load. Removing the line
                // drops this class's only reference to it.
                Class<?> clazz = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Values decode to type 0x0a; for example, 2131361794 is 0x7f0a0002. Entries are sparse and not
     * sorted by value.
     */
    public static final class integer {

        public static final int abc_config_activityDefaultDur = 2131361794;
        public static final int abc_config_activityShortDur = 2131361795;
        public static final int abc_max_action_buttons = 2131361793;
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361806;

        public integer() {
            // References the hotpatch marker class
            try {
                Class<?> clazz = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Layout ids use type 0x04. 2130968576 - 2130706432 = 262144 = 4 × 65536, so
     * abc_action_bar_title_item is 0x7f040000. The abc_ entries that follow run from 0x0001 through
     * 0x0018.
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
         * The notification_ and select_dialog_ entries start much higher, at 2130969223 (0x7f040287).
         * They stay inside the layout type because the offset from 0x7f040000 is under 65536.
         */
        public static final int notification_media_action = 2130969223;
        public static final int notification_media_cancel_action = 2130969224;
        public static final int notification_template_big_media = 2130969225;
        public static final int notification_template_big_media_narrow = 2130969226;
        public static final int notification_template_lines = 2130969227;
        public static final int notification_template_media = 2130969228;
        public static final int notification_template_part_chronometer = 2130969229;
        public static final int notification_template_part_time = 2130969230;
        public static final int select_dialog_item_material = 2130969305;
        public static final int select_dialog_multichoice_material = 2130969306;
        public static final int select_dialog_singlechoice_material = 2130969307;
        public static final int support_simple_spinner_dropdown_item = 2130969315;

        public layout() {
            // References the hotpatch marker class
            try {
                Class<?> clazz = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * String ids use type 0x07; for example, 2131165185 is 0x7f070001. Entries are not contiguous:
     * abc_action_bar_home_description_format, at 2131165498, is entry 0x013a, far past its
     * alphabetical neighbours.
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
        public static final int status_bar_notification_info_overflow = 2131166055;

        public string() {
            // References the hotpatch marker class
            try {
                Class<?> clazz = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }
    }
}
