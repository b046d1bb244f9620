package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each field here is a public static final int initialised with a literal, which makes it a
 * compile-time constant. javac copies the value into every class that reads it. A changed value
 * therefore reaches callers only when they are recompiled, and a renamed or removed field breaks
 * their compilation. Lookups such as findViewById compare the integer only; the field name exists
 * just for source code.
 */
public final class R$id {
  /**
   * Fields are sorted by name, not by value, and the values are not sequential in that order. For
   * example, action is 2131625110 while action0 is 2131626319, and action_bar_title is 2131624017
   * while action_bar_subtitle is 2131624018. No id can be worked out from a neighbour by adding or
   * subtracting.
   */
  public static final int MGDialogContent = 2131625650;
  
  public static final int action = 2131625110;
  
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
  
  public static final int add_others_panel = 2131625459;
  
  public static final int add_others_panel_1 = 2131625460;
  
  public static final int add_others_panel_2 = 2131625466;
  
  public static final int alertTitle = 2131624030;
  
  public static final int always = 2131624000;
  
  public static final int audio_anim_view = 2131625660;
  
  public static final int audio_duration = 2131625662;
  
  public static final int audio_file_unfound = 2131625661;
  
  public static final int auto_scroll_banner = 2131626691;
  
  public static final int auto_scroll_view_indicator = 2131626692;
  
  public static final int avatar_layout = 2131625555;
  
  public static final int back_btn = 2131625435;
  
  public static final int beginning = 2131623992;
  
  public static final int bmapView = 2131624072;
  
  public static final int bottom = 2131624010;
  
  public static final int bottomContainer = 2131625652;
  
  public static final int bottom_ly = 2131625559;
  
  public static final int btn1 = 2131624382;
  
  public static final int btn2 = 2131626711;
  
  public static final int btn_cancel = 2131624474;
  
  public static final int btn_comment = 2131626705;
  
  public static final int btn_delete = 2131626710;
  
  public static final int btn_location_send = 2131624414;
  
  public static final int btn_search = 2131626749;
  
  public static final int btn_send = 2131624286;
  
  public static final int btn_text_topbar_right = 2131626798;
  
  public static final int btn_topbar_left = 2131624087;
  
  /**
   * The names btn_topbar_right, btn_topbar_right2 and btn_text_topbar_right each hold a separate
   * value. Each name picks its own view, with no shared id between them.
   */
  public static final int btn_topbar_right = 2131626795;
  
  public static final int btn_topbar_right2 = 2131626796;
  
  public static final int buttonPanel = 2131624036;
  
  public static final int cancel = 2131624438;
  
  public static final int cancel_action = 2131626320;
  
  public static final int chatting_load_progress = 2131625636;
  
  public static final int checkbox = 2131624038;
  
  public static final int chronometer = 2131626325;
  
  public static final int close = 2131625657;
  
  public static final int closeContainer = 2131625656;
  
  public static final int collapseActionView = 2131624001;
  
  public static final int common_no_disturb_view = 2131625553;
  
  public static final int contact_portrait = 2131625541;
  
  public static final int contact_role = 2131625545;
  
  public static final int contact_role_flag = 2131625610;
  
  public static final int content = 2131624662;
  
  public static final int contentPanel = 2131624031;
  
  public static final int content_layout = 2131625658;
  
  public static final int copy_btn = 2131625695;
  
  public static final int count = 2131625569;
  
  public static final int custom = 2131624035;
  
  public static final int customPanel = 2131624034;
  
  public static final int custom_notification_icon = 2131626602;
  
  public static final int custom_notification_text = 2131626604;
  
  public static final int custom_notification_title = 2131626603;
  
  public static final int decor_content_parent = 2131624044;
  
  public static final int default_activity_button = 2131624023;
  
  public static final int dialog = 2131624005;
  
  public static final int dialog_bottom_splitline = 2131625651;
  
