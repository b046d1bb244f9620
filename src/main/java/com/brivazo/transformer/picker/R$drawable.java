package com.brivazo.transformer.picker;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. Every value here starts with 0x7F02, so all share one package and one type,
 * and only the low 16 bits tell entries apart. The values must match the resource table packaged
 * with the app; a number that points at a different or missing entry fails or resolves to the
 * wrong drawable when it is looked up at runtime.
 */
public final class R$drawable {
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
    public R$drawable() {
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
