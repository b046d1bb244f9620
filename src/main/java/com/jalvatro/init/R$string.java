package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holder for the integer ids of string resources. Each field name mirrors a resource entry name
 * character for character, so keep spellings and case exactly as they stand. Renaming a field here
 * does not rename the resource it points to. Every field is a static final int with a literal
 * initializer, which makes it a compile-time constant. Java copies such constants into every class
 * compiled against them. So if a value here changes, classes that were not recompiled keep looking
 * up the old id. The values must match the resource table packaged with the app. An id that table
 * does not contain makes Resources.getString throw Resources.NotFoundException, and an id from
 * another entry silently shows the wrong text.
 */
public final class R$string {
    /**
     * Fields are sorted by name, not by value, so ids do not rise down the list. Upper-case names
     * sort before lower-case ones, which is why this entry comes first, yet its id is larger than
     * the abc_ ids below it. Android ids use the 0xPPTTEEEE layout: package byte, type byte, then
     * entry index. For example, 2131165496 is 0x7F070138, meaning package 0x7F, type 0x07 and
     * entry 0x0138 (312).
     */
    public static final int Making_sure_your_location = 2131165496;
    public static final int Network_error = 2131165497;
    /**
     * 2131165185 is 0x7F070001, entry index 1 under the same package and type bytes as every other
     * field in this class. All values here share the 0x7F07 prefix, so a value outside 0x7F070000
     * to 0x7F07FFFF would not belong to this type.
     */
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
    /**
     * The accessibility_* ids also happen to be consecutive, 2131165198 to 2131165207 (entries 14
     * to 23). Code must reference each constant by name rather than by offset from the first.
     */
    public static final int accessibility_date_picker_month = 2131165198;
    public static final int accessibility_date_picker_week = 2131165199;
    public static final int accessibility_date_picker_year = 2131165200;
    public static final int accessibility_datetime_picker_date = 2131165201;
    public static final int accessibility_datetime_picker_time = 2131165202;
    public static final int accessibility_time_picker_ampm = 2131165203;
    public static final int accessibility_time_picker_hour = 2131165204;
    public static final int accessibility_time_picker_milli = 2131165205;
    public static final int accessibility_time_picker_minute = 2131165206;
    public static final int accessibility_time_picker_second = 2131165207;
    public static final int action_settings = 2131165503;
    public static final int actionbar_share = 2131165208;
    public static final int actionbar_web_search = 2131165209;
    public static final int app_name = 2131165506;
    public static final int autofill_popup_content_description = 2131165210;
    public static final int btn_empty_tocollect = 2131165519;
    public static final int call_mode = 2131165252;
    /**
     * cancel, im_cancel (127), xwalk_cancel (483) and color_picker_button_cancel (50) are four
     * separate entries with separate ids. Swapping one for another changes which resource is
     * loaded, even though the names look alike.
     */
    public static final int cancel = 2131165536;
    public static final int cancel_download = 2131165537;
    public static final int check_no_uname_dialog_tip = 2131165540;
    public static final int check_uname_dialog_tip = 2131165541;
    public static final int choose_the_goods = 2131165253;
    /**
     * The color_picker_* entries run from 2131165211 to 2131165225 (entries 27 to 41) without a
     * break in this listing. Any loop over them still has to list the constants one by one.
     */
    public static final int color_picker_button_black = 2131165211;
    public static final int color_picker_button_blue = 2131165212;
    public static final int color_picker_button_cancel = 2131165213;
    public static final int color_picker_button_cyan = 2131165214;
    public static final int color_picker_button_green = 2131165215;
    public static final int color_picker_button_magenta = 2131165216;
    public static final int color_picker_button_more = 2131165217;
    public static final int color_picker_button_red = 2131165218;
    public static final int color_picker_button_set = 2131165219;
    public static final int color_picker_button_white = 2131165220;
    public static final int color_picker_button_yellow = 2131165221;
    public static final int color_picker_dialog_title = 2131165222;
    public static final int color_picker_hue = 2131165223;
    public static final int color_picker_saturation = 2131165224;
    public static final int color_picker_value = 2131165225;
    public static final int confirm_to_send = 2131165254;
    public static final int contact_name = 2131165255;
    public static final int contact_name_conn_disconnected = 2131165256;
    public static final int contact_name_conning = 2131165257;
    /**
     * copy (0x7F0700CA) and share_copy (473, 0x7F070291) are distinct entries. Code that compares
     * ids must use the exact constant it expects.
     */
    public static final int copy = 2131165258;
    public static final int copy_to_clipboard_failure_message = 2131165226;
    public static final int crosswalk_install_title = 2131165552;
    public static final int customer_service_tip = 2131165553;
    public static final int customer_service_transfer_tip = 2131165554;
    public static final int date_picker_dialog_clear = 2131165227;
    public static final int date_picker_dialog_other_button_label = 2131165228;
    public static final int date_picker_dialog_set = 2131165229;
    public static final int date_picker_dialog_title = 2131165230;
    public static final int date_time_picker_dialog_title = 2131165231;
    /**
     * day, hour (111), minute (369) and the im_*_ago_str entries are independent ids. Code that
     * formats time ranges must fetch each one separately, since no arithmetic on these numbers
     * maps one unit to another.
     */
    public static final int day = 2131165555;
    public static final int decompression_progress_message = 2131165556;
    public static final int download_already_exists_toast = 2131165563;
    public static final int download_failed_device_not_found = 2131165564;
    public static final int download_failed_insufficient_space = 2131165565;
    public static final int download_failed_message = 2131165566;
    public static final int download_failed_time_out = 2131165567;
    public static final int download_failed_toast = 2131165568;
    public static final int download_finished_toast = 2131165569;
    public static final int download_no_permission_toast = 2131165570;
    public static final int download_progress_message = 2131165571;
    public static final int download_start_toast = 2131165572;
    public static final int evaluation = 2131165259;
    public static final int evaluation_failed = 2131165260;
    public static final int evaluation_illegal = 2131165261;
    public static final int evaluation_illegal_expire = 2131165262;
    public static final int evaluation_repeat = 2131165263;
    public static final int evaluation_submit = 2131165264;
    public static final int evaluation_success = 2131165265;
    public static final int evaluation_title = 2131165266;
    public static final int evaluation_unvalible = 2131165267;
    public static final int evaluationed = 2131165268;
    public static final int evaluationed_expire = 2131165269;
    public static final int evalution_btn_text = 2131165270;
    public static final int failed_operator = 2131165271;
    public static final int failed_operator_network_disconnected = 2131165580;
    /**
     * finished (2131165583, 0x7F07018F) and im_finish_str (170, 2131165311, 0x7F07007F) are
     * unrelated entries. Their ids differ in the low 16 bits only, as every pair in this class
     * does.
     */
    public static final int finished = 2131165583;
    public static final int goods_detail_title = 2131165272;
    public static final int hello_world = 2131165591;
    public static final int history_divider_text = 2131165273;
    public static final int host_urgent_patch_left_btn = 2131165274;
    public static final int host_urgent_patch_message = 2131165275;
    public static final int host_urgent_patch_right_btn = 2131165276;
    public static final int host_urgent_patch_title = 2131165277;
    public static final int hour = 2131165593;
    public static final int http_auth_log_in = 2131165595;
    public static final int http_auth_password = 2131165596;
    public static final int http_auth_title = 2131165597;
    public static final int http_auth_user_name = 2131165598;
    /**
     * The im_ group mixes ids from two separate number ranges, for example 2131165278 (entry 94)
     * and 2131165601 (entry 417). So the prefix says nothing about where an id falls.
     */
    public static final int im_accepte_str = 2131165278;
    public static final int im_accepted_str = 2131165279;
    public static final int im_add_group_member_load_more = 2131165280;
    public static final int im_admin_user_str = 2131165281;
    public static final int im_all_group_str = 2131165282;
    public static final int im_all_message_image = 2131165601;
    public static final int im_audio_file_unfound = 2131165602;
    public static final int im_audio_in_call = 2131165283;
    public static final int im_audio_in_speeker = 2131165284;
    public static final int im_block_chat = 2131165285;
    public static final int im_buy_str = 2131165286;
    public static final int im_cancel = 2131165287;
    public static final int im_cancel_disturb_str = 2131165288;
    public static final int im_cancel_group_manager_str = 2131165289;
    public static final int im_cant_talk_with_self = 2131165603;
    public static final int im_community_str = 2131165604;
    public static final int im_confirm = 2131165290;
    public static final int im_confirm_str = 2131165291;
    public static final int im_connecting = 2131165292;
    public static final int im_contact_role_mgj_boy = 2131165293;
    public static final int im_contact_role_mgj_girl = 2131165294;
    public static final int im_contact_role_mgj_offical = 2131165295;
    public static final int im_contact_role_mgj_sys = 2131165605;
    public static final int im_contentDescription = 2131165296;
    public static final int im_copy_group_link_success = 2131165297;
    public static final int im_coupon_check_str = 2131165606;
    public static final int im_coupon_free_count_str = 2131165607;
    public static final int im_coupon_get_fail_str = 2131165608;
    public static final int im_coupon_get_loading_str = 2131165609;
    public static final int im_coupon_get_str = 2131165610;
    public static final int im_coupon_get_success_str = 2131165611;
    public static final int im_coupon_get_tip_str = 2131165612;
    public static final int im_coupon_invalid_str = 2131165613;
    public static final int im_coupon_no_count_str = 2131165614;
    public static final int im_coupon_tip_str = 2131165615;
    public static final int im_coupon_total_count_str = 2131165616;
    public static final int im_coupon_validity_str = 2131165617;
    public static final int im_create_group_add_setting_apply_add = 2131165298;
    public static final int im_create_group_add_setting_tips = 2131165299;
    public static final int im_create_group_des_hint_str = 2131165300;
    public static final int im_create_group_str = 2131165301;
    public static final int im_create_group_title_hint_str = 2131165302;
    public static final int im_cs_select_group = 2131165618;
    public static final int im_del_group_str = 2131165303;
    public static final int im_del_str = 2131165304;
    public static final int im_dialog_close = 2131165619;
    public static final int im_dialog_submit = 2131165620;
    public static final int im_dialog_tips = 2131165621;
    public static final int im_disconnected = 2131165305;
    public static final int im_emoji_error_default_show = 2131165306;
    public static final int im_emoji_normal_default_show = 2131165307;
    public static final int im_empty_group_default_str = 2131165308;
    public static final int im_enter_group_str = 2131165309;
    public static final int im_fans_user_str = 2131165310;
    public static final int im_finish_str = 2131165311;
    public static final int im_goods_like = 2131165312;
    public static final int im_goto_detail = 2131165313;
    public static final int im_goto_payment = 2131165624;
    public static final int im_group_add_member_success = 2131165314;
    public static final int im_group_add_member_tip = 2131165315;
    public static final int im_group_add_member_title = 2131165316;
    public static final int im_group_apply_join_str = 2131165625;
    public static final int im_group_apply_public_join_str = 2131165626;
    public static final int im_group_apply_sent_str = 2131165627;
    public static final int im_group_chat_message_str = 2131165317;
    public static final int im_group_chat_message_title_str = 2131165318;
    public static final int im_group_chat_str = 2131165628;
    public static final int im_group_create_desc_tip = 2131165319;
    public static final int im_group_create_name_tip = 2131165320;
    public static final int im_group_create_same_tip = 2131165321;
    public static final int im_group_create_str = 2131165322;
    public static final int im_group_create_tip = 2131165323;
    public static final int im_group_created = 2131165324;
    public static final int im_group_del_message_str = 2131165325;
    public static final int im_group_del_success = 2131165326;
    public static final int im_group_del_tip_str = 2131165327;
    public static final int im_group_description_str = 2131165328;
    public static final int im_group_download_success = 2131165329;
    public static final int im_group_goods_tip = 2131165330;
    public static final int im_group_info = 2131165331;
    public static final int im_group_info_str = 2131165332;
    public static final int im_group_invite_member_str = 2131165629;
    public static final int im_group_join_timeout_str = 2131165333;
    public static final int im_group_leave = 2131165334;
    public static final int im_group_link = 2131165335;
    public static final int im_group_manager = 2131165336;
    public static final int im_group_manager_message = 2131165337;
    public static final int im_group_member_detail_str = 2131165338;
    public static final int im_group_member_role_admin = 2131165339;
    public static final int im_group_member_role_owner = 2131165340;
    public static final int im_group_member_str = 2131165341;
    public static final int im_group_member_tip_str = 2131165630;
    public static final int im_group_msg_no_tip = 2131165342;
    public static final int im_group_name = 2131165343;
    public static final int im_group_name_str = 2131165344;
    public static final int im_group_new_member_apply_str = 2131165345;
    public static final int im_group_new_member_str = 2131165346;
    public static final int im_group_owner_quit_tip = 2131165347;
    public static final int im_group_owner_str = 2131165348;
    public static final int im_group_owner_tip_str = 2131165631;
    public static final int im_group_quit_negative = 2131165349;
    public static final int im_group_quit_positive = 2131165350;
    public static final int im_group_quit_success = 2131165351;
    public static final int im_group_quit_tip = 2131165352;
    public static final int im_group_remove_same_level_admin_fail = 2131165353;
    public static final int im_group_remove_success = 2131165354;
    public static final int im_group_search_str = 2131165355;
    public static final int im_group_setting_desp_tip = 2131165356;
    public static final int im_group_setting_failed = 2131165357;
    public static final int im_group_setting_name_tip = 2131165358;
    public static final int im_group_setting_successed = 2131165359;
    public static final int im_group_share_entry_tips = 2131165360;
    public static final int im_group_share_qrcode_long_press_str = 2131165361;
    public static final int im_group_share_title_container = 2131165362;
    public static final int im_group_share_title_str = 2131165363;
    public static final int im_group_tag_setting_default_count_str = 2131165364;
    public static final int im_group_tag_setting_des_str = 2131165365;
    public static final int im_group_tag_setting_edit_add_str = 2131165366;
    public static final int im_group_tag_setting_edit_hint_str = 2131165367;
    public static final int im_group_tag_setting_empty_str = 2131165368;
    public static final int im_group_tag_setting_exist_str = 2131165369;
    public static final int im_group_tag_setting_max_str = 2131165370;
    public static final int im_group_tag_setting_str = 2131165371;
    public static final int im_group_tag_setting_title_str = 2131165372;
    public static final int im_group_tag_text_max_str = 2131165373;
    public static final int im_hours_ago_str = 2131165374;
    public static final int im_i_know = 2131165375;
    public static final int im_join_group_tip = 2131165376;
    public static final int im_just_now_str = 2131165377;
    public static final int im_kick_off = 2131165378;
    public static final int im_link_str = 2131165632;
    public static final int im_load_group_goods_failed = 2131165379;
    public static final int im_load_group_goods_timeout = 2131165380;
    public static final int im_loading = 2131165381;
    public static final int im_maybe_send_image = 2131165633;
    public static final int im_messaeg_forbidden_str = 2131165382;
    public static final int im_message_constant_coupon_str = 2131165634;
    public static final int im_message_constant_evaluation_str = 2131165383;
    public static final int im_message_constant_goods_detail_str = 2131165384;
    public static final int im_message_constant_group_join_str = 2131165385;
    public static final int im_message_constant_image_str = 2131165386;
    public static final int im_message_constant_new_str = 2131165387;
    public static final int im_message_constant_offical_notification = 2131165388;
    public static final int im_message_constant_voice_str = 2131165389;
    public static final int im_message_count_str = 2131165390;
    public static final int im_message_forbid_user_send_str = 2131165391;
    public static final int im_message_group_join_str = 2131165635;
    public static final int im_message_group_join_tip_str = 2131165636;
    public static final int im_message_order_str = 2131165392;
    public static final int im_message_report_str = 2131165393;
    public static final int im_message_senstive_link_tip_str = 2131165394;
    public static final int im_message_setting_forbid_tip_str = 2131165395;
    public static final int im_message_undisturb_str = 2131165396;
    public static final int im_message_up_str = 2131165397;
    public static final int im_message_voice_tip1 = 2131165398;
    public static final int im_message_voice_tip2 = 2131165399;
    public static final int im_message_voice_tip3 = 2131165400;
    public static final int im_message_voice_tip4 = 2131165637;
    public static final int im_minutes_ago_str = 2131165401;
    public static final int im_need_choose_goods_or_picture = 2131165638;
    public static final int im_new_goods = 2131165402;
    public static final int im_new_msg_tip = 2131165403;
    public static final int im_next_step_str = 2131165404;
    public static final int im_no_contact_and_customer = 2131165405;
    public static final int im_no_goods_desc = 2131165406;
    public static final int im_no_group_str = 2131165407;
    public static final int im_order_left_time = 2131165639;
    public static final int im_order_num = 2131165408;
    public static final int im_order_price = 2131165409;
    public static final int im_order_status = 2131165410;
    public static final int im_paid = 2131165411;
    public static final int im_photos = 2131165412;
    public static final int im_quit_group_str = 2131165413;
    public static final int im_rate_now = 2131165414;
    public static final int im_read_qrcode_str = 2131165640;
    public static final int im_recent_user_str = 2131165415;
    public static final int im_refresh = 2131165416;
    public static final int im_refund_num = 2131165417;
    public static final int im_refund_price = 2131165418;
    public static final int im_refund_status = 2131165419;
    public static final int im_remove_str = 2131165420;
    public static final int im_request_custom_service_failed = 2131165421;
    public static final int im_request_data_failed = 2131165422;
    public static final int im_requesting = 2131165423;
    public static final int im_save_image = 2131165641;
    public static final int im_save_image_fail = 2131165642;
    public static final int im_save_image_success = 2131165643;
    public static final int im_sdcard_unavaluable = 2131165424;
    public static final int im_search = 2131165425;
    public static final int im_search_friend = 2131165426;
    public static final int im_search_group_name = 2131165427;
    public static final int im_select_max_goods_and_picture = 2131165644;
    public static final int im_select_max_pic_str = 2131165428;
    public static final int im_send = 2131165429;
    public static final int im_send_goods_title = 2131165430;
    public static final int im_send_group_title = 2131165431;
    public static final int im_send_image_exception = 2131165645;
    public static final int im_send_image_success = 2131165646;
    public static final int im_send_image_to_friend = 2131165647;
    public static final int im_send_join_group_title = 2131165432;
    public static final int im_send_like_goods_title = 2131165433;
    public static final int im_send_my_release_like = 2131165648;
    public static final int im_set_disturb_str = 2131165434;
    public static final int im_set_group_manager_str = 2131165435;
    public static final int im_share_cancle = 2131165436;
    public static final int im_share_fail = 2131165437;
    public static final int im_sys_push_name = 2131165438;
    public static final int im_sys_push_name_tip = 2131165439;
    public static final int im_target_user_error = 2131165440;
    public static final int im_title_goods_text = 2131165650;
    public static final int im_title_picture_text = 2131165651;
    public static final int im_to_shop = 2131165441;
    public static final int im_total_order_count = 2131165652;
    public static final int im_total_order_num = 2131165442;
    public static final int im_trade_user_str = 2131165443;
    public static final int im_unavailable_image_file = 2131165444;
    public static final int im_unavailable_login = 2131165445;
    public static final int im_unavailable_server = 2131165446;
    public static final int im_unpaid = 2131165447;
    public static final int im_unsupport_message_default_show = 2131165448;
    public static final int im_user_no_forbidden_with_inorder = 2131165653;
    public static final int im_yesterday_str = 2131165449;
    public static final int js_alert_title = 2131165661;
    public static final int js_confirm_title = 2131165662;
    public static final int js_prompt_title = 2131165663;
    public static final int link_is_connecting = 2131165450;
    /**
     * list_nomore is 2131165737, which is 0x7F070229, entry 553. Like every field here it is
     * looked up by that number at runtime, not by its name.
     */
    public static final int list_nomore = 2131165737;
    public static final int load_contacts_failed = 2131165451;
    public static final int load_contacts_timeout = 2131165452;
    public static final int loading_contact = 2131165453;
    public static final int login_status_error = 2131165743;
    public static final int loginfail_tsj = 2131165744;
    public static final int logining_tsj = 2131165745;
    public static final int long_click_to_collect = 2131165454;
    public static final int long_click_to_follow = 2131165455;
    public static final int long_click_to_look_constellation_small_screen = 2131165748;
    public static final int long_click_to_look_detail = 2131165456;
    public static final int long_click_to_look_detail_small_screen = 2131165457;
    public static final int long_click_to_look_food = 2131165749;
    public static final int long_click_to_look_food_small_screen = 2131165750;
    public static final int long_click_to_look_goods = 2131165751;
    public static final int long_click_to_look_memorial_small_screen = 2131165752;
    public static final int low_memory_error = 2131165232;
    public static final int map_location = 2131165755;
    public static final int market_open_failed_message = 2131165756;
    public static final int media_player_error_button = 2131165233;
    public static final int media_player_error_text_invalid_progressive_playback = 2131165234;
    public static final int media_player_error_text_unknown = 2131165235;
    public static final int media_player_error_title = 2131165236;
    public static final int media_player_loading_video = 2131165237;
    public static final int message_image_desc = 2131165458;
    public static final int message_null = 2131165459;
    public static final int message_too_long = 2131165460;
    public static final int minute = 2131165836;
    public static final int month_picker_dialog_title = 2131165238;
    public static final int need_choose_images = 2131165461;
    public static final int need_refund = 2131165462;
    public static final int net_err = 2131165838;
    public static final int net_err_xd = 2131165839;
    public static final int network_was_disconnected = 2131165463;
    public static final int no_contact = 2131165844;
    public static final int no_sdcard = 2131165464;
    public static final int no_storage_card = 2131165846;
    public static final int no_such_app_for_now = 2131165847;
    public static final int not_enough_space = 2131165848;
    public static final int notfound_audio_file = 2131165465;
    public static final int opening_file_error = 2131165239;
    public static final int other_goods_detail_title = 2131165466;
    public static final int parameter_Illegal = 2131165857;
    public static final int password_generation_popup_content_description = 2131165240;
    public static final int photo_format_not_support = 2131165972;
    public static final int please_check = 2131165982;
    public static final int preparing_card = 2131165984;
    public static final int preview = 2131165467;
    public static final int profiler_error_toast = 2131165241;
    public static final int profiler_no_storage_toast = 2131165242;
    public static final int profiler_started_toast = 2131165243;
    public static final int profiler_stopped_toast = 2131165244;
    public static final int release_to_send_voice = 2131165468;
    public static final int report = 2131165469;
    public static final int resend = 2131165470;
    public static final int rotate = 2131166001;
    public static final int save = 2131166003;
    public static final int saving_image = 2131166004;
    public static final int scan_to_buy = 2131166005;
    public static final int send_message = 2131165471;
    public static final int server_err = 2131166017;
    public static final int share_a_da = 2131166019;
    public static final int share_a_good = 2131166020;
    public static final int share_a_picture = 2131166021;
    /**
     * share_cancel and im_share_cancle (320) are distinct entries with different ids. The field
     * name has to be used as spelled, or the code will not compile against this class.
     */
    public static final int share_cancel = 2131165472;
    public static final int share_cliptext_prefix = 2131166022;
    public static final int share_copy = 2131165473;
    public static final int share_copy_failed = 2131166024;
    public static final int share_copy_success = 2131166025;
    public static final int share_dialog_message_prefix = 2131166026;
    public static final int share_facebook_text = 2131165474;
    public static final int share_fail = 2131166027;
    public static final int share_failed_toast = 2131165475;
    public static final int share_friendcicle_text = 2131165476;
    public static final int share_im_text = 2131165477;
    public static final int share_low_wechat = 2131166028;
    public static final int share_need_reauth = 2131166029;
    public static final int share_no_qq = 2131166030;
    public static final int share_no_qq_zone = 2131166031;
    public static final int share_no_sdcard = 2131166032;
    public static final int share_no_wechat = 2131166033;
    public static final int share_pinterest_text = 2131165478;
    public static final int share_qq_text = 2131165479;
    public static final int share_qqzone_text = 2131165480;
    public static final int share_qrcode = 2131165481;
    public static final int share_save_fail = 2131166034;
    public static final int share_save_success = 2131166035;
    public static final int share_save_text = 2131165482;
    public static final int share_save_to_local = 2131165483;
    public static final int share_shop_shop_collect = 2131166036;
    public static final int share_shop_shop_sales = 2131166037;
    public static final int share_success = 2131166038;
    public static final int share_title_with_bracket = 2131166039;
    public static final int share_twitter_text = 2131165484;
    public static final int share_user_fan_num_text = 2131166040;
    public static final int share_user_follow_num_text = 2131166041;
    public static final int share_wechat_goods_desc = 2131166042;
    public static final int share_wechat_text = 2131165485;
    public static final int share_xinlang_text = 2131165486;
    public static final int speaker_mode = 2131165487;
    public static final int ssl_alert_title = 2131166043;
    /**
     * The startup_*_message and startup_*_title ids pair up by name, for example 2131166045 and
     * 2131166046. Any message/title pairing is by name only, since the id of one cannot be derived
     * from the other.
     */
    public static final int startup_architecture_mismatch_message = 2131166045;
    public static final int startup_architecture_mismatch_title = 2131166046;
    public static final int startup_newer_version_message = 2131166047;
    public static final int startup_newer_version_title = 2131166048;
    public static final int startup_not_found_message = 2131166049;
    public static final int startup_not_found_title = 2131166050;
    public static final int startup_older_version_message = 2131166051;
    public static final int startup_older_version_title = 2131166052;
    public static final int startup_signature_check_error_message = 2131166053;
    public static final int startup_signature_check_error_title = 2131166054;
    public static final int status_bar_notification_info_overflow = 2131166055;
    public static final int sticker_picker_last_used_category = 2131166062;
    public static final int take_camera_btn_text = 2131165488;
    public static final int take_photo_btn_text = 2131165489;
    /**
     * The time_picker_dialog_* ids run consecutively from 2131165245 to 2131165250 (entries 61 to
     * 66). That adjacency is only how the values came out, and no code may count on it, because
     * fields are matched by name.
     */
    public static final int time_picker_dialog_am = 2131165245;
    public static final int time_picker_dialog_hour_minute_separator = 2131165246;
    public static final int time_picker_dialog_minute_second_separator = 2131165247;
    public static final int time_picker_dialog_pm = 2131165248;
    public static final int time_picker_dialog_second_subsecond_separator = 2131165249;
    public static final int time_picker_dialog_title = 2131165250;
    public static final int timeout_operator = 2131165490;
    public static final int tip_for_voice_forward = 2131165491;
    public static final int tips_net_offline = 2131166071;
    public static final int tips_net_out = 2131166072;
    public static final int tips_parse_error = 2131166074;
    public static final int to_collect = 2131165492;
    public static final int to_follow = 2131165493;
    public static final int to_look_detail = 2131165494;
    public static final int token_err = 2131166085;
    public static final int tslogin_status_error = 2131166086;
    public static final int tv_community_add_point = 2131166087;
    public static final int tv_community_upgrade = 2131166088;
    public static final int tv_message_title_right = 2131166090;
    public static final int venus_test = 2131166102;
    public static final int video_error = 2131166105;
    public static final int video_slash_left = 2131166106;
    public static final int video_timeformat = 2131166107;
    public static final int week_picker_dialog_title = 2131165251;
    public static final int weibo_not_support = 2131166110;
    public static final int write_audio_file_failed = 2131165495;
    public static final int xwalk_cancel = 2131166111;
    public static final int xwalk_close = 2131166112;
    public static final int xwalk_continue = 2131166113;
    /**
     * 2131166114 is 0x7F0703A2, entry index 930, the largest value in this class. Entry indices
     * only have to be unique within the type. Two fields holding the same number would make two
     * names resolve to one string.
     */
    public static final int xwalk_retry = 2131166114;

    /**
     * A class literal is resolved when this statement runs, and if the class cannot be found that
     * resolution can throw an Error such as NoClassDefFoundError. The catch takes every Throwable,
     * so a failed lookup is ignored and construction still completes with no state set. Nothing
     * else runs in this constructor, so the try block is its whole effect apart from calling
     * Object().
     */
    public R$string() {
        // Reference the hotpatch marker class so this class is not pre-verified
        try {
            // The local variable is never read, but the class literal is the reference the comment
            // above depends on. Removing it as an unused variable would also remove that reference
            // from the constructor. Keep at least one real use of BreakPreverified in a method
            // body here.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