  public static final int dialog_contentContainer = 2131625648;
  
  public static final int dialog_icon = 2131625647;
  
  public static final int dialog_top_splitline = 2131625649;
  
  public static final int dialog_topcontainer = 2131625646;
  
  public static final int disableHome = 2131623975;
  
  public static final int discard = 2131625111;
  
  public static final int divider = 2131625279;
  
  public static final int drop_down_list_footer_button = 2131625517;
  
  public static final int drop_down_list_footer_progress_bar = 2131625516;
  
  /**
   * The drop_down_list_header_* ids run from 2131625518 to 2131625522 without gaps, but that is
   * only how the values fell. Nothing in this class guarantees that a group of related names stays
   * contiguous.
   */
  public static final int drop_down_list_header_default_text = 2131625521;
  
  public static final int drop_down_list_header_default_text_layout = 2131625519;
  
  public static final int drop_down_list_header_image = 2131625520;
  
  public static final int drop_down_list_header_progress_bar = 2131625518;
  
  public static final int drop_down_list_header_second_text = 2131625522;
  
  public static final int dropdown = 2131624006;
  
  public static final int edit_query = 2131624048;
  
  public static final int edt_input = 2131626709;
  
  public static final int emo_gridview = 2131625449;
  
  public static final int emoji_gird_item_image = 2131625523;
  
  public static final int emoji_linearLayout = 2131625524;
  
  public static final int emoji_tabs = 2131625527;
  
  public static final int emoji_tabs_layout = 2131625526;
  
  public static final int emoji_viewPager = 2131625525;
  
  public static final int end = 2131623993;
  
  public static final int end_padder = 2131626329;
  
  public static final int et_comment = 2131624100;
  
  public static final int evaluation_btn = 2131625470;
  
  public static final int evaluation_view = 2131625469;
  
  /**
   * This is a separate id from evaluation_btn, which holds 2131625470. The names differ by one
   * letter but the values differ, so using one name in place of the other looks up a different
   * view.
   */
  public static final int evalution_btn = 2131625618;
  
  public static final int expand_activities_button = 2131624021;
  
  public static final int expandableListView = 2131625424;
  
  public static final int expanded_menu = 2131624037;
  
  public static final int fav = 2131625561;
  
  public static final int fav_icon = 2131625562;
  
  public static final int finish = 2131625436;
  
  public static final int fl_root = 2131624683;
  
  public static final int goods_desc = 2131625576;
  
  public static final int goods_detail = 2131625621;
  
  public static final int goods_fav = 2131625578;
  
  public static final int goods_fav_icon = 2131625579;
  
  public static final int goods_image = 2131625575;
  
  public static final int goods_image1 = 2131625549;
  
  public static final int goods_image2 = 2131625550;
  
  public static final int goods_image3 = 2131625551;
  
  public static final int goods_item = 2131625558;
  
  public static final int goods_like_btn = 2131625670;
  
  public static final int goods_like_btn_container = 2131625669;
  
  public static final int goods_like_btn_text = 2131625671;
  
  public static final int goods_now_price = 2131625672;
  
  public static final int goods_num = 2131625622;
  
  public static final int goods_price = 2131625577;
  
  public static final int goods_select = 2131625580;
  
  public static final int goods_title = 2131625668;
  
  public static final int gridview = 2131625163;
  
  public static final int group_manager_flag = 2131625609;
  
  public static final int group_member_role = 2131625574;
  
  public static final int home = 2131623944;
  
  public static final int homeAsUp = 2131623976;
  
  public static final int icon = 2131624025;
  
  public static final int ifRoom = 2131624002;
  
  public static final int imContent = 2131625713;
  
  public static final int imNegativeButton = 2131625714;
  
  public static final int imPositiveButton = 2131625715;
  
  public static final int imSubTitle = 2131625712;
  
  public static final int imTitle = 2131625711;
  
  public static final int im_add_group_member = 2131625536;
  
