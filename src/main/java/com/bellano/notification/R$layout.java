package com.bellano.notification;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout resource ids, type byte 0x04: 2130968576 is 0x7F040000, the first entry. Values must
 * match the packaged resource table.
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
     * The notification layouts start at entry 0x0287 (2130969223 minus 2130968576 is 647).
     */
    public static final int notification_media_action = 2130969223;
    public static final int notification_media_cancel_action = 2130969224;
    public static final int notification_template_big_media = 2130969225;
    public static final int notification_template_big_media_narrow = 2130969226;
    public static final int notification_template_lines = 2130969227;
    public static final int notification_template_media = 2130969228;
    public static final int notification_template_part_chronometer = 2130969229;
    public static final int notification_template_part_time = 2130969230;
    /**
     * Assigned in the static block, so it is not a compile-time constant. Callers read it at run
     * time rather than inlining it, and it cannot be a switch case label.
     */
    public static final int push_image_custom_notification;
    public static final int push_operations_custom_notification = 2130969295;
    public static final int push_system_custom_notification = 2130969296;
    public static final int select_dialog_item_material = 2130969305;
    public static final int select_dialog_multichoice_material = 2130969306;
    public static final int select_dialog_singlechoice_material = 2130969307;
    public static final int support_simple_spinner_dropdown_item = 2130969315;


    public R$layout() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    static {
        // Entry 0x02CE, one below push_operations_custom_notification.
        push_image_custom_notification = 2130969294;
    }
}
