package com.brivazo.astonmartin;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Resource IDs for views, type byte 0x0E in the 0xPPTTEEEE layout with package 0x7F. An entry must
 * not repeat within this class.
 */
public final class R$id {
   /**
    * Field order is alphabetical, not by value. 2131625110 is 0x7F0E0496, entry 1174.
    */
   public static final int action = 2131625110;
   public static final int action0 = 2131626319;
   public static final int action_bar = 2131624046;
   /**
    * Worked example: 2131623936 is 0x7F0E0000, entry 0, the lowest value in this class.
    */
   public static final int action_bar_activity_content = 2131623936;
   public static final int action_bar_container = 2131624045;
   public static final int action_bar_root = 2131624041;
   public static final int action_bar_spinner = 2131623937;
   public static final int action_bar_subtitle = 2131624018;
   public static final int action_bar_title = 2131624017;
   public static final int action_context_bar = 2131624047;
   public static final int action_divider = 2131626323;
   public static final int action_menu_divider = 2131623938;
   public static final int action_menu_presenter = 2131623939;
   public static final int action_mode_bar = 2131624043;
   public static final int action_mode_bar_stub = 2131624042;
   public static final int action_mode_close_button = 2131624019;
   public static final int activity_chooser_view_content = 2131624020;
   public static final int alertTitle = 2131624030;
   public static final int always = 2131624000;
   /**
    * Blank final, set in the static block below. Callers read it at run time instead of an inlined
    * copy, and it cannot be used as a switch case label.
    */
   public static final int auto_scroll_banner;
   public static final int auto_scroll_view_indicator;
   /**
    * Fields with a constant initializer are compile-time constants copied into every class that
    * reads them. A changed value reaches those classes only after they are recompiled.
    */
   public static final int beginning = 2131623992;
   public static final int bottom = 2131624010;
   public static final int btn1;
   public static final int btn2;
   public static final int btn_comment;
   public static final int btn_delete;
   public static final int btn_search;
   public static final int btn_text_topbar_right;
   public static final int btn_topbar_left;
   public static final int btn_topbar_right;
   public static final int btn_topbar_right2;
   public static final int buttonPanel = 2131624036;
   public static final int cancel_action = 2131626320;
   public static final int checkbox = 2131624038;
   public static final int chronometer = 2131626325;
   public static final int collapseActionView = 2131624001;
   public static final int contentPanel = 2131624031;
   public static final int custom = 2131624035;
   public static final int customPanel = 2131624034;
   public static final int custom_notification_icon = 2131626602;
   public static final int custom_notification_text = 2131626604;
   public static final int custom_notification_title = 2131626603;
   public static final int decor_content_parent = 2131624044;
   public static final int default_activity_button = 2131624023;
   public static final int dialog = 2131624005;
   public static final int disableHome = 2131623975;
   public static final int discard = 2131625111;
   public static final int dropdown = 2131624006;
   public static final int edit_query = 2131624048;
   public static final int edt_input;
   public static final int end = 2131623993;
   public static final int end_padder = 2131626329;
   public static final int et_comment;
   public static final int expand_activities_button = 2131624021;
   public static final int expanded_menu = 2131624037;
   public static final int fl_root;
   public static final int home = 2131623944;
   public static final int homeAsUp = 2131623976;
   public static final int icon = 2131624025;
   public static final int ifRoom = 2131624002;
   public static final int image = 2131624022;
   public static final int image_custom_notification_ll = 2131626600;
   public static final int img_tip;
   public static final int img_topbar_titile;
   public static final int img_voucher_i;
   public static final int info = 2131626328;
   public static final int iv_cart_tip;
   public static final int iv_like;
   public static final int lay_empty = 2131624905;
   public static final int lay_nomore;
   public static final int layout_bottom_bar = 2131624119;
   public static final int layout_content = 2131624330;
   public static final int layout_footview = 2131624684;
   public static final int line1 = 2131626324;
   public static final int line3 = 2131626327;
   public static final int listMode = 2131623972;
   public static final int list_item = 2131624024;
   public static final int ll_share_order_pop_filter;
   public static final int ll_whole;
   public static final int media_actions = 2131626322;
   public static final int middle = 2131623994;
   public static final int multiply = 2131624012;
   public static final int never = 2131624003;
   public static final int none = 2131623977;
   public static final int normal = 2131623973;
   public static final int notification_big_picture = 2131626601;
   public static final int parentPanel = 2131624027;
   public static final int picker_decrement;
   public static final int picker_increment;
   public static final int picker_input;
   public static final int progress_circular = 2131623959;
   public static final int progress_horizontal = 2131623960;
   public static final int progressbar;
   public static final int radio = 2131624040;
   public static final int rl_whole;
   public static final int rotateLeft = 2131625112;
   public static final int rotateRight = 2131625113;
   public static final int save = 2131625114;
   public static final int screen = 2131624013;
   public static final int scrollView = 2131624032;
   public static final int search_badge = 2131624050;
   public static final int search_bar = 2131624049;
   public static final int search_button = 2131624051;
   public static final int search_close_btn = 2131624056;
   public static final int search_edit_frame = 2131624052;
   public static final int search_go_btn = 2131624058;
   public static final int search_mag_icon = 2131624053;
   public static final int search_plate = 2131624054;
   public static final int search_src_text = 2131624055;
   public static final int search_voice_btn = 2131624059;
   public static final int select_dialog_listview = 2131624060;
   public static final int shortcut = 2131624039;
   public static final int showCustom = 2131623978;
   public static final int showHome = 2131623979;
   public static final int showTitle = 2131623980;
   public static final int split_action_bar = 2131623961;
   public static final int src_atop = 2131624014;
   public static final int src_in = 2131624015;
   public static final int src_over = 2131624016;
   public static final int status_bar_latest_event_content = 2131626321;
   public static final int submit_area = 2131624057;
   public static final int tabMode = 2131623974;
   public static final int tag_first;
   public static final int tag_four = 2131623963;
   public static final int tag_position = 2131623964;
   public static final int tag_second = 2131623965;
   public static final int tag_third = 2131623966;
   public static final int text = 2131624624;
   public static final int text0 = 2131626281;
   public static final int text2 = 2131626326;
   public static final int textSpacerNoButtons = 2131624033;
   public static final int time = 2131624657;
   public static final int title = 2131624026;
   public static final int title_template = 2131624029;
   public static final int top = 2131624011;
   public static final int topPanel = 2131624028;
   public static final int triangle = 2131624008;
   public static final int tv_0;
   public static final int tv_1;
   public static final int tv_content;
   public static final int tv_empty_click;
   public static final int tv_left;
   public static final int tv_like;
   public static final int tv_message;
   public static final int tv_more = 2131624686;
   public static final int tv_right2;
   public static final int tv_search;
   public static final int tv_search_text;
   public static final int tv_share_top_all;
   public static final int tv_share_top_follow;
   public static final int tv_tip;
   public static final int tv_title;
   public static final int tv_topbar_titile;
   public static final int underline = 2131624009;
   public static final int up = 2131623969;
   public static final int useLogo = 2131623981;
   public static final int view_line;
   public static final int withText = 2131624004;
   public static final int wrap_content = 2131624007;