  public static final int im_add_group_member_avatar = 2131625533;
  
  public static final int im_add_group_member_chk = 2131625535;
  
  public static final int im_add_group_member_expand = 2131625537;
  
  public static final int im_add_group_member_item_layout = 2131625532;
  
  public static final int im_add_group_member_more_btn = 2131625538;
  
  public static final int im_add_group_member_more_progress = 2131625539;
  
  public static final int im_add_group_member_title = 2131625534;
  
  public static final int im_album_arrow = 2131625570;
  
  public static final int im_all_group_btn = 2131625506;
  
  public static final int im_all_message_image_left_btn = 2131625422;
  
  public static final int im_all_message_image_title = 2131625423;
  
  public static final int im_allgroup_avatar_layout = 2131625501;
  
  public static final int im_allgroup_message = 2131625503;
  
  public static final int im_allgroup_message_time = 2131625504;
  
  public static final int im_allgroup_no_disturb_view = 2131625505;
  
  public static final int im_allgroup_user_name = 2131625502;
  
  public static final int im_audio_handset_mode = 2131625428;
  
  public static final int im_contact_common_item_layout = 2131625540;
  
  public static final int im_contact_group_item_layout = 2131625554;
  
  public static final int im_contact_notice_avatar = 2131625509;
  
  public static final int im_contact_notice_content = 2131625511;
  
  public static final int im_contact_notice_divide_view = 2131625508;
  
  public static final int im_contact_notice_num_notify = 2131625513;
  
  public static final int im_contact_social_notice_dot = 2131625512;
  
  /**
   * These two names use the prefix im_contat_ while their neighbours use im_contact_. Callers must
   * spell them exactly as written here, or compilation fails.
   */
  public static final int im_contat_notice_arrow = 2131625514;
  
  public static final int im_contat_notice_name = 2131625510;
  
  /**
   * The names im_content and imContent, which holds 2131625713, are two distinct ids. Removing the
   * underscore in a caller switches which view it targets.
   */
  public static final int im_content = 2131625515;
  
  public static final int im_coupon_apply_item = 2131625596;
  
  public static final int im_coupon_apply_progress = 2131625598;
  
  public static final int im_coupon_apply_text = 2131625597;
  
  public static final int im_coupon_bottom_layout = 2131625589;
  
  public static final int im_coupon_close_img = 2131625590;
  
  public static final int im_coupon_count_text = 2131625595;
  
  public static final int im_coupon_tip_text = 2131625593;
  
  public static final int im_coupon_user_name = 2131625592;
  
  public static final int im_coupon_user_portrait = 2131625591;
  
  public static final int im_coupon_validity_text = 2131625594;
  
  public static final int im_goto_payment = 2131625633;
  
  public static final int im_group_goods_tips = 2131625473;
  
  public static final int im_group_goods_water_fall_title = 2131625433;
  
  public static final int im_group_grid_avatar = 2131625563;
  
  public static final int im_group_manager_btn = 2131625507;
  
  public static final int im_group_new_member_accept_btn = 2131625567;
  
  public static final int im_group_new_member_avatar = 2131625565;
  
  public static final int im_group_new_member_name = 2131625566;
  
  public static final int im_group_tag_item_cancel_btn = 2131625531;
  
  public static final int im_group_tag_item_text = 2131625530;
  
  public static final int im_image_act_cancle = 2131625603;
  
  public static final int im_maybe_send_image = 2131625704;
  
  public static final int im_maybe_send_image_layout = 2131625702;
  
  public static final int im_maybe_send_image_text = 2131625703;
  
  public static final int im_message_blur_mask = 2131625477;
  
  public static final int im_message_bottom_bar = 2131625441;
  
  public static final int im_message_bottom_edit = 2131625448;
  
  public static final int im_message_coupon_count = 2131625665;
  
  public static final int im_message_coupon_tip = 2131625664;
  
