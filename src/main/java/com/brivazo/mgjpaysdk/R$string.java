package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds the string resource ids as compile-time constants. Because each field is a static final
 * int with a literal value, javac copies the number into every class that reads it. Editing a
 * value here therefore has no effect on callers that are already compiled until they are rebuilt.
 * Every value must match the id that the packaged resource table gives the same name; otherwise
 * getString and similar lookups return the wrong text or throw Resources.NotFoundException.
 */
public final class R$string
{
    /**
     * Ids follow the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry
     * index. For example, 2131165198 is 0x7f07000e, which means package 0x7f, type 0x07 and entry
     * 14. Every field in this class shares the 0x7f07 high half, so any value outside
     * 2131165184..2131230719 cannot belong to this group.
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
    /**
     * Fields are sorted by name, not by value. Here action_settings is 2131165503 (entry 0x13f),
     * while its neighbour actionbar_share is entry 0x18. The order of lines in this file says
     * nothing about id order, and moving a line never changes an id.
     */
    public static final int action_settings = 2131165503;
    public static final int actionbar_share = 2131165208;
    public static final int actionbar_web_search = 2131165209;
    public static final int app_name = 2131165506;
    public static final int autofill_popup_content_description = 2131165210;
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
    public static final int copy_to_clipboard_failure_message = 2131165226;
    /**
     * Entry numbers have gaps. This entry is 0x170, while the date picker ids listed next to it
     * fall in 0x2b..0x2f. No id may be derived by adding an offset to another field; each one must
     * be read by name.
     */
    public static final int crosswalk_install_title = 2131165552;
    public static final int date_picker_dialog_clear = 2131165227;
    public static final int date_picker_dialog_other_button_label = 2131165228;
    public static final int date_picker_dialog_set = 2131165229;
    public static final int date_picker_dialog_title = 2131165230;
    public static final int date_time_picker_dialog_title = 2131165231;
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
    public static final int hello_world = 2131165591;
    public static final int http_auth_log_in = 2131165595;
    public static final int http_auth_password = 2131165596;
    public static final int http_auth_title = 2131165597;
    public static final int http_auth_user_name = 2131165598;
    public static final int js_alert_title = 2131165661;
    public static final int js_confirm_title = 2131165662;
    public static final int js_prompt_title = 2131165663;
    public static final int low_memory_error = 2131165232;
    public static final int market_open_failed_message = 2131165756;
    public static final int media_player_error_button = 2131165233;
    public static final int media_player_error_text_invalid_progressive_playback = 2131165234;
    public static final int media_player_error_text_unknown = 2131165235;
    public static final int media_player_error_title = 2131165236;
    public static final int media_player_loading_video = 2131165237;
    /**
     * The mgjpf_ entries here run without gaps from 2131165757 to 2131165835 (entries
     * 0x23d..0x28b), one per name in alphabetical order. They are only valid together with the
     * resource table they were generated alongside, so they should be regenerated rather than
     * edited by hand.
     */
    public static final int mgjpf_act_main_scheme = 2131165757;
    public static final int mgjpf_auth_cert_number_label = 2131165758;
    public static final int mgjpf_auth_failed_tips = 2131165759;
    public static final int mgjpf_auth_next_btn = 2131165760;
    public static final int mgjpf_auth_realname_label = 2131165761;
    public static final int mgjpf_auth_result_fail_btn = 2131165762;
    public static final int mgjpf_auth_result_success_btn = 2131165763;
    public static final int mgjpf_auth_result_success_tips = 2131165764;
    public static final int mgjpf_auth_title = 2131165765;
    public static final int mgjpf_bank_card_back_num_help = 2131165766;
    public static final int mgjpf_bind_card_captcha_hint = 2131165767;
    public static final int mgjpf_bind_card_captcha_tip = 2131165768;
    public static final int mgjpf_bind_card_captcha_tips = 2131165769;
    public static final int mgjpf_bind_card_captcha_tv = 2131165770;
    public static final int mgjpf_bind_card_card_type_credit = 2131165771;
    public static final int mgjpf_bind_card_card_type_deposit = 2131165772;
    public static final int mgjpf_bind_card_cvv_num_help = 2131165773;
    public static final int mgjpf_bind_card_expire_help = 2131165774;
    public static final int mgjpf_bind_card_help_dialog_ok = 2131165775;
    public static final int mgjpf_bind_card_info_cvv_hint = 2131165776;
    public static final int mgjpf_bind_card_info_cvv_label = 2131165777;
    public static final int mgjpf_bind_card_info_expire_hint = 2131165778;
    public static final int mgjpf_bind_card_info_expire_label = 2131165779;
    public static final int mgjpf_bind_card_info_name_hint = 2131165780;
    public static final int mgjpf_bind_card_info_name_label = 2131165781;
    public static final int mgjpf_bind_card_info_origin_phone_label = 2131165782;
    public static final int mgjpf_bind_card_info_origin_phone_note = 2131165783;
    public static final int mgjpf_bind_card_info_person_id_hint = 2131165784;
    public static final int mgjpf_bind_card_info_person_id_label = 2131165785;
    public static final int mgjpf_bind_card_info_phone_hint = 2131165786;
    public static final int mgjpf_bind_card_info_phone_hint_modify = 2131165787;
    public static final int mgjpf_bind_card_info_phone_label = 2131165788;
    public static final int mgjpf_bind_card_info_tips = 2131165789;
    public static final int mgjpf_bind_card_info_tips2 = 2131165790;
    public static final int mgjpf_bind_card_info_type_label = 2131165791;
    public static final int mgjpf_bind_card_mobile_change_help = 2131165792;
    public static final int mgjpf_bind_card_mobile_change_title = 2131165793;
    public static final int mgjpf_bind_card_modify_mobile_tip = 2131165794;
    public static final int mgjpf_bind_card_num_auth_tip = 2131165795;
    public static final int mgjpf_bind_card_num_auth_tip2 = 2131165796;
    public static final int mgjpf_bind_card_num_card_id_tv = 2131165797;
    public static final int mgjpf_bind_card_num_empty_notice = 2131165798;
    public static final int mgjpf_bind_card_num_hint = 2131165799;
    public static final int mgjpf_bind_card_num_name_tv = 2131165800;
    public static final int mgjpf_bind_card_process_line_mobile_status_des_1 = 2131165801;
    public static final int mgjpf_bind_card_process_line_mobile_status_des_2 = 2131165802;
    public static final int mgjpf_bind_card_process_line_mobile_status_des_3 = 2131165803;
    public static final int mgjpf_bind_card_process_line_status_des_1 = 2131165804;
    public static final int mgjpf_bind_card_process_line_status_des_2 = 2131165805;
    public static final int mgjpf_bind_card_process_line_status_des_3 = 2131165806;
    public static final int mgjpf_bind_card_result_fail_btn = 2131165807;
    public static final int mgjpf_bind_card_result_fail_msg = 2131165808;
    public static final int mgjpf_bind_card_result_success_btn = 2131165809;
    public static final int mgjpf_bind_card_result_success_msg = 2131165810;
    public static final int mgjpf_bind_card_title = 2131165811;
    public static final int mgjpf_bindcard_num_protocol = 2131165812;
    public static final int mgjpf_check_limit_money = 2131165813;
    public static final int mgjpf_done = 2131165814;
    public static final int mgjpf_expire_help = 2131165815;
    public static final int mgjpf_find_pwd_act_title = 2131165816;
    public static final int mgjpf_floating_fragment_select_bankcard_title = 2131165817;
    public static final int mgjpf_input_pwd_act_title = 2131165818;
    public static final int mgjpf_modify_pwd_act_title = 2131165819;
    public static final int mgjpf_modify_pwd_note_step1 = 2131165820;
    public static final int mgjpf_modify_pwd_note_step2 = 2131165821;
    public static final int mgjpf_modify_pwd_note_step3 = 2131165822;
    public static final int mgjpf_money_in_out_base_remaing_note = 2131165823;
    public static final int mgjpf_money_in_out_money_hint = 2131165824;
    public static final int mgjpf_money_text = 2131165825;
    public static final int mgjpf_next_step = 2131165826;
    public static final int mgjpf_pay_captcha_bank_bind_phone_label = 2131165827;
    public static final int mgjpf_pay_captcha_bank_cardNo_label = 2131165828;
    public static final int mgjpf_pay_captcha_bank_name_label = 2131165829;
    public static final int mgjpf_pwd_not_set_note = 2131165830;
    public static final int mgjpf_recharge_result_success = 2131165831;
    public static final int mgjpf_select_bankcard_add = 2131165832;
    public static final int mgjpf_select_bankcard_item_bank_name = 2131165833;
    public static final int mgjpf_select_bankcard_note = 2131165834;
    public static final int mgjpf_set_pwd_act_title = 2131165835;
    public static final int month_picker_dialog_title = 2131165238;
    public static final int net_err = 2131165838;
    public static final int net_err_xd = 2131165839;
    public static final int no_such_app_for_now = 2131165847;
    public static final int opening_file_error = 2131165239;
    public static final int password_generation_popup_content_description = 2131165240;
    /**
     * From this line through pfcommon_real_name_auth_note, the ids run without gaps from
     * 2131165858 to 2131165970 (entries 0x1a2..0x212 above the 0x7f070000 base). A hand-added
     * field in this range would collide with an id already in use.
     */
    public static final int paysdk_add_bank_card = 2131165858;
    public static final int paysdk_app_name = 2131165859;
    public static final int paysdk_bank_bind_phone = 2131165860;
    public static final int paysdk_bank_bind_phone_label = 2131165861;
    public static final int paysdk_bank_card_back_num = 2131165862;
    public static final int paysdk_bank_card_back_num_help = 2131165863;
    public static final int paysdk_bank_card_back_num_label = 2131165864;
    public static final int paysdk_bank_card_num = 2131165865;
    public static final int paysdk_bank_card_number = 2131165866;
    public static final int paysdk_bank_card_owner = 2131165867;
    public static final int paysdk_bank_card_owner_id = 2131165868;
    public static final int paysdk_bank_card_owner_id_label = 2131165869;
    public static final int paysdk_bank_card_owner_label = 2131165870;
    public static final int paysdk_bank_card_owner_tip = 2131165871;
    public static final int paysdk_bank_card_protocol_tip = 2131165872;
    public static final int paysdk_bank_name = 2131165873;
    public static final int paysdk_bank_pay_provider_by = 2131165874;
    public static final int paysdk_bank_pay_provider_liability = 2131165875;
    public static final int paysdk_cashier_data_error_msg = 2131165876;
    public static final int paysdk_cashier_dialog_cancel_btn = 2131165877;
    public static final int paysdk_cashier_dialog_ok_btn = 2131165878;
    public static final int paysdk_cashier_dialog_title = 2131165879;
    public static final int paysdk_cashier_maibei_pay_title = 2131165880;
    public static final int paysdk_cashier_maibei_pre_credit_agree_protocal1 = 2131165881;
    public static final int paysdk_cashier_maibei_pre_credit_agree_protocal2 = 2131165882;
    public static final int paysdk_cashier_maibei_pre_credit_agree_protocal_prefix = 2131165883;
    public static final int paysdk_cashier_maibei_pre_credit_id_num_label = 2131165884;
    public static final int paysdk_cashier_maibei_pre_credit_name_label = 2131165885;
    public static final int paysdk_cashier_maibei_pre_credit_open_pay = 2131165886;
    public static final int paysdk_cashier_pay_btn = 2131165887;
    public static final int paysdk_cashier_pay_time_countdown = 2131165888;
    public static final int paysdk_cashier_payment_change_dialog_msg = 2131165889;
    public static final int paysdk_cashier_payment_change_dialog_ok_btn = 2131165890;
    public static final int paysdk_cashier_payment_choose_error_msg = 2131165891;
    public static final int paysdk_cashier_payment_show_more = 2131165892;
    public static final int paysdk_cashier_price_label = 2131165893;
    public static final int paysdk_cashier_title = 2131165894;
    public static final int paysdk_check_bankcard_bday = 2131165895;
    public static final int paysdk_check_bankcard_desc = 2131165896;
    public static final int paysdk_check_bankcard_error = 2131165897;
    public static final int paysdk_check_bankcard_error_bday = 2131165898;
    public static final int paysdk_check_bankcard_name = 2131165899;
    public static final int paysdk_confirm = 2131165900;
    public static final int paysdk_confirm_pay = 2131165901;
    public static final int paysdk_expire = 2131165902;
    public static final int paysdk_expire_help = 2131165903;
    public static final int paysdk_maibei_instalment_cashier_desk_title = 2131165904;
    public static final int paysdk_maibei_instalment_invalid_selection_note = 2131165905;
    public static final int paysdk_maibei_instalment_protocal = 2131165906;
    public static final int paysdk_maibei_protocol_btn_text = 2131165907;
    public static final int paysdk_maibei_protocol_item_text = 2131165908;
    public static final int paysdk_maibei_protocol_title_text = 2131165909;
    public static final int paysdk_maibei_sms_verify_id_number = 2131165910;
    public static final int paysdk_maibei_sms_verify_pay_method = 2131165911;
    public static final int paysdk_maibei_sms_verify_phone_number = 2131165912;
    public static final int paysdk_maibei_sms_verify_username = 2131165913;
    public static final int paysdk_money_symbol = 2131165914;
    public static final int paysdk_name_card_1 = 2131165915;
    public static final int paysdk_name_card_2 = 2131165916;
    public static final int paysdk_next = 2131165917;
    public static final int paysdk_notice_error_format = 2131165918;
    public static final int paysdk_pay_cancel = 2131165919;
    public static final int paysdk_pay_fail = 2131165920;
    public static final int paysdk_pay_low_version_weixin = 2131165921;
    public static final int paysdk_pay_not_install_weixin = 2131165922;
    public static final int paysdk_pay_result_unknow_toast = 2131165923;
    public static final int paysdk_pay_result_unknown_when_recreated = 2131165924;
    public static final int paysdk_pay_status_invalid_when_recreated = 2131165925;
    public static final int paysdk_pay_success = 2131165926;
    public static final int paysdk_pf_text_maibei = 2131165927;
    public static final int paysdk_up_btn = 2131165928;
    public static final int paysdk_up_captcha_sms_empty_trademark_err_notice = 2131165929;
    public static final int paysdk_up_captcha_sms_et_hint = 2131165930;
    public static final int paysdk_up_card_info_cvv_hint = 2131165931;
    public static final int paysdk_up_card_info_full_captcha_toast = 2131165932;
    public static final int paysdk_up_card_info_full_msg_toast = 2131165933;
    public static final int paysdk_up_card_info_phone_hint = 2131165934;
    public static final int paysdk_up_card_list_new_card_label = 2131165935;
    public static final int paysdk_up_card_list_num_input_hint = 2131165936;
    public static final int paysdk_up_card_list_num_input_label = 2131165937;
    public static final int paysdk_up_card_list_num_input_tip = 2131165938;
    public static final int paysdk_up_card_list_order_desc_label = 2131165939;
    public static final int paysdk_up_card_list_order_price_label = 2131165940;
    public static final int paysdk_up_card_list_pay_type_label = 2131165941;
    public static final int paysdk_up_pay_remember_card_num = 2131165942;
    public static final int paysdk_up_pay_result_unknow_toast = 2131165943;
    public static final int paysdk_up_pay_unbind_card = 2131165944;
    public static final int paysdk_up_title_text = 2131165945;
    public static final int paysdk_wechat_token_async_timeout = 2131165946;
    public static final int paysdk_weixin_version_low = 2131165947;
    public static final int pf_captcha_btn_status_counting = 2131165948;
    public static final int pf_captcha_btn_status_initial = 2131165949;
    public static final int pf_captcha_btn_status_resend = 2131165950;
    public static final int pf_dialog_cancel_btn_text = 2131165951;
    public static final int pf_dialog_ok_btn_text = 2131165952;
    public static final int pf_find_pwd_input_captcha_hint = 2131165953;
    public static final int pf_find_pwd_input_captcha_text = 2131165954;
    public static final int pf_find_pwd_input_id_num_hint = 2131165955;
    public static final int pf_find_pwd_input_id_text = 2131165956;
    public static final int pf_find_pwd_input_name_hint = 2131165957;
    public static final int pf_find_pwd_input_name_text = 2131165958;
    public static final int pf_find_pwd_safe_note1 = 2131165959;
    public static final int pf_find_pwd_safe_note2 = 2131165960;
    public static final int pf_find_pwd_safe_note2_with_param = 2131165961;
    public static final int pf_input_pwd_notify_dialog_findback_btn_text = 2131165962;
    public static final int pf_input_pwd_notify_dialog_msg = 2131165963;
    public static final int pf_input_pwd_notify_dialog_reinput_btn_text = 2131165964;
    public static final int pf_pwd_find_back_success = 2131165965;
    public static final int pf_pwd_input_not_same = 2131165966;
    public static final int pf_pwd_modify_success = 2131165967;
    public static final int pf_pwd_set_success = 2131165968;
    public static final int pf_transaction_bankcard_tailNo = 2131165969;
    public static final int pfcommon_real_name_auth_note = 2131165970;
    public static final int profiler_error_toast = 2131165241;
    public static final int profiler_no_storage_toast = 2131165242;
    public static final int profiler_started_toast = 2131165243;
    public static final int profiler_stopped_toast = 2131165244;
    public static final int server_err = 2131166017;
    public static final int share_low_wechat = 2131166028;
    public static final int share_no_qq = 2131166030;
    public static final int share_no_qq_zone = 2131166031;
    public static final int share_no_sdcard = 2131166032;
    public static final int share_no_wechat = 2131166033;
    public static final int share_save_fail = 2131166034;
    public static final int share_save_success = 2131166035;
    public static final int ssl_alert_title = 2131166043;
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
    public static final int time_picker_dialog_am = 2131165245;
    public static final int time_picker_dialog_hour_minute_separator = 2131165246;
    public static final int time_picker_dialog_minute_second_separator = 2131165247;
    public static final int time_picker_dialog_pm = 2131165248;
    public static final int time_picker_dialog_second_subsecond_separator = 2131165249;
    public static final int time_picker_dialog_title = 2131165250;
    public static final int token_err = 2131166085;
    public static final int unsupported_payment = 2131166099;
    public static final int week_picker_dialog_title = 2131165251;
    public static final int weibo_not_support = 2131166110;
    public static final int xwalk_cancel = 2131166111;
    public static final int xwalk_close = 2131166112;
    public static final int xwalk_continue = 2131166113;
    public static final int xwalk_retry = 2131166114;

    /**
     * The ids are static and are read without an instance, so the constructor does no field work.
     * Its only content is the hotpatch marker reference.
     */
    public R$string()
    {
        // Touches the hotpatch marker class so this class is not pre-verified
        try
        {
            // The class literal puts a reference to BreakPreverified into this class's own code.
            // On Dalvik, that cross-reference keeps the class from being flagged pre-verified.
            // Without it, a replacement copy loaded later by the hotpatch mechanism would be
            // rejected when resolved from a pre-verified class.
            Class<BreakPreverified> hotpatchClass = com.brivazo.hotpatch.BreakPreverified.class;
            return;
        }
        catch (Throwable throwable)
        {
            // Throwable is caught so that failing to resolve the marker class, such as a
            // NoClassDefFoundError, never makes construction fail. The constructor returns
            // normally on both paths.
            return;
        }
    }
}
