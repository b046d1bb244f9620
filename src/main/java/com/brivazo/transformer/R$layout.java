package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource IDs in Android's packed form 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. Every value in this class has package 0x7F and type 0x04. The class holds
 * only static fields, and creating an instance leaves them unchanged.
 */
public final class R$layout {
    /**
     * 2130968576 is 0x7F040000, entry index 0. Each ID below is this base plus its index, e.g.
     * abc_simple_dropdown_hint is 2130968600, index 24. IDs rise in the alphabetical order of the
     * names, but they are not contiguous, so never derive one ID from a neighbour by adding an
     * offset.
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
     * From here on, fields without an initializer get their value in the static block. They are
     * not constant expressions, so they cannot be used as switch case labels or annotation values.
     * A changed value reaches callers without rebuilding them. A field that has an initializer is
     * copied into each caller at compile time, so a new value for it only appears in callers that
     * are built again.
     */
    public static final int act_buyer_shop;
    public static final int act_lable_search;
    public static final int act_share_add;
    public static final int act_shareadd_stock_select_list;
    public static final int act_trade_comment;
    /**
     * Both kinds of field share one sorted sequence. act_trade_comment (2130968681, set in the
     * static block) falls between abc_simple_dropdown_hint (2130968600) and activity_baidumap
     * (2130968688). A new entry of either kind must keep its ID unique across both kinds, or two
     * names would resolve to the same layout.
     */
    public static final int activity_baidumap = 2130968688;
    public static final int activity_group_member_item = 2130968689;
    public static final int activity_image_crop;
    public static final int activity_image_crop_forweb = 2130968691;
    public static final int activity_image_edit;
    public static final int activity_image_edit_tag = 2130968693;
    public static final int activity_image_paint;
    public static final int activity_image_picker = 2130968695;
    public static final int activity_image_preview = 2130968696;
    public static final int activity_input_picker = 2130968697;
    /**
     * 2130968699 is index 123. Index 122 (2130968698) has no field in this class, which is why
     * gaps like this appear throughout the table.
     */
    public static final int activity_sticker_picker = 2130968699;
    public static final int album_list = 2130968700;
    public static final int album_list_item = 2130968701;
    public static final int big_eye_popup_layout = 2130968709;
    public static final int cell_buyer_shop_baby = 2130968734;
    public static final int cell_footview = 2130968764;
    public static final int cell_lable_item;
    public static final int cell_livedetail_brands_lables = 2130968793;
    public static final int cell_page_tipview = 2130968819;
    public static final int cell_page_tipview_new = 2130968820;
    public static final int cell_shareadd_stock_select_item;
    public static final int cell_sharelist_collection_item = 2130968843;
    public static final int cell_sharelist_collection_unit = 2130968844;
    public static final int cell_tipview = 2130968867;
    public static final int cell_top_images = 2130968868;
    public static final int checkbox_sku = 2130968884;
    public static final int commom_back_btn = 2130968888;
    public static final int cropimage = 2130968889;
    public static final int edit_manner_cell;
    public static final int frag_mine_shop;
    public static final int fragment_image_crop;
    public static final int fragment_image_crop_top_bar;
    public static final int fragment_image_poster = 2130968920;
    public static final int fragment_shareadd_stock_select_list;
    public static final int fragment_sticker_picker = 2130968933;
    public static final int grid_item_camera = 2130968941;
    public static final int grid_item_image = 2130968942;
    public static final int header_buyer_shop_baby;
    public static final int home_header_divider = 2130968989;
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
    public static final int image_edit_bottom_bar = 2130969092;
    public static final int input_picker_child_item = 2130969097;
    public static final int input_picker_group_item = 2130969098;
    public static final int item_published_grida;
    public static final int item_share_content_stock = 2130969120;
    public static final int item_share_order_content = 2130969125;
    public static final int item_share_order_content_comment = 2130969126;
    public static final int item_share_order_user_info = 2130969127;
    public static final int item_shareadd_stock;
    public static final int item_sticker_immediately_use = 2130969129;
    public static final int item_tab_indicator = 2130969135;
    public static final int lable_search_topbar;
    public static final int layer_collection_like = 2130969140;
    public static final int layer_find = 2130969141;
    public static final int layer_mine_fragment = 2130969142;
    public static final int layer_share_add = 2130969143;
    public static final int layer_share_focus = 2130969144;
    public static final int layer_share_like = 2130969145;
    public static final int layout_camera_poster_item = 2130969147;
    public static final int layout_poster_item = 2130969148;
    public static final int life_transform_sticker_shop_header = 2130969149;
    public static final int life_transformer_sticker_category_item = 2130969150;
    public static final int life_transformer_sticker_content_title_category_type = 2130969151;
    public static final int life_transformer_sticker_content_title_type0 = 2130969152;
    public static final int life_transformer_sticker_shop = 2130969153;
    public static final int life_transformer_sticker_shop_content_cell = 2130969154;
    public static final int life_transformer_sticker_shop_content_dummy = 2130969155;
    public static final int life_transformer_sticker_shop_drawer = 2130969156;
    public static final int life_transformer_sticker_subcategory_item = 2130969157;
    public static final int like_view = 2130969158;
    public static final int list_tab_pop_view = 2130969159;
    public static final int main = 2130969162;
    public static final int meirong_view_layout = 2130969163;
    public static final int newtoast = 2130969218;
    public static final int normal_filter_popup;
    public static final int notification_media_action = 2130969223;
    public static final int notification_media_cancel_action = 2130969224;
    public static final int notification_template_big_media = 2130969225;
    public static final int notification_template_big_media_narrow = 2130969226;
    public static final int notification_template_lines = 2130969227;
    public static final int notification_template_media = 2130969228;
    public static final int notification_template_part_chronometer = 2130969229;
    public static final int notification_template_part_time = 2130969230;
    public static final int num_picker_layout = 2130969231;
    public static final int painter_selector_item;
    public static final int painter_size_selector;
    public static final int people_item = 2130969261;
    public static final int people_latest_contact_header = 2130969262;
    public static final int people_latest_history_header = 2130969263;
    public static final int people_latest_recommended_header = 2130969264;
    public static final int picker_activity_album_choice = 2130969265;
    public static final int picker_activity_camera = 2130969266;
    public static final int picker_big_image_preview = 2130969267;
    public static final int picker_fragment_camera = 2130969268;
    public static final int picker_grid_item_camera = 2130969269;
    public static final int picker_grid_item_image = 2130969270;
    public static final int picker_guide_view = 2130969271;
    public static final int picker_id_fragment_camera = 2130969273;
    public static final int picker_item_album_choice = 2130969274;
    public static final int picker_layout_camerbooster = 2130969275;
    public static final int picker_layout_focus_view = 2130969276;
    public static final int picker_main_base_act = 2130969277;
    public static final int picker_pager_item_view = 2130969278;
    public static final int picker_title_view = 2130969279;
    public static final int pop_add_lable;
    public static final int pop_chat_message = 2130969289;
    public static final int pop_community_upgrade = 2130969290;
    public static final int push_image_custom_notification = 2130969294;
    public static final int push_operations_custom_notification = 2130969295;
    public static final int push_system_custom_notification = 2130969296;
    public static final int remove_pox_popup_layout;
    public static final int search_description_tag_header = 2130969298;
    public static final int search_description_tag_hot_header = 2130969299;
    public static final int search_description_tag_item = 2130969300;
    public static final int search_hot_description_tag_item = 2130969302;
    public static final int search_people_tag = 2130969303;
    public static final int search_people_tag_empty = 2130969304;
    public static final int select_dialog_item_material = 2130969305;
    public static final int select_dialog_multichoice_material = 2130969306;
    public static final int select_dialog_singlechoice_material = 2130969307;
    public static final int share_lables = 2130969308;
    public static final int support_simple_spinner_dropdown_item = 2130969315;
    public static final int thin_face_popup_layout = 2130969324;
    public static final int view_autoscroll_banner = 2130969334;
    public static final int view_brand_search = 2130969336;
    public static final int view_brand_tag_header = 2130969337;
    public static final int view_buy_record;
    public static final int view_comment_send = 2130969340;
    public static final int view_crop_bottom = 2130969342;
    public static final int view_delete_et = 2130969343;
    public static final int view_dialog = 2130969344;
    public static final int view_filter_popup;
    public static final int view_filter_popup_cell;
    public static final int view_follow = 2130969347;
    public static final int view_image_crop_tool_bar = 2130969348;
    public static final int view_image_edit_bottom_bar;
    public static final int view_image_picker_notice = 2130969350;
    public static final int view_lable_choose;
    public static final int view_lable_text;
    public static final int view_lightlytag_picker = 2130969353;
    public static final int view_meiyan_back;
    public static final int view_photoview_flipper = 2130969356;
    public static final int view_progress = 2130969357;
    public static final int view_ratingbar_level = 2130969358;
    public static final int view_search_topbar = 2130969359;
    public static final int view_spirit_operation_popup;
    public static final int view_sticker_banner_item = 2130969363;
    public static final int view_sticker_banner_viewpager_item = 2130969364;
    public static final int view_sticker_banner_viewpager_point = 2130969365;
    public static final int view_sticker_immediately_use = 2130969366;
    public static final int view_sticker_loop_play = 2130969367;
    public static final int view_sticker_more_popup = 2130969368;
    public static final int view_sticker_picker_category_cell = 2130969369;
    public static final int view_sticker_picker_cell_content = 2130969370;
    public static final int view_sticker_picker_cell_title_type0 = 2130969371;
    public static final int view_sticker_picker_cell_title_type1 = 2130969372;
    public static final int view_sticker_popup;
    public static final int view_sticker_popup_cell;
    public static final int view_sticker_popup_cell_all = 2130969375;
    public static final int view_sticker_popup_cell_lateststickers = 2130969376;
    public static final int view_sticker_popup_cell_stickers = 2130969377;
    public static final int view_tag_click_dot;
    public static final int view_tag_popup;
    public static final int view_tag_tutorial;
    public static final int view_text_sticker_edit;
    public static final int view_thumbnail_item;
    public static final int view_thumbnail_item_add;
    public static final int view_topbar = 2130969387;
    public static final int view_transformer_topbar = 2130969388;
    public static final int view_transformer_topbar_edit = 2130969389;
    public static final int view_zx_shareorder = 2130969391;
    public static final int view_zxing2 = 2130969392;
    /**
     * This is the highest layout ID here: 2130969394 is 0x7F040332, index 818. The entry index has
     * only 16 bits, so it must stay below 0x10000. A larger index would carry into the type byte
     * and produce an ID of another resource type.
     */
    public static final int virtual_background_layout;