   // Assigned here, so these values are not compile-time constants.
   static {
      // Each blank final must be assigned exactly once here, or the class does not compile.
      // Example: 2131626691 is 0x7F0E0AC3, entry 2755.
      auto_scroll_banner = 2131626691;
      auto_scroll_view_indicator = 2131626692;
      btn1 = 2131624382;
      btn2 = 2131626711;
      btn_comment = 2131626705;
      btn_delete = 2131626710;
      btn_search = 2131626749;
      btn_text_topbar_right = 2131626798;
      btn_topbar_left = 2131624087;
      btn_topbar_right = 2131626795;
      btn_topbar_right2 = 2131626796;
      edt_input = 2131626709;
      et_comment = 2131624100;
      fl_root = 2131624683;
      img_tip = 2131624906;
      img_topbar_titile = 2131626794;
      img_voucher_i = 2131626793;
      iv_cart_tip = 2131624362;
      iv_like = 2131624179;
      lay_nomore = 2131624685;
      ll_share_order_pop_filter = 2131625963;
      ll_whole = 2131624243;
      picker_decrement = 2131626330;
      picker_increment = 2131626332;
      picker_input = 2131626331;
      progressbar = 2131624375;
      rl_whole = 2131624306;
      tag_first = 2131623962;
      tv_0 = 2131624131;
      tv_1 = 2131624141;
      tv_content = 2131626706;
      tv_empty_click = 2131624910;
      tv_left = 2131624514;
      tv_like = 2131624586;
      tv_message = 2131624706;
      tv_right2 = 2131626797;
      tv_search = 2131624252;
      tv_search_text = 2131624251;
      tv_share_top_all = 2131625964;
      tv_share_top_follow = 2131625965;
      tv_tip = 2131624285;
      tv_title = 2131624088;
      tv_topbar_titile = 2131626674;
      view_line = 2131626792;
   }

   /**
    * Instances hold no state. The constructor only resolves the hotpatch class.
    */
   public R$id() {
      try {
         // References the hotpatch class so this class is not pre-verified.
         Class preverifiedClass = BreakPreverified.class;
      } catch (Throwable ignored) {
         // Any Throwable from resolving that class is dropped, so construction does not fail
         // because of it.
         ;
      }
   }
}
