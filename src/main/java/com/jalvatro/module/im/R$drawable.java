package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Drawable resource ids for this module, readable as 0xPPTTEEEE: package byte, type byte, then
 * entry index. Declaration order here is by name, not by id. The ids are not contiguous, so
 * neither position nor a neighbour's value tells you an entry's id.
 */
public final class R$drawable
{
  /**
   * Worked example: 2130837504 is 0x7F020000, meaning package 0x7F, type 0x02 and entry 0. Each
   * later entry adds its index to this base.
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
   * Blank final, assigned once in the static block below. Other classes read it at run time
   * instead of copying it in when they compile.
   */
  public static final int app_icon;
  public static final int app_icon_small_2;
  public static final int bg_like_icon = 2130837628;
  public static final int bg_like_icon_un_s = 2130837629;
  public static final int bg_tsj = 2130837647;
  public static final int btn_blue_bottom_disable = 2130837664;
  public static final int btn_blue_bottom_normal = 2130837665;
  public static final int btn_blue_bottom_pressed = 2130837666;
  public static final int btn_blue_bottom_selector = 2130837667;
  public static final int btn_close_white;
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
  public static final int chat_location_noraml = 2130837701;
  public static final int chat_location_pressed = 2130837702;
  public static final int chat_location_selector = 2130837703;
  public static final int common_tab_bg = 2130837731;
  public static final int cpb_background = 2130837736;
  /**
   * Out of numeric order: 2130839380 is 0x7F020754, far above its alphabetical neighbours near
   * 2130837736. The same holds for light_gray, notification_template_icon_bg, transparent,
   * transparent_f5 and white, which run 2130839381 to 2130839385.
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
  public static final int hot_tag_text_bg = 2130837906;
  public static final int ic_rotate_left = 2130838001;
  public static final int ic_rotate_right = 2130838002;
  public static final int icon_buyer_dynamic_like = 2130838044;
  public static final int icon_buyer_un = 2130838050;
  public static final int icon_delete_gray = 2130838090;
  public static final int icon_like_gery = 2130838123;
  public static final int icon_liked = 2130838135;
  public static final int icon_logo;
  public static final int icon_lvnomore = 2130838147;
  public static final int icon_marka;
  public static final int icon_notification;
  public static final int icon_seacher_red = 2130838192;
  public static final int icon_unlike = 2130838262;
  public static final int im_add_memeber_load_more = 2130838280;
  public static final int im_add_photo_press_btn = 2130838281;
  public static final int im_album_arrow = 2130838282;
  public static final int im_album_img_select_nor;
  public static final int im_album_img_selected;
  public static final int im_audio_close_icon = 2130838285;
  public static final int im_audio_handset_mode = 2130838286;
  public static final int im_back_btn = 2130838287;
  public static final int im_background_tab;
  public static final int im_bg_popup_left_nomal;
  public static final int im_bg_popup_left_pressed;
  public static final int im_bg_popup_normal;
  public static final int im_bg_popup_pressed;
  public static final int im_bg_popup_right_nomal;
  public static final int im_bg_popup_right_pressed;
  public static final int im_border_aaa = 2130838295;
  public static final int im_chatting_biaoqing_btn_normal = 2130838296;
  public static final int im_chatting_biaoqing_btn_press = 2130838297;
  public static final int im_chk_bk_group_notification = 2130838298;
  public static final int im_clock_icon = 2130838299;
  public static final int im_contact_create_group = 2130838300;
  public static final int im_contact_group_manager = 2130838301;
  public static final int im_contact_item_bk = 2130838302;
  public static final int im_contact_item_bk_default = 2130838303;
  public static final int im_contact_item_bk_selected = 2130838304;
  public static final int im_contact_menu_bg = 2130838305;
  public static final int im_contact_menu_btn = 2130838306;
  public static final int im_contact_menu_item_bk = 2130838307;
  public static final int im_contact_notice_community_flag = 2130838308;
  public static final int im_contact_notice_notice_flag = 2130838309;
  public static final int im_contact_notice_notify_bg = 2130838310;
  public static final int im_contact_search_friend = 2130838311;
  public static final int im_contact_shop_icon = 2130838312;
  public static final int im_coupon_bg = 2130838313;
  public static final int im_coupon_btn = 2130838314;
  public static final int im_coupon_close_img = 2130838315;
  public static final int im_coupon_progress1 = 2130838316;
  public static final int im_coupon_progress2 = 2130838317;
  public static final int im_coupon_progress3 = 2130838318;
  public static final int im_coupon_progressbar = 2130838319;
  public static final int im_csprompt_item_bk_shap = 2130838320;
  public static final int im_default_album_grid_image;
  public static final int im_default_dot_down;
  public static final int im_default_dot_up;
  public static final int im_default_emo_dots;
  public static final int im_default_image;
  public static final int im_default_message_error_image;
  public static final int im_default_message_image = 2130838327;
  public static final int im_default_user_portrait_corner;
  public static final int im_detail_like_icon_grey = 2130838329;
  public static final int im_detail_like_icon_red = 2130838330;
  public static final int im_dialog_bg = 2130838331;
  public static final int im_dialog_icon_warn = 2130838332;
  public static final int im_dialog_navigative_btn_bg_normal = 2130838333;
  public static final int im_dialog_navigative_btn_bg_pressed = 2130838334;
  public static final int im_dialog_negative_btn_bg = 2130838335;
  public static final int im_dialog_positive_btn_bg = 2130838336;
  public static final int im_dialog_positive_btn_bg_normal = 2130838337;
  public static final int im_dialog_positive_btn_bg_pressed = 2130838338;
  public static final int im_drop_down_list_arrow = 2130838339;
  /**
   * The emoji entries im_e0 to im_e45 take ids in string sort order, so im_e0, im_e1 and im_e10
   * come before im_e2. An id is therefore not im_e0 plus N: im_e2 is 2130838352, which is 12 past
   * im_e0. Look each one up by name.
   */
  public static final int im_e0;
  public static final int im_e1;
  public static final int im_e10;
  public static final int im_e11;
  public static final int im_e12;
  public static final int im_e13;
  public static final int im_e14;
  public static final int im_e15;
  public static final int im_e16;
  public static final int im_e17;
  public static final int im_e18;
  public static final int im_e19;
  public static final int im_e2;
  public static final int im_e20;
  public static final int im_e21;
  public static final int im_e22;
  public static final int im_e23;
  public static final int im_e24;
  public static final int im_e25;
  public static final int im_e26;
  public static final int im_e27;
  public static final int im_e28;
  public static final int im_e29;
  public static final int im_e3;
  public static final int im_e30;
  public static final int im_e31;
  public static final int im_e32;
  public static final int im_e33;
  public static final int im_e34;
  public static final int im_e35;
  public static final int im_e36;
  public static final int im_e37;
  public static final int im_e38;
  public static final int im_e39;
  public static final int im_e4;
  public static final int im_e40;
  public static final int im_e41;
  public static final int im_e42;
  public static final int im_e43;
  public static final int im_e44;
  public static final int im_e45;
  public static final int im_e5;
  public static final int im_e6;
  public static final int im_e7;
  public static final int im_e8;
  public static final int im_e9;
  public static final int im_emoji_item_selector;
  public static final int im_empty = 2130838387;
  public static final int im_empty_group_icon = 2130838388;
  public static final int im_empty_no_contact_icon = 2130838389;
  public static final int im_evaluation_btn_bg = 2130838390;
  public static final int im_evaluation_item_bk = 2130838391;
  public static final int im_evaluation_sel_star = 2130838392;
  public static final int im_evaluation_unsel_star = 2130838393;
  public static final int im_evalution_score_bk = 2130838394;
  public static final int im_fan_ani_view = 2130838395;
  public static final int im_goods_message_price_bg = 2130838396;
  public static final int im_goods_title_bg = 2130838397;
  public static final int im_group_avatar_bk = 2130838398;
  public static final int im_group_chk = 2130838399;
  public static final int im_group_detail_admin_bg = 2130838400;
  public static final int im_group_goods_default_image = 2130838401;
  public static final int im_group_manager_role_bg_chat = 2130838402;
  public static final int im_group_member_count = 2130838403;
  public static final int im_group_new_member_accept_img = 2130838404;
  public static final int im_group_new_member_accepted_img = 2130838405;
  public static final int im_group_qrcode_img = 2130838406;
  public static final int im_group_round_rect_bg = 2130838407;
  public static final int im_group_tag_cancel = 2130838408;
  public static final int im_group_tag_item_bg = 2130838409;
  public static final int im_group_title_bg = 2130838410;
  public static final int im_group_unchk = 2130838411;
  public static final int im_image_loading = 2130838412;
  public static final int im_image_progressbar = 2130838413;
  public static final int im_index_dot = 2130838414;
  public static final int im_item_selector = 2130838415;
  public static final int im_like_icon_grey = 2130838416;
  public static final int im_list_chk = 2130838417;
  public static final int im_list_chk_pic = 2130838418;
  public static final int im_list_expand_pic = 2130838419;
  public static final int im_list_shrink_pic = 2130838420;
  public static final int im_list_unchk_pic = 2130838421;
  public static final int im_maybe_send = 2130838422;
  public static final int im_message_cursor = 2130838423;
  public static final int im_message_item_btn_bk;
  public static final int im_message_item_btn_disabled_bk;
  public static final int im_message_item_unable_btn_bk = 2130838426;
  public static final int im_message_mine_conpon_bg = 2130838427;
  public static final int im_message_notify_double = 2130838428;
  public static final int im_message_notify_no_disturb = 2130838429;
  public static final int im_message_notify_single = 2130838430;
  public static final int im_message_other_coupon_bg = 2130838431;
  public static final int im_message_send_status = 2130838432;
  public static final int im_message_sensitive_bg = 2130838433;
  public static final int im_message_setting = 2130838434;
  public static final int im_message_setting_divide = 2130838435;
  public static final int im_message_setting_item_selector = 2130838436;
  public static final int im_message_setting_order_item_bg = 2130838437;
  public static final int im_message_shop_icon = 2130838438;
  public static final int im_message_shop_icon_bg = 2130838439;
  public static final int im_message_text_bk = 2130838440;
  public static final int im_message_title_time_bg = 2130838441;
  public static final int im_message_top_bk;
  public static final int im_message_top_left;
  public static final int im_mine_bubble_bg = 2130838444;
  public static final int im_mine_goods_image_left = 2130838445;
  public static final int im_mine_goods_image_right = 2130838446;
  public static final int im_mine_image_bk = 2130838447;
  public static final int im_mine_image_horizontal_bk = 2130838448;
  public static final int im_mine_image_vertical_bk = 2130838449;
  public static final int im_mine_item_bg = 2130838450;
  public static final int im_mine_item_bg_normal = 2130838451;
  public static final int im_mine_item_bg_pressed = 2130838452;
  public static final int im_msg_tip = 2130838453;
  public static final int im_my_release_like_send = 2130838454;
  public static final int im_new_goods_item_arrow = 2130838455;
  public static final int im_new_goods_message_item_bk = 2130838456;
  public static final int im_new_message_tip_bk = 2130838457;
  public static final int im_no_disturb_image = 2130838458;
  public static final int im_order_mesage_bg = 2130838459;
  public static final int im_other_bubble_bg = 2130838460;
  public static final int im_other_goods_image_left = 2130838461;
  public static final int im_other_goods_image_right = 2130838462;
  public static final int im_other_image_bk = 2130838463;
  public static final int im_other_image_horizontal_bk = 2130838464;
  public static final int im_other_image_vertical_bk = 2130838465;
  public static final int im_other_item_bg = 2130838466;
  public static final int im_other_item_bg_normal = 2130838467;
  public static final int im_other_item_bg_pressed = 2130838468;
  public static final int im_panel_voice_forward = 2130838469;
  public static final int im_pannel_bk = 2130838470;
  public static final int im_pannel_btn_voiceforward_normal;
  public static final int im_pannel_btn_voiceforward_pressed;
  /**
   * Zero-padded frame names keep these ten ids consecutive, so frame n is 2130838473 + n for n
   * from 0 to 9. Adding an unpadded name would break that pattern.
   */
  public static final int im_progress_loading_00 = 2130838473;
  public static final int im_progress_loading_01 = 2130838474;
  public static final int im_progress_loading_02 = 2130838475;
  public static final int im_progress_loading_03 = 2130838476;
  public static final int im_progress_loading_04 = 2130838477;
  public static final int im_progress_loading_05 = 2130838478;
  public static final int im_progress_loading_06 = 2130838479;
  public static final int im_progress_loading_07 = 2130838480;
  public static final int im_progress_loading_08 = 2130838481;
  public static final int im_progress_loading_09 = 2130838482;
  public static final int im_progressbar = 2130838483;
  public static final int im_quit_group_btn = 2130838484;
  public static final int im_rating_bar = 2130838485;
  public static final int im_search_clear_pic = 2130838486;
  public static final int im_search_edt_bar = 2130838487;
  public static final int im_search_edt_bk = 2130838488;
  public static final int im_send_goods = 2130838489;
  public static final int im_send_goods_item_bk = 2130838490;
  public static final int im_send_goods_item_bk_default = 2130838491;
  public static final int im_send_group_inv_btn = 2130838492;
  public static final int im_send_join_group_item_bk = 2130838493;
  public static final int im_send_like_goods = 2130838494;
  public static final int im_send_message_btn_bg = 2130838495;
  public static final int im_share_download = 2130838496;
  public static final int im_share_other = 2130838497;
  public static final int im_share_pengyouquan = 2130838498;
  public static final int im_share_weixin = 2130838499;
  public static final int im_share_xinlang = 2130838500;
  public static final int im_shoppingcart_btn = 2130838501;
  public static final int im_show_add_photo_btn = 2130838502;
  public static final int im_show_addphoto_btn = 2130838503;
  public static final int im_show_emo_btn = 2130838504;
  public static final int im_show_keyboard_btn = 2130838505;
  public static final int im_show_voice_btn = 2130838506;
  public static final int im_social_notify_dot = 2130838507;
  /**
   * Volume levels 01 to 07 run 2130838508 to 2130838514 in step with their number. Level k is
   * 2130838507 + k.
   */
  public static final int im_sound_volume_01;
  public static final int im_sound_volume_02;
  public static final int im_sound_volume_03;
  public static final int im_sound_volume_04;
  public static final int im_sound_volume_05;
  public static final int im_sound_volume_06;
  public static final int im_sound_volume_07;
  public static final int im_sound_volume_cancel_bk;
  public static final int im_sound_volume_default_bk;
  public static final int im_sound_volume_short_tip_bk;
  public static final int im_speeker_tip_bg = 2130838518;
  public static final int im_switch_to_keyboard_btn = 2130838519;
  public static final int im_switch_to_keyboard_pressed_btn = 2130838520;
  public static final int im_take_camera_btn_bg = 2130838521;
  public static final int im_take_photo_btn_bg = 2130838522;
  public static final int im_text_while = 2130838523;
  public static final int im_to_all_message_image = 2130838524;
  public static final int im_unfan_ani_view = 2130838525;
  public static final int im_voice_btn_btn = 2130838526;
  public static final int im_voice_node_mine = 2130838527;
  /**
   * Playing frames 001 to 003 follow im_voice_node_mine directly, at 2130838528 to 2130838530. The
   * "other" set repeats the same layout four ids later.
   */
  public static final int im_voice_node_mine_playing001 = 2130838528;
  public static final int im_voice_node_mine_playing002 = 2130838529;
  public static final int im_voice_node_mine_playing003 = 2130838530;
  public static final int im_voice_node_other = 2130838531;
  public static final int im_voice_node_other_playing001 = 2130838532;
  public static final int im_voice_node_other_playing002 = 2130838533;
  public static final int im_voice_node_other_playing003 = 2130838534;
  public static final int im_voice_play_mine;
  public static final int im_voice_play_other;
  public static final int im_voice_press_btn = 2130838537;
  public static final int indicator_autocrop = 2130838577;
  public static final int label_tsj = 2130838591;
  public static final int light_gray = 2130839381;
  public static final int loading_red = 2130838641;
  public static final int loading_red_progressbar = 2130838642;
  public static final int location_msg = 2130838643;
  public static final int mg_loading = 2130838652;
  public static final int mine_favor_empty = 2130838685;
  public static final int mine_share_order_list_empty = 2130838692;
  public static final int mine_voucher_empty = 2130838694;
  public static final int mm_title_back = 2130838698;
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
  public static final int pop_cancel = 2130838897;
  public static final int pop_share_tab_bg = 2130838903;
  public static final int progress_tsj = 2130838908;
  public static final int red_circle = 2130838931;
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
  public static final int slidetab_bg_press = 2130839223;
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
  public static final int wheel_bg = 2130839373;
  public static final int wheel_val = 2130839374;
  public static final int white = 2130839385;