    // Assigned here rather than at declaration so they are not inlined as compile-time constants.
    static {
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class does not compile. The block runs once, when the class is initialized, before other
        // classes can read these fields. Example: 2130968613 is 0x7F040025, index 37.
        act_buyer_shop = 2130968613;
        act_lable_search = 2130968632;
        act_share_add = 2130968651;
        act_shareadd_stock_select_list = 2130968658;
        act_trade_comment = 2130968681;
        activity_image_crop = 2130968690;
        activity_image_edit = 2130968692;
        activity_image_paint = 2130968694;
        cell_lable_item = 2130968780;
        cell_shareadd_stock_select_item = 2130968842;
        edit_manner_cell = 2130968904;
        frag_mine_shop = 2130968912;
        fragment_image_crop = 2130968918;
        fragment_image_crop_top_bar = 2130968919;
        fragment_shareadd_stock_select_list = 2130968930;
        header_buyer_shop_baby = 2130968947;
        item_published_grida = 2130969119;
        item_shareadd_stock = 2130969128;
        lable_search_topbar = 2130969139;
        normal_filter_popup = 2130969220;
        painter_selector_item = 2130969235;
        painter_size_selector = 2130969236;
        pop_add_lable = 2130969286;
        remove_pox_popup_layout = 2130969297;
        view_buy_record = 2130969338;
        view_filter_popup = 2130969345;
        view_filter_popup_cell = 2130969346;
        view_image_edit_bottom_bar = 2130969349;
        view_lable_choose = 2130969351;
        view_lable_text = 2130969352;
        view_meiyan_back = 2130969355;
        view_spirit_operation_popup = 2130969362;
        view_sticker_popup = 2130969373;
        view_sticker_popup_cell = 2130969374;
        view_tag_click_dot = 2130969381;
        view_tag_popup = 2130969382;
        view_tag_tutorial = 2130969383;
        view_text_sticker_edit = 2130969384;
        view_thumbnail_item = 2130969385;
        view_thumbnail_item_add = 2130969386;
        virtual_background_layout = 2130969394;
    }

    /**
     * The constructor only names BreakPreverified through its class literal and stores the result
     * in a local that nothing reads. Any Throwable raised while resolving that class, such as
     * NoClassDefFoundError when it cannot be loaded, is caught and dropped. So construction does
     * not fail because of it.
     */
    public R$layout() {
        try {
            // This class literal is the only reference from this class to com.brivazo.hotpatch.
            // Deleting the line removes that reference from the bytecode, even though the value is
            // never used.
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }
}
