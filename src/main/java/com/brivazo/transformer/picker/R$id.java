package com.brivazo.transformer.picker;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Android resource view ids. Each value is the number the packaged resource table assigns to that
 * name, so it has to match the resources built with the app. Views are looked up by this number at
 * run time, not by the field name.
 */
public final class R$id {
  /**
   * Every field is a static final int compile-time constant, so javac copies the number into each
   * class that reads it. A changed value only reaches those readers after they are recompiled.
   */
  public static final int action = 2131625110;
  /**
   * Numbers follow no arithmetic pattern: action is 2131625110 while action0 is 2131626319. Always
   * refer to the field and never compute an id from a neighbouring one.
   */
  public static final int action0 = 2131626319;
  public static final int action_bar = 2131624046;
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
  public static final int album_arrow = 2131626539;
  public static final int album_list = 2131624468;
  public static final int alertTitle = 2131624030;
  public static final int always = 2131624000;
  public static final int auto_flash_icon = 2131626521;
  public static final int auto_scroll_banner = 2131626691;
  public static final int auto_scroll_view_indicator = 2131626692;
  public static final int beginning = 2131623992;
  public static final int bg_view = 2131626507;
  public static final int bottom = 2131624010;
  public static final int bottomCoverView = 2131626543;
  public static final int btn1 = 2131624382;
  public static final int btn2 = 2131626711;
  public static final int btn_booster = 2131626517;
  public static final int btn_close_camera = 2131626515;
  public static final int btn_comment = 2131626705;
  public static final int btn_delete = 2131626710;
  public static final int btn_hide_camera = 2131626512;
  public static final int btn_next = 2131624291;
  public static final int btn_poster_switch = 2131626544;
  public static final int btn_search = 2131626749;
  public static final int btn_showImage = 2131626511;
  public static final int btn_text_topbar_right = 2131626798;
  public static final int btn_topbar_left = 2131624087;
  public static final int btn_topbar_right = 2131626795;
  public static final int btn_topbar_right2 = 2131626796;
  public static final int buttonPanel = 2131624036;
  public static final int cameraBooster = 2131626527;
  public static final int camera_img = 2131625267;
  public static final int camera_preview_layout = 2131626523;
  public static final int camera_preview_view = 2131626524;
  public static final int camera_tools_view = 2131626514;
  public static final int cancel_action = 2131626320;
  public static final int captureView = 2131626528;
  public static final int capture_image_button = 2131626529;
  public static final int change_camera = 2131626518;
  public static final int checkbox = 2131624038;
  public static final int chronometer = 2131626325;
  public static final int collapseActionView = 2131624001;
  public static final int container = 2131624416;
  public static final int contentPanel = 2131624031;
  public static final int content_view = 2131626506;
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
  public static final int drag_image_view = 2131626551;
  public static final int drag_view = 2131626550;
  public static final int drager_layout = 2131626545;
  public static final int dropdown = 2131624006;
  public static final int edit_query = 2131624048;
  public static final int edt_input = 2131626709;
  public static final int end = 2131623993;
  public static final int end_padder = 2131626329;
  public static final int et_comment = 2131624100;
  public static final int expand_activities_button = 2131624021;
  public static final int expanded_menu = 2131624037;
  public static final int fl_root = 2131624683;
  public static final int flash = 2131626519;
  public static final int flash_icon = 2131626520;
  public static final int fragment_container = 2131626509;
  public static final int gallery_album_cover = 2131624470;
  public static final int gallery_album_item = 2131624469;
  public static final int gallery_album_name = 2131624471;
  public static final int gallery_album_num = 2131626541;
  public static final int grid_camera = 2131625266;
  public static final int grid_checkbox = 2131625270;
  public static final int grid_checkbox_clicker = 2131625272;
  public static final int grid_image = 2131625269;
  public static final int grid_imageindex = 2131625271;
  public static final int grid_view = 2131626549;
  public static final int guide_bg = 2131626532;
  public static final int guide_filter_switch_view = 2131626536;
  public static final int guide_image_view = 2131626534;
  public static final int guide_liyifeng_view = 2131626535;
  public static final int guide_view = 2131626533;
  public static final int home = 2131623944;
  public static final int homeAsUp = 2131623976;
  public static final int icon = 2131624025;
  public static final int ifRoom = 2131624002;
  public static final int image = 2131624022;
  public static final int image_custom_notification_ll = 2131626600;
  public static final int image_picker_content_cell3 = 2131625268;
  public static final int img_camera_poster_thumb = 2131625916;
  public static final int img_content = 2131626510;
  public static final int img_masker = 2131625917;
  public static final int img_tip = 2131624906;
  public static final int img_topbar_titile = 2131626794;
  public static final int img_voucher_i = 2131626793;
  public static final int indicator_lay = 2131626547;
  public static final int info = 2131626328;
  public static final int iv_cart_tip = 2131624362;
  public static final int iv_like = 2131624179;
  public static final int iv_select = 2131626531;
  public static final int lay_empty = 2131624905;
  public static final int lay_nomore = 2131624685;
  public static final int layout_bg = 2131625915;
  public static final int layout_bottom_bar = 2131624119;
  public static final int layout_content = 2131624330;
  public static final int layout_footview = 2131624684;
  public static final int line1 = 2131626324;
  public static final int line3 = 2131626327;
  public static final int listMode = 2131623972;
  public static final int list_item = 2131624024;
  public static final int ll_share_order_pop_filter = 2131625963;
  public static final int ll_whole = 2131624243;
  public static final int main_lay = 2131626537;
  public static final int media_actions = 2131626322;
  public static final int middle = 2131623994;
  public static final int multiply = 2131624012;
  public static final int never = 2131624003;
  public static final int none = 2131623977;
  public static final int normal = 2131623973;
  public static final int notification_big_picture = 2131626601;
  public static final int pager_indicator = 2131626548;
  public static final int parentPanel = 2131624027;
  public static final int pb = 2131626513;
  public static final int picker_decrement = 2131626330;
  public static final int picker_increment = 2131626332;
  public static final int picker_input = 2131626331;
  public static final int poster_image_view = 2131626525;
  public static final int preview_image = 2131624456;
  public static final int preview_layout = 2131626522;
  public static final int preview_ratio = 2131626516;
  public static final int progress_circular = 2131623959;
  public static final int progress_horizontal = 2131623960;
  public static final int progressbar = 2131624375;
  public static final int radio = 2131624040;
  public static final int rl_gallery_album_name = 2131626540;
  public static final int rl_whole = 2131624306;
  public static final int rotateLeft = 2131625112;
  public static final int rotateRight = 2131625113;
  public static final int rv_camera_poster = 2131626552;
  /**
   * Names are unique only within one resource kind. The same name save is 2131625114 here but
   * 2131166003 in R$string, so the class must match the kind of resource being looked up.
   */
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
  public static final int slideLayout = 2131626526;
  public static final int split_action_bar = 2131623961;
  public static final int src_atop = 2131624014;
  public static final int src_in = 2131624015;
  public static final int src_over = 2131624016;
  public static final int status_bar_latest_event_content = 2131626321;
  public static final int submit_area = 2131624057;
  public static final int tabMode = 2131623974;
  public static final int tag_first = 2131623962;
  public static final int tag_four = 2131623963;
  public static final int tag_position = 2131623964;
  public static final int tag_second = 2131623965;
  public static final int tag_third = 2131623966;
  public static final int text = 2131624624;
  public static final int text0 = 2131626281;
  public static final int text2 = 2131626326;
  public static final int textSpacerNoButtons = 2131624033;
  public static final int text_sticker_image = 2131623967;
  public static final int text_sticker_lyt = 2131623968;
  public static final int time = 2131624657;
  public static final int title = 2131624026;
  public static final int title_bg = 2131626557;
  public static final int title_center_text = 2131626556;
  public static final int title_image_count = 2131626555;
  public static final int title_lay = 2131626508;
  public static final int title_left_close = 2131626553;
  public static final int title_right_next = 2131626554;
  public static final int title_template = 2131624029;
  public static final int top = 2131624011;
  public static final int topCoverView = 2131626542;
  public static final int topPanel = 2131624028;
  public static final int top_view = 2131626546;
  public static final int triangle = 2131624008;
  public static final int tv_0 = 2131624131;
  public static final int tv_1 = 2131624141;
  public static final int tv_action_name = 2131626530;
  public static final int tv_camera_poster_name = 2131625918;
  public static final int tv_content = 2131626706;
  public static final int tv_count = 2131624975;
  public static final int tv_empty_click = 2131624910;
  public static final int tv_left = 2131624514;
  public static final int tv_like = 2131624586;
  public static final int tv_message = 2131624706;
  public static final int tv_more = 2131624686;
  public static final int tv_right2 = 2131626797;
  public static final int tv_search = 2131624252;
  public static final int tv_search_text = 2131624251;
  public static final int tv_share_top_all = 2131625964;
  public static final int tv_share_top_follow = 2131625965;
  public static final int tv_status = 2131625028;
  public static final int tv_tip = 2131624285;
  public static final int tv_title = 2131624088;
  public static final int tv_topbar_titile = 2131626674;
  public static final int underline = 2131624009;
  public static final int up = 2131623969;
  public static final int useLogo = 2131623981;
  public static final int view_float = 2131626538;
  public static final int view_line = 2131626792;
  public static final int viewpager = 2131625471;
  public static final int withText = 2131624004;
  public static final int wrap_content = 2131624007;
  
  /**
   * Members are all static, so no instance is needed to read them. The constructor only touches
   * BreakPreverified.
   */
  public R$id() {
    // The class literal makes this class refer to BreakPreverified. Catching Throwable means a
    // failure to load that class, such as NoClassDefFoundError, never stops construction.
    try {
      Class localClass = BreakPreverified.class;
      return;
    } catch (Throwable localThrowable) {
      // Both paths return normally, so construction succeeds whether or not the class literal
      // resolved.
      return;
    }
  }
}
