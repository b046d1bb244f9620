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

    /**
     * Every field is a static final int set from a literal, so javac treats each one as a compile-time
     * constant and copies its value into any class that reads it. Changing a number here does not
     * reach callers already compiled against the old value. They keep the old number until they are
     * rebuilt. Because these are constant expressions, the fields also work as case labels in a
     * switch, and that switch stops compiling if final is removed. No two fields in this class share a
     * value, so a number read back maps to at most one name here.
     */
    public static final class id {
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

        public id() {
            // Any Throwable raised while resolving BreakPreverified.class is caught and dropped, so
            // constructing R$id never throws.
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    public static final class integer {
        public static final int mgjpf_slide_left_right_anim_duration = 2131361804;
        public static final int mgjpf_slide_up_down_anim_duration = 2131361805;

        public integer() {
            // A failure resolving BreakPreverified is swallowed, so this constructor never throws.
            try {
                Class<BreakPreverified> c = BreakPreverified.class;
            } catch (Throwable e) {}
        }
    }

    /**
     * Layout resource IDs. Each field is a compile-time constant, so javac copies the value into every
     * class that reads it. A changed value reaches those classes only after they are recompiled too.
     */
    public static final class layout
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
        public layout()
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

    public static final class menu
    {
        /**
         * 0x7F0F0000, type 0x0F, entry 0.
         */
        public static final int select_action_menu = 2131689472;

        public menu()
        {
            try
            {
            	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
            } catch(Throwable throwable) {
        	
            }
        }
    }

    public static final class mipmap
    {
        /**
         * 2130903043 is 0x7F030003: type 0x03, entries 3 through 5.
         */
        public static final int ic_launcher = 2130903043;
        public static final int notification_app_icon = 2130903044;
        public static final int notification_app_icon_small = 2130903045;

        public mipmap()
        {
            try
            {
            	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
            } catch(Throwable throwable) {
        	
            }
        }
    }

    public static final class raw
    {
        /**
         * 2131099652 is 0x7F060004, and xwalk is 0x7F060013. Entries skip, so no ID follows by offset.
         */
        public static final int contacts_api = 2131099652;
        public static final int device_capabilities_api = 2131099653;
        public static final int launch_screen_api = 2131099657;
        public static final int messaging_api = 2131099658;
        public static final int presentation_api = 2131099660;
        public static final int xwalk = 2131099667;

        public raw()
        {
            try
            {
            	Class<BreakPreverified> c = com.brivazo.hotpatch.BreakPreverified.class;
        	
            } catch(Throwable throwable) {
        	
            }
        }
    }

    /**
     * Holds the string resource ids as compile-time constants. Because each field is a static final
     * int with a literal value, javac copies the number into every class that reads it. Editing a
     * value here therefore has no effect on callers that are already compiled until they are rebuilt.
     * Every value must match the id that the packaged resource table gives the same name; otherwise
     * getString and similar lookups return the wrong text or throw Resources.NotFoundException.
     */
    public static final class string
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
        public string()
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

    /**
     * Holds the style resource ids, under the same inlining rule as the string ids: callers keep their
     * own copy of each number, so a value change only takes effect once those callers are recompiled.
     * For example, 2131427360 is 0x7f0b0020, which means package 0x7f, type 0x0b and entry 32.
     */
    public static final class style
    {
        public static final int DropdownPopupWindow = 2131427360;
        public static final int MGJPFAppTheme = 2131427520;
        public static final int MGJPF_tv_btn = 2131427521;
        public static final int MGJPF_tv_btn_PFCaptcha = 2131427522;
        public static final int MGJToastStyleDefault = 2131427523;
        public static final int MGJToastThemeDefault = 2131427524;
        public static final int PFDialog = 2131427531;
        public static final int PFDialogText = 2131427532;
        public static final int PFDialogText_Btn = 2131427533;
        public static final int PFDialogText_Btn_LEFT_CANCEL = 2131427534;
        public static final int PFDialogText_Btn_RIGHT_OK = 2131427535;
        public static final int PFDialogText_Msg = 2131427536;
        public static final int PFDialogText_Title = 2131427537;
        public static final int PFInputPwdActStyle = 2131427538;
        public static final int PFInputPwdKeyboardBtn = 2131427539;
        public static final int PFRowTextView = 2131427540;
        public static final int PFRowTextView_PFRowLeftTextView = 2131427541;
        public static final int PFRowTextView_PFRowRightEditText = 2131427542;
        public static final int PFRowTextView_PFRowRightEditText_InputCaptcha = 2131427543;
        public static final int PFRowTextView_PayCaptchaLeftTextView = 2131427544;
        public static final int PFRowTextView_PayCaptchaRightTextView = 2131427545;
        public static final int PFRowTextView_sms_verify_info_item = 2131427546;
        public static final int PayLiyifengDialog = 2131427547;
        public static final int ProgressBar_Horizontal = 2131427550;
        /**
         * Here SelectActionMenuShare is entry 0x2f, while the line before it is entry 0xde. Ids follow
         * neither the listed order nor name prefixes.
         */
        public static final int SelectActionMenuShare = 2131427375;
        public static final int SelectActionMenuWebSearch = 2131427376;
        public static final int SelectPopupDialog = 2131427377;
        public static final int mgjpf_basesdk_hdivider = 2131427737;
        public static final int mgjpf_basesdk_vdivider = 2131427738;
        public static final int mgjpf_paysdk_hdivider = 2131427739;
        public static final int notificationText = 2131427745;
        public static final int notificationTitle = 2131427746;

        public style()
        {
            // Touches the hotpatch marker class so this class is not pre-verified
            try
            {
                Class<BreakPreverified> hotpatchClass = com.brivazo.hotpatch.BreakPreverified.class;
                return;
            }
            catch (Throwable throwable)
            {
                // Catching Throwable keeps a failed marker-class resolution from breaking
                // construction.
                return;
            }
        }
    }

    /**
     * Each int array lists the attribute ids of one styleable. Each Name_attr constant is an index
     * into that array, as used with obtainStyledAttributes.
     */
    public static final class styleable
    {
      /**
       * Indices must stay below the array length. HorizontalTimeLineView has 21 ids, so its indices
       * run 0 to 20, with selection at 19 and showProgressAnimation at 20.
       */
      public static final int HorizontalTimeLineView_dotColorNormal = 4;
      public static final int HorizontalTimeLineView_dotColorSelected = 5;
      public static final int HorizontalTimeLineView_dotCount = 18;
      public static final int HorizontalTimeLineView_dotTextColorNormal = 8;
      public static final int HorizontalTimeLineView_dotTextColorSelected = 9;
      public static final int HorizontalTimeLineView_dotTextMargin = 17;
      public static final int HorizontalTimeLineView_dotWeight = 14;
      public static final int HorizontalTimeLineView_dotWidth = 13;
      public static final int HorizontalTimeLineView_htlv_textColorNormal = 6;
      public static final int HorizontalTimeLineView_htlv_textColorSelected = 7;
      public static final int HorizontalTimeLineView_htlv_textSize = 15;
      public static final int HorizontalTimeLineView_htvLineHeight = 10;
      public static final int HorizontalTimeLineView_htvLineWeight = 12;
      public static final int HorizontalTimeLineView_htvLineWidth = 11;
      public static final int HorizontalTimeLineView_layoutStrategy = 1;
      public static final int HorizontalTimeLineView_lineColorNormal = 2;
      public static final int HorizontalTimeLineView_lineColorSelected = 3;
      public static final int HorizontalTimeLineView_selection = 19;
      public static final int HorizontalTimeLineView_showProgressAnimation = 20;
      public static final int HorizontalTimeLineView_textLocation = 0;
      public static final int HorizontalTimeLineView_textMargin = 16;
      /**
       * MGAutoScroll has 9 ids, so its indices run 0 to 8.
       */
      public static final int MGAutoScroll_AS_enableAutoScroll = 8;
      public static final int MGAutoScroll_AS_indicatorDrawable = 1;
      public static final int MGAutoScroll_AS_indicatorEnable = 0;
      public static final int MGAutoScroll_AS_indicatorGravity = 7;
      public static final int MGAutoScroll_AS_indicatorLayoutBG = 2;
      public static final int MGAutoScroll_AS_indicatorLayoutHMargin = 3;
      public static final int MGAutoScroll_AS_indicatorLayoutVMargin = 4;
      public static final int MGAutoScroll_AS_indicatorPadding = 5;
      public static final int MGAutoScroll_AS_loopEnable = 6;
      public static final int MGJToastStyle_android_background = 1;
      public static final int MGJToastStyle_android_textColor = 0;
      public static final int MGJToastTheme_mgjToastStyle = 0;
      public static final int PFCaptchaButton_countDownIntervalInSecond = 1;
      public static final int PFCaptchaButton_countDownQuantityInSecond = 0;
      public static final int PFCaptchaButton_isAuto = 2;
      public static final int WebImageViewWithCover_cover = 0;
      /**
       * Order matters here: moving an id changes which attribute every index constant points at.
       */
      public static final int[] HorizontalTimeLineView = {2130772095, 2130772096, 2130772097, 2130772098, 2130772099,
          2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108,
          2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115};
      public static final int[] MGAutoScroll = {2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134,
          2130772135, 2130772136, 2130772137};
      public static final int[] MGJToastStyle = {16842904, 16842964};
      public static final int[] MGJToastTheme = {2130772140};
      public static final int[] PFCaptchaButton = {2130772161, 2130772162, 2130772163};
      public static final int[] WebImageViewWithCover = {2130772375};

      public styleable()
      {
        // Any Throwable from this reference is swallowed, so construction never fails because of it.
        try
        {
          // Keeps a reference to the hotpatch BreakPreverified class.
          Class<BreakPreverified> preverified = BreakPreverified.class;
        }
        catch (Throwable e)
        {
        }
      }
    }
}
