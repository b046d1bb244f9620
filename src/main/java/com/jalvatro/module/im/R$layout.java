package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource ids for this module, listed in name order. Each value is a packed Android
 * resource id. For example, 2130968576 is 0x7F040000, and each next layout is one higher, so
 * abc_simple_dropdown_hint at 0x7F040018 is 2130968600. If a value differs from the app's resource
 * table, the wrong layout is inflated or the lookup fails with Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * A field with an inline value is a compile-time constant. javac copies the number into every
     * class that reads it, so changing it here has no effect on those classes until they are
     * rebuilt.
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
     * This is a blank final with no initializer. It gets its value only in the static block below,
     * so callers read it from this class at run time instead of embedding the number. Many ids in
     * this list follow the same pattern, and each one needs a matching assignment there.
     */
    public static final int activity_baidumap;
    /**
     * Ids need not be contiguous. 2130968600 is followed by 2130968688 and then 2130968764. Each
     * value only has to equal that layout's id in the resource table.
     */
    public static final int cell_footview = 2130968764;
    public static final int cell_page_tipview_new = 2130968820;
    public static final int cell_tipview = 2130968867;
    public static final int commom_back_btn = 2130968888;
    public static final int cropimage = 2130968889;
    public static final int im_activity_all_message_image = 2130968991;
    public static final int im_activity_base = 2130968992;
    public static final int im_activity_group_goods_waterfall = 2130968993;
    public static final int im_activity_image_grid;
    public static final int im_activity_message;
    public static final int im_activity_message_bottom_bar;
    public static final int im_activity_message_bottom_edit = 2130968997;
    public static final int im_activity_message_bottom_more;
    public static final int im_activity_message_images_preview;
    public static final int im_activity_message_main = 2130969000;
    public static final int im_activity_my_release_like = 2130969001;
    public static final int im_activity_pick_photo;
    public static final int im_activity_preview;
    public static final int im_activity_preview_text;
    public static final int im_all_message_image_gridview = 2130969005;
    public static final int im_allgroup_item_layout = 2130969006;
    public static final int im_contact_menu_popup = 2130969007;
    public static final int im_contact_notice_divide_item_view = 2130969008;
    public static final int im_contact_notice_item_view = 2130969009;
    public static final int im_create_group_activity_layout = 2130969010;
    public static final int im_drop_down_list_footer = 2130969011;
    public static final int im_drop_down_list_header = 2130969012;
    public static final int im_emoji_cell;
    public static final int im_emoji_layout;
    public static final int im_fan_pop_view = 2130969015;
    public static final int im_fragment_message_image;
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
    public static final int im_item_image_grid;
    public static final int im_item_image_pick;
    public static final int im_item_manage_group = 2130969031;
    public static final int im_item_release_like_goods = 2130969032;
    public static final int im_item_release_like_picture = 2130969033;
    public static final int im_item_send_goods = 2130969034;
    public static final int im_item_send_join_group = 2130969035;
    public static final int im_item_share_contact_common = 2130969036;
    public static final int im_item_share_contact_group = 2130969037;
    public static final int im_message_conpon_prompt_tip_item = 2130969038;
    public static final int im_message_coupon_dialog_view = 2130969039;
    public static final int im_message_image_act_layout;
    public static final int im_message_image_cell = 2130969041;
    public static final int im_message_item_csprompt;
    public static final int im_message_item_cstransferprompt;
    public static final int im_message_item_duoduo_sec = 2130969044;
    public static final int im_message_item_evaluation;
    public static final int im_message_item_forbidden_user_tips;
    public static final int im_message_item_group_change_tips = 2130969047;
    public static final int im_message_item_order_sec = 2130969048;
    public static final int im_message_item_order_sec_refund = 2130969049;
    public static final int im_message_item_refund_sensitive = 2130969050;
    public static final int im_message_item_remind_payment = 2130969051;
    public static final int im_message_item_sensitive;
    public static final int im_message_item_title_time;
    public static final int im_message_loading_view;
    public static final int im_message_setting_forbid_dialog_layout = 2130969055;
    public static final int im_messsage_setting_order_list_item = 2130969056;
    public static final int im_mg_dialog;
    public static final int im_mine_audio_message_item;
    public static final int im_mine_discount_coupon_message_item = 2130969059;
    public static final int im_mine_emotion_gif_message_item;
    public static final int im_mine_emotion_image_message_item;
    public static final int im_mine_goods_detail_message_item = 2130969062;
    public static final int im_mine_hxgoods_detail_message_item;
    public static final int im_mine_image_message_item;
    public static final int im_mine_join_group_item = 2130969065;
    public static final int im_mine_location_message_item;
    public static final int im_mine_text_message_item;
    public static final int im_other_audio_message_item;
    public static final int im_other_discount_coupon_message_item = 2130969069;
    public static final int im_other_emotion_gif_message_item;
    public static final int im_other_emotion_image_message_item;
    public static final int im_other_goods_detail_message_item = 2130969072;
    public static final int im_other_hxgoods_detail_message_item;
    public static final int im_other_image_message_item;
    public static final int im_other_join_group_item = 2130969075;
    public static final int im_other_location_message_item;
    public static final int im_other_new_goods_message_item = 2130969077;
    public static final int im_other_order_message_item = 2130969078;
    public static final int im_other_refund_rights_message_item = 2130969079;
    public static final int im_other_text_message_item;
    public static final int im_popup_list;
    public static final int im_progress;
    public static final int im_progress_dialog;
    public static final int im_progress_ly = 2130969084;
    public static final int im_shortcut_send_image;
    public static final int im_sound_volume_dialog;
    public static final int im_speeker_layout = 2130969087;
    public static final int im_view_buyer_time_tip;
    public static final int im_view_dialog_base;
    public static final int item_tab_indicator = 2130969135;
    public static final int like_view = 2130969158;
    public static final int list_tab_pop_view = 2130969159;
    public static final int main = 2130969162;
    public static final int newtoast = 2130969218;
    public static final int notification_media_action = 2130969223;
    public static final int notification_media_cancel_action = 2130969224;
    public static final int notification_template_big_media = 2130969225;
    public static final int notification_template_big_media_narrow = 2130969226;
    public static final int notification_template_lines = 2130969227;
    public static final int notification_template_media = 2130969228;
    public static final int notification_template_part_chronometer = 2130969229;
    public static final int notification_template_part_time = 2130969230;
    public static final int num_picker_layout = 2130969231;
    public static final int pop_chat_message;
    public static final int push_image_custom_notification = 2130969294;
    public static final int push_operations_custom_notification = 2130969295;
    public static final int push_system_custom_notification = 2130969296;
    public static final int select_dialog_item_material = 2130969305;
    public static final int select_dialog_multichoice_material = 2130969306;
    public static final int select_dialog_singlechoice_material = 2130969307;
    public static final int support_simple_spinner_dropdown_item = 2130969315;
    public static final int view_autoscroll_banner = 2130969334;
    public static final int view_comment_send = 2130969340;
    public static final int view_delete_et = 2130969343;
    public static final int view_dialog = 2130969344;
    public static final int view_photoview_flipper = 2130969356;
    public static final int view_progress = 2130969357;
    public static final int view_search_topbar = 2130969359;
    public static final int view_topbar = 2130969387;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // This runs once, when the class is first initialized and before any of these fields can
        // be read. Java requires every blank final above to be assigned exactly once here.
        // Dropping an assignment or assigning a field twice fails compilation.
        activity_baidumap = 2130968688;
        im_activity_image_grid = 2130968994;
        im_activity_message = 2130968995;
        im_activity_message_bottom_bar = 2130968996;
        im_activity_message_bottom_more = 2130968998;
        im_activity_message_images_preview = 2130968999;
        im_activity_pick_photo = 2130969002;
        im_activity_preview = 2130969003;
        im_activity_preview_text = 2130969004;
        im_emoji_cell = 2130969013;
        im_emoji_layout = 2130969014;
        im_fragment_message_image = 2130969016;
        im_item_image_grid = 2130969029;
        im_item_image_pick = 2130969030;
        im_message_image_act_layout = 2130969040;
        im_message_item_csprompt = 2130969042;
        im_message_item_cstransferprompt = 2130969043;
        im_message_item_evaluation = 2130969045;
        im_message_item_forbidden_user_tips = 2130969046;
        im_message_item_sensitive = 2130969052;
        im_message_item_title_time = 2130969053;
        im_message_loading_view = 2130969054;
        im_mg_dialog = 2130969057;
        im_mine_audio_message_item = 2130969058;
        im_mine_emotion_gif_message_item = 2130969060;
        im_mine_emotion_image_message_item = 2130969061;
        im_mine_hxgoods_detail_message_item = 2130969063;
        im_mine_image_message_item = 2130969064;
        im_mine_location_message_item = 2130969066;
        im_mine_text_message_item = 2130969067;
        im_other_audio_message_item = 2130969068;
        im_other_emotion_gif_message_item = 2130969070;
        im_other_emotion_image_message_item = 2130969071;
        im_other_hxgoods_detail_message_item = 2130969073;
        im_other_image_message_item = 2130969074;
        im_other_location_message_item = 2130969076;
        im_other_text_message_item = 2130969080;
        im_popup_list = 2130969081;
        im_progress = 2130969082;
        im_progress_dialog = 2130969083;
        im_shortcut_send_image = 2130969085;
        im_sound_volume_dialog = 2130969086;
        im_view_buyer_time_tip = 2130969088;
        im_view_dialog_base = 2130969089;
        pop_chat_message = 2130969289;
    }

    public R$layout() {
        // Referencing BreakPreverified keeps this class from being pre-verified
        try {
            // The local variable is never read; only the class literal matters. The empty catch
            // swallows any Throwable, such as a failed load of BreakPreverified, so constructing
            // this class does not throw from this line.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
