package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer handles for string resources, one static field per resource name; the class holds no
 * instance state. Each value packs a package byte, a type byte and a 16-bit entry index. Every
 * value here falls between 2131165185 and 2131166110, so all of them share the prefix 0x7F07 and
 * differ only in the entry index. Two names given the same value would resolve to the same string,
 * so each value has to stay distinct.
 */
public final class R$string {
    /**
     * For example, 2131165496 is 0x7F070138: package 0x7F, type 0x07, entry 0x0138 (312).
     */
    public static final int Making_sure_your_location = 2131165496;
    public static final int Network_error = 2131165497;
    /**
     * Fields are listed by name, not by value, so neighbours in the source can be far apart. This
     * one is entry 1 (2131165185 - 2131165184), while the field above it is entry 312. Don't infer
     * one field's value from the fields next to it.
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
     * Fields with an initializer are compile-time constants. javac copies their values into every
     * class that reads them. If a value here changes, those callers keep the old number until they
     * are recompiled too.
     */
    public static final int action_settings = 2131165503;
    public static final int app_name = 2131165506;
    public static final int btn_empty_tocollect = 2131165519;
    public static final int call_mode = 2131165252;
    public static final int cancel = 2131165536;
    public static final int cancel_download = 2131165537;
    public static final int choose_the_goods = 2131165253;
    public static final int confirm_to_send = 2131165254;
    public static final int contact_name = 2131165255;
    public static final int contact_name_conn_disconnected = 2131165256;
    public static final int contact_name_conning = 2131165257;
    public static final int copy = 2131165258;
    public static final int customer_service_tip = 2131165553;
    public static final int customer_service_transfer_tip = 2131165554;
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
    public static final int gallery_no_photo = 2131165585;
    public static final int gallery_scanning = 2131165586;
    public static final int gallery_topbar_right_text = 2131165587;
    public static final int goods_detail_title = 2131165272;
    public static final int hello_world = 2131165591;
    public static final int history_divider_text = 2131165273;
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
    public static final int life_add_new_brand = 2131165664;
    /**
     * This field has no initializer, so it is a blank final and gets its value once in the static
     * block below. It is not a constant expression, so it is never copied into callers. Each read
     * goes through the field at run time and first triggers initialization of this class. It also
     * cannot serve as a switch case label or an annotation value, unlike the initialized fields.
     */
    public static final int life_bigeye;
    public static final int life_crop_confirm_msg;
    public static final int life_crop_confirm_no = 2131165667;
    public static final int life_crop_confirm_yes = 2131165668;
    public static final int life_edittag_quit_confirm_msg = 2131165669;
    public static final int life_edittag_quit_confirm_no = 2131165670;
    public static final int life_edittag_quit_confirm_yes = 2131165671;
    public static final int life_exit_editing_confirm = 2131165672;
    public static final int life_filter_original = 2131165673;
    public static final int life_image_crop_topbar_nextStep = 2131165674;
    /**
     * This is a blank final like life_bigeye. Giving it an initializer as well as the static-block
     * assignment would be a compile error, because a final field can be assigned only once.
     */
    public static final int life_image_crop_topbar_title;
    public static final int life_image_edit_crop_button_label;
    public static final int life_image_edit_filter_button_text;
    public static final int life_image_edit_save_file_failed = 2131165678;
    public static final int life_image_edit_sticker_button_text;
    public static final int life_image_edit_tag_button_label = 2131165680;
    public static final int life_image_edit_tag_popup_text = 2131165681;
    public static final int life_image_edit_topbar_title;
    public static final int life_image_picker_image_count_reach_limit_notice;
    public static final int life_image_picker_image_count_zero_notice;
    public static final int life_image_picker_notice_1 = 2131165685;
    public static final int life_image_picker_notice_2 = 2131165686;
    public static final int life_input_picker_edittext_hint = 2131165687;
    public static final int life_input_picker_no_input_notice = 2131165688;
    public static final int life_input_picker_preview = 2131165689;
    public static final int life_label;
    public static final int life_meiyan;
    public static final int life_meiyan_back;
    public static final int life_next_step_text;
    public static final int life_no_more_local_storage_space;
    public static final int life_one_key_beauty;
    public static final int life_paint;
    public static final int life_remove_pox;
    public static final int life_sticker_all = 2131165698;
    public static final int life_sticker_delete_tips = 2131165699;
    public static final int life_sticker_download_failed = 2131165700;
    public static final int life_sticker_latest = 2131165701;
    public static final int life_sticker_picker_last_used_category = 2131165702;
    public static final int life_sticker_picker_title;
    public static final int life_tag_category_brand = 2131165704;
    public static final int life_tag_category_description = 2131165705;
    public static final int life_tag_category_people = 2131165706;
    public static final int life_tag_clip_tip_text = 2131165707;
    public static final int life_tag_count_out_of_bounds = 2131165708;
    public static final int life_tag_description_history = 2131165709;
    public static final int life_tag_description_history_clear = 2131165710;
    public static final int life_tag_description_myrecord = 2131165711;
    public static final int life_tag_hot_description = 2131165712;
    public static final int life_tag_new_description = 2131165713;
    public static final int life_tag_operation_del_text = 2131165714;
    public static final int life_tag_operation_flip_text = 2131165715;
    public static final int life_tag_operation_modify_text = 2131165716;
    public static final int life_tag_search_brand_hint = 2131165717;
    public static final int life_tag_search_brand_history = 2131165718;
    public static final int life_tag_search_brand_history_clear = 2131165719;
    public static final int life_tag_search_cancel = 2131165720;
    public static final int life_tag_search_description_hint = 2131165721;
    public static final int life_tag_search_people_hint = 2131165722;
    public static final int life_tag_search_people_history = 2131165723;
    public static final int life_tag_search_people_history_clear = 2131165724;
    public static final int life_tag_search_people_latestcontact = 2131165725;
    public static final int life_tag_search_people_recommended = 2131165726;
    public static final int life_textsticker_confirm = 2131165727;
    public static final int life_thin_face;
    public static final int life_thumbnail_only_one_left;
    public static final int life_transformer_sticker_vip_tips = 2131165730;
    public static final int life_transformer_stickershop_title = 2131165731;
    public static final int life_virtual;
    public static final int life_virtual_circle = 2131165733;
    public static final int life_virtual_horizental = 2131165734;
    public static final int life_virtual_shutdown = 2131165735;
    public static final int life_virtual_vertical = 2131165736;
    public static final int link_is_connecting = 2131165450;
    public static final int list_nomore = 2131165737;
    public static final int load_contacts_failed = 2131165451;
    public static final int load_contacts_timeout = 2131165452;
    public static final int loading_contact = 2131165453;
    public static final int login_status_error = 2131165743;
    public static final int loginfail_tsj = 2131165744;
    public static final int logining_tsj = 2131165745;
    public static final int map_location = 2131165755;
    public static final int message_image_desc = 2131165458;
    public static final int message_null = 2131165459;
    public static final int message_too_long = 2131165460;
    public static final int need_choose_images = 2131165461;
    public static final int need_refund = 2131165462;
    public static final int net_err = 2131165838;
    public static final int net_err_xd = 2131165839;
    public static final int network_was_disconnected = 2131165463;
    public static final int no_camera_found = 2131165842;
    public static final int no_contact = 2131165844;
    public static final int no_sdcard = 2131165464;
    public static final int no_storage_card = 2131165846;
    public static final int no_such_app_for_now = 2131165847;
    public static final int not_enough_space = 2131165848;
    public static final int notfound_audio_file = 2131165465;
    public static final int other_goods_detail_title = 2131165466;
    public static final int parameter_Illegal = 2131165857;
    public static final int photo_format_not_support = 2131165972;
    public static final int picker_album = 2131165973;
    public static final int picker_camera = 2131165974;
    public static final int picker_camera_dir_name = 2131165975;
    public static final int picker_dialog_open_camera_faild_title = 2131165976;
    public static final int picker_dialog_yes = 2131165977;
    public static final int picker_title_center_next = 2131165978;
    public static final int picker_title_no_photo = 2131165979;
    public static final int picker_title_right_next = 2131165980;
    public static final int please_check = 2131165982;
    public static final int preparing_card = 2131165984;
    public static final int preview = 2131165467;
    public static final int publish_quit_confirm_msg = 2131165987;
    public static final int publish_quit_confirm_no = 2131165988;
    public static final int publish_quit_confirm_yes = 2131165989;
    /**
     * This is a blank final assigned in the static block. 2131165990 is entry 806, which sits
     * between publish_quit_confirm_yes (805) and publish_unfinish_tips (807).
     */
    public static final int publish_type_unknown;
    public static final int publish_unfinish_tips = 2131165991;
    public static final int release_to_send_voice = 2131165468;
    public static final int report = 2131165469;
    public static final int resend = 2131165470;
    public static final int rotate = 2131166001;
    public static final int save = 2131166003;
    public static final int saving_image = 2131166004;
    public static final int scene_poster;
    public static final int send_message = 2131165471;
    public static final int server_err = 2131166017;
    public static final int share_a_da = 2131166019;
    public static final int share_a_good = 2131166020;
    public static final int share_a_picture = 2131166021;
    public static final int share_fail = 2131166027;
    public static final int share_low_wechat = 2131166028;
    public static final int share_need_reauth = 2131166029;
    public static final int share_no_qq = 2131166030;
    public static final int share_no_qq_zone = 2131166031;
    public static final int share_no_sdcard = 2131166032;
    public static final int share_no_wechat = 2131166033;
    public static final int share_save_fail = 2131166034;
    public static final int share_save_success = 2131166035;
    public static final int share_success = 2131166038;
    public static final int speaker_mode = 2131165487;
    public static final int status_bar_notification_info_overflow = 2131166055;
    public static final int sticker_cannot_use_lbutton_text = 2131166056;
    public static final int sticker_cannot_use_rbutton_text = 2131166057;
    public static final int sticker_cannot_use_text_prompt1 = 2131166058;
    public static final int sticker_cannot_use_text_prompt2 = 2131166059;
    public static final int sticker_immediately_use_text = 2131166060;
    public static final int sticker_picker_last_used_category = 2131166062;
    public static final int take_camera_btn_text = 2131165488;
    public static final int take_photo_btn_text = 2131165489;
    public static final int timeout_operator = 2131165490;
    public static final int tip_for_voice_forward = 2131165491;
    public static final int tips_net_offline = 2131166071;
    public static final int tips_net_out = 2131166072;
    public static final int tips_parse_error = 2131166074;
    public static final int title_item_newgoods = 2131166075;
    public static final int title_item_price = 2131166076;
    public static final int title_item_sales = 2131166077;
    public static final int title_item_sum = 2131166079;
    public static final int token_err = 2131166085;
    public static final int tslogin_status_error = 2131166086;
    public static final int tv_community_add_point = 2131166087;
    public static final int tv_community_upgrade = 2131166088;
    public static final int tv_message_title_right = 2131166090;
    /**
     * These two blank finals are assigned entries 907 and 908, right after tv_message_title_right
     * (906).
     */
    public static final int tv_share_add_quit_tip;
    public static final int tv_share_add_select_stock_max_num;
    public static final int weibo_not_support = 2131166110;
    public static final int write_audio_file_failed = 2131165495;