  public static final int im_message_coupon_validity = 2131625663;
  
  public static final int im_message_forbidden_tip_text = 2131625619;
  
  public static final int im_message_group_chang_tip = 2131625620;
  
  public static final int im_message_image_gridView = 2131625500;
  
  public static final int im_message_join_group_avatar = 2131625682;
  
  public static final int im_message_join_group_item = 2131625680;
  
  public static final int im_message_join_group_tip = 2131625683;
  
  public static final int im_message_join_group_title = 2131625681;
  
  public static final int im_message_more_panel = 2131625450;
  
  public static final int im_message_prompt_view = 2131625588;
  
  public static final int im_message_pull_down_view = 2131625439;
  
  public static final int im_message_setting_forbid_cancel_btn = 2131625638;
  
  public static final int im_message_setting_forbid_confirm_btn = 2131625637;
  
  public static final int im_message_setting_order_name = 2131625642;
  
  public static final int im_message_setting_order_portrait = 2131625641;
  
  public static final int im_message_setting_order_price = 2131625644;
  
  public static final int im_message_setting_order_source_type = 2131625643;
  
  public static final int im_message_setting_order_state = 2131625640;
  
  public static final int im_message_setting_order_time = 2131625639;
  
  public static final int im_message_shop_name_bar_shelter = 2131625474;
  
  public static final int im_message_shop_name_overlay = 2131625476;
  
  public static final int im_message_shop_name_shelter = 2131625475;
  
  public static final int im_message_title = 2131625437;
  
  public static final int im_new_message = 2131625446;
  
  public static final int im_order_count = 2131625623;
  
  public static final int im_order_left_time = 2131625632;
  
  public static final int im_order_numder = 2131625626;
  
  public static final int im_order_price = 2131625627;
  
  public static final int im_order_send_time = 2131625625;
  
  public static final int im_order_status = 2131625624;
  
  public static final int im_order_time = 2131625629;
  
  public static final int im_preview_image = 2131625528;
  
  public static final int im_preview_image_download = 2131625529;
  
  public static final int im_progress = 2131625701;
  
  public static final int im_progress_bar = 2131625700;
  
  public static final int im_read_qrcode = 2131625602;
  
  public static final int im_read_qrcode_layout = 2131625601;
  
  public static final int im_resize_layout = 2131625438;
  
  public static final int im_save_image = 2131625600;
  
  public static final int im_send_goods_layout_topbar = 2131625478;
  
  public static final int im_send_goods_left_btn = 2131625479;
  
  public static final int im_send_goods_progress_bar = 2131625491;
  
  public static final int im_send_image_to_friend = 2131625599;
  
  public static final int im_to_all_image = 2131625472;
  
  public static final int im_top_prompt_body = 2131625443;
  
  public static final int image = 2131624022;
  
  public static final int image1 = 2131625164;
  
  public static final int image2 = 2131625165;
  
  public static final int image_custom_notification_ll = 2131626600;
  
  public static final int image_download_progress = 2131625677;
  
  public static final int image_left_bg = 2131625678;
  
  public static final int image_right_bg = 2131625679;
  
  public static final int img_close_audio_toast = 2131625444;
  
  public static final int img_goods = 2131624707;
  
  public static final int img_message = 2131626590;
  
  public static final int img_tip = 2131624906;
  
  public static final int img_topbar_titile = 2131626794;
  
  public static final int img_voucher_i = 2131626793;
  
  public static final int info = 2131626328;
  
  public static final int isselected = 2131625568;
  
  public static final int iv_cart_tip = 2131624362;
  
  public static final int iv_like = 2131624179;
  
  public static final int iv_right = 2131625710;
  
  public static final int lay_empty = 2131624905;
  
  public static final int lay_img_message = 2131626589;
  
  public static final int lay_nomore = 2131624685;
  
  public static final int lay_tips = 2131624166;
  
