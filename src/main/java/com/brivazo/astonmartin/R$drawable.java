package com.brivazo.astonmartin;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Resource IDs for drawables. Each value packs package, type and entry as 0xPPTTEEEE. Every value
 * here has package 0x7F and type 0x02, so an entry must not repeat within this class.
 */
public final class R$drawable {
   /**
    * Worked example: 2130837504 is 0x7F020000, entry 0. The next field, 2130837505, is entry 1.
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
    * Blank final, set in the static block below. Its value is not inlined into classes that read
    * it, so they see a changed value without recompiling. It also cannot serve as a switch case
    * label.
    */
   public static final int bg_like_icon;
   public static final int bg_like_icon_un_s;
   /**
    * Fields with a constant initializer are compile-time constants. javac copies the value into
    * every class that uses them, so a changed value here reaches those classes only after they are
    * recompiled.
    */
   public static final int bg_tsj = 2130837647;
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
   public static final int btn_like;
   public static final int btn_unlike;
   public static final int buyer_search_icon = 2130837691;
   public static final int camera_crop_height = 2130837693;
   public static final int camera_crop_width = 2130837694;
   /**
    * Values do not follow the alphabetical order of the names. 2130839380 is 0x7F020754, entry
    * 1876, far above its neighbours, so no value can be derived from an adjacent field.
    */
   public static final int dd = 2130839380;
   public static final int dialog_button1 = 2130837773;
   public static final int dialog_button1_selected = 2130837774;
   public static final int dialog_button1_selector = 2130837775;
   public static final int dialog_button2 = 2130837776;
   public static final int dialog_button2_selected = 2130837777;
   public static final int dialog_button2_selector = 2130837778;
   public static final int dialog_top = 2130837779;
   public static final int home_logo = 2130837902;
   public static final int hot_tag_text_bg;
   public static final int ic_rotate_left = 2130838001;
   public static final int ic_rotate_right = 2130838002;
   public static final int icon_buyer_dynamic_like;
   public static final int icon_buyer_un;
   public static final int icon_delete_gray = 2130838090;
   public static final int icon_like_gery = 2130838123;
   public static final int icon_liked;
   public static final int icon_logo = 2130838145;
   public static final int icon_lvnomore = 2130838147;
   public static final int icon_notification = 2130838166;
   public static final int icon_seacher_red = 2130838192;
   public static final int icon_unlike;
   public static final int im_empty = 2130838387;
   public static final int indicator_autocrop = 2130838577;
   public static final int label_tsj;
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
   public static final int pay_result_alert = 2130838778;
   public static final int paysdk_tsj_progress_drawable = 2130838803;
   public static final int point_select = 2130838894;
   public static final int point_unselect = 2130838895;
   public static final int pop_cancel;
   public static final int pop_share_tab_bg = 2130838903;
   public static final int progress_tsj = 2130838908;
   public static final int red_circle = 2130838931;
   public static final int seacher_empty = 2130838944;
   public static final int search_icon;
   public static final int search_icon_red = 2130838947;
   public static final int selector_crop_button = 2130838966;
   public static final int selector_indicator;
   public static final int selector_indicator_white_red;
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
   public static final int shape_toplist_bg;
   public static final int sharp_indicator_n = 2130839204;
   public static final int sharp_indicator_s_white = 2130839206;
   public static final int sharp_white_bg = 2130839208;
   public static final int sharp_white_bg_corner = 2130839209;
   public static final int sharp_white_bg_f5 = 2130839210;
   public static final int toast_bg = 2130839297;
   public static final int top_back_red = 2130839304;
   public static final int top_cart_red = 2130839306;
   public static final int top_share_red = 2130839310;
   public static final int transparent = 2130839383;
   public static final int transparent_f5 = 2130839384;
   public static final int vpi__tab_indicator = 2130839366;
   public static final int vpi__tab_selected_focused_holo = 2130839367;
   public static final int vpi__tab_selected_holo = 2130839368;
   public static final int vpi__tab_selected_pressed_holo = 2130839369;
   public static final int vpi__tab_unselected_focused_holo = 2130839370;
   public static final int vpi__tab_unselected_holo = 2130839371;
   public static final int vpi__tab_unselected_pressed_holo = 2130839372;
   public static final int white = 2130839385;
   public static final int wheel_bg;
   public static final int wheel_val;

   // Assigned here, so these values are not compile-time constants.
   static {
      // Each blank final must be assigned exactly once here, or the class does not compile.
      // Example: 2130837628 is 0x7F02007C, entry 124.
      bg_like_icon = 2130837628;
      bg_like_icon_un_s = 2130837629;
      btn_like = 2130837680;
      btn_unlike = 2130837689;
      hot_tag_text_bg = 2130837906;
      icon_buyer_dynamic_like = 2130838044;
      icon_buyer_un = 2130838050;
      icon_liked = 2130838135;
      icon_unlike = 2130838262;
      label_tsj = 2130838591;
      pop_cancel = 2130838897;
      search_icon = 2130838946;
      selector_indicator = 2130838977;
      selector_indicator_white_red = 2130838979;
      shape_toplist_bg = 2130839146;
      wheel_bg = 2130839373;
      wheel_val = 2130839374;
   }

   /**
    * Instances hold no state. A class literal resolves the named class when first executed, and
    * that can throw a linkage error if the class cannot be found.
    */
   public R$drawable() {
      try {
         // References the hotpatch class so this class is not pre-verified.
         Class preverifiedClass = BreakPreverified.class;
      } catch (Throwable ignored) {
         // Any Throwable from that reference is dropped, so construction does not fail because of
         // it.
         ;
      }
   }
}