    static {
        // Each blank final declared above must be assigned exactly once here. A missing or
        // repeated assignment fails to compile. All assignments finish during class
        // initialization, before any other code can read these fields, so their order in this
        // block does not matter. For example, life_bigeye is 2131165665, which is entry 0x1E1
        // (481). It falls between life_add_new_brand (480) and life_crop_confirm_msg (482).
        life_bigeye = 2131165665;
        life_crop_confirm_msg = 2131165666;
        life_image_crop_topbar_title = 2131165675;
        life_image_edit_crop_button_label = 2131165676;
        life_image_edit_filter_button_text = 2131165677;
        life_image_edit_sticker_button_text = 2131165679;
        life_image_edit_topbar_title = 2131165682;
        life_image_picker_image_count_reach_limit_notice = 2131165683;
        life_image_picker_image_count_zero_notice = 2131165684;
        life_label = 2131165690;
        life_meiyan = 2131165691;
        life_meiyan_back = 2131165692;
        life_next_step_text = 2131165693;
        // life_no_more_local_storage_space gets entry 510 (2131165694 - 2131165184). Entries 506
        // through 513 here run without gaps, in the same order as the field names.
        life_no_more_local_storage_space = 2131165694;
        life_one_key_beauty = 2131165695;
        life_paint = 2131165696;
        life_remove_pox = 2131165697;
        life_sticker_picker_title = 2131165703;
        life_thin_face = 2131165728;
        life_thumbnail_only_one_left = 2131165729;
        // life_virtual (entry 548) sits just before life_virtual_circle (549), which already has
        // an initializer in the field list.
        life_virtual = 2131165732;
        publish_type_unknown = 2131165990;
        scene_poster = 2131166006;
        tv_share_add_quit_tip = 2131166091;
        tv_share_add_select_stock_max_num = 2131166092;
    }

    /**
     * All fields are static, so no instance is needed to read them. Constructing one only runs the
     * body below.
     */
    public R$string() {
        // Reference to the hot-patch marker class
        try {
            // The class literal makes this constructor resolve BreakPreverified when it runs. The
            // local variable is never read, but deleting the line would also remove that
            // reference. A failure to load the class surfaces as an Error such as
            // NoClassDefFoundError, not an Exception. Catching Throwable means the constructor
            // still completes in that case.
            Class<?> cls = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
