package com.brivazo.mgjpfbasesdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * One int per view ID, named as in the layout XML. Each field is a static final int set from a
 * literal, so it is a compile-time constant. Java copies the value into every class that reads it,
 * so changing a number here does not reach callers that are already compiled.
 */
public final class R$id {
    /**
     * These values must match the resource table built with this package. If an ID does not match,
     * a view lookup finds nothing or a different view, and nothing fails at compile time.
     */
    public static final int above = 2131623984;
    public static final int add_new_card_et = 2131626166;
    public static final int add_new_card_label = 2131626165;
    public static final int add_new_name_label = 2131626163;
    public static final int add_new_name_tv = 2131626164;
    public static final int auth_banner = 2131626112;
    /**
     * Fields are sorted by name, not by value, so no value range can be inferred from a name. For
     * example, above is 2131623984, below is 2131623985 and average is 2131623986.
     */
    public static final int average = 2131623986;
    public static final int bank_card_available_tip = 2131626115;
    public static final int bank_card_safe_tip = 2131626116;
    public static final int banner_item_bg_img = 2131624493;
    public static final int banner_item_close_icon = 2131624495;
    public static final int banner_item_icon_view = 2131624494;
    public static final int banner_item_text_view = 2131624496;
    public static final int banner_layout_banner_indicator = 2131626118;
    public static final int banner_layout_banner_view = 2131626117;
    public static final int base_layout_body = 2131626194;
    public static final int base_layout_title = 2131624498;
    public static final int base_ly_act_layout = 2131624497;
    public static final int base_progress_bar_container = 2131626171;
    public static final int below = 2131623985;
    public static final int body = 2131624500;
    /**
     * Unprefixed names such as bottom, icon, text and top share one ID with every layout that uses
     * the same name. They are not unique to a screen.
     */
    public static final int bottom = 2131624010;
    public static final int btn = 2131625158;
    public static final int center = 2131623995;
    public static final int custom_notification_icon = 2131626602;
    public static final int custom_notification_text = 2131626604;
    public static final int custom_notification_title = 2131626603;
    public static final int duoduo_btn = 2131624505;
    public static final int fail_img = 2131625157;
    public static final int finish_btn = 2131626135;
    public static final int icon = 2131624025;
    public static final int image_custom_notification_ll = 2131626600;
    public static final int left = 2131623996;
    public static final int left_btn = 2131624501;
    public static final int lock_dot = 2131623987;
    public static final int lock_line = 2131623988;
    public static final int lock_weight = 2131623989;
    public static final int mgjpf_auth_authed_container_ly = 2131626108;
    public static final int mgjpf_auth_cert_number_tv = 2131626110;
    public static final int mgjpf_auth_next_btn = 2131626111;
    public static final int mgjpf_auth_realname_tv = 2131626109;
    public static final int mgjpf_auth_result_img = 2131626113;
    public static final int mgjpf_auth_result_tv = 2131626114;
    public static final int mgjpf_auth_tip_img = 2131626106;
    public static final int mgjpf_auth_tip_tv = 2131626107;
    public static final int mgjpf_bind_card_captcha_btn = 2131626133;
    public static final int mgjpf_bind_card_captcha_et = 2131626132;
    public static final int mgjpf_bind_card_captcha_label = 2131626131;
    public static final int mgjpf_bind_card_captcha_phone_label = 2131626129;
    public static final int mgjpf_bind_card_captcha_phone_tv = 2131626130;
    public static final int mgjpf_bind_card_captcha_sms_channel_tv = 2131626134;
    public static final int mgjpf_bind_card_captcha_tip = 2131626128;
    public static final int mgjpf_bind_card_container = 2131626126;
    public static final int mgjpf_bind_card_info_bottom_note = 2131626158;
    public static final int mgjpf_bind_card_info_cvv_et = 2131626146;
    public static final int mgjpf_bind_card_info_cvv_icon = 2131626147;
    public static final int mgjpf_bind_card_info_cvv_label = 2131626145;
    public static final int mgjpf_bind_card_info_expire_et = 2131626149;
    public static final int mgjpf_bind_card_info_expire_icon = 2131626150;
    public static final int mgjpf_bind_card_info_expire_label = 2131626148;
    public static final int mgjpf_bind_card_info_ly = 2131626138;
    public static final int mgjpf_bind_card_info_name_et = 2131626142;
    public static final int mgjpf_bind_card_info_name_label = 2131626141;
    public static final int mgjpf_bind_card_info_origin_phone_label = 2131626153;
    public static final int mgjpf_bind_card_info_origin_phone_tv = 2131626154;
    public static final int mgjpf_bind_card_info_person_id_et = 2131626144;
    public static final int mgjpf_bind_card_info_person_id_label = 2131626143;
    public static final int mgjpf_bind_card_info_phone_divider = 2131626151;
    public static final int mgjpf_bind_card_info_phone_et = 2131626157;
    public static final int mgjpf_bind_card_info_phone_label = 2131626156;
    public static final int mgjpf_bind_card_info_phone_note = 2131626137;
    public static final int mgjpf_bind_card_info_tips2 = 2131626127;
    public static final int mgjpf_bind_card_info_top_divider = 2131626136;
    public static final int mgjpf_bind_card_info_type_label = 2131626139;
    public static final int mgjpf_bind_card_info_type_tv = 2131626140;
    public static final int mgjpf_bind_card_modify_mobile_tip_tv = 2131626161;
    public static final int mgjpf_bindcard_auth_tip_tv = 2131626160;
    public static final int mgjpf_bindcard_num_protocol_cb = 2131626168;
    public static final int mgjpf_bindcard_num_protocol_container = 2131626167;
    public static final int mgjpf_bindcard_num_protocol_text = 2131626169;
    public static final int mgjpf_bindcard_realname_name_ly = 2131626162;
    public static final int middle_text = 2131624502;
    public static final int msg = 2131626170;
    public static final int next_btn = 2131626159;
    public static final int none = 2131623977;
    public static final int notification_big_picture = 2131626601;
    public static final int origin_phone_number_container = 2131626152;
    public static final int origin_phone_number_divider = 2131626155;
    /**
     * This add-card item and its button container sit at 2131626190 and 2131626189. They are not
     * next to the other pf_bankcard_item_* values (2131626216 to 2131626220).
     */
    public static final int pf_add_bankcard_item = 2131626190;
    public static final int pf_bankcard_item_add_btn_container = 2131626189;
    public static final int pf_bankcard_item_checked_indicator = 2131626218;
    public static final int pf_bankcard_item_content = 2131626217;
    public static final int pf_bankcard_item_limit = 2131626220;
    public static final int pf_bankcard_item_logo = 2131626216;
    public static final int pf_bankcard_item_title = 2131626219;
    public static final int pf_base_fragment_container = 2131626195;
    public static final int pf_dialog_btn_container = 2131626122;
    public static final int pf_dialog_cancelBtn = 2131626123;
    public static final int pf_dialog_content_container = 2131626121;
    public static final int pf_dialog_msg = 2131626120;
    public static final int pf_dialog_okBtn = 2131626124;
    public static final int pf_dialog_title = 2131626119;
    public static final int pf_find_pwd_captcha_tv = 2131626178;
    public static final int pf_find_pwd_id_num_tv = 2131626175;
    public static final int pf_find_pwd_input_captcha = 2131626179;
    public static final int pf_find_pwd_input_id_num = 2131626176;
    public static final int pf_find_pwd_input_name = 2131626173;
    public static final int pf_find_pwd_name_id_divider = 2131626174;
    public static final int pf_find_pwd_name_tv = 2131626172;
    public static final int pf_find_pwd_next_btn = 2131626181;
    public static final int pf_find_pwd_purse_phone_tv = 2131626177;
    public static final int pf_find_pwd_send_captcha_btn = 2131626180;
    public static final int pf_floating_fragment_close_icon = 2131626183;
    public static final int pf_floating_fragment_flipper = 2131626185;
    public static final int pf_floating_fragment_main_container = 2131626182;
    public static final int pf_floating_fragment_title = 2131626184;
    /**
     * Digit-key IDs are not in digit order. btn1 to btn9 run from 2131626196 to 2131626204, and
     * btn0 comes after them at 2131626205. So the ID for digit n is not btn0 + n, and only digits
     * 1 to 9 can be reached as btn1 + (n - 1).
     */
    public static final int pf_input_pwd_btn0 = 2131626205;
    public static final int pf_input_pwd_btn1 = 2131626196;
    public static final int pf_input_pwd_btn2 = 2131626197;
    public static final int pf_input_pwd_btn3 = 2131626198;
    public static final int pf_input_pwd_btn4 = 2131626199;
    public static final int pf_input_pwd_btn5 = 2131626200;
    public static final int pf_input_pwd_btn6 = 2131626201;
    public static final int pf_input_pwd_btn7 = 2131626202;
    public static final int pf_input_pwd_btn8 = 2131626203;
    public static final int pf_input_pwd_btn9 = 2131626204;
    /**
     * Delete is 2131626206, directly after btn0. A range check from btn1 to btn0 must stop before
     * this value or it will treat delete as a digit.
     */
    public static final int pf_input_pwd_del = 2131626206;
    public static final int pf_input_pwd_echo_view = 2131626186;
    public static final int pf_input_pwd_keyboard = 2131626187;
    public static final int pf_modify_pwd_note_step = 2131626207;
    public static final int pf_modify_pwd_step_btn = 2131626208;
    public static final int pf_select_bankcard_dy_container = 2131626188;
    public static final int pf_set_pwd_note_step = 2131626221;
    public static final int pf_set_pwd_step_btn = 2131626222;
    public static final int pf_transaction_bankcard_container = 2131626235;
    public static final int pf_transaction_bankcard_item_content = 2131626237;
    public static final int pf_transaction_bankcard_logo = 2131626236;
    public static final int pf_transaction_bankcard_name = 2131626239;
    public static final int pf_transaction_bankcard_right_pointer = 2131626238;
    public static final int pf_transaction_bankcard_tailNo = 2131626240;
    public static final int pf_transaction_money_et = 2131626242;
    public static final int pf_transaction_money_note = 2131626241;
    public static final int pf_transaction_next_btn = 2131626243;
    public static final int pf_transaction_remaining_balance = 2131626234;
    public static final int pf_transaction_remaining_container = 2131626232;
    public static final int pf_transaction_remaining_note = 2131626233;
    public static final int progressbar = 2131624375;
    public static final int recharge_captcha_bankcard_bind_phone_tv = 2131626211;
    public static final int recharge_captcha_bankcard_name_tv = 2131626209;
    public static final int recharge_captcha_bankcard_number_tv = 2131626210;
    public static final int recharge_captcha_input_et = 2131626212;
    public static final int recharge_captcha_next_btn = 2131626215;
    public static final int recharge_captcha_send_btn = 2131626213;
    public static final int recharge_captcha_sms_channel_tv = 2131626214;
    public static final int right = 2131623997;
    public static final int right_btn = 2131624503;
    public static final int right_image_btn = 2131624504;
    public static final int sms_verify_channel_view = 2131626229;
    public static final int sms_verify_edit = 2131626227;
    public static final int sms_verify_info_item_title = 2131626224;
    public static final int sms_verify_info_item_value = 2131626225;
    public static final int sms_verify_info_layout = 2131626223;
    public static final int sms_verify_next_button = 2131626230;
    public static final int sms_verify_send_button = 2131626228;
    public static final int status_bar_latest_event_content = 2131626321;
    public static final int status_view = 2131626125;
    public static final int text = 2131624624;
    public static final int title_center_name = 2131625156;
    public static final int title_center_title = 2131626192;
    public static final int title_left_btn = 2131626191;
    public static final int title_ly = 2131625155;
    public static final int title_right_btn = 2131626193;
    public static final int top = 2131624011;
    public static final int topBanner = 2131626231;
    public static final int triangle = 2131624008;
    public static final int underline = 2131624009;
    public static final int verification_tip_view = 2131626226;

    /**
     * The class has no instance state and every member is static, so an instance carries nothing.
     */
    public R$id() {
        // references the hotpatch marker class so the class is not pre-verified
        try {
            // The catch takes every Throwable, so creating an instance never fails, even if the
            // marker class cannot be resolved at run time.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
