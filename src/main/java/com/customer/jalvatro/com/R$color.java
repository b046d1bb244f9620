package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Every field is a compile-time constant, so javac copies the number into each class that reads
 * it. A class compiled against an older value keeps that value until it is rebuilt. A changed ID
 * here then points those callers at another entry or at none.
 */
public final class R$color {
    /**
     * The fields are sorted by name, not by ID. This one is 2131558794 = 0x7F0D018A, entry 394,
     * which is the first of a second block numbered after all the others. That block holds 31
     * entries, 0x18A through 0x1A8, and its fields are scattered through the alphabetical list.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558794;
    public static final int abc_background_cache_hint_selector_material_light = 2131558795;
    /**
     * This is the lowest ID in the class: 2131558400 = 0x7F0D0000, entry 0. It is the first of 394
     * consecutive entries, 0x000 through 0x189, that follow alphabetical name order.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_primary_text_disable_only_material_dark = 2131558796;
    public static final int abc_primary_text_disable_only_material_light = 2131558797;
    public static final int abc_primary_text_material_dark = 2131558798;
    public static final int abc_primary_text_material_light = 2131558799;
    public static final int abc_search_url_text = 2131558800;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_secondary_text_material_dark = 2131558801;
    public static final int abc_secondary_text_material_light = 2131558802;
    public static final int accent_material_dark = 2131558404;
    public static final int accent_material_light = 2131558405;
    public static final int activity_divider_color = 2131558406;
    public static final int album_list_item_count_color = 2131558407;
    public static final int albumback = 2131558408;
    public static final int audio_duration = 2131558409;
    public static final int background_floating_material_dark = 2131558410;
    public static final int background_floating_material_light = 2131558411;
    public static final int background_material_dark = 2131558412;
    public static final int background_material_light = 2131558413;
    public static final int background_tab_pressed = 2131558414;
    public static final int bg_c4bcbc = 2131558415;
    public static final int bg_cccccc = 2131558416;
    public static final int bg_ededed = 2131558417;
    public static final int bg_eeeeee = 2131558418;
    public static final int bg_f8f9fa = 2131558419;
    public static final int bg_f9f9f9 = 2131558420;
    public static final int bg_fc5a57 = 2131558421;
    public static final int bg_ff5953 = 2131558422;
    /**
     * Worked example for the lower block: 2131558423 - 2131558400 = 23 = 0x17, so the full ID is
     * 0x7F0D0017. It sits 23 places after abc_input_method_navigation_guard in name order.
     */
    public static final int black = 2131558423;
    public static final int black_30 = 2131558424;
    public static final int black_332D20 = 2131558425;
    public static final int black_333333 = 2131558426;
    public static final int black_4c4c4c = 2131558427;
    public static final int black_50 = 2131558428;
    public static final int black_80 = 2131558429;
    public static final int black_deep = 2131558430;
    /**
     * Part of the later block: 2131558803 - 2131558400 = 403. Its neighbours black_deep (entry 30)
     * and blue_728dd3 (entry 31) are consecutive, so this field breaks the sequence by name
     * position only.
     */
    public static final int black_red = 2131558803;
    public static final int blue_728dd3 = 2131558431;
    public static final int bottom_bar_normal_bg = 2131558432;
    public static final int bottom_text_color_normal = 2131558433;
    public static final int bright_foreground_disabled_material_dark = 2131558434;
    public static final int bright_foreground_disabled_material_light = 2131558435;
    public static final int bright_foreground_inverse_material_dark = 2131558436;
    public static final int bright_foreground_inverse_material_light = 2131558437;
    public static final int bright_foreground_material_dark = 2131558438;
    public static final int bright_foreground_material_light = 2131558439;
    public static final int btn_blue_normal = 2131558440;
    public static final int btn_blue_pressed = 2131558441;
    public static final int btn_gray_normal = 2131558442;
    public static final int btn_gray_pressed = 2131558443;
    public static final int btn_gray_pressed_status = 2131558444;
    public static final int btn_green_noraml = 2131558445;
    public static final int btn_green_pressed = 2131558446;
    public static final int btn_login_normal = 2131558447;
    public static final int btn_login_pressed = 2131558448;
    public static final int btn_logout_normal = 2131558449;
    public static final int btn_logout_pressed = 2131558450;
    public static final int btn_pressed_green_solid = 2131558451;
    public static final int btn_register_normal = 2131558452;
    public static final int btn_register_pressed = 2131558453;
    public static final int btn_white_normal = 2131558454;
    public static final int btn_white_pressed = 2131558455;
    public static final int button_material_dark = 2131558456;
    public static final int button_material_light = 2131558457;
    public static final int colorAccent = 2131558458;
    public static final int colorPrimary = 2131558459;
    public static final int colorPrimaryDark = 2131558460;
    /**
     * The digits in a name like this are part of the identifier only. The field's value is still a
     * resource ID, 2131558461 = 0x7F0D003D, entry 61, not a color value.
     */
    public static final int color_00000000 = 2131558461;
    public static final int color_07_fa565a = 2131558462;
    public static final int color_0d000000 = 2131558463;
    public static final int color_323334 = 2131558464;
    public static final int color_333333 = 2131558465;
    public static final int color_333435 = 2131558466;
    public static final int color_4c333333 = 2131558467;
    public static final int color_4d4d4d = 2131558468;
    public static final int color_656667 = 2131558469;
    public static final int color_666666 = 2131558470;
    public static final int color_718cd4 = 2131558471;
    public static final int color_728ed4 = 2131558472;
    public static final int color_98999a = 2131558473;
    public static final int color_99000000 = 2131558474;
    public static final int color_999999 = 2131558475;
    public static final int color_b2b2b2 = 2131558476;
    public static final int color_default_bg = 2131558477;
    public static final int color_e5ff5952 = 2131558478;
    public static final int color_e6e6e6 = 2131558479;
    public static final int color_ededed = 2131558480;
    public static final int color_edeeef = 2131558481;
    public static final int color_fa565a = 2131558482;
    public static final int color_fa5759 = 2131558483;
    public static final int color_fa5956 = 2131558484;
    public static final int color_fb8a84 = 2131558485;
    public static final int color_ff5952 = 2131558486;
    public static final int color_ff9e13 = 2131558487;
    public static final int color_fff6d9 = 2131558488;
    /**
     * As with the other hex-style names, the value is a resource ID, 2131558489 = 0x7F0D0059,
     * entry 89. Code that needs the color itself has to resolve this ID through the resources.
     */
    public static final int color_ffffff = 2131558489;
    public static final int color_picker_background_color = 2131558490;
    public static final int color_picker_border_color = 2131558491;
    public static final int common_bg = 2131558492;
    public static final int common_bottom_bar_normal_bg = 2131558493;
    public static final int common_bottom_bar_selected_bg = 2131558494;
    public static final int common_botton_bar_blue = 2131558495;
    public static final int common_top_bar_blue = 2131558496;
    public static final int conact_menu_sel_color = 2131558497;
    public static final int contact_menu_forground_color = 2131558498;
    public static final int contact_notice_push_text_color = 2131558499;
    public static final int contact_notice_push_text_color_gray = 2131558500;
    public static final int contact_sys_user_bk = 2131558501;
    public static final int cpb_blue = 2131558502;
    public static final int cpb_blue_dark = 2131558503;
    /**
     * One of three cpb_* fields in the later block; the others are at entries 405 and 412. The
     * cpb_* fields around them use lower-block IDs 2131558502 through 2131558513.
     */
    public static final int cpb_complete_state_selector = 2131558804;
    public static final int cpb_error_state_selector = 2131558805;
    public static final int cpb_green = 2131558504;
    public static final int cpb_green_dark = 2131558505;
    public static final int cpb_grey = 2131558506;
    public static final int cpb_grey_dark = 2131558507;
    public static final int cpb_idle_state_selector = 2131558806;
    public static final int cpb_light_grey = 2131558508;
    public static final int cpb_pink = 2131558509;
    public static final int cpb_pink_dark = 2131558510;
    public static final int cpb_red = 2131558511;
    public static final int cpb_red_dark = 2131558512;
    public static final int cpb_white = 2131558513;
    public static final int cs_transfer_bg_color = 2131558514;
    public static final int default_circle_indicator_fill_color = 2131558515;
    public static final int default_circle_indicator_page_color = 2131558516;
    public static final int default_circle_indicator_stroke_color = 2131558517;
    public static final int default_light_black_color = 2131558518;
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
    public static final int divider_list = 2131558530;
    public static final int drawer_category_text_color = 2131558807;
    public static final int drawer_subcategory_text_color = 2131558808;
    public static final int drop_down_list_footer_font_color = 2131558531;
    public static final int drop_down_list_header_font_color = 2131558532;
    public static final int drop_down_list_header_second_font_color = 2131558533;
    public static final int dropdown_dark_divider_color = 2131558534;
    public static final int dropdown_divider_color = 2131558535;
    public static final int emo_bk_color = 2131558536;
    public static final int emo_item_color = 2131558537;
    public static final int emo_item_pressed_color = 2131558538;
    public static final int error_item_color = 2131558539;
    public static final int evaluation_score_color = 2131558540;
    public static final int evaluation_tip_color = 2131558541;
    public static final int gallery_camera_bg = 2131558542;
    public static final int gallery_topbar_background_color = 2131558543;
    public static final int gallery_topbar_button_color = 2131558544;
    public static final int gallery_topbar_divider = 2131558545;
    public static final int gallery_topbar_image_count = 2131558546;
    public static final int gallery_topbar_title_color = 2131558547;
    public static final int gray_4c4c4c = 2131558548;
    public static final int gray_666666 = 2131558549;
    public static final int gray_808080 = 2131558550;
    public static final int gray_999999 = 2131558551;
    public static final int gray_b2b2b2 = 2131558552;
    public static final int gray_b3b3b3 = 2131558553;
    public static final int gray_ededed = 2131558554;
    public static final int gray_f9f9f9 = 2131558555;
    public static final int gray_normal = 2131558556;
    public static final int gray_pressed = 2131558557;
    public static final int grey_red = 2131558809;
    public static final int grid_state_focused = 2131558558;
    public static final int grid_state_pressed = 2131558559;
    public static final int group_chat_name_color = 2131558560;
    public static final int group_manager_line = 2131558561;
    public static final int highlighted_text_material_dark = 2131558562;
    public static final int highlighted_text_material_light = 2131558563;
    public static final int hint_foreground_material_dark = 2131558564;
    public static final int hint_foreground_material_light = 2131558565;
    public static final int im_add_group_source_title_color = 2131558566;
    public static final int im_default_bubble_color = 2131558567;
    public static final int im_default_item_color = 2131558568;
    public static final int im_dialog_default_color = 2131558569;
    public static final int im_dialog_default_text_color = 2131558570;
    public static final int im_dialog_negative_text_color = 2131558810;
    public static final int im_group_detail_group_manager_info_color = 2131558571;
    public static final int im_group_detail_group_manager_name_color = 2131558572;
    public static final int im_item_default_color = 2131558573;
    public static final int im_item_other_text_color = 2131558574;
    public static final int im_item_selected_color = 2131558575;
    public static final int im_list_divider_color = 2131558576;
    public static final int im_message_setting_item_color = 2131558577;
    public static final int im_mine_text_link_color = 2131558578;
    public static final int im_other_text_link_color = 2131558579;
    public static final int im_positive_text_color = 2131558811;
    public static final int im_pressed_item_color = 2131558580;
    public static final int im_record_voice_btn_color = 2131558581;
    public static final int im_search_key_color = 2131558582;
    public static final int im_send_goods_title_color = 2131558583;
    public static final int image_crop_text_color = 2131558812;
    public static final int image_edit_button_label_color = 2131558813;
    public static final int item_click_bg = 2131558584;
    public static final int keyboard_accessory_suggestion_background_color = 2131558585;
    public static final int layer_bg = 2131558586;
    public static final int life_color_242223 = 2131558587;
    public static final int life_color_444041 = 2131558588;
    public static final int life_color_9f9e9f = 2131558589;
    public static final int life_image_edit_bottom_bar_background = 2131558590;
    public static final int life_official_red = 2131558591;
    public static final int life_painter_color_green = 2131558592;
    public static final int life_painter_color_red = 2131558593;
    public static final int life_painter_color_yellow = 2131558594;
    public static final int life_painter_item_text_color = 2131558595;
    public static final int life_red_color = 2131558596;
    public static final int life_sticker_cell_color = 2131558597;
    public static final int life_sticker_drawer_child_divider = 2131558598;
    public static final int life_sticker_drawer_group_divider = 2131558599;
    public static final int life_sticker_mask_bg = 2131558600;
    public static final int life_tag_band_bg = 2131558601;
    public static final int life_tag_band_list_cell_bg = 2131558602;
    public static final int life_tag_band_list_head_bg = 2131558603;
    public static final int life_tag_category_bg = 2131558604;
    public static final int life_tag_category_text_color = 2131558605;
    public static final int life_tag_describe_hot_bg_up_end = 2131558606;
    public static final int life_tag_describe_hot_bg_up_start = 2131558607;
    public static final int life_tag_describe_module_bg = 2131558608;
    public static final int life_tag_describe_module_bg_new = 2131558609;
    public static final int life_tag_describe_module_bg_up_end = 2131558610;
    public static final int life_tag_describe_module_bg_up_start = 2131558611;
    public static final int life_tag_gray_text = 2131558612;
    public static final int life_tag_search_bg = 2131558613;
    public static final int life_tag_search_item_divider = 2131558614;
    public static final int life_tag_search_item_text_dark = 2131558615;
    public static final int life_tag_search_item_text_light = 2131558616;
    public static final int life_tag_search_people_avatar_bg = 2131558617;
    public static final int life_tag_search_people_history = 2131558618;
    public static final int life_tag_search_people_recommended = 2131558619;
    public static final int life_tag_search_widget_bg = 2131558620;
    public static final int life_tag_search_widget_clear_text = 2131558621;
    public static final int life_tag_search_widget_hint_text = 2131558622;
    public static final int life_tag_search_widget_text = 2131558623;
    public static final int life_textSticker_et_bg = 2131558624;
    public static final int life_transformer_topbar_background_color = 2131558625;
    public static final int life_transformer_topbar_button_color = 2131558626;
    public static final int life_transformer_topbar_nextstep = 2131558627;
    public static final int life_transformer_topbar_title_color = 2131558628;
    public static final int light_grey_bg = 2131558629;
    public static final int light_red_bg = 2131558630;
    public static final int line_color = 2131558631;
    public static final int link_text_material_dark = 2131558632;
    public static final int link_text_material_light = 2131558633;
    public static final int list_divider_color = 2131558634;
    /**
     * The live_bg_* names sort as strings, so live_bg_10 through live_bg_19 come before live_bg_2.
     * Their IDs follow that string order: live_bg_1 is entry 235, live_bg_10 is 236, and live_bg_2
     * is 246.
     */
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
    public static final int message_body_text_color = 2131558663;
    public static final int message_item_new_time_color = 2131558664;
    public static final int message_listview_bk_color = 2131558665;
    public static final int message_time_color = 2131558666;
    public static final int messgae_uname_dark_color = 2131558667;
    public static final int mgjpf_act_btn_color_disabled = 2131558668;
    public static final int mgjpf_act_btn_color_normal = 2131558669;
    public static final int mgjpf_act_btn_color_pressed = 2131558670;
    public static final int mgjpf_banner_indicator_selected = 2131558671;
    public static final int mgjpf_banner_indicator_unselected = 2131558672;
    public static final int mgjpf_brand_text_color = 2131558673;
    public static final int mgjpf_floating_fragment_bg_color = 2131558674;
    public static final int mgjpf_input_pwd_act_window_bg_color = 2131558675;
    public static final int mgjpf_input_pwd_del_btn_normal_color = 2131558676;
    public static final int mgjpf_input_pwd_del_btn_pressed_color = 2131558677;
    public static final int mgjpf_main_body_area_bg_color = 2131558678;
    public static final int mgjpf_main_text_color1 = 2131558679;
    public static final int mgjpf_main_text_color2 = 2131558680;
    public static final int mgjpf_main_text_color3 = 2131558681;
    public static final int mgjpf_main_text_hint_color = 2131558682;
    public static final int mgjpf_timeline_unselected_color = 2131558683;
    public static final int mgjpf_transparent = 2131558684;
    public static final int mgjpf_view_divider_color = 2131558685;
    public static final int mgjpf_white = 2131558686;
    public static final int negative_btn_text_color = 2131558814;
    public static final int none_color = 2131558687;
    public static final int official_text0 = 2131558688;
    public static final int official_text1 = 2131558689;
    public static final int official_text2 = 2131558690;
    public static final int orange = 2131558691;
    public static final int order_separate_line_color = 2131558692;
    public static final int order_separate_line_red = 2131558693;
    public static final int paysdk_disable_text_color = 2131558694;
    public static final int paysdk_up_title_bg_color = 2131558695;
    public static final int person_black = 2131558696;
    public static final int person_black_light = 2131558697;
    public static final int person_dark_grey = 2131558698;
    public static final int person_grey = 2131558699;
    public static final int person_light_grey = 2131558700;
    public static final int pf_captcha_text_color = 2131558815;
    public static final int pf_dialog_btn_disabled_color = 2131558701;
    public static final int pf_dialog_btn_pressed_color = 2131558702;
    public static final int pf_dialog_btn_text_color = 2131558703;
    public static final int pf_dialog_msg_text_color = 2131558704;
    public static final int pf_dialog_title_text_color = 2131558705;
    public static final int picker_edit_bottom_first_bg = 2131558706;
    public static final int picker_edit_bottom_second_bg = 2131558707;
    public static final int picker_edit_bottom_thirsd_bg = 2131558708;
    public static final int picker_slide_layout_bg = 2131558709;
    public static final int picker_title_bar_press = 2131558710;
    public static final int pink_feeeee = 2131558711;
    public static final int plank_trans_30 = 2131558712;
    public static final int plugin_camera_black = 2131558713;
    public static final int positive_btn_text_color = 2131558816;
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
    public static final int red_light = 2131558817;
    public static final int remind_payment_left_time = 2131558729;
    public static final int ripple_material_dark = 2131558730;
    public static final int ripple_material_light = 2131558731;
    public static final int secondary_text_default_material_dark = 2131558732;
    public static final int secondary_text_default_material_light = 2131558733;
    public static final int secondary_text_disabled_material_dark = 2131558734;
    public static final int secondary_text_disabled_material_light = 2131558735;
    public static final int selector_color_seckill_reminder = 2131558818;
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
    public static final int sticker_cannot_use_bg = 2131558747;
    public static final int sticker_cannot_use_text_color = 2131558748;
    public static final int sticker_picker_category_cell_text_color = 2131558819;
    public static final int style_divider_color = 2131558749;
    public static final int style_red = 2131558750;
    public static final int switch_thumb_disabled_material_dark = 2131558751;
    public static final int switch_thumb_disabled_material_light = 2131558752;
    /**
     * The switch_thumb_material_* pair uses later-block IDs 2131558820 and 2131558821. The
     * *_disabled_* and *_normal_* variants beside them use lower-block IDs, so IDs of sibling
     * names cannot be assumed to be adjacent.
     */
    public static final int switch_thumb_material_dark = 2131558820;
    public static final int switch_thumb_material_light = 2131558821;
    public static final int switch_thumb_normal_material_dark = 2131558753;
    public static final int switch_thumb_normal_material_light = 2131558754;
    public static final int tab_color = 2131558822;
    public static final int text_333333 = 2131558755;
    public static final int text_4c4c4c = 2131558756;
    public static final int text_666 = 2131558757;
    public static final int text_999 = 2131558758;
    public static final int text_b2b2b2 = 2131558759;
    public static final int text_ff5952 = 2131558760;
    public static final int top_bar_normal_bg = 2131558761;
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
    public static final int txt_hint_color = 2131558777;
    public static final int voip_interface_text_color = 2131558778;
    public static final int voucher_pink = 2131558779;
    public static final int vpi__background_holo_dark = 2131558780;
    public static final int vpi__background_holo_light = 2131558781;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131558782;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131558783;
    public static final int vpi__bright_foreground_holo_dark = 2131558784;
    public static final int vpi__bright_foreground_holo_light = 2131558785;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131558786;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131558787;
    /**
     * The highest ID here: 2131558824 - 2131558400 = 424 = 0x1A8, the last entry of the later
     * block.
     */
    public static final int vpi__dark_theme = 2131558823;
    public static final int vpi__light_theme = 2131558824;
    /**
     * white (entry 388) and white_50 through white_f7f7f7 (entries 389 to 393) close the lower
     * block. Any field added in name order after them would push the later block's numbering up if
     * IDs were reassigned.
     */
    public static final int white = 2131558788;
    public static final int white_50 = 2131558789;
    public static final int white_80 = 2131558790;
    public static final int white_90 = 2131558791;
    public static final int white_f2f0eb = 2131558792;
    /**
     * This is the last entry of the lower block: 2131558793 = 0x7F0D0189, entry 393. The next
     * number, 2131558794, belongs to abc_background_cache_hint_selector_material_dark at the top
     * of the class.
     */
    public static final int white_f7f7f7 = 2131558793;

    /**
     * The class holds nothing but static constants, so an instance carries no state. The
     * constructor body exists only for the marker reference below.
     */
    public R$color() {
        // A class literal makes the runtime resolve that class. If the marker is absent,
        // resolution throws NoClassDefFoundError, an Error rather than an Exception. Catching
        // Throwable is what keeps construction from failing in that case.
        try {
            // Reference the hotpatch marker class so this class is not pre-verified.
            Class<BreakPreverified> markerClass = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
