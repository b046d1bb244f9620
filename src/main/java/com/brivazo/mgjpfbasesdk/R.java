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
}