  public static final int layout_bottom_bar = 2131624119;
  
  public static final int layout_content = 2131624330;
  
  public static final int layout_footview = 2131624684;
  
  /**
   * The names leftBtn and left_btn, which holds 2131624501, are two distinct ids. Code that finds
   * a view by one of them will not find the view tagged with the other.
   */
  public static final int leftBtn = 2131625654;
  
  public static final int left_btn = 2131624501;
  
  public static final int left_layout = 2131625425;
  
  public static final int left_txt = 2131625426;
  
  public static final int line1 = 2131626324;
  
  public static final int line3 = 2131626327;
  
  public static final int list = 2131625493;
  
  public static final int listMode = 2131623972;
  
  public static final int list_item = 2131624024;
  
  public static final int ll_share_order_pop_filter = 2131625963;
  
  public static final int ll_tip = 2131625708;
  
  public static final int ll_whole = 2131624243;
  
  public static final int loading_text = 2131625698;
  
  public static final int location = 2131625463;
  
  public static final int manage_group_avatar = 2131625571;
  
  public static final int manage_group_role = 2131625573;
  
  public static final int manage_group_title = 2131625572;
  
  public static final int media_actions = 2131626322;
  
  public static final int menu_title = 2131625557;
  
  public static final int message_activity_progress_bar = 2131625447;
  
  public static final int message_body = 2131625547;
  
  public static final int message_content = 2131625684;
  
  public static final int message_count_notify = 2131625542;
  
  public static final int message_count_undisturb_notify = 2131625543;
  
  public static final int message_divider_footer = 2131625586;
  
  public static final int message_emotion_gif = 2131625498;
  
  public static final int message_emotion_gif_text = 2131625666;
  
  public static final int message_emotion_image = 2131625499;
  
  public static final int message_emotion_image_text = 2131625667;
  
  public static final int message_image = 2131625676;
  
  public static final int message_image_gird_item = 2131625604;
  
  public static final int message_image_layout = 2131625675;
  
  public static final int message_layout = 2131625659;
  
  public static final int message_layout_out = 2131625611;
  
  public static final int message_list = 2131625440;
  
  public static final int message_state_failed = 2131625613;
  
  public static final int message_state_layout = 2131625612;
  
  public static final int message_state_sending = 2131625614;
  
  public static final int message_text = 2131625452;
  
  public static final int message_time = 2131625552;
  
  public static final int middle = 2131623994;
  
  public static final int multiply = 2131624012;
  
  public static final int name = 2131624655;
  
  public static final int never = 2131624003;
  
  public static final int new_goods_images_layout = 2131625548;
  
  public static final int new_goods_time = 2131625686;
  
  public static final int new_goods_title = 2131625685;
  
  public static final int no_disturb_view = 2131625556;
  
  public static final int none = 2131623977;
  
  public static final int normal = 2131623973;
  
  public static final int notification_big_picture = 2131626601;
  
  public static final int order_content = 2131625688;
  
  public static final int order_detail = 2131625628;
  
  public static final int paid_btn = 2131625690;
  
  public static final int pannel_container = 2131625451;
  
  public static final int parentPanel = 2131624027;
  
  public static final int pick_photo_act_divide = 2131625492;
  
  public static final int pick_photo_btn = 2131625462;
  
  public static final int picker_decrement = 2131626330;
  
  public static final int picker_increment = 2131626332;
  
  public static final int picker_input = 2131626331;
  
  public static final int picture_image = 2131625582;
  
  public static final int picture_item = 2131625581;
  
  public static final int picture_select = 2131625583;
  
  public static final int popup_list = 2131625692;
  
  public static final int preview = 2131624461;
  
  public static final int preview_btn = 2131625694;
  
  public static final int price = 2131625560;
  
  public static final int progress_bar = 2131625250;
  
  public static final int progress_circular = 2131623959;
  
  public static final int progress_horizontal = 2131623960;
  