  // Assigned here rather than inline, so these are not compile-time constants.
  static
  {
    // Every blank final above must be assigned exactly once in this block, or the class does not
    // compile. These fields are not constant expressions, so they cannot serve as switch case
    // labels. Use if/else chains where they are compared.
    app_icon = 2130837565;
    app_icon_small_2 = 2130837566;
    btn_close_white = 2130837673;
    icon_logo = 2130838145;
    icon_marka = 2130838149;
    icon_notification = 2130838166;
    im_album_img_select_nor = 2130838283;
    im_album_img_selected = 2130838284;
    im_background_tab = 2130838288;
    im_bg_popup_left_nomal = 2130838289;
    im_bg_popup_left_pressed = 2130838290;
    im_bg_popup_normal = 2130838291;
    im_bg_popup_pressed = 2130838292;
    im_bg_popup_right_nomal = 2130838293;
    im_bg_popup_right_pressed = 2130838294;
    im_default_album_grid_image = 2130838321;
    im_default_dot_down = 2130838322;
    im_default_dot_up = 2130838323;
    im_default_emo_dots = 2130838324;
    im_default_image = 2130838325;
    im_default_message_error_image = 2130838326;
    im_default_user_portrait_corner = 2130838328;
    // Assigned in the same sort order as the declarations: im_e0 to im_e45 run 2130838340 to
    // 2130838385 by name, not by number, so im_e9 comes last at 2130838385.
    im_e0 = 2130838340;
    im_e1 = 2130838341;
    im_e10 = 2130838342;
    im_e11 = 2130838343;
    im_e12 = 2130838344;
    im_e13 = 2130838345;
    im_e14 = 2130838346;
    im_e15 = 2130838347;
    im_e16 = 2130838348;
    im_e17 = 2130838349;
    im_e18 = 2130838350;
    im_e19 = 2130838351;
    im_e2 = 2130838352;
    im_e20 = 2130838353;
    im_e21 = 2130838354;
    im_e22 = 2130838355;
    im_e23 = 2130838356;
    im_e24 = 2130838357;
    im_e25 = 2130838358;
    im_e26 = 2130838359;
    im_e27 = 2130838360;
    im_e28 = 2130838361;
    im_e29 = 2130838362;
    im_e3 = 2130838363;
    im_e30 = 2130838364;
    im_e31 = 2130838365;
    im_e32 = 2130838366;
    im_e33 = 2130838367;
    im_e34 = 2130838368;
    im_e35 = 2130838369;
    im_e36 = 2130838370;
    im_e37 = 2130838371;
    im_e38 = 2130838372;
    im_e39 = 2130838373;
    im_e4 = 2130838374;
    im_e40 = 2130838375;
    im_e41 = 2130838376;
    im_e42 = 2130838377;
    im_e43 = 2130838378;
    im_e44 = 2130838379;
    im_e45 = 2130838380;
    im_e5 = 2130838381;
    im_e6 = 2130838382;
    im_e7 = 2130838383;
    im_e8 = 2130838384;
    im_e9 = 2130838385;
    im_emoji_item_selector = 2130838386;
    im_message_item_btn_bk = 2130838424;
    im_message_item_btn_disabled_bk = 2130838425;
    im_message_top_bk = 2130838442;
    im_message_top_left = 2130838443;
    im_pannel_btn_voiceforward_normal = 2130838471;
    im_pannel_btn_voiceforward_pressed = 2130838472;
    im_sound_volume_01 = 2130838508;
    im_sound_volume_02 = 2130838509;
    im_sound_volume_03 = 2130838510;
    im_sound_volume_04 = 2130838511;
    im_sound_volume_05 = 2130838512;
    im_sound_volume_06 = 2130838513;
    im_sound_volume_07 = 2130838514;
    im_sound_volume_cancel_bk = 2130838515;
    im_sound_volume_default_bk = 2130838516;
    im_sound_volume_short_tip_bk = 2130838517;
    im_voice_play_mine = 2130838535;
    im_voice_play_other = 2130838536;
  }

  // References the hotpatch marker class from the constructor.
  public R$drawable()
  {
    // Any Throwable raised while resolving BreakPreverified is caught and dropped, so creating an
    // instance never fails because of it. All fields are static, so an instance holds no state of
    // its own.
    try
    {
      // The class literal puts a reference to BreakPreverified into this constructor's bytecode.
      // Keep it inside the try so that a missing or failing class stays contained.
      Class<BreakPreverified> localClass = BreakPreverified.class;
    }
    catch (Throwable localThrowable)
    {
    }
  }
}
