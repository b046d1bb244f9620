package com.brivazo.transform.common;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource ids, type byte 0x04. 2130968576 is 0x7F040000, entry 0, and view_topbar at
 * 2130969387 is entry 811 = 0x32B. Each id names a whole XML tree, passed to inflation or
 * setContentView, not a single view; view ids are in R$id.
 */
public final class R$layout {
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
     * Entries jump from 24 to 188 here (2130968764 - 2130968576 = 188). Layout ids are not
     * contiguous, so never derive one from a neighbour.
     */
    public static final int cell_footview = 2130968764;
    public static final int cell_page_tipview_new = 2130968820;
    public static final int cell_tipview = 2130968867;
    public static final int cropimage = 2130968889;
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

    /**
     * Instances hold no state; callers only use the static constants.
     */
    public R$layout() {
        // Referencing the hotpatch marker class keeps this class from being pre-verified.
        try {
            // c is never read; any Throwable raised here is discarded, so construction always
            // completes.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
