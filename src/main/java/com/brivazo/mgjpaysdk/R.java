package com.brivazo.mgjpaysdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {

    public R() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static final class anim {
        public static final int mgjpf_act_stay = 2131034175;
        public static final int mgjpf_view_anim_slide_down = 2131034176;
        public static final int mgjpf_view_anim_slide_in_from_left = 2131034177;
        public static final int mgjpf_view_anim_slide_in_from_right = 2131034178;
        public static final int mgjpf_view_anim_slide_out_to_left = 2131034179;
        public static final int mgjpf_view_anim_slide_out_to_right = 2131034180;
        public static final int mgjpf_view_anim_slide_up = 2131034181;
        public static final int paysdk_cycle_2 = 2131034183;
        public static final int paysdk_shake = 2131034184;

        public anim() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class array {
        public static final int xwalk_resources_list = 2131296262;

        public array() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class attr {
        public static final int AS_enableAutoScroll = 2130772137;
        public static final int AS_indicatorDrawable = 2130772130;
        public static final int AS_indicatorEnable = 2130772129;
        public static final int AS_indicatorGravity = 2130772136;
        public static final int AS_indicatorLayoutBG = 2130772131;
        public static final int AS_indicatorLayoutHMargin = 2130772132;
        public static final int AS_indicatorLayoutVMargin = 2130772133;
        public static final int AS_indicatorPadding = 2130772134;
        public static final int AS_loopEnable = 2130772135;
        public static final int countDownIntervalInSecond = 2130772162;
        public static final int countDownQuantityInSecond = 2130772161;
        public static final int cover = 2130772375;
        public static final int dotColorNormal = 2130772099;
        public static final int dotColorSelected = 2130772100;
        public static final int dotCount = 2130772113;
        public static final int dotTextColorNormal = 2130772103;
        public static final int dotTextColorSelected = 2130772104;
        public static final int dotTextMargin = 2130772112;
        public static final int dotWeight = 2130772109;
        public static final int dotWidth = 2130772108;
        public static final int htlv_textColorNormal = 2130772101;
        public static final int htlv_textColorSelected = 2130772102;
        public static final int htlv_textSize = 2130772110;
        public static final int htvLineHeight = 2130772105;
        public static final int htvLineWeight = 2130772107;
        public static final int htvLineWidth = 2130772106;
        public static final int isAuto = 2130772163;
        public static final int layoutStrategy = 2130772096;
        public static final int lineColorNormal = 2130772097;
        public static final int lineColorSelected = 2130772098;
        public static final int mgjToastStyle = 2130772140;
        public static final int paysdk_cashier_bill_price_color = 2130771974;
        public static final int paysdk_cashier_bill_price_label_color = 2130771975;
        public static final int paysdk_cashier_dialog_cancel = 2130771976;
        public static final int paysdk_cashier_dialog_ok = 2130771977;
        public static final int paysdk_cashier_dialog_title = 2130771978;
        public static final int paysdk_cashier_item_checkbox_bg = 2130771979;
        public static final int paysdk_cashier_item_recommend_flag_bg = 2130771980;
        public static final int pf_act_btn_bg = 2130771981;
        public static final int pf_act_btn_text_color = 2130771982;
        public static final int pf_act_title_bar_back_icon = 2130771983;
        public static final int pf_act_title_bar_bg = 2130771984;
        public static final int pf_act_title_text_color = 2130771985;
        public static final int pf_bank_card_available_info_img = 2130771986;
        public static final int pf_bank_card_safe_info_img = 2130771987;
        public static final int pf_brand_text_color = 2130771988;
        public static final int pf_checkbox_circle_bg = 2130771989;
        public static final int pf_dialog_cancel_btn_text_color = 2130771990;
        public static final int pf_dialog_msg_text_color = 2130771991;
        public static final int pf_dialog_ok_btn_text_color = 2130771992;
        public static final int pf_dialog_title_text_color = 2130771993;
        public static final int pf_op_indicator_failure = 2130771994;
        public static final int pf_op_indicator_success = 2130771995;
        public static final int pf_op_indicator_tip = 2130771996;
        public static final int pf_timeline_dot_selected_color = 2130771997;
        public static final int pf_timeline_dot_text_selected_color = 2130771998;
        public static final int pf_timeline_dot_text_unselected_color = 2130771999;
        public static final int pf_timeline_dot_unselected_color = 2130772000;
        public static final int pf_timeline_line_selected_color = 2130772001;
        public static final int pf_timeline_line_unselected_color = 2130772002;
        public static final int pf_timeline_text_selected_color = 2130772003;
        public static final int pf_timeline_text_unselected_color = 2130772004;
        public static final int pfcommon_progress_indeterminate_drawable = 2130772005;
        public static final int select_dialog_multichoice = 2130772006;
        public static final int select_dialog_singlechoice = 2130772007;
        public static final int selection = 2130772114;
        public static final int showProgressAnimation = 2130772115;
        public static final int textLocation = 2130772095;
        public static final int textMargin = 2130772111;

        public attr() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class bool {
        public static final int pf_hardwareAccelerated = 2131492867;

        public bool() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class color {
        public static final int color_picker_background_color = 2131558490;
        public static final int color_picker_border_color = 2131558491;
        public static final int dropdown_dark_divider_color = 2131558534;
        public static final int dropdown_divider_color = 2131558535;
        public static final int keyboard_accessory_suggestion_background_color = 2131558585;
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
        public static final int official_text0 = 2131558688;
        public static final int paysdk_disable_text_color = 2131558694;
        public static final int paysdk_up_title_bg_color = 2131558695;
        public static final int pf_captcha_text_color = 2131558815;
        public static final int pf_dialog_btn_disabled_color = 2131558701;
        public static final int pf_dialog_btn_pressed_color = 2131558702;
        public static final int pf_dialog_btn_text_color = 2131558703;
        public static final int pf_dialog_msg_text_color = 2131558704;
        public static final int pf_dialog_title_text_color = 2131558705;

        public color() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230724;
        public static final int activity_vertical_margin = 2131230725;
        public static final int base_title_bar_height = 2131230824;
        public static final int color_button_height = 2131230828;
        public static final int color_picker_gradient_margin = 2131230829;
        public static final int config_min_scaling_span = 2131230830;
        public static final int config_min_scaling_touch_major = 2131230831;
        public static final int dropdown_item_divider_height = 2131230877;
        public static final int dropdown_item_height = 2131230878;
        public static final int link_preview_overlay_radius = 2131230906;
        public static final int mgjpf_banner_indicator_default_padding = 2131230908;
        public static final int mgjpf_banner_indicator_default_size = 2131230909;
        public static final int mgjpf_floating_fragment_height = 2131230910;
        public static final int mgjpf_fund_base_title_bar_height = 2131230911;
        public static final int mgjpf_input_pwd_echo_view_height = 2131230912;
        public static final int mgjpf_main_text_size1 = 2131230913;
        public static final int mgjpf_main_text_size2 = 2131230914;
        public static final int mgjpf_main_text_size3 = 2131230915;
        public static final int mgjpf_main_text_title_size = 2131230916;
        public static final int mgjpf_row_left_text_view_left_margin = 2131230917;
        public static final int mgjpf_row_left_text_view_width = 2131230918;
        public static final int mgjpf_row_right_edit_text_padding = 2131230919;
        public static final int paysdk_pay_bottom_bar_height = 2131230926;
        public static final int title_max_width = 2131230971;

        public dimen() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }

    public static final class drawable {
        public static final int back_btn = 2130837572;
        public static final int check_mark = 2130837719;
        public static final int color_button_background = 2130837727;
        public static final int color_picker_advanced_select_handle = 2130837728;
        public static final int color_picker_border = 2130837729;
        public static final int contact_btn_bg = 2130837733;
        public static final int dropdown_popup_background = 2130837784;
        public static final int dropdown_popup_background_down = 2130837785;
        public static final int dropdown_popup_background_up = 2130837786;
        public static final int dy_dialog_positive_btn_bg = 2130837788;
        public static final int dy_dialog_positive_btn_bg_disabled = 2130837789;
        public static final int dy_dialog_positive_btn_bg_normal = 2130837790;
        public static final int dy_dialog_positive_btn_bg_pressed = 2130837791;
        public static final int dy_loadfail = 2130837792;
        public static final int ic_menu_share_holo_light = 2130837966;
        public static final int ic_search = 2130838003;
        public static final int mgjpf_agree_indicator_checked = 2130838654;
        public static final int mgjpf_agree_indicator_unchecked = 2130838655;
        public static final int mgjpf_bank_card_available_info_img = 2130838656;
        public static final int mgjpf_bank_card_safe_info_img = 2130838657;
        public static final int mgjpf_bankcard_add_icon = 2130838658;
        public static final int mgjpf_bind_card_help_icon = 2130838659;
        public static final int mgjpf_checkbox_circle_bg = 2130838660;
        public static final int mgjpf_circle_fail_icon = 2130838661;
        public static final int mgjpf_circle_success_icon = 2130838662;
        public static final int mgjpf_circle_tip_icon = 2130838663;
        public static final int mgjpf_common_progress_bar_indeterminate_drawable = 2130838664;
        public static final int mgjpf_common_progress_loading = 2130838665;
        public static final int mgjpf_edit_clear_icon = 2130838666;
        public static final int mgjpf_floating_fragment_close_icon = 2130838667;
        public static final int mgjpf_fund_base_back_btn = 2130838668;
        public static final int mgjpf_fund_base_title_bg = 2130838669;
        public static final int mgjpf_input_pwd_keyboard_del = 2130838670;
        public static final int mgjpf_input_pwd_keyboard_icon = 2130838671;
        public static final int mgjpf_item_view_indicator_checked = 2130838672;
        public static final int mgjpf_item_view_indicator_disabled = 2130838673;
        public static final int mgjpf_item_view_indicator_unchecked = 2130838674;
        public static final int mgjpf_pink_btn_bg = 2130838675;
        public static final int mgjpf_pwd_keyboard_btn_bg = 2130838676;
        public static final int mgjpf_pwd_keyboard_btn_del_bg = 2130838677;
        public static final int mgjpf_view_border_separator_bg = 2130838678;
        public static final int mgjpf_view_border_with_corners_bg = 2130838679;
        public static final int mgjpf_view_right_pointer = 2130838680;
        public static final int mgjpf_view_transparent_border_bg = 2130838681;
        public static final int ondemand_overlay = 2130838718;
        public static final int paysdk_bank_card_help_icon = 2130838782;
        public static final int paysdk_bank_card_lock_icon = 2130838783;
        public static final int paysdk_cart_checkbox_disabled = 2130838784;
        public static final int paysdk_cart_checkbox_false = 2130838785;
        public static final int paysdk_cart_checkbox_true = 2130838786;
        public static final int paysdk_cashier_item_checked_indicator = 2130838787;
        public static final int paysdk_cashier_item_demo_icon = 2130838788;
        public static final int paysdk_cashier_item_demo_tag = 2130838789;
        public static final int paysdk_cashier_item_recommend_flag = 2130838790;
        public static final int paysdk_cashier_other_payment_arrow = 2130838791;
        public static final int paysdk_cashier_other_payment_up_arrow = 2130838792;
        public static final int paysdk_drop_down_arrow = 2130838793;
        public static final int paysdk_icon_gray_point_selected = 2130838794;
        public static final int paysdk_icon_gray_potint_unselected = 2130838795;
        public static final int paysdk_icon_pingan = 2130838796;
        public static final int paysdk_maibei_installment_item_checked_indicator = 2130838797;
        public static final int paysdk_maibei_new_protocol_tip_icon = 2130838798;
        public static final int paysdk_maibei_pre_credit_head_image_demo = 2130838799;
        public static final int paysdk_mailo_image = 2130838800;
        public static final int paysdk_selector_protocol = 2130838801;
        public static final int paysdk_spinner_bg = 2130838802;
        public static final int paysdk_union_card_list_item_delete = 2130838804;
        public static final int paysdk_up_back_btn = 2130838805;
        public static final int paysdk_up_btn_bg = 2130838806;
        public static final int paysdk_up_btn_bg_disable = 2130838807;
        public static final int paysdk_up_btn_bg_normal = 2130838808;
        public static final int paysdk_up_btn_bg_pressed = 2130838809;
        public static final int paysdk_up_card_icon = 2130838810;
        public static final int paysdk_up_card_list_down_arrow = 2130838811;
        public static final int paysdk_up_card_list_right_arrow = 2130838812;
        public static final int paysdk_up_card_list_tick = 2130838813;
        public static final int paysdk_up_card_list_up_arrow = 2130838814;
        public static final int paysdk_up_cvv_dialog_img = 2130838815;
        public static final int paysdk_up_et_bg = 2130838816;
        public static final int paysdk_up_expire_dialog_img = 2130838817;
        public static final int paysdk_up_help_icon = 2130838818;
        public static final int paysdk_up_phone_icon = 2130838819;
        public static final int paysdk_up_security_icon = 2130838820;
        public static final int paysdk_up_sms_icon = 2130838821;
        public static final int paysdk_up_titlebar_up_icon = 2130838822;
        public static final int pf_bankcard_zhaoshang_logo = 2130838825;
        public static final int pf_dialog_bg = 2130838826;
        public static final int pf_dialog_btn_bg = 2130838827;
        public static final int pf_item_view_checked_indicator = 2130838828;
        public static final int pf_linearlayout_horizonal_divider = 2130838829;
        public static final int pf_linearlayout_vertical_divider = 2130838830;
        public static final int pf_pwd_btn_normal = 2130838831;
        public static final int pf_pwd_btn_pressed = 2130838832;
        public static final int title_bg = 2130839296;
        public static final int toast_bg = 2130839297;
        public static final int verify_checkmark = 2130839344;

        public drawable() {
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
}
