package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource IDs. Each field is a compile-time constant, so javac copies the value into every
 * class that reads it. A changed value reaches those classes only after they are recompiled too.
 */
public final class R$layout
{
    /**
     * IDs take the form 0xPPTTEEEE. For example, 2130968705 is 0x7F040081: package 0x7F, type 0x04
     * (layout in this table), entry 0x81.
     */
    public static final int autofill_suggestion_item = 2130968705;
    public static final int banner_item = 2130968706;
    public static final int base_ly_act = 2130968707;
    public static final int base_title = 2130968708;
    /**
     * Entries jump from 0x84 to 0x135 here, so an ID can never be derived from a neighbour's
     * value.
     */
    public static final int color_picker_advanced_component = 2130968885;
    public static final int color_picker_dialog_content = 2130968886;
    public static final int color_picker_dialog_title = 2130968887;
    public static final int date_time_picker_dialog = 2130968890;
    public static final int date_time_suggestion = 2130968891;
    public static final int dropdown_item = 2130968902;
    public static final int dynamic_empty_view = 2130968903;
    public static final int mgjpf_auth_index_act = 2130969175;
    public static final int mgjpf_auth_result_act = 2130969176;
    public static final int mgjpf_bank_card_available_info_content_view = 2130969177;
    public static final int mgjpf_bank_card_safe_info_content_view = 2130969178;
    public static final int mgjpf_banner_layout_content = 2130969179;
    public static final int mgjpf_base_dialog = 2130969180;
    public static final int mgjpf_bind_card_base_act = 2130969181;
    public static final int mgjpf_bind_card_captcha_input_view = 2130969182;
    public static final int mgjpf_bind_card_info_input_view = 2130969183;
    public static final int mgjpf_bind_card_num_input_view = 2130969184;
    public static final int mgjpf_bind_card_process_line_view = 2130969185;
    public static final int mgjpf_bind_card_result_act = 2130969186;
    public static final int mgjpf_common_progress_container = 2130969187;
    public static final int mgjpf_common_progressbar = 2130969188;
    public static final int mgjpf_find_pwd_content_view = 2130969189;
    public static final int mgjpf_floating_fragment_base_layout = 2130969190;
    public static final int mgjpf_floating_fragment_flipper_base_layout = 2130969191;
    public static final int mgjpf_floating_fragment_input_pwd_content = 2130969192;
    public static final int mgjpf_floating_fragment_select_bankcard_content = 2130969193;
    public static final int mgjpf_fund_base_act = 2130969194;
    public static final int mgjpf_input_pwd_keyboard = 2130969195;
    public static final int mgjpf_modify_pwd_content_view = 2130969196;
    public static final int mgjpf_pay_captcha_content_view = 2130969197;
    public static final int mgjpf_select_bankcard_item_view = 2130969198;
    public static final int mgjpf_set_pwd_content_view = 2130969199;
    public static final int mgjpf_sms_verify_activity = 2130969200;
    public static final int mgjpf_sms_verify_info_item = 2130969201;
    public static final int mgjpf_sms_verify_layout = 2130969202;
    public static final int mgjpf_transaction_base_content_view = 2130969203;
    public static final int multi_field_time_picker_dialog = 2130969215;
    public static final int mwp_launcher_activity = 2130969216;
    public static final int paysdk_bank_card_captcha_act = 2130969238;
    public static final int paysdk_bank_card_info_act = 2130969239;
    public static final int paysdk_bank_card_number_act = 2130969240;
    public static final int paysdk_bankcard_check_act = 2130969241;
    public static final int paysdk_cashier_desk_act = 2130969242;
    public static final int paysdk_cashier_desk_item_ly = 2130969243;
    public static final int paysdk_liyifeng_dialog_ly = 2130969244;
    public static final int paysdk_maibei_instalment_cashier_desk_act = 2130969245;
    public static final int paysdk_maibei_pre_credit_fragment = 2130969246;
    public static final int paysdk_maibei_protocol_fragment = 2130969247;
    public static final int paysdk_maibei_protocol_item_ly = 2130969248;
    public static final int paysdk_mailo_cover_ly = 2130969249;
    public static final int paysdk_meibei_instalment_list_item_view = 2130969250;
    public static final int paysdk_mini_cashierdesk_act = 2130969251;
    public static final int paysdk_show_more_item_ly = 2130969252;
    public static final int paysdk_spinner_item_ly = 2130969253;
    public static final int paysdk_up_captcha_act = 2130969254;
    public static final int paysdk_up_card_info_act = 2130969255;
    public static final int paysdk_up_card_list_act = 2130969256;
    public static final int paysdk_up_card_list_item_ly = 2130969257;
    public static final int paysdk_up_card_num_act = 2130969258;
    public static final int paysdk_up_cvv_dialgo_ly = 2130969259;
    public static final int paysdk_up_expire_dialgo_ly = 2130969260;
    public static final int progress_ly = 2130969293;
    public static final int push_image_custom_notification = 2130969294;
    public static final int push_operations_custom_notification = 2130969295;
    public static final int push_system_custom_notification = 2130969296;
    public static final int two_field_date_picker = 2130969331;
    public static final int view_autoscroll_indicator_layout = 2130969335;

    /**
     * The constructor's only work is naming BreakPreverified as a class literal, which makes this
     * class refer to it. The local variable is never read.
     */
    public R$layout()
    {
        // Any Throwable raised while resolving the class is caught and dropped, so construction
        // never fails because of it.
        try
        {
        	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
        } catch(Throwable throwable) {
        	
        }
    }
}
