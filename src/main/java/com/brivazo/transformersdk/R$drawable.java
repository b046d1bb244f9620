package com.brivazo.transformersdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Maps drawable names to integer resource IDs. Fields with an initializer are compile-time
 * constants, so javac copies their values into every class that reads them. Changing one of those
 * values has no effect on callers that are already compiled until they are rebuilt. Fields left
 * blank and assigned in the static block below are not constants, so callers read them from this
 * class at run time.
 */
public final class R$drawable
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
    public R$drawable() {
        try {
            // Naming the class literal makes this constructor resolve BreakPreverified. Any
            // Throwable raised while resolving it, such as NoClassDefFoundError, is caught and
            // dropped, so constructing this class never fails because of it.
            Class<BreakPreverified> clazz = BreakPreverified.class;
        }
        catch (Throwable t) {}
    }
}
