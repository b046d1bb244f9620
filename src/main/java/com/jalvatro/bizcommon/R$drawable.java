package com.jalvatro.bizcommon;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Table of integer IDs for drawable resources, one public field per resource name. Code elsewhere
 * passes these numbers to resource lookups, so each value must match the compiled resource table
 * it was generated with. A wrong number loads a different image or fails the lookup. Each value
 * must also stay unique within the class, or two names would resolve to the same resource.
 */
public final class R$drawable
{

    /**
     * The constructor holds no state; every field is static. Constructing an instance only runs
     * the marker reference below.
     */
    public R$drawable()
    {
        // Touch the hotpatch marker class so this class is not pre-verified.
        try {
            // The local variable is never read; only the reference to the class literal matters.
            // The catch of Throwable means a failure while resolving that class is swallowed, so
            // the constructor itself never throws because of it.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * These fields are blank finals assigned here rather than at their declarations. They are not
     * compile-time constants, so other classes read them from this class at run time. In contrast,
     * every field declared with a literal value is copied into the classes that use it when those
     * classes are compiled. Because they are not constants, these fields cannot appear as case
     * labels in a switch. The language requires each to be assigned exactly once in this block:
     * dropping an assignment or adding a second one does not compile.
     */
    static
    {
        // Worked example: 2130837596 is 0x7F02005C in hex. Every ID in this class shares the high
        // bits 0x7F02, and only the low 16 bits differ between entries. This assignment, 0x5C,
        // falls between abc_textfield_search_material (0x7F02003A) and app_icon (0x7F02003D) on
        // one side and bg_grey_round_rect_frame_1 (0x7F020070) on the other.
        bg_circle_like = 2130837596;
        bg_editor_say_multi_line = 2130837605;
        bg_editor_say_single_line = 2130837606;
        bg_focus_buyer = 2130837610;
        bg_grey_round_rect_frame = 2130837615;
        bg_like = 2130837625;
        bg_like_circle = 2130837626;
        bg_like_circle_grey = 2130837627;
        bg_red_round_rect_frame = 2130837633;
        default_avatar = 2130837755;
        default_img_bg = 2130837761;
        icon_focused_buyer = 2130838100;
        icon_followed_new = 2130838106;
        icon_new_home_like = 2130838160;
        icon_new_home_unlike = 2130838162;
        icon_ship_axd = 2130838231;
        icon_ship_bsc = 2130838232;
        icon_ship_gnxh = 2130838233;
        icon_ship_hwzy = 2130838235;
        icon_stock_s = 2130838252;
        icon_stock_u = 2130838254;
        icon_unfocus_buyer = 2130838259;
        icon_unfollow_new = 2130838260;
        // shap_share_lable_bg is the last of the blank finals. Any new entry added to this block
        // needs a matching blank final declaration below, and every blank final below needs
        // exactly one line here.
        shap_share_lable_bg = 2130839098;
    }

    /**
     * Fields declared with a literal like this one are compile-time constants. Changing a number
     * here has no effect on already compiled code that used the old value until that code is
     * recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The numbers jump here, from 2130837562 to 2130837565. IDs in this class are not contiguous,
     * so never compute one ID from another by adding an offset.
     */
    public static final int app_icon = 2130837565;
    public static final int app_icon_small_2 = 2130837566;
    /**
     * This field has no initializer; its value comes only from the static block above. Moving it
     * to a literal initializer would make it a compile-time constant again, which changes how
     * callers pick it up.
     */
    public static final int bg_circle_like;
    public static final int bg_editor_say_multi_line;
    public static final int bg_editor_say_single_line;
    public static final int bg_focus_buyer;
    public static final int bg_grey_round_rect_frame;
    /**
     * This sibling of bg_grey_round_rect_frame is a literal constant, while
     * bg_grey_round_rect_frame itself is set in the static block. Names with a shared prefix do
     * not share a declaration style, so check each field before assuming how callers see it.
     */
    public static final int bg_grey_round_rect_frame_1 = 2130837616;
    public static final int bg_like;
    public static final int bg_like_circle;
    public static final int bg_like_circle_grey;
    public static final int bg_like_icon = 2130837628;
    public static final int bg_like_icon_un_s = 2130837629;
    public static final int bg_red_round_rect_frame;
    public static final int bg_stock = 2130837644;
    public static final int bg_tsj = 2130837647;
    public static final int brannan_contrast = 2130837655;
    public static final int brannan_luma = 2130837656;
    public static final int brannan_process = 2130837657;
    public static final int brannan_screen = 2130837658;
    public static final int btn_blue_bottom_disable = 2130837664;
    public static final int btn_blue_bottom_normal = 2130837665;
    public static final int btn_blue_bottom_pressed = 2130837666;
    /**
     * Names such as this selector and its _disable, _normal and _pressed siblings each have their
     * own ID. Code that picks among states must use the matching field; a state's ID cannot be
     * derived from the selector's ID.
     */
    public static final int btn_blue_bottom_selector = 2130837667;
    public static final int btn_close_white = 2130837673;
    public static final int btn_crop_operator = 2130837674;
    public static final int btn_crop_pressed = 2130837675;
    public static final int btn_gray_bottom_disable = 2130837676;
    public static final int btn_gray_bottom_normal = 2130837677;
    public static final int btn_gray_bottom_pressed = 2130837678;
    public static final int btn_gray_bottom_selector = 2130837679;
    public static final int btn_like = 2130837680;
    public static final int btn_share_edit = 2130837685;
    public static final int btn_unlike = 2130837689;
    public static final int buyer_search_icon = 2130837691;
    public static final int camera_crop_height = 2130837693;
    public static final int camera_crop_width = 2130837694;
    public static final int cccc = 2130837700;
    public static final int chat_location_noraml = 2130837701;
    public static final int chat_location_pressed = 2130837702;
    public static final int chat_location_selector = 2130837703;
    public static final int cleam = 2130837725;
    public static final int close_btn_bg = 2130837726;
    public static final int common_tab_bg = 2130837731;
    public static final int cpb_background = 2130837736;
    /**
     * The value 2130839380 is far above its alphabetical neighbours and sits just after zoe. Field
     * order follows the names, not the numbers, so do not rely on numeric order matching
     * declaration order.
     */
    public static final int dd = 2130839380;
    /**
     * default_avatar and default_img_bg are blank finals, set in the static block to 2130837755
     * and 2130837761. Their literal neighbours dialog_button1 and cpb_background are inlined into
     * callers; these two are not.
     */
    public static final int default_avatar;
    public static final int default_img_bg;
    public static final int dialog_button1 = 2130837773;
    public static final int dialog_button1_selected = 2130837774;
    public static final int dialog_button1_selector = 2130837775;
    public static final int dialog_button2 = 2130837776;
    public static final int dialog_button2_selected = 2130837777;
    public static final int dialog_button2_selector = 2130837778;
    public static final int dialog_top = 2130837779;
    public static final int earlybird_blowout = 2130837793;
    public static final int earlybird_curves = 2130837794;
    public static final int earlybird_map = 2130837795;
    public static final int earlybird_overlay_map = 2130837796;
    public static final int et_rec_bg = 2130837838;
    public static final int home_logo = 2130837902;
    public static final int hot_tag_text_bg = 2130837906;
    public static final int ic_comment = 2130837923;
    public static final int ic_rotate_left = 2130838001;
    public static final int ic_rotate_right = 2130838002;
    public static final int icon_brand = 2130838036;
    public static final int icon_buyer_dynamic_like = 2130838044;
    public static final int icon_buyer_un = 2130838050;
    public static final int icon_byuer_share = 2130838055;
    public static final int icon_cb_s = 2130838061;
    public static final int icon_comment_gery = 2130838073;
    public static final int icon_comment_shareorder = 2130838076;
    public static final int icon_delete_gray = 2130838090;
    /**
     * icon_focused_buyer and icon_followed_new take their values from the static block.
     * icon_like_gery just below is a literal, so a change to the block reaches callers of the
     * first two only.
     */
    public static final int icon_focused_buyer;
    public static final int icon_followed_new;
    public static final int icon_like_gery = 2130838123;
    public static final int icon_like_shareorder = 2130838130;
    public static final int icon_liked = 2130838135;
    public static final int icon_location = 2130838139;
    public static final int icon_logo = 2130838145;
    public static final int icon_logo_shareorder = 2130838146;
    public static final int icon_lvnomore = 2130838147;
    public static final int icon_marka = 2130838149;
    /**
     * icon_new_home_like and icon_new_home_unlike are blank finals, while icon_notification below
     * is a literal. Callers see the two kinds of field differently, as described at the static
     * block.
     */
    public static final int icon_new_home_like;
    public static final int icon_new_home_unlike;
    public static final int icon_notification = 2130838166;
    public static final int icon_seacher_red = 2130838192;
    public static final int icon_share_comment = 2130838215;
    public static final int icon_share_like = 2130838220;
    public static final int icon_share_logo = 2130838221;
    public static final int icon_ship_axd;
    public static final int icon_ship_bsc;
    public static final int icon_ship_gnxh;
    /**
     * This literal 2130838234 lies between icon_ship_gnxh (2130838233) and icon_ship_hwzy
     * (2130838235), both of which are set in the static block. Constant and blank-final IDs are
     * interleaved within the same numeric run.
     */
    public static final int icon_ship_hwpy = 2130838234;
    public static final int icon_ship_hwzy;
    /**
     * icon_stock_s and icon_stock_u are 2130838252 and 2130838254, assigned in the static block.
     * The gap of 2 between them means neither ID can be found from the other by adding 1.
     */
    public static final int icon_stock_s;
    public static final int icon_stock_u;
    public static final int icon_unfocus_buyer;
    public static final int icon_unfollow_new;
    public static final int icon_unlike = 2130838262;
    public static final int icon_watermark = 2130838269;
    public static final int im_add_memeber_load_more = 2130838280;
    public static final int im_add_photo_press_btn = 2130838281;
    public static final int im_album_arrow = 2130838282;
    public static final int im_album_img_select_nor = 2130838283;
    public static final int im_album_img_selected = 2130838284;
    public static final int im_audio_close_icon = 2130838285;
    public static final int im_audio_handset_mode = 2130838286;
    public static final int im_back_btn = 2130838287;
    public static final int im_background_tab = 2130838288;
    public static final int im_bg_popup_left_nomal = 2130838289;
    public static final int im_bg_popup_left_pressed = 2130838290;
    public static final int im_bg_popup_normal = 2130838291;
    public static final int im_bg_popup_pressed = 2130838292;
    public static final int im_bg_popup_right_nomal = 2130838293;
    public static final int im_bg_popup_right_pressed = 2130838294;
    public static final int im_border_aaa = 2130838295;
    public static final int im_chatting_biaoqing_btn_normal = 2130838296;
    public static final int im_chatting_biaoqing_btn_press = 2130838297;
    public static final int im_chk_bk_group_notification = 2130838298;
    public static final int im_clock_icon = 2130838299;
    public static final int im_contact_create_group = 2130838300;
    public static final int im_contact_group_manager = 2130838301;
    public static final int im_contact_item_bk = 2130838302;
    public static final int im_contact_item_bk_default = 2130838303;
    public static final int im_contact_item_bk_selected = 2130838304;
    public static final int im_contact_menu_bg = 2130838305;
    public static final int im_contact_menu_btn = 2130838306;
    public static final int im_contact_menu_item_bk = 2130838307;
    public static final int im_contact_notice_community_flag = 2130838308;
    public static final int im_contact_notice_notice_flag = 2130838309;
    public static final int im_contact_notice_notify_bg = 2130838310;
    public static final int im_contact_search_friend = 2130838311;
    public static final int im_contact_shop_icon = 2130838312;
    public static final int im_coupon_bg = 2130838313;
    public static final int im_coupon_btn = 2130838314;
    public static final int im_coupon_close_img = 2130838315;
    public static final int im_coupon_progress1 = 2130838316;
    public static final int im_coupon_progress2 = 2130838317;
    public static final int im_coupon_progress3 = 2130838318;
    public static final int im_coupon_progressbar = 2130838319;
    public static final int im_csprompt_item_bk_shap = 2130838320;
    public static final int im_default_album_grid_image = 2130838321;
    public static final int im_default_dot_down = 2130838322;
    public static final int im_default_dot_up = 2130838323;
    public static final int im_default_emo_dots = 2130838324;
    public static final int im_default_image = 2130838325;
    public static final int im_default_message_error_image = 2130838326;
    public static final int im_default_message_image = 2130838327;
    public static final int im_default_user_portrait_corner = 2130838328;
    public static final int im_detail_like_icon_grey = 2130838329;
    public static final int im_detail_like_icon_red = 2130838330;
    public static final int im_dialog_bg = 2130838331;
    public static final int im_dialog_icon_warn = 2130838332;
    public static final int im_dialog_navigative_btn_bg_normal = 2130838333;
    public static final int im_dialog_navigative_btn_bg_pressed = 2130838334;
    public static final int im_dialog_negative_btn_bg = 2130838335;
    public static final int im_dialog_positive_btn_bg = 2130838336;
    public static final int im_dialog_positive_btn_bg_normal = 2130838337;
    public static final int im_dialog_positive_btn_bg_pressed = 2130838338;
    public static final int im_drop_down_list_arrow = 2130838339;
    /**
     * im_e0 to im_e45 are numbered in string order of their names, not numeric order. For example,
     * im_e10 is 2130838342 but im_e2 is 2130838352. A loop that builds these by index must map
     * each index to its own field rather than adding the index to im_e0.
     */
    public static final int im_e0 = 2130838340;
    public static final int im_e1 = 2130838341;
    public static final int im_e10 = 2130838342;
    public static final int im_e11 = 2130838343;
    public static final int im_e12 = 2130838344;
    public static final int im_e13 = 2130838345;
    public static final int im_e14 = 2130838346;
    public static final int im_e15 = 2130838347;
    public static final int im_e16 = 2130838348;
    public static final int im_e17 = 2130838349;
    public static final int im_e18 = 2130838350;
    public static final int im_e19 = 2130838351;
    public static final int im_e2 = 2130838352;
    public static final int im_e20 = 2130838353;
    public static final int im_e21 = 2130838354;
    public static final int im_e22 = 2130838355;
    public static final int im_e23 = 2130838356;
    public static final int im_e24 = 2130838357;
    public static final int im_e25 = 2130838358;
    public static final int im_e26 = 2130838359;
    public static final int im_e27 = 2130838360;
    public static final int im_e28 = 2130838361;
    public static final int im_e29 = 2130838362;
    public static final int im_e3 = 2130838363;
    public static final int im_e30 = 2130838364;
    public static final int im_e31 = 2130838365;
    public static final int im_e32 = 2130838366;
    public static final int im_e33 = 2130838367;
    public static final int im_e34 = 2130838368;
    public static final int im_e35 = 2130838369;
    public static final int im_e36 = 2130838370;
    public static final int im_e37 = 2130838371;
    public static final int im_e38 = 2130838372;
    public static final int im_e39 = 2130838373;
    public static final int im_e4 = 2130838374;
    public static final int im_e40 = 2130838375;
    public static final int im_e41 = 2130838376;
    public static final int im_e42 = 2130838377;
    public static final int im_e43 = 2130838378;
    public static final int im_e44 = 2130838379;
    public static final int im_e45 = 2130838380;
    public static final int im_e5 = 2130838381;
    public static final int im_e6 = 2130838382;
    public static final int im_e7 = 2130838383;
    public static final int im_e8 = 2130838384;
    public static final int im_e9 = 2130838385;
    public static final int im_emoji_item_selector = 2130838386;
    public static final int im_empty = 2130838387;
    public static final int im_empty_group_icon = 2130838388;
    public static final int im_empty_no_contact_icon = 2130838389;
    public static final int im_evaluation_btn_bg = 2130838390;
    public static final int im_evaluation_item_bk = 2130838391;
    public static final int im_evaluation_sel_star = 2130838392;
    public static final int im_evaluation_unsel_star = 2130838393;
    public static final int im_evalution_score_bk = 2130838394;
    public static final int im_fan_ani_view = 2130838395;
    public static final int im_goods_message_price_bg = 2130838396;
    public static final int im_goods_title_bg = 2130838397;
    public static final int im_group_avatar_bk = 2130838398;
    public static final int im_group_chk = 2130838399;
    public static final int im_group_detail_admin_bg = 2130838400;
    public static final int im_group_goods_default_image = 2130838401;
    public static final int im_group_manager_role_bg_chat = 2130838402;
    public static final int im_group_member_count = 2130838403;
    public static final int im_group_new_member_accept_img = 2130838404;
    public static final int im_group_new_member_accepted_img = 2130838405;
    public static final int im_group_qrcode_img = 2130838406;
    public static final int im_group_round_rect_bg = 2130838407;
    public static final int im_group_tag_cancel = 2130838408;
    public static final int im_group_tag_item_bg = 2130838409;
    public static final int im_group_title_bg = 2130838410;
    public static final int im_group_unchk = 2130838411;
    public static final int im_image_loading = 2130838412;
    public static final int im_image_progressbar = 2130838413;
    public static final int im_index_dot = 2130838414;
    public static final int im_item_selector = 2130838415;
    public static final int im_like_icon_grey = 2130838416;
    public static final int im_list_chk = 2130838417;
    public static final int im_list_chk_pic = 2130838418;
    public static final int im_list_expand_pic = 2130838419;
    public static final int im_list_shrink_pic = 2130838420;
    public static final int im_list_unchk_pic = 2130838421;
    public static final int im_maybe_send = 2130838422;
    public static final int im_message_cursor = 2130838423;
    public static final int im_message_item_btn_bk = 2130838424;
    public static final int im_message_item_btn_disabled_bk = 2130838425;
    public static final int im_message_item_unable_btn_bk = 2130838426;
    public static final int im_message_mine_conpon_bg = 2130838427;
    public static final int im_message_notify_double = 2130838428;
    public static final int im_message_notify_no_disturb = 2130838429;
    public static final int im_message_notify_single = 2130838430;
    public static final int im_message_other_coupon_bg = 2130838431;
    public static final int im_message_send_status = 2130838432;
    public static final int im_message_sensitive_bg = 2130838433;
    public static final int im_message_setting = 2130838434;
    public static final int im_message_setting_divide = 2130838435;
    public static final int im_message_setting_item_selector = 2130838436;
    public static final int im_message_setting_order_item_bg = 2130838437;
    public static final int im_message_shop_icon = 2130838438;
    public static final int im_message_shop_icon_bg = 2130838439;
    public static final int im_message_text_bk = 2130838440;
    public static final int im_message_title_time_bg = 2130838441;
    public static final int im_message_top_bk = 2130838442;
    public static final int im_message_top_left = 2130838443;
    public static final int im_mine_bubble_bg = 2130838444;
    public static final int im_mine_goods_image_left = 2130838445;
    public static final int im_mine_goods_image_right = 2130838446;
    public static final int im_mine_image_bk = 2130838447;
    public static final int im_mine_image_horizontal_bk = 2130838448;
    public static final int im_mine_image_vertical_bk = 2130838449;
    public static final int im_mine_item_bg = 2130838450;
    public static final int im_mine_item_bg_normal = 2130838451;
    public static final int im_mine_item_bg_pressed = 2130838452;
    public static final int im_msg_tip = 2130838453;
    public static final int im_my_release_like_send = 2130838454;
    public static final int im_new_goods_item_arrow = 2130838455;
    public static final int im_new_goods_message_item_bk = 2130838456;
    public static final int im_new_message_tip_bk = 2130838457;
    public static final int im_no_disturb_image = 2130838458;
    public static final int im_order_mesage_bg = 2130838459;
    public static final int im_other_bubble_bg = 2130838460;
    public static final int im_other_goods_image_left = 2130838461;
    public static final int im_other_goods_image_right = 2130838462;
    public static final int im_other_image_bk = 2130838463;
    public static final int im_other_image_horizontal_bk = 2130838464;
    public static final int im_other_image_vertical_bk = 2130838465;
    public static final int im_other_item_bg = 2130838466;
    public static final int im_other_item_bg_normal = 2130838467;
    public static final int im_other_item_bg_pressed = 2130838468;
    public static final int im_panel_voice_forward = 2130838469;
    public static final int im_pannel_bk = 2130838470;
    public static final int im_pannel_btn_voiceforward_normal = 2130838471;
    public static final int im_pannel_btn_voiceforward_pressed = 2130838472;
    /**
     * im_progress_loading_00 to _09 run consecutively, from 2130838473 to 2130838482, because
     * their zero-padded names sort in numeric order. That is a property of these names only; it
     * does not hold for the unpadded im_e series.
     */
    public static final int im_progress_loading_00 = 2130838473;
    public static final int im_progress_loading_01 = 2130838474;
    public static final int im_progress_loading_02 = 2130838475;
    public static final int im_progress_loading_03 = 2130838476;
    public static final int im_progress_loading_04 = 2130838477;
    public static final int im_progress_loading_05 = 2130838478;
    public static final int im_progress_loading_06 = 2130838479;
    public static final int im_progress_loading_07 = 2130838480;
    public static final int im_progress_loading_08 = 2130838481;
    public static final int im_progress_loading_09 = 2130838482;
    public static final int im_progressbar = 2130838483;
    public static final int im_quit_group_btn = 2130838484;
    public static final int im_rating_bar = 2130838485;
    public static final int im_search_clear_pic = 2130838486;
    public static final int im_search_edt_bar = 2130838487;
    public static final int im_search_edt_bk = 2130838488;
    public static final int im_send_goods = 2130838489;
    public static final int im_send_goods_item_bk = 2130838490;
    public static final int im_send_goods_item_bk_default = 2130838491;
    public static final int im_send_group_inv_btn = 2130838492;
    public static final int im_send_join_group_item_bk = 2130838493;
    public static final int im_send_like_goods = 2130838494;
    public static final int im_send_message_btn_bg = 2130838495;
    public static final int im_share_download = 2130838496;
    public static final int im_share_other = 2130838497;
    public static final int im_share_pengyouquan = 2130838498;
    public static final int im_share_weixin = 2130838499;
    public static final int im_share_xinlang = 2130838500;
    public static final int im_shoppingcart_btn = 2130838501;
    public static final int im_show_add_photo_btn = 2130838502;
    public static final int im_show_addphoto_btn = 2130838503;
    public static final int im_show_emo_btn = 2130838504;
    public static final int im_show_keyboard_btn = 2130838505;
    public static final int im_show_voice_btn = 2130838506;
    public static final int im_social_notify_dot = 2130838507;
    /**
     * im_sound_volume_01 to _07 are consecutive, from 2130838508 to 2130838514. Treat the run as
     * seven separate values; nothing here guarantees that a later regeneration keeps them
     * adjacent.
     */
    public static final int im_sound_volume_01 = 2130838508;
    public static final int im_sound_volume_02 = 2130838509;
    public static final int im_sound_volume_03 = 2130838510;
    public static final int im_sound_volume_04 = 2130838511;
    public static final int im_sound_volume_05 = 2130838512;
    public static final int im_sound_volume_06 = 2130838513;
    public static final int im_sound_volume_07 = 2130838514;
    public static final int im_sound_volume_cancel_bk = 2130838515;
    public static final int im_sound_volume_default_bk = 2130838516;
    public static final int im_sound_volume_short_tip_bk = 2130838517;
    public static final int im_speeker_tip_bg = 2130838518;
    public static final int im_switch_to_keyboard_btn = 2130838519;
    public static final int im_switch_to_keyboard_pressed_btn = 2130838520;
    public static final int im_take_camera_btn_bg = 2130838521;
    public static final int im_take_photo_btn_bg = 2130838522;
    public static final int im_text_while = 2130838523;
    public static final int im_to_all_message_image = 2130838524;
    public static final int im_unfan_ani_view = 2130838525;
    public static final int im_voice_btn_btn = 2130838526;
    public static final int im_voice_node_mine = 2130838527;
    /**
     * The three playing frames for the mine and other voice nodes are consecutive within each
     * side. The two sides differ by 4: for example, 2130838528 for mine and 2130838532 for other.
     */
    public static final int im_voice_node_mine_playing001 = 2130838528;
    public static final int im_voice_node_mine_playing002 = 2130838529;
    public static final int im_voice_node_mine_playing003 = 2130838530;
    public static final int im_voice_node_other = 2130838531;
    public static final int im_voice_node_other_playing001 = 2130838532;
    public static final int im_voice_node_other_playing002 = 2130838533;
    public static final int im_voice_node_other_playing003 = 2130838534;
    public static final int im_voice_play_mine = 2130838535;
    public static final int im_voice_play_other = 2130838536;
    public static final int im_voice_press_btn = 2130838537;
    public static final int in1977_map = 2130838576;
    public static final int indicator_autocrop = 2130838577;
    public static final int inkwell_map = 2130838580;
    public static final int label_tsj = 2130838591;
    public static final int layer_collection_like = 2130838593;
    public static final int layer_find = 2130838595;
    public static final int layer_float = 2130838596;
    public static final int layer_level_1 = 2130838597;
    public static final int layer_level_2 = 2130838598;
    public static final int layer_level_3 = 2130838599;
    public static final int layer_level_4 = 2130838600;
    public static final int layer_line_left = 2130838601;
    public static final int layer_line_right = 2130838602;
    public static final int layer_line_right3 = 2130838604;
    public static final int layer_mine = 2130838605;
    public static final int layer_share_add = 2130838607;
    public static final int layer_share_focus = 2130838608;
    public static final int layer_share_like = 2130838609;
    public static final int level_diamond = 2130838610;
    public static final int level_goldencrown = 2130838611;
    public static final int level_heart = 2130838612;
    public static final int level_silvercrown = 2130838613;
    /**
     * This is another of the high values from 2130839380 to 2130839385 that follow zoe
     * numerically. They are spread through the alphabetical list rather than grouped together.
     */
    public static final int light_gray = 2130839381;
    public static final int lightly_tag_bg_flipped = 2130838628;
    public static final int lightly_tag_bg_normal = 2130838629;
    public static final int lightly_tag_brand_icon = 2130838630;
    public static final int lightly_tag_people_icon = 2130838631;
    public static final int lightly_tag_scale_dot = 2130838632;
    public static final int lightly_tag_spread_dot = 2130838633;
    public static final int loading_red = 2130838641;
    public static final int loading_red_progressbar = 2130838642;
    public static final int location_msg = 2130838643;
    public static final int mg_loading = 2130838652;
    public static final int mine_favor_empty = 2130838685;
    public static final int mine_share_order_list_empty = 2130838692;
    public static final int mine_voucher_empty = 2130838694;
    public static final int mm_title_back = 2130838698;
    public static final int notification_template_icon_bg = 2130839382;
    public static final int num_picker_decr = 2130838707;
    public static final int num_picker_decrement = 2130838708;
    public static final int num_picker_decrement_dis = 2130838709;
    public static final int num_picker_decrement_s = 2130838710;
    public static final int num_picker_frame_left = 2130838711;
    public static final int num_picker_frame_mid = 2130838712;
    public static final int num_picker_frame_right = 2130838713;
    public static final int num_picker_incr = 2130838714;
    public static final int num_picker_increment = 2130838715;
    public static final int num_picker_increment_dis = 2130838716;
    public static final int num_picker_increment_s = 2130838717;
    public static final int orderlist_empty = 2130838725;
    public static final int overlay_map = 2130838726;
    public static final int pay_result_alert = 2130838778;
    public static final int paysdk_tsj_progress_drawable = 2130838803;
    public static final int pink_color = 2130838886;
    public static final int point_select = 2130838894;
    public static final int point_unselect = 2130838895;
    public static final int pop_cancel = 2130838897;
    public static final int pop_community_upgrade_close = 2130838898;
    public static final int pop_community_upgrade_show = 2130838899;
    public static final int pop_share_tab_bg = 2130838903;
    public static final int progress_tsj = 2130838908;
    public static final int red_circle = 2130838931;
    public static final int red_color = 2130838932;
    public static final int rise_map = 2130838938;
    public static final int rookiecam_mild = 2130838939;
    public static final int sdk_amaro_map = 2130838941;
    public static final int sdk_blackboard_1024 = 2130838942;
    public static final int sdk_brannan_blowout = 2130838943;
    public static final int seacher_empty = 2130838944;
    public static final int search_icon = 2130838946;
    public static final int search_icon_red = 2130838947;
    public static final int selector_crop_button = 2130838966;
    public static final int selector_indicator = 2130838977;
    public static final int selector_indicator_white_red = 2130838979;
    public static final int selector_red_button = 2130838984;
    public static final int selector_sku_button = 2130838997;
    public static final int selector_sku_tv = 2130838998;
    public static final int shap_lv_search_bg_white = 2130839074;
    public static final int shap_red_button_enable = 2130839082;
    public static final int shap_red_button_unselected = 2130839089;
    public static final int shap_red_button_white_unselected = 2130839091;
    public static final int shap_red_circle = 2130839092;
    /**
     * shap_share_lable_bg gets 2130839098 from the static block, while the surrounding shap_ and
     * shape_ fields are literals.
     */
    public static final int shap_share_lable_bg;
    public static final int shap_white_button_selected = 2130839113;
    public static final int shape_dashed_line = 2130839124;
    public static final int shape_search_et_bg = 2130839134;
    public static final int shape_toast_bg = 2130839144;
    public static final int shape_top_progressdialog = 2130839145;
    public static final int shape_toplist_bg = 2130839146;
    public static final int sharp_indicator_n = 2130839204;
    public static final int sharp_indicator_s_white = 2130839206;
    public static final int sharp_white_bg = 2130839208;
    public static final int sharp_white_bg_corner = 2130839209;
    public static final int sharp_white_bg_f5 = 2130839210;
    public static final int sierra_map = 2130839218;
    public static final int sierra_vignette = 2130839219;
    public static final int slidetab_bg_press = 2130839223;
    public static final int sticker_btn_hflip = 2130839234;
    public static final int toast_bg = 2130839297;
    public static final int toaster_color_shift = 2130839298;
    public static final int toaster_curves = 2130839299;
    public static final int toaster_metal = 2130839300;
    public static final int toaster_overlay_map_warm = 2130839301;
    public static final int toaster_soft_light = 2130839302;
    public static final int top_back_red = 2130839304;
    public static final int top_cart_red = 2130839306;
    public static final int top_share_red = 2130839310;
    public static final int transform_btn_bg = 2130839315;
    /**
     * transparent and transparent_f5, at 2130839383 and 2130839384, belong to the same high run as
     * dd and light_gray. They are numbered after zoe even though they appear before it in the
     * list.
     */
    public static final int transparent = 2130839383;
    public static final int transparent_f5 = 2130839384;
    public static final int travel = 2130839326;
    public static final int vignette_map = 2130839347;
    public static final int vpi__tab_indicator = 2130839366;
    public static final int vpi__tab_selected_focused_holo = 2130839367;
    public static final int vpi__tab_selected_holo = 2130839368;
    public static final int vpi__tab_selected_pressed_holo = 2130839369;
    public static final int vpi__tab_unselected_focused_holo = 2130839370;
    public static final int vpi__tab_unselected_holo = 2130839371;
    public static final int vpi__tab_unselected_pressed_holo = 2130839372;
    public static final int wheel_bg = 2130839373;
    public static final int wheel_val = 2130839374;
    /**
     * white is 2130839385, which is higher than white_circle just below it (2130839375).
     * Neighbouring names can carry IDs out of order.
     */
    public static final int white = 2130839385;
    /**
     * white_circle is 2130839375, lower than white above it. As elsewhere, the order of
     * declarations does not follow the order of the values.
     */
    public static final int white_circle = 2130839375;
    public static final int xpro_map = 2130839378;
    /**
     * zoe is last by name but not highest by value: 2130839379 sits below dd (2130839380) and the
     * rest of that run. To find the largest ID, compare the values rather than taking the final
     * field.
     */
    public static final int zoe = 2130839379;
}