  public static final int progressbar = 2131624375;
  
  public static final int radio = 2131624040;
  
  public static final int rate_btn = 2131625691;
  
  public static final int rating_bar = 2131625615;
  
  public static final int record_voice_btn = 2131625458;
  
  public static final int refresh_button = 2131625699;
  
  public static final int refund = 2131625631;
  
  public static final int report_btn = 2131625697;
  
  public static final int resend_btn = 2131625696;
  
  /**
   * The names rightBtn and right_btn, which holds 2131624503, are two distinct ids, just like the
   * leftBtn and left_btn pair above.
   */
  public static final int rightBtn = 2131625655;
  
  public static final int right_btn = 2131624503;
  
  public static final int right_layout = 2131625429;
  
  public static final int right_notify_image = 2131625432;
  
  public static final int right_txt = 2131625430;
  
  public static final int right_txt_notify_single = 2131625431;
  
  public static final int rl_right = 2131625709;
  
  public static final int rl_whole = 2131624306;
  
  public static final int role = 2131625564;
  
  public static final int rotateLeft = 2131625112;
  
  public static final int rotateRight = 2131625113;
  
  public static final int save = 2131625114;
  
  public static final int score_desc = 2131625617;
  
  public static final int score_str = 2131625616;
  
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
  
  public static final int select_btn = 2131625495;
  
  public static final int select_dialog_listview = 2131624060;
  
  public static final int send_btn = 2131625496;
  
  public static final int send_confirm = 2131625488;
  
  public static final int send_confirm_num = 2131625489;
  
  public static final int send_confirm_text = 2131625490;
  
  public static final int send_goods_avatar = 2131625584;
  
  public static final int send_goods_btn = 2131625464;
  
  public static final int send_goods_grid_view = 2131625486;
  
  public static final int send_goods_title = 2131625585;
  
  public static final int send_join_group_btn = 2131625468;
  
  public static final int send_join_group_layout = 2131625467;
  
  public static final int send_join_group_title = 2131625587;
  
  public static final int send_like_goods_btn = 2131625465;
  
  public static final int send_message_btn = 2131625455;
  
  public static final int send_pictures_grid_view = 2131625487;
  
  public static final int sensitive_content = 2131625630;
  
  public static final int shop_role = 2131625546;
  
  public static final int shortcut = 2131624039;
  
  public static final int showCustom = 2131623978;
  
  public static final int showHome = 2131623979;
  
  public static final int showTitle = 2131623980;
  
  public static final int show_add_photo_btn = 2131625457;
  
  public static final int show_emo_btn = 2131625453;
  
  public static final int show_keyboard_btn = 2131625456;
  
  public static final int sound_volume_bk = 2131625705;
  
  public static final int sound_volume_img = 2131625706;
  
  public static final int sound_volume_text = 2131625707;
  
  public static final int speaker_btn = 2131625693;
  
  public static final int split_action_bar = 2131623961;
  
  public static final int src_atop = 2131624014;
  
  public static final int src_in = 2131624015;
  
  public static final int src_over = 2131624016;
  
  public static final int staggeredGridView = 2131625434;
  
  public static final int status_bar_latest_event_content = 2131626321;
  
  public static final int submit_area = 2131624057;
  
  public static final int tabMode = 2131623974;
  
  public static final int tag_first = 2131623962;
  
  public static final int tag_four = 2131623963;
  
  public static final int tag_position = 2131623964;
  
  public static final int tag_second = 2131623965;
  
  public static final int tag_third = 2131623966;
  
  public static final int take_camera_btn = 2131625461;
  
  public static final int text = 2131624624;
  
  public static final int text0 = 2131626281;
  
  public static final int text2 = 2131626326;
  
  public static final int textSpacerNoButtons = 2131624033;
  
  public static final int time = 2131624657;
  
  public static final int time_diver = 2131625634;
  
