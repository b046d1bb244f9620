package com.brivazo.mgjpfbasesdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource IDs. Like the view IDs, they are compile-time constants that get inlined into
 * callers. Classes that use them must be rebuilt whenever the resource table changes, or they will
 * keep inflating layouts under the old numbers.
 */
public final class R$layout {
    public static final int banner_item = 2130968706;
    public static final int base_ly_act = 2130968707;
    public static final int base_title = 2130968708;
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
    /**
     * The progress container and progress bar layouts (2130969187, 2130969188) are separate
     * resources from progress_ly (2130969293). They are not interchangeable IDs.
     */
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
    public static final int progress_ly = 2130969293;
    public static final int push_image_custom_notification = 2130969294;
    public static final int push_operations_custom_notification = 2130969295;
    public static final int push_system_custom_notification = 2130969296;
    public static final int view_autoscroll_indicator_layout = 2130969335;

    public R$layout() {
        // references the hotpatch marker class so the class is not pre-verified
        try {
            // Because the catch takes any Throwable, construction cannot fail even if the marker
            // class is missing.
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }
}
