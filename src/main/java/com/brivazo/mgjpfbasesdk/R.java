package com.brivazo.mgjpfbasesdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
  // References the hotpatch marker class so this class is not pre-verified.
  public R() {
    try {
      Class<BreakPreverified> marker = BreakPreverified.class;
    } catch (Throwable ignored) {
    }
  }

  public static final class anim {
    public static final int mgjpf_act_stay = 0x7f05003f;

    public static final int mgjpf_view_anim_slide_down = 0x7f050040;

    public static final int mgjpf_view_anim_slide_in_from_left = 0x7f050041;

    public static final int mgjpf_view_anim_slide_in_from_right = 0x7f050042;

    public static final int mgjpf_view_anim_slide_out_to_left = 0x7f050043;

    public static final int mgjpf_view_anim_slide_out_to_right = 0x7f050044;

    public static final int mgjpf_view_anim_slide_up = 0x7f050045;

    // References the hotpatch marker class so this class is not pre-verified.
    public anim() {
      try {
        Class<BreakPreverified> marker = BreakPreverified.class;
      } catch (Throwable ignored) {
      }
    }
  }

  public static final class attr {
    public static final int AS_enableAutoScroll = 0x7f0100a9;

    public static final int AS_indicatorDrawable = 0x7f0100a2;

    public static final int AS_indicatorEnable = 0x7f0100a1;

    public static final int AS_indicatorGravity = 0x7f0100a8;

    public static final int AS_indicatorLayoutBG = 0x7f0100a3;

    public static final int AS_indicatorLayoutHMargin = 0x7f0100a4;

    public static final int AS_indicatorLayoutVMargin = 0x7f0100a5;

    public static final int AS_indicatorPadding = 0x7f0100a6;

    public static final int AS_loopEnable = 0x7f0100a7;

    public static final int centered = 0x7f010001;

    public static final int clipPadding = 0x7f010170;

    public static final int cover = 0x7f010197;

    public static final int countDownIntervalInSecond = 0x7f0100c2;

    public static final int countDownQuantityInSecond = 0x7f0100c1;

    public static final int dotColorNormal = 0x7f010083;

    public static final int dotColorSelected = 0x7f010084;

    public static final int dotCount = 0x7f010091;

    public static final int dotTextColorNormal = 0x7f010087;

    public static final int dotTextColorSelected = 0x7f010088;

    public static final int dotTextMargin = 0x7f010090;

    public static final int dotWeight = 0x7f01008d;

    public static final int dotWidth = 0x7f01008c;

    public static final int fadeDelay = 0x7f01018a;

    public static final int fadeLength = 0x7f01018b;

    public static final int fades = 0x7f010189;

    public static final int fillColor = 0x7f010051;

    public static final int footerColor = 0x7f010171;

    public static final int footerIndicatorHeight = 0x7f010174;

    public static final int footerIndicatorStyle = 0x7f010173;

    public static final int footerIndicatorUnderlinePadding = 0x7f010175;

    public static final int footerLineHeight = 0x7f010172;

    public static final int footerPadding = 0x7f010176;

    public static final int gapWidth = 0x7f010003;

    public static final int htlv_textColorNormal = 0x7f010085;

    public static final int htlv_textColorSelected = 0x7f010086;

    public static final int htlv_textSize = 0x7f01008e;

    public static final int htvLineHeight = 0x7f010089;

    public static final int htvLineWeight = 0x7f01008b;

    public static final int htvLineWidth = 0x7f01008a;

    public static final int isAuto = 0x7f0100c3;

    public static final int layoutStrategy = 0x7f010080;

    public static final int lineColorNormal = 0x7f010081;

    public static final int lineColorSelected = 0x7f010082;

    public static final int linePosition = 0x7f010177;

    public static final int lineWidth = 0x7f01009d;

    public static final int mgjToastStyle = 0x7f0100ac;

    public static final int pageColor = 0x7f010052;

    public static final int pf_act_btn_bg = 0x7f01000d;

    public static final int pf_act_btn_text_color = 0x7f01000e;

    public static final int pf_act_title_bar_back_icon = 0x7f01000f;

    public static final int pf_act_title_bar_bg = 0x7f010010;

    public static final int pf_act_title_text_color = 0x7f010011;

    public static final int pf_bank_card_available_info_img = 0x7f010012;

    public static final int pf_bank_card_safe_info_img = 0x7f010013;

    public static final int pf_brand_text_color = 0x7f010014;

    public static final int pf_checkbox_circle_bg = 0x7f010015;

    public static final int pf_dialog_cancel_btn_text_color = 0x7f010016;

    public static final int pf_dialog_msg_text_color = 0x7f010017;

    public static final int pf_dialog_ok_btn_text_color = 0x7f010018;

    public static final int pf_dialog_title_text_color = 0x7f010019;

    public static final int pf_op_indicator_failure = 0x7f01001a;

    public static final int pf_op_indicator_success = 0x7f01001b;

    public static final int pf_op_indicator_tip = 0x7f01001c;

    public static final int pf_timeline_dot_selected_color = 0x7f01001d;

    public static final int pf_timeline_dot_text_selected_color = 0x7f01001e;

    public static final int pf_timeline_dot_text_unselected_color = 0x7f01001f;

    public static final int pf_timeline_dot_unselected_color = 0x7f010020;

    public static final int pf_timeline_line_selected_color = 0x7f010021;

    public static final int pf_timeline_line_unselected_color = 0x7f010022;

    public static final int pf_timeline_text_selected_color = 0x7f010023;

    public static final int pf_timeline_text_unselected_color = 0x7f010024;

    public static final int pfcommon_progress_indeterminate_drawable = 0x7f010025;

    public static final int radius = 0x7f010053;

    public static final int selectedBold = 0x7f010178;

    public static final int selectedColor = 0x7f010028;

    public static final int selection = 0x7f010092;

    public static final int showProgressAnimation = 0x7f010093;

    public static final int snap = 0x7f010054;

    public static final int strokeColor = 0x7f010055;

    public static final int strokeWidth = 0x7f010029;

    public static final int textLocation = 0x7f01007f;

    public static final int textMargin = 0x7f01008f;

    public static final int titlePadding = 0x7f010179;

    public static final int topPadding = 0x7f01017a;

    public static final int unselectedColor = 0x7f01002c;

    public static final int vpiCirclePageIndicatorStyle = 0x7f010191;

    public static final int vpiIconPageIndicatorStyle = 0x7f010192;

    public static final int vpiLinePageIndicatorStyle = 0x7f010193;

    public static final int vpiTabPageIndicatorStyle = 0x7f010195;

    public static final int vpiTitlePageIndicatorStyle = 0x7f010194;

    public static final int vpiUnderlinePageIndicatorStyle = 0x7f010196;

    // References the hotpatch marker class so this class is not pre-verified.
    public attr() {
      try {
        Class<BreakPreverified> marker = BreakPreverified.class;
      } catch (Throwable ignored) {
      }
    }
  }

  public static final class bool {
    public static final int default_circle_indicator_centered = 0x7f0c0008;

    public static final int default_circle_indicator_snap = 0x7f0c0009;

    public static final int default_line_indicator_centered = 0x7f0c000a;

    public static final int default_title_indicator_selected_bold = 0x7f0c000b;

    public static final int default_underline_indicator_fades = 0x7f0c000c;

    public static final int pf_hardwareAccelerated = 0x7f0c0003;

    // References the hotpatch marker class so this class is not pre-verified.
    public bool() {
      try {
        Class<BreakPreverified> marker = BreakPreverified.class;
      } catch (Throwable ignored) {
      }
    }
  }

  public static final class color {
    public static final int default_circle_indicator_fill_color = 0x7f0d0073;

    public static final int default_circle_indicator_page_color = 0x7f0d0074;

    public static final int default_circle_indicator_stroke_color = 0x7f0d0075;

    public static final int default_line_indicator_selected_color = 0x7f0d0077;

    public static final int default_line_indicator_unselected_color = 0x7f0d0078;

    public static final int default_title_indicator_footer_color = 0x7f0d0079;

    public static final int default_title_indicator_selected_color = 0x7f0d007a;

    public static final int default_title_indicator_text_color = 0x7f0d007b;

    public static final int default_underline_indicator_selected_color = 0x7f0d007c;

    public static final int mgjpf_act_btn_color_disabled = 0x7f0d010c;

    public static final int mgjpf_act_btn_color_normal = 0x7f0d010d;

    public static final int mgjpf_act_btn_color_pressed = 0x7f0d010e;

    public static final int mgjpf_banner_indicator_selected = 0x7f0d010f;

    public static final int mgjpf_banner_indicator_unselected = 0x7f0d0110;

    public static final int mgjpf_brand_text_color = 0x7f0d0111;

    public static final int mgjpf_floating_fragment_bg_color = 0x7f0d0112;

    public static final int mgjpf_input_pwd_act_window_bg_color = 0x7f0d0113;

    public static final int mgjpf_input_pwd_del_btn_normal_color = 0x7f0d0114;

    public static final int mgjpf_input_pwd_del_btn_pressed_color = 0x7f0d0115;

    public static final int mgjpf_main_body_area_bg_color = 0x7f0d0116;

    public static final int mgjpf_main_text_color1 = 0x7f0d0117;

    public static final int mgjpf_main_text_color2 = 0x7f0d0118;

    public static final int mgjpf_main_text_color3 = 0x7f0d0119;

    public static final int mgjpf_main_text_hint_color = 0x7f0d011a;

    public static final int mgjpf_timeline_unselected_color = 0x7f0d011b;

    public static final int mgjpf_transparent = 0x7f0d011c;

    public static final int mgjpf_view_divider_color = 0x7f0d011d;

    public static final int mgjpf_white = 0x7f0d011e;

    public static final int official_text0 = 0x7f0d0120;

    public static final int pf_captcha_text_color = 0x7f0d019f;

    public static final int pf_dialog_btn_disabled_color = 0x7f0d012d;

    public static final int pf_dialog_btn_pressed_color = 0x7f0d012e;

    public static final int pf_dialog_btn_text_color = 0x7f0d012f;

    public static final int pf_dialog_msg_text_color = 0x7f0d0130;

    public static final int pf_dialog_title_text_color = 0x7f0d0131;

    public static final int vpi__background_holo_dark = 0x7f0d017c;

    public static final int vpi__background_holo_light = 0x7f0d017d;

    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0d017e;

    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0d017f;

    public static final int vpi__bright_foreground_holo_dark = 0x7f0d0180;

    public static final int vpi__bright_foreground_holo_light = 0x7f0d0181;

    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0d0182;

    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0d0183;

    public static final int vpi__dark_theme = 0x7f0d01a7;

    public static final int vpi__light_theme = 0x7f0d01a8;

    // References the hotpatch marker class so this class is not pre-verified.
    public color() {
      try {
        Class<BreakPreverified> marker = BreakPreverified.class;
      } catch (Throwable ignored) {
      }
    }
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f080004;

    public static final int activity_vertical_margin = 0x7f080005;

    public static final int base_title_bar_height = 0x7f080068;

    public static final int default_circle_indicator_radius = 0x7f080071;

    public static final int default_circle_indicator_stroke_width = 0x7f080072;

    public static final int default_line_indicator_gap_width = 0x7f080073;

    public static final int default_line_indicator_line_width = 0x7f080074;

    public static final int default_line_indicator_stroke_width = 0x7f080075;

    public static final int default_title_indicator_clip_padding = 0x7f080076;

    public static final int default_title_indicator_footer_indicator_height = 0x7f080077;

    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080078;

    public static final int default_title_indicator_footer_line_height = 0x7f080079;

    public static final int default_title_indicator_footer_padding = 0x7f08007a;

    public static final int default_title_indicator_text_size = 0x7f08007b;

    public static final int default_title_indicator_title_padding = 0x7f08007c;

    public static final int default_title_indicator_top_padding = 0x7f08007d;

    public static final int mgjpf_banner_indicator_default_padding = 0x7f0800bc;

    public static final int mgjpf_banner_indicator_default_size = 0x7f0800bd;

    public static final int mgjpf_floating_fragment_height = 0x7f0800be;

    public static final int mgjpf_fund_base_title_bar_height = 0x7f0800bf;

    public static final int mgjpf_input_pwd_echo_view_height = 0x7f0800c0;

    public static final int mgjpf_main_text_size1 = 0x7f0800c1;

    public static final int mgjpf_main_text_size2 = 0x7f0800c2;

    public static final int mgjpf_main_text_size3 = 0x7f0800c3;

    public static final int mgjpf_main_text_title_size = 0x7f0800c4;

    public static final int mgjpf_row_left_text_view_left_margin = 0x7f0800c5;

    public static final int mgjpf_row_left_text_view_width = 0x7f0800c6;

    public static final int mgjpf_row_right_edit_text_padding = 0x7f0800c7;

    public static final int title_max_width = 0x7f0800fb;

    // References the hotpatch marker class so this class is not pre-verified.
    public dimen() {
      try {
        Class<BreakPreverified> marker = BreakPreverified.class;
      } catch (Throwable ignored) {
      }
    }
  }

  public static final class drawable {
    public static final int back_btn = 0x7f020044;

    public static final int check_mark = 0x7f0200d7;

    public static final int contact_btn_bg = 0x7f0200e5;

    public static final int dy_dialog_positive_btn_bg = 0x7f02011c;

    public static final int dy_dialog_positive_btn_bg_disabled = 0x7f02011d;

    public static final int dy_dialog_positive_btn_bg_normal = 0x7f02011e;

    public static final int dy_dialog_positive_btn_bg_pressed = 0x7f02011f;

    public static final int dy_loadfail = 0x7f020120;

    public static final int mgjpf_agree_indicator_checked = 0x7f02047e;

    public static final int mgjpf_agree_indicator_unchecked = 0x7f02047f;

    public static final int mgjpf_bank_card_available_info_img = 0x7f020480;

    public static final int mgjpf_bank_card_safe_info_img = 0x7f020481;

    public static final int mgjpf_bankcard_add_icon = 0x7f020482;

    public static final int mgjpf_bind_card_help_icon = 0x7f020483;

    public static final int mgjpf_checkbox_circle_bg = 0x7f020484;

    public static final int mgjpf_circle_fail_icon = 0x7f020485;

    public static final int mgjpf_circle_success_icon = 0x7f020486;

    public static final int mgjpf_circle_tip_icon = 0x7f020487;

    public static final int mgjpf_common_progress_bar_indeterminate_drawable = 0x7f020488;

    public static final int mgjpf_common_progress_loading = 0x7f020489;

    public static final int mgjpf_edit_clear_icon = 0x7f02048a;

    public static final int mgjpf_floating_fragment_close_icon = 0x7f02048b;

    public static final int mgjpf_fund_base_back_btn = 0x7f02048c;

    public static final int mgjpf_fund_base_title_bg = 0x7f02048d;

    public static final int mgjpf_input_pwd_keyboard_del = 0x7f02048e;

    public static final int mgjpf_input_pwd_keyboard_icon = 0x7f02048f;

    public static final int mgjpf_item_view_indicator_checked = 0x7f020490;

    public static final int mgjpf_item_view_indicator_disabled = 0x7f020491;

    public static final int mgjpf_item_view_indicator_unchecked = 0x7f020492;

    public static final int mgjpf_pink_btn_bg = 0x7f020493;

    public static final int mgjpf_pwd_keyboard_btn_bg = 0x7f020494;

    public static final int mgjpf_pwd_keyboard_btn_del_bg = 0x7f020495;

    public static final int mgjpf_view_border_separator_bg = 0x7f020496;

    public static final int mgjpf_view_border_with_corners_bg = 0x7f020497;

    public static final int mgjpf_view_right_pointer = 0x7f020498;

    public static final int mgjpf_view_transparent_border_bg = 0x7f020499;

    public static final int pf_bankcard_zhaoshang_logo = 0x7f020529;

    public static final int pf_dialog_bg = 0x7f02052a;

    public static final int pf_dialog_btn_bg = 0x7f02052b;

    public static final int pf_item_view_checked_indicator = 0x7f02052c;

    public static final int pf_linearlayout_horizonal_divider = 0x7f02052d;

    public static final int pf_linearlayout_vertical_divider = 0x7f02052e;

    public static final int pf_pwd_btn_normal = 0x7f02052f;

    public static final int pf_pwd_btn_pressed = 0x7f020530;

    public static final int title_bg = 0x7f020700;

    public static final int toast_bg = 0x7f020701;

    public static final int vpi__tab_indicator = 0x7f020746;

    public static final int vpi__tab_selected_focused_holo = 0x7f020747;

    public static final int vpi__tab_selected_holo = 0x7f020748;

    public static final int vpi__tab_selected_pressed_holo = 0x7f020749;

    public static final int vpi__tab_unselected_focused_holo = 0x7f02074a;

    public static final int vpi__tab_unselected_holo = 0x7f02074b;

    public static final int vpi__tab_unselected_pressed_holo = 0x7f02074c;

    // References the hotpatch marker class so this class is not pre-verified.
    public drawable() {
      try {
        Class<BreakPreverified> marker = BreakPreverified.class;
      } catch (Throwable ignored) {
      }
    }
  }

    /**
     * One int per view ID, named as in the layout XML. Each field is a static final int set from a
     * literal, so it is a compile-time constant. Java copies the value into every class that reads it,
     * so changing a number here does not reach callers that are already compiled.
     */
    public static final class id {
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
        public id() {
            // references the hotpatch marker class so the class is not pre-verified
            try {
                // The catch takes every Throwable, so creating an instance never fails, even if the
                // marker class cannot be resolved at run time.
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable ignored) {}
        }
    }

    /**
     * These are integer resource IDs, not the integers themselves. The actual defaults and animation
     * durations are read from resources at run time using these IDs.
     */
    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131361797;
        public static final int default_title_indicator_footer_indicator_style = 2131361798;
        public static final int default_title_indicator_line_position = 2131361799;
        public static final int default_underline_indicator_fade_delay = 2131361800;
        public static final int default_underline_indicator_fade_length = 2131361801;
        public static final int mgjpf_slide_left_right_anim_duration = 2131361804;
        public static final int mgjpf_slide_up_down_anim_duration = 2131361805;

        public integer() {
            // references the hotpatch marker class so the class is not pre-verified
            try {
                // Any Throwable is swallowed here, so construction never fails, even if the marker
                // class cannot be resolved.
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Layout resource IDs. Like the view IDs, they are compile-time constants that get inlined into
     * callers. Classes that use them must be rebuilt whenever the resource table changes, or they will
     * keep inflating layouts under the old numbers.
     */
    public static final class layout {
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

        public layout() {
            // references the hotpatch marker class so the class is not pre-verified
            try {
                // Because the catch takes any Throwable, construction cannot fail even if the marker
                // class is missing.
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable ignored) {}
        }
    }

    /**
     * IDs of the listed mipmap images, not the images; resolved through resources at run time.
     */
    public static final class mipmap {
        public static final int ic_launcher = 2130903043;
        public static final int notification_app_icon = 2130903044;
        public static final int notification_app_icon_small = 2130903045;

        public mipmap() {
            // references the hotpatch marker class so the class is not pre-verified
            try {
                Class<BreakPreverified> marker = BreakPreverified.class;
            } catch (Throwable ignored) {}
        }
    }
}
