package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Ids ascend with the field names, from 2130968576 for abc_action_bar_title_item up to 2130969392
 * for view_zxing2, but with gaps. Never work out one layout id from a neighbour by adding an
 * offset; look each one up by name.
 */
public final class R$layout {
    /**
     * The abc_ entries take the first 25 ids with no gap, 2130968576 through 2130968600.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * Here the sequence jumps from 2130968600 to 2130968622, one of the gaps that rules out offset
     * arithmetic.
     */
    public static final int act_config_entry = 2130968622;
    public static final int act_h5debug_entry = 2130968625;
    /**
     * act_init is a blank final with no initializer. It holds 0 until the static block runs and
     * must be assigned there exactly once, or the class fails to compile.
     */
    public static final int act_init;
    /**
     * act_welcome is a constant, unlike its neighbours act_init and act_welcome_guice. Any class
     * compiled against it carries 2130968686 inline and keeps that number until it is itself
     * rebuilt.
     */
    public static final int act_welcome = 2130968686;
    /**
     * This is also a blank final. Its value, 2130968687, sits between act_welcome at 2130968686
     * and activity_baidumap at 2130968688, so name order and id order still agree.
     */
    public static final int act_welcome_guice;
    public static final int activity_baidumap = 2130968688;
    public static final int appconfig_act_main = 2130968703;
    public static final int autofill_suggestion_item = 2130968705;
    public static final int base_ly_act = 2130968707;
    public static final int base_title = 2130968708;
    public static final int cell_appconfig = 2130968717;
    public static final int cell_buyer_shop_baby = 2130968734;
    public static final int cell_footview = 2130968764;
    public static final int cell_livedetail_brands_lables = 2130968793;
    public static final int cell_page_tipview = 2130968819;
    public static final int cell_page_tipview_new = 2130968820;
    public static final int cell_sharelist_collection_item = 2130968843;
    public static final int cell_sharelist_collection_unit = 2130968844;
    public static final int cell_tipview = 2130968867;
    public static final int cell_top_images = 2130968868;
    public static final int checkbox_sku = 2130968884;
    public static final int color_picker_advanced_component = 2130968885;
    public static final int color_picker_dialog_content = 2130968886;
    public static final int color_picker_dialog_title = 2130968887;
    public static final int commom_back_btn = 2130968888;
    public static final int cropimage = 2130968889;
    public static final int date_time_picker_dialog = 2130968890;
    public static final int date_time_suggestion = 2130968891;
    public static final int detail_goods_presale_rule_item_ly = 2130968892;
    public static final int detail_goods_presale_rule_layout = 2130968893;
    public static final int dropdown_item = 2130968902;
    public static final int dynamic_empty_view = 2130968903;
    public static final int fan_pop_view = 2130968907;
    public static final int getui_notification = 2130968940;
    public static final int home_header_divider = 2130968989;
    /**
     * The im_ entries run without a gap from 2130968991 to 2130969089, 99 ids in all.
     */
    public static final int im_activity_all_message_image = 2130968991;
    public static final int im_activity_base = 2130968992;
    public static final int im_activity_group_goods_waterfall = 2130968993;
    public static final int im_activity_image_grid = 2130968994;
    public static final int im_activity_message = 2130968995;
    public static final int im_activity_message_bottom_bar = 2130968996;
    public static final int im_activity_message_bottom_edit = 2130968997;
    public static final int im_activity_message_bottom_more = 2130968998;
    public static final int im_activity_message_images_preview = 2130968999;
    public static final int im_activity_message_main = 2130969000;
    public static final int im_activity_my_release_like = 2130969001;
    public static final int im_activity_pick_photo = 2130969002;
    public static final int im_activity_preview = 2130969003;
    public static final int im_activity_preview_text = 2130969004;
    public static final int im_all_message_image_gridview = 2130969005;
    public static final int im_allgroup_item_layout = 2130969006;
    public static final int im_contact_menu_popup = 2130969007;
    public static final int im_contact_notice_divide_item_view = 2130969008;
    public static final int im_contact_notice_item_view = 2130969009;
    public static final int im_create_group_activity_layout = 2130969010;
    public static final int im_drop_down_list_footer = 2130969011;
    public static final int im_drop_down_list_header = 2130969012;
    public static final int im_emoji_cell = 2130969013;
    public static final int im_emoji_layout = 2130969014;
    public static final int im_fan_pop_view = 2130969015;
    public static final int im_fragment_message_image = 2130969016;
    public static final int im_group_tag_item_layout = 2130969017;
    public static final int im_item_add_group_member = 2130969018;
    public static final int im_item_add_group_member_expandview = 2130969019;
    public static final int im_item_add_group_member_more = 2130969020;
    public static final int im_item_contact_common = 2130969021;
    public static final int im_item_contact_group = 2130969022;
    public static final int im_item_contact_menu = 2130969023;
    public static final int im_item_contact_shop = 2130969024;
    public static final int im_item_contact_user = 2130969025;
    public static final int im_item_group_goods_waterfall = 2130969026;
    public static final int im_item_group_grid = 2130969027;
    public static final int im_item_group_new_member = 2130969028;
    public static final int im_item_image_grid = 2130969029;
    public static final int im_item_image_pick = 2130969030;
    public static final int im_item_manage_group = 2130969031;
    public static final int im_item_release_like_goods = 2130969032;
    public static final int im_item_release_like_picture = 2130969033;
    public static final int im_item_send_goods = 2130969034;
    public static final int im_item_send_join_group = 2130969035;
    public static final int im_item_share_contact_common = 2130969036;
    public static final int im_item_share_contact_group = 2130969037;
    public static final int im_message_conpon_prompt_tip_item = 2130969038;
    public static final int im_message_coupon_dialog_view = 2130969039;
    public static final int im_message_image_act_layout = 2130969040;
    public static final int im_message_image_cell = 2130969041;
    public static final int im_message_item_csprompt = 2130969042;
    public static final int im_message_item_cstransferprompt = 2130969043;
    public static final int im_message_item_duoduo_sec = 2130969044;
    public static final int im_message_item_evaluation = 2130969045;
    public static final int im_message_item_forbidden_user_tips = 2130969046;
    public static final int im_message_item_group_change_tips = 2130969047;
    public static final int im_message_item_order_sec = 2130969048;
    public static final int im_message_item_order_sec_refund = 2130969049;
    public static final int im_message_item_refund_sensitive = 2130969050;
    public static final int im_message_item_remind_payment = 2130969051;
    public static final int im_message_item_sensitive = 2130969052;
    public static final int im_message_item_title_time = 2130969053;
    public static final int im_message_loading_view = 2130969054;
    public static final int im_message_setting_forbid_dialog_layout = 2130969055;
    public static final int im_messsage_setting_order_list_item = 2130969056;
    public static final int im_mg_dialog = 2130969057;
    /**
     * The im_mine_ and im_other_ items pair up by name, but im_other_ has three more names.
     * Matching ids differ by 10 as far as location (2130969066 and 2130969076), while the text
     * items, 2130969067 and 2130969080, differ by 13. No fixed offset converts one side to the
     * other.
     */
    public static final int im_mine_audio_message_item = 2130969058;
    public static final int im_mine_discount_coupon_message_item = 2130969059;
    public static final int im_mine_emotion_gif_message_item = 2130969060;
    public static final int im_mine_emotion_image_message_item = 2130969061;
    public static final int im_mine_goods_detail_message_item = 2130969062;
    public static final int im_mine_hxgoods_detail_message_item = 2130969063;
    public static final int im_mine_image_message_item = 2130969064;
    public static final int im_mine_join_group_item = 2130969065;
    public static final int im_mine_location_message_item = 2130969066;
    public static final int im_mine_text_message_item = 2130969067;
    public static final int im_other_audio_message_item = 2130969068;
    public static final int im_other_discount_coupon_message_item = 2130969069;
    public static final int im_other_emotion_gif_message_item = 2130969070;
    public static final int im_other_emotion_image_message_item = 2130969071;
    public static final int im_other_goods_detail_message_item = 2130969072;
    public static final int im_other_hxgoods_detail_message_item = 2130969073;
    public static final int im_other_image_message_item = 2130969074;
    public static final int im_other_join_group_item = 2130969075;
    public static final int im_other_location_message_item = 2130969076;
    /**
     * new_goods, order and refund_rights have no im_mine_ counterpart.
     */
    public static final int im_other_new_goods_message_item = 2130969077;
    public static final int im_other_order_message_item = 2130969078;
    public static final int im_other_refund_rights_message_item = 2130969079;
    public static final int im_other_text_message_item = 2130969080;
    public static final int im_popup_list = 2130969081;
    public static final int im_progress = 2130969082;
    public static final int im_progress_dialog = 2130969083;
    public static final int im_progress_ly = 2130969084;
    public static final int im_shortcut_send_image = 2130969085;
    public static final int im_sound_volume_dialog = 2130969086;
    public static final int im_speeker_layout = 2130969087;
    public static final int im_view_buyer_time_tip = 2130969088;
    public static final int im_view_dialog_base = 2130969089;
    public static final int image_details_flipper = 2130969091;
    public static final int increment_popup_dialog = 2130969094;
    public static final int item_share_content_stock = 2130969120;
    public static final int item_share_order_content = 2130969125;
    public static final int item_share_order_content_comment = 2130969126;
    public static final int item_share_order_user_info = 2130969127;
    public static final int item_tab_indicator = 2130969135;
    public static final int layer_collection_like = 2130969140;
    public static final int layer_find = 2130969141;
    public static final int layer_mine_fragment = 2130969142;
    public static final int layer_share_add = 2130969143;
    public static final int layer_share_focus = 2130969144;
    public static final int layer_share_like = 2130969145;
    public static final int like_view = 2130969158;
    public static final int list_tab_pop_view = 2130969159;
    public static final int main = 2130969162;
    /**
     * The mg_ share layouts are contiguous, 2130969164 through 2130969174, with
     * mg_user_share_model_new directly after mg_user_share_model.
     */
    public static final int mg_constellation_share_model = 2130969164;
    public static final int mg_detail_share_model = 2130969165;
    public static final int mg_food_share_model = 2130969166;
    public static final int mg_goods_share_model = 2130969167;
    public static final int mg_lifestyle_detail_share_model = 2130969168;
    public static final int mg_memorial_day_share_model = 2130969169;
    public static final int mg_punch_card_share_model = 2130969170;
    public static final int mg_share_layout = 2130969171;
    public static final int mg_shop_share_model = 2130969172;
    public static final int mg_user_share_model = 2130969173;
    public static final int mg_user_share_model_new = 2130969174;
    public static final int multi_field_time_picker_dialog = 2130969215;
    public static final int newtoast = 2130969218;
    /**
     * The notification_ layouts from notification_inc to notification_template_part_time are
     * contiguous, 2130969222 through 2130969230.
     */
    public static final int notification_inc = 2130969222;
    public static final int notification_media_action = 2130969223;
    public static final int notification_media_cancel_action = 2130969224;
    public static final int notification_template_big_media = 2130969225;
    public static final int notification_template_big_media_narrow = 2130969226;
    public static final int notification_template_lines = 2130969227;
    public static final int notification_template_media = 2130969228;
    public static final int notification_template_part_chronometer = 2130969229;
    public static final int notification_template_part_time = 2130969230;
    public static final int num_picker_layout = 2130969231;
    public static final int pop_chat_message = 2130969289;
    public static final int pop_community_upgrade = 2130969290;
    public static final int progress_ly = 2130969293;
    public static final int push_image_custom_notification = 2130969294;
    public static final int push_operations_custom_notification = 2130969295;
    public static final int push_system_custom_notification = 2130969296;
    /**
     * The three select_dialog_ layouts are consecutive, 2130969305 to 2130969307.
     */
    public static final int select_dialog_item_material = 2130969305;
    public static final int select_dialog_multichoice_material = 2130969306;
    public static final int select_dialog_singlechoice_material = 2130969307;
    public static final int share_lables = 2130969308;
    public static final int share_note_model = 2130969309;
    public static final int support_simple_spinner_dropdown_item = 2130969315;
    public static final int two_field_date_picker = 2130969331;
    public static final int video_mgu_layout = 2130969332;
    public static final int video_vv = 2130969333;
    public static final int view_autoscroll_banner = 2130969334;
    /**
     * After view_autoscroll_banner at 2130969334, the next entry is 2130969340, another gap.
     */
    public static final int view_comment_send = 2130969340;
    public static final int view_delete_et = 2130969343;
    public static final int view_dialog = 2130969344;
    public static final int view_follow = 2130969347;
    public static final int view_photoview_flipper = 2130969356;
    public static final int view_progress = 2130969357;
    public static final int view_ratingbar_level = 2130969358;
    public static final int view_search_topbar = 2130969359;
    public static final int view_topbar = 2130969387;
    public static final int view_zx_shareorder = 2130969391;
    public static final int view_zxing2 = 2130969392;

    // Assigned here rather than inline so the values are not compile-time constants.
    static {
        // These two fields are read at run time, so a changed value here reaches callers without
        // recompiling them. In exchange, neither can serve as a switch case label or an annotation
        // value.
        act_init = 2130968631;
        // Java runs this block during class initialization, which completes before another class
        // can read either field, so those readers never see the default 0.
        act_welcome_guice = 2130968687;
    }

    /**
     * The ids are static, so no instance is needed to read them. The constructor's only work is to
     * carry the class reference below.
     */
    public R$layout() {
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            // Keep this class literal even though the local is never read. If BreakPreverified
            // cannot be loaded, catch Throwable swallows the resulting error, so construction does
            // not fail on it.
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