  public static final int time_title = 2131625635;
  
  /**
   * The names title, tv_title, which holds 2131624088, and tv_topbar_titile, which holds
   * 2131626674, are three unrelated ids. A lookup succeeds only with the id under which the view
   * was declared.
   */
  public static final int title = 2131624026;
  
  public static final int titleContainer = 2131625645;
  
  public static final int title_body = 2131625427;
  
  public static final int title_goods = 2131625480;
  
  public static final int title_goods_icon = 2131625482;
  
  public static final int title_goods_text = 2131625481;
  
  public static final int title_picture = 2131625483;
  
  public static final int title_picture_icon = 2131625485;
  
  public static final int title_picture_text = 2131625484;
  
  public static final int title_template = 2131624029;
  
  public static final int to_shop = 2131625687;
  
  public static final int top = 2131624011;
  
  public static final int topPanel = 2131624028;
  
  public static final int top_tip = 2131625445;
  
  public static final int topbar = 2131624061;
  
  public static final int triangle = 2131624008;
  
  public static final int tv_0 = 2131624131;
  
  public static final int tv_1 = 2131624141;
  
  public static final int tv_content = 2131626706;
  
  public static final int tv_cs_tip = 2131625606;
  
  public static final int tv_cs_tiptitle = 2131625605;
  
  public static final int tv_cstransfer_tiptitle = 2131625607;
  
  public static final int tv_empty_click = 2131624910;
  
  public static final int tv_goods_price = 2131625674;
  
  public static final int tv_goods_title = 2131625673;
  
  public static final int tv_left = 2131624514;
  
  public static final int tv_like = 2131624586;
  
  public static final int tv_location = 2131624569;
  
  public static final int tv_message = 2131624706;
  
  public static final int tv_message_price = 2131626592;
  
  public static final int tv_message_str = 2131626591;
  
  public static final int tv_more = 2131624686;
  
  public static final int tv_right2 = 2131626797;
  
  public static final int tv_search = 2131624252;
  
  public static final int tv_search_text = 2131624251;
  
  public static final int tv_select_group = 2131625442;
  
  public static final int tv_share_top_all = 2131625964;
  
  public static final int tv_share_top_follow = 2131625965;
  
  public static final int tv_tip = 2131624285;
  
  public static final int tv_title = 2131624088;
  
  public static final int tv_topbar_titile = 2131626674;
  
  public static final int twoBtnContainer = 2131625653;
  
  public static final int txt_order_tips = 2131624167;
  
  public static final int underline = 2131624009;
  
  public static final int unpaid_btn = 2131625689;
  
  public static final int up = 2131623969;
  
  public static final int useLogo = 2131623981;
  
  public static final int user_name = 2131625544;
  
  public static final int user_portrait = 2131625608;
  
  public static final int viewGroup = 2131625497;
  
  public static final int viewPager = 2131625494;
  
  /**
   * The names viewpager and viewPager differ only in case but hold different values, 2131625471
   * here against 2131625494. Java names are case-sensitive, so each refers to its own view.
   */
  public static final int viewpager = 2131625471;
  
  public static final int view_line = 2131626792;
  
  public static final int voice_btn = 2131625454;
  
  public static final int withText = 2131624004;
  
  public static final int wrap_content = 2131624007;
  
  /**
   * Reading the id fields never needs an instance, and never even runs this class's static
   * initialisation. Access to a constant variable does not trigger class initialisation, so this
   * constructor runs only when something calls new R$id().
   */
  public R$id() {
    // References the hotpatch marker class from this class.
    try {
      // A class literal makes the JVM resolve BreakPreverified when this line runs. If that class
      // cannot be loaded, the failure arrives as an Error such as NoClassDefFoundError rather than
      // as an Exception, which is why the catch takes Throwable. Because the handler is empty,
      // such a failure leaves no trace and construction still completes.
      Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
    } catch (Throwable e) {}
  }
}
