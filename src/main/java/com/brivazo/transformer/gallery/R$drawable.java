package com.brivazo.transformer.gallery;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds one int constant per drawable name. Each is a static final int with a literal initializer,
 * so javac copies the number into every class that reads it. Code compiled against these numbers
 * keeps them even after this file changes, so readers must be rebuilt together with it.
 */
public final class R$drawable {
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
     * Values are not contiguous. Here the value jumps from 2130837562 to 2130837628, a gap of 66.
     * No constant can be derived by adding an offset to another, so each one must be referenced by
     * name.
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
    /**
     * Entries are ordered by name, not by value. dd, light_gray, notification_template_icon_bg,
     * transparent, transparent_f5 and white form the run 2130839380 to 2130839385, which lies
     * above zoe (2130839379). Sorting this list by value would therefore reorder it.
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
    public static final int gallery_image_count = 2130837878;
    public static final int gallery_image_preview_back = 2130837879;
    public static final int gallery_image_preview_checkbox = 2130837880;
    public static final int gallery_image_preview_selected = 2130837881;
    public static final int gallery_image_preview_unselected = 2130837882;
    public static final int home_logo = 2130837902;
    public static final int hot_tag_text_bg = 2130837906;
    public static final int ic_camera = 2130837914;
    public static final int ic_close = 2130837922;
    public static final int ic_expanded = 2130837938;
    public static final int ic_image_selected = 2130837950;
    public static final int ic_image_unselected = 2130837951;
    public static final int ic_rotate_left = 2130838001;
    public static final int ic_rotate_right = 2130838002;
    public static final int ic_shrinked = 2130838008;
    public static final int icon_buyer_dynamic_like = 2130838044;
    public static final int icon_buyer_un = 2130838050;
    public static final int icon_delete_gray = 2130838090;
    public static final int icon_like_gery = 2130838123;
    public static final int icon_liked = 2130838135;
    public static final int icon_logo = 2130838145;
    public static final int icon_lvnomore = 2130838147;
    public static final int icon_notification = 2130838166;
    public static final int icon_seacher_red = 2130838192;
    public static final int icon_unlike = 2130838262;
    public static final int im_empty = 2130838387;
    public static final int image_picker_cell_checkbox = 2130838563;
    public static final int image_picker_take_camera_button = 2130838566;
    public static final int in1977_map = 2130838576;
    public static final int indicator_autocrop = 2130838577;
    public static final int inkwell_map = 2130838580;
    public static final int label_tsj = 2130838591;
    public static final int light_gray = 2130839381;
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
    public static final int selector_album_item = 2130838953;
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
    public static final int shape_album_item_normal = 2130839118;
    public static final int shape_album_item_pressed = 2130839119;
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
    public static final int toast_bg = 2130839297;
    public static final int toaster_color_shift = 2130839298;
    public static final int toaster_curves = 2130839299;
    public static final int toaster_metal = 2130839300;
    public static final int toaster_overlay_map_warm = 2130839301;
    public static final int toaster_soft_light = 2130839302;
    public static final int top_back_red = 2130839304;
    public static final int top_cart_red = 2130839306;
    public static final int top_share_red = 2130839310;
    public static final int transformer_image_count = 2130839322;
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
    public static final int white = 2130839385;
    public static final int xpro_map = 2130839378;
    public static final int zoe = 2130839379;

    /**
     * Only new R$drawable() runs this body. Reading the constants above does not, because their
     * values are inlined into the reader and the class need not even be initialized.
     */
    public R$drawable() {
        // Referencing the hotpatch class keeps this class from being pre-verified.
        try {
            // The local c is never read. Any Throwable from resolving the class literal, such as
            // NoClassDefFoundError when the hotpatch class is absent, is swallowed here, so
            // creating an instance never fails for that reason.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
