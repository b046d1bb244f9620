package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Every field is a static final int set from a literal, so javac treats each one as a compile-time
 * constant and copies its value into any class that reads it. Changing a number here does not
 * reach callers already compiled against the old value. They keep the old number until they are
 * rebuilt. Because these are constant expressions, the fields also work as case labels in a
 * switch, and that switch stops compiling if final is removed. No two fields in this class share a
 * value, so a number read back maps to at most one name here.
 */
public final class R$id {
    /**
     * Declaration order does not follow numeric order. icon and title come first but hold higher
     * values than the six fields after them. Look values up by name; neighbouring fields need not
     * hold neighbouring numbers.
     */
    public static final int icon = 2131624025;
    public static final int title = 2131624026;
    /**
     * These three values are out of declaration order. above is 2131623984, below is 2131623985
     * and average is 2131623986, so below sits between the other two even though it is declared
     * last.
     */
    public static final int above = 2131623984;
    public static final int average = 2131623986;
    public static final int below = 2131623985;
    /**
     * The run from above through lock_weight is unbroken, 2131623984 to 2131623989. center, left
     * and right resume at 2131623995, and no field in this class holds 2131623990 to 2131623994.
     */
    public static final int lock_dot = 2131623987;
    public static final int lock_line = 2131623988;
    public static final int lock_weight = 2131623989;
    public static final int center = 2131623995;
    public static final int left = 2131623996;
    public static final int right = 2131623997;
    public static final int text = 2131624624;
    public static final int delete = 2131624650;
    public static final int tv_0 = 2131624131;
    public static final int btn_next = 2131624291;
    public static final int progressbar = 2131624375;
    public static final int dropdown_popup_window = 2131623940;
    public static final int duoduo_btn = 2131624505;
    public static final int banner_item_bg_img = 2131624493;
    public static final int banner_item_icon_view = 2131624494;
    public static final int banner_item_close_icon = 2131624495;
    public static final int banner_item_text_view = 2131624496;
    /**
     * base_layout_title is declared first, but base_ly_act_layout has the lower value: 2131624497
     * against 2131624498.
     */
    public static final int base_layout_title = 2131624498;
    public static final int base_ly_act_layout = 2131624497;
    public static final int body = 2131624500;
    public static final int left_btn = 2131624501;
    public static final int middle_text = 2131624502;
    public static final int right_btn = 2131624503;
    public static final int right_image_btn = 2131624504;
    public static final int auth_banner = 2131626112;
    /**
     * At 2131626194, base_layout_body sits just before pf_base_fragment_container (2131626195).
     * That is far from the auth_banner and status_view values declared around it.
     */
    public static final int base_layout_body = 2131626194;
    public static final int status_view = 2131626125;
    public static final int mgjpf_bind_card_container = 2131626126;
    public static final int mgjpf_bind_card_info_tips2 = 2131626127;
    /**
     * The dialog ids run from 2131626119 to 2131626124 in this order: title, msg, content
     * container, button container, cancel, ok. So cancelBtn is exactly one below okBtn.
     */
    public static final int pf_dialog_title = 2131626119;
    public static final int pf_dialog_msg = 2131626120;
    public static final int pf_dialog_content_container = 2131626121;
    public static final int pf_dialog_btn_container = 2131626122;
    public static final int pf_dialog_cancelBtn = 2131626123;
    public static final int pf_dialog_okBtn = 2131626124;
    public static final int banner_layout_banner_view = 2131626117;
    public static final int banner_layout_banner_indicator = 2131626118;
    public static final int bank_card_available_tip = 2131626115;
    public static final int bank_card_safe_tip = 2131626116;
    public static final int mgjpf_auth_tip_img = 2131626106;
    public static final int mgjpf_auth_tip_tv = 2131626107;
    public static final int mgjpf_auth_authed_container_ly = 2131626108;
    public static final int mgjpf_auth_realname_tv = 2131626109;
    public static final int mgjpf_auth_cert_number_tv = 2131626110;
    public static final int mgjpf_auth_next_btn = 2131626111;
    public static final int mgjpf_auth_result_img = 2131626113;
    public static final int mgjpf_auth_result_tv = 2131626114;
    /**
     * From here to pf_transaction_next_btn the values rise by one per line, from 2131626128 to
     * 2131626243. The one slot left open in this run is 2131626194, which belongs to
     * base_layout_body, declared earlier.
     */
    public static final int mgjpf_bind_card_captcha_tip = 2131626128;
    public static final int mgjpf_bind_card_captcha_phone_label = 2131626129;
    public static final int mgjpf_bind_card_captcha_phone_tv = 2131626130;
    public static final int mgjpf_bind_card_captcha_label = 2131626131;
    public static final int mgjpf_bind_card_captcha_et = 2131626132;
    public static final int mgjpf_bind_card_captcha_btn = 2131626133;
    public static final int mgjpf_bind_card_captcha_sms_channel_tv = 2131626134;
    public static final int finish_btn = 2131626135;
    public static final int mgjpf_bind_card_info_top_divider = 2131626136;
    public static final int mgjpf_bind_card_info_phone_note = 2131626137;
    public static final int mgjpf_bind_card_info_ly = 2131626138;
    public static final int mgjpf_bind_card_info_type_label = 2131626139;
    public static final int mgjpf_bind_card_info_type_tv = 2131626140;
    public static final int mgjpf_bind_card_info_name_label = 2131626141;
    public static final int mgjpf_bind_card_info_name_et = 2131626142;
    public static final int mgjpf_bind_card_info_person_id_label = 2131626143;
    public static final int mgjpf_bind_card_info_person_id_et = 2131626144;
    public static final int mgjpf_bind_card_info_cvv_label = 2131626145;
    public static final int mgjpf_bind_card_info_cvv_et = 2131626146;
    public static final int mgjpf_bind_card_info_cvv_icon = 2131626147;
    public static final int mgjpf_bind_card_info_expire_label = 2131626148;
    public static final int mgjpf_bind_card_info_expire_et = 2131626149;
    public static final int mgjpf_bind_card_info_expire_icon = 2131626150;
    public static final int mgjpf_bind_card_info_phone_divider = 2131626151;
    public static final int origin_phone_number_container = 2131626152;
    public static final int mgjpf_bind_card_info_origin_phone_label = 2131626153;
    public static final int mgjpf_bind_card_info_origin_phone_tv = 2131626154;
    public static final int origin_phone_number_divider = 2131626155;
    public static final int mgjpf_bind_card_info_phone_label = 2131626156;
    public static final int mgjpf_bind_card_info_phone_et = 2131626157;
    public static final int mgjpf_bind_card_info_bottom_note = 2131626158;
    public static final int next_btn = 2131626159;
    public static final int mgjpf_bindcard_auth_tip_tv = 2131626160;
    public static final int mgjpf_bind_card_modify_mobile_tip_tv = 2131626161;
    public static final int mgjpf_bindcard_realname_name_ly = 2131626162;
    public static final int add_new_name_label = 2131626163;
    public static final int add_new_name_tv = 2131626164;
    public static final int add_new_card_label = 2131626165;
    public static final int add_new_card_et = 2131626166;
    public static final int mgjpf_bindcard_num_protocol_container = 2131626167;
    public static final int mgjpf_bindcard_num_protocol_cb = 2131626168;
    public static final int mgjpf_bindcard_num_protocol_text = 2131626169;
    public static final int msg = 2131626170;
    public static final int base_progress_bar_container = 2131626171;
    public static final int pf_find_pwd_name_tv = 2131626172;
    public static final int pf_find_pwd_input_name = 2131626173;
    public static final int pf_find_pwd_name_id_divider = 2131626174;
    public static final int pf_find_pwd_id_num_tv = 2131626175;
    public static final int pf_find_pwd_input_id_num = 2131626176;
    public static final int pf_find_pwd_purse_phone_tv = 2131626177;
    public static final int pf_find_pwd_captcha_tv = 2131626178;
    public static final int pf_find_pwd_input_captcha = 2131626179;
    public static final int pf_find_pwd_send_captcha_btn = 2131626180;
    public static final int pf_find_pwd_next_btn = 2131626181;
    public static final int pf_floating_fragment_main_container = 2131626182;
    public static final int pf_floating_fragment_close_icon = 2131626183;
    public static final int pf_floating_fragment_title = 2131626184;
    public static final int pf_floating_fragment_flipper = 2131626185;
    public static final int pf_input_pwd_echo_view = 2131626186;
    public static final int pf_input_pwd_keyboard = 2131626187;
    public static final int pf_select_bankcard_dy_container = 2131626188;
    public static final int pf_bankcard_item_add_btn_container = 2131626189;
    public static final int pf_add_bankcard_item = 2131626190;
    public static final int title_left_btn = 2131626191;
    public static final int title_center_title = 2131626192;
    public static final int title_right_btn = 2131626193;
    public static final int pf_base_fragment_container = 2131626195;
    /**
     * The digit keys run from 2131626196 for btn1 to 2131626204 for btn9. btn0 follows at
     * 2131626205, after btn9 rather than before btn1. Subtracting btn1's value gives the digit
     * minus one only for 1 to 9. For btn0 the offset is 9, and for pf_input_pwd_del it is 10.
     */
    public static final int pf_input_pwd_btn1 = 2131626196;
    public static final int pf_input_pwd_btn2 = 2131626197;
    public static final int pf_input_pwd_btn3 = 2131626198;
    public static final int pf_input_pwd_btn4 = 2131626199;
    public static final int pf_input_pwd_btn5 = 2131626200;
    public static final int pf_input_pwd_btn6 = 2131626201;
    public static final int pf_input_pwd_btn7 = 2131626202;
    public static final int pf_input_pwd_btn8 = 2131626203;
    public static final int pf_input_pwd_btn9 = 2131626204;
    public static final int pf_input_pwd_btn0 = 2131626205;
    public static final int pf_input_pwd_del = 2131626206;
    public static final int pf_modify_pwd_note_step = 2131626207;
    public static final int pf_modify_pwd_step_btn = 2131626208;
    public static final int recharge_captcha_bankcard_name_tv = 2131626209;
    public static final int recharge_captcha_bankcard_number_tv = 2131626210;
    public static final int recharge_captcha_bankcard_bind_phone_tv = 2131626211;
    public static final int recharge_captcha_input_et = 2131626212;
    public static final int recharge_captcha_send_btn = 2131626213;
    public static final int recharge_captcha_sms_channel_tv = 2131626214;
    public static final int recharge_captcha_next_btn = 2131626215;
    public static final int pf_bankcard_item_logo = 2131626216;
    public static final int pf_bankcard_item_content = 2131626217;
    public static final int pf_bankcard_item_checked_indicator = 2131626218;
    public static final int pf_bankcard_item_title = 2131626219;
    public static final int pf_bankcard_item_limit = 2131626220;
    public static final int pf_set_pwd_note_step = 2131626221;
    public static final int pf_set_pwd_step_btn = 2131626222;
    public static final int sms_verify_info_layout = 2131626223;
    public static final int sms_verify_info_item_title = 2131626224;
    public static final int sms_verify_info_item_value = 2131626225;
    public static final int verification_tip_view = 2131626226;
    public static final int sms_verify_edit = 2131626227;
    public static final int sms_verify_send_button = 2131626228;
    public static final int sms_verify_channel_view = 2131626229;
    public static final int sms_verify_next_button = 2131626230;
    public static final int topBanner = 2131626231;
    public static final int pf_transaction_remaining_container = 2131626232;
    public static final int pf_transaction_remaining_note = 2131626233;
    public static final int pf_transaction_remaining_balance = 2131626234;
    public static final int pf_transaction_bankcard_container = 2131626235;
    public static final int pf_transaction_bankcard_logo = 2131626236;
    public static final int pf_transaction_bankcard_item_content = 2131626237;
    public static final int pf_transaction_bankcard_right_pointer = 2131626238;
    public static final int pf_transaction_bankcard_name = 2131626239;
    public static final int pf_transaction_bankcard_tailNo = 2131626240;
    public static final int pf_transaction_money_note = 2131626241;
    public static final int pf_transaction_money_et = 2131626242;
    public static final int pf_transaction_next_btn = 2131626243;
    /**
     * These two (2131626499 and 2131626500) are declared ahead of the other up_ fields further
     * down. Those fields stop at 2131626498, so these two continue that run rather than start a
     * new one.
     */
    public static final int up_notice_tv = 2131626499;
    public static final int up_card_num_remember_cb = 2131626500;
    /**
     * From here the values rise by one per line up to cashier_top_commonbanner at 2131626422.
     */
    public static final int tv_bank_card_name = 2131626388;
    public static final int tv_bank_card_number = 2131626389;
    public static final int tv_bank_bind_phone = 2131626390;
    public static final int sms_input_ly = 2131626391;
    public static final int re_get_captcha_btn = 2131626392;
    public static final int captcha_et_container = 2131626393;
    public static final int captcha_et = 2131626394;
    public static final int captcha_echo_view = 2131626395;
    public static final int tv_sms_channel = 2131626396;
    public static final int et_owner_name = 2131626397;
    public static final int bank_card_owner_tv = 2131626398;
    public static final int bank_card_owner_lock_icon = 2131626399;
    public static final int et_owner_id = 2131626400;
    public static final int et_bind_phone = 2131626401;
    public static final int credit_card_back_num_layout = 2131626402;
    public static final int bank_card_bank_num_label_tv = 2131626403;
    public static final int bank_card_num_help_icon = 2131626404;
    public static final int et_three_number = 2131626405;
    public static final int credit_card_expire_layout = 2131626406;
    public static final int spinner_0 = 2131626407;
    public static final int spinner_1 = 2131626408;
    public static final int bank_card_available = 2131626409;
    public static final int tv_et_title = 2131626410;
    public static final int et_bankcard_number = 2131626411;
    public static final int cb_protocol = 2131626412;
    public static final int tv_protocol = 2131626413;
    public static final int name_hint_tv = 2131626414;
    public static final int et_name = 2131626415;
    public static final int bday_hint_tv = 2131626416;
    public static final int et_bday_id = 2131626417;
    public static final int cashier_tip_bar = 2131626418;
    public static final int cashier_tips_banner_bg = 2131626419;
    public static final int cashier_tips_banner_icon = 2131626420;
    public static final int cashier_tips_banner_txt = 2131626421;
    public static final int cashier_top_commonbanner = 2131626422;
    public static final int cashier_bill_price_label = 2131626424;
    public static final int cashier_bill_price = 2131626425;
    public static final int cashier_pay_button = 2131626426;
    public static final int cashier_countdown = 2131626427;
    public static final int cashier_red_packet_banner = 2131626428;
    public static final int cashier_red_packet_banner_text = 2131626429;
    /**
     * cashier_sku_bottom is declared after the red-packet fields, but its value, 2131626423, falls
     * between cashier_top_commonbanner and cashier_bill_price_label.
     */
    public static final int cashier_sku_bottom = 2131626423;
    /**
     * From pay_item_container at 2131626430, the values rise by one per line through
     * up_captcha_card_num_et at 2131626498.
     */
    public static final int pay_item_container = 2131626430;
    public static final int item_space = 2131626431;
    public static final int item_top_divider = 2131626432;
    public static final int item_left_icon = 2131626433;
    public static final int item_checkbox = 2131626434;
    public static final int item_title = 2131626435;
    public static final int item_tag = 2131626436;
    public static final int item_operatorBtn = 2131626437;
    public static final int item_desc = 2131626438;
    public static final int item_recommend_flag = 2131626439;
    public static final int item_bottom_divider_in_middle = 2131626440;
    public static final int item_bottom_divider = 2131626441;
    public static final int liyifeng_dialog_bg = 2131626442;
    public static final int liyifeng_positive_btn = 2131626443;
    public static final int liyifeng_negative_btn = 2131626444;
    public static final int maibei_instalment_total_money = 2131626445;
    public static final int maibei_instalment_limit = 2131626446;
    public static final int maibei_instalment_items_container = 2131626447;
    public static final int maibei_instalment_protocal_container = 2131626448;
    public static final int maibei_instalment_protocol_cb = 2131626449;
    public static final int maibei_instalment_protocol_text = 2131626450;
    public static final int maibei_instalment_bottom_bar = 2131626451;
    public static final int maibei_instalment_total_price = 2131626452;
    public static final int maibei_instalment_total_fee = 2131626453;
    public static final int maibei_instalment_pay_button = 2131626454;
    public static final int maibei_pre_credit_head_image = 2131626455;
    public static final int maibei_pre_credit_name_tv = 2131626456;
    public static final int maibei_pre_credit_id_num_tv = 2131626457;
    public static final int meibei_pre_credit_open_pay_btn = 2131626458;
    public static final int maibei_pre_credit_protocol_cb = 2131626459;
    public static final int maibei_pre_credit_protocol_text = 2131626460;
    public static final int maibei_main_container = 2131626461;
    public static final int maibei_new_protocol_tip_label = 2131626462;
    public static final int protocols_container = 2131626463;
    public static final int ok_btn = 2131626464;
    public static final int maibei_protocol_cb = 2131626465;
    public static final int maibei_protocol_text = 2131626466;
    public static final int cashier_mailo_cover_ly = 2131626467;
    public static final int cashier_index_mailo_cover_img = 2131626468;
    public static final int maibei_instalment_info1 = 2131626469;
    public static final int maibei_instalment_info2 = 2131626470;
    public static final int maibei_instalment_info3 = 2131626471;
    public static final int meibei_instalment_checkbox = 2131626472;
    public static final int mini_bg_dimmer = 2131626473;
    public static final int mini_floating_main_container = 2131626474;
    public static final int mini_floating_close_icon = 2131626475;
    public static final int layout_title_other_payment = 2131626476;
    public static final int cashier_other_payment_drop_down = 2131626477;
    public static final int label = 2131626478;
    public static final int up_captcha_card_num_tv = 2131626479;
    public static final int up_captcha_phone_num_tv = 2131626480;
    public static final int up_captcha_send_btn = 2131626481;
    public static final int up_captcha_captcha_et = 2131626482;
    public static final int up_card_info_card_name_tv = 2131626483;
    public static final int up_card_info_card_num_tv = 2131626484;
    public static final int up_card_info_cvv_ly = 2131626485;
    public static final int up_card_info_cvv_icon = 2131626486;
    public static final int up_card_info_cvv_et = 2131626487;
    public static final int up_card_info_expire_ly = 2131626488;
    public static final int up_card_info_expire_icon = 2131626489;
    public static final int up_card_info_phone_num_et = 2131626490;
    public static final int up_card_info_captcha_et = 2131626491;
    public static final int up_cardlist_order_desc_tv = 2131626492;
    public static final int up_cardlist_order_price_tv = 2131626493;
    public static final int up_card_list_first_item = 2131626494;
    public static final int up_card_list_dropdown_list_ly = 2131626495;
    public static final int up_card_num_order_desc_tv = 2131626496;
    public static final int up_card_num_order_price_tv = 2131626497;
    public static final int up_captcha_card_num_et = 2131626498;
    /**
     * Declared order and value order differ here. image_custom_notification_ll (2131626600) and
     * notification_big_picture (2131626601) both come before custom_notification_icon
     * (2131626602).
     */
    public static final int custom_notification_icon = 2131626602;
    public static final int custom_notification_title = 2131626603;
    public static final int image_custom_notification_ll = 2131626600;
    public static final int notification_big_picture = 2131626601;
    public static final int custom_notification_text = 2131626604;
    public static final int status_bar_latest_event_content = 2131626321;
    public static final int dropdown_label_wrapper = 2131625151;
    public static final int dropdown_label = 2131625152;
    public static final int dropdown_sublabel = 2131625153;
    public static final int dropdown_icon = 2131625154;
    public static final int title_ly = 2131625155;
    public static final int title_center_name = 2131625156;
    public static final int fail_img = 2131625157;
    public static final int btn = 2131625158;
    public static final int color_picker_advanced = 2131625104;
    public static final int color_picker_simple = 2131625105;
    public static final int more_colors_button_border = 2131625106;
    public static final int more_colors_button = 2131625107;
    public static final int selected_color_view_border = 2131625108;
    public static final int selected_color_view = 2131625109;
    /**
     * Of these three, gradient_border has the lowest value, 2131625101, even though gradient is
     * declared first.
     */
    public static final int gradient = 2131625102;
    public static final int gradient_border = 2131625101;
    public static final int seek_bar = 2131625103;
    public static final int date_picker = 2131625115;
    public static final int time_picker = 2131625116;
    public static final int date_time_suggestion = 2131625117;
    public static final int date_time_suggestion_value = 2131625118;
    public static final int date_time_suggestion_label = 2131625119;
    public static final int hour = 2131626269;
    public static final int minute = 2131626270;
    public static final int second_colon = 2131626271;
    public static final int second = 2131626272;
    public static final int second_dot = 2131626273;
    public static final int milli = 2131626274;
    public static final int ampm = 2131626275;
    public static final int launcher_cashier_desk = 2131626276;
    public static final int pickers = 2131626678;
    public static final int position_in_year = 2131626679;
    public static final int year = 2131626680;
    public static final int color_button_swatch = 2131626823;
    public static final int select_action_menu_select_all = 2131626824;
    public static final int select_action_menu_cut = 2131626825;
    public static final int select_action_menu_copy = 2131626826;
    public static final int select_action_menu_paste = 2131626827;
    public static final int select_action_menu_share = 2131626828;
    public static final int select_action_menu_web_search = 2131626829;

    public R$id() {
        // Any Throwable raised while resolving BreakPreverified.class is caught and dropped, so
        // constructing R$id never throws.
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
