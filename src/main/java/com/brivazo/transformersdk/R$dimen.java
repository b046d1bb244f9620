package com.brivazo.transformersdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Resource IDs for dimension resources, all with type byte 0x08. A value is an ID, not a size. A
 * lookup such as Resources.getDimensionPixelSize turns it into pixels for the current display
 * density. Fields are sorted by name, and entry indexes skip values.
 */
public final class R$dimen
{

    /**
     * No field needs an instance. The catch swallows any Throwable from the line below, so
     * construction never fails because of it.
     */
    public R$dimen()
    {
        try
        {
            // The local is never read. The line is kept for the reference to BreakPreverified it
            // places in this class.
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch (Throwable throwable) { }
    }

    /**
     * Worked split: 0x7f080033 gives package 0x7f, type 0x08 and entry 0x0033. Its neighbour
     * 0x7f080028 shows that name order and entry order differ.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f080033;
    public static final int abc_action_bar_default_height_material = 0x7f080028;
    public static final int abc_action_bar_default_padding_material = 0x7f080029;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080037;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f080034;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f080035;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f080038;
    public static final int abc_action_bar_progress_bar_size = 0x7f08002a;
    public static final int abc_action_bar_stacked_max_height = 0x7f080039;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08003a;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08003b;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08003c;
    public static final int abc_action_button_min_height_material = 0x7f08003d;
    public static final int abc_action_button_min_width_material = 0x7f08003e;
    public static final int abc_action_button_min_width_overflow_material = 0x7f08003f;
    public static final int abc_alert_dialog_button_bar_height = 0x7f080027;
    public static final int abc_button_inset_horizontal_material = 0x7f080040;
    public static final int abc_button_inset_vertical_material = 0x7f080041;
    public static final int abc_button_padding_horizontal_material = 0x7f080042;
    public static final int abc_button_padding_vertical_material = 0x7f080043;
    public static final int abc_config_prefDialogWidth = 0x7f08002d;
    public static final int abc_control_corner_material = 0x7f080044;
    public static final int abc_control_inset_material = 0x7f080045;
    public static final int abc_control_padding_material = 0x7f080046;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f080047;
    public static final int abc_dialog_min_width_major = 0x7f080048;
    public static final int abc_dialog_min_width_minor = 0x7f080049;
    public static final int abc_dialog_padding_material = 0x7f08004a;
    public static final int abc_dialog_padding_top_material = 0x7f08004b;
    public static final int abc_disabled_alpha_material_dark = 0x7f08004c;
    public static final int abc_disabled_alpha_material_light = 0x7f08004d;
    public static final int abc_dropdownitem_icon_width = 0x7f08004e;
    public static final int abc_dropdownitem_text_padding_left = 0x7f08004f;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080050;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080051;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080052;
    public static final int abc_edit_text_inset_top_material = 0x7f080053;
    public static final int abc_floating_window_z = 0x7f080054;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080055;
    public static final int abc_panel_menu_list_width = 0x7f080056;
    public static final int abc_search_view_preferred_width = 0x7f080057;
    public static final int abc_search_view_text_min_width = 0x7f08002e;
    public static final int abc_switch_padding = 0x7f080036;
    public static final int abc_text_size_body_1_material = 0x7f080058;
    public static final int abc_text_size_body_2_material = 0x7f080059;
    public static final int abc_text_size_button_material = 0x7f08005a;
    public static final int abc_text_size_caption_material = 0x7f08005b;
    public static final int abc_text_size_display_1_material = 0x7f08005c;
    public static final int abc_text_size_display_2_material = 0x7f08005d;
    public static final int abc_text_size_display_3_material = 0x7f08005e;
    public static final int abc_text_size_display_4_material = 0x7f08005f;
    public static final int abc_text_size_headline_material = 0x7f080060;
    public static final int abc_text_size_large_material = 0x7f080061;
    public static final int abc_text_size_medium_material = 0x7f080062;
    public static final int abc_text_size_menu_material = 0x7f080063;
    public static final int abc_text_size_small_material = 0x7f080064;
    public static final int abc_text_size_subhead_material = 0x7f080065;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f08002b;
    public static final int abc_text_size_title_material = 0x7f080066;
    public static final int abc_text_size_title_material_toolbar = 0x7f08002c;
    public static final int activity_horizontal_margin = 0x7f080004;
    public static final int activity_vertical_margin = 0x7f080005;
    public static final int added_size = 0x7f080000;
    public static final int at_text_size = 0x7f080001;
    public static final int default_circle_indicator_gap_width = 0x7f080070;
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
    public static final int dialog_fixed_height_major = 0x7f08002f;
    public static final int dialog_fixed_height_minor = 0x7f080030;
    public static final int dialog_fixed_width_major = 0x7f080031;
    public static final int dialog_fixed_width_minor = 0x7f080032;
    public static final int disabled_alpha_material_dark = 0x7f080087;
    public static final int disabled_alpha_material_light = 0x7f080088;
    public static final int notification_large_icon_height = 0x7f0800c8;
    public static final int notification_large_icon_width = 0x7f0800c9;
    public static final int notification_subtext_size = 0x7f0800ca;
    public static final int reduce_size = 0x7f080003;
    /**
     * Blank final set in the static block, so it is not a compile-time constant. It is read at run
     * time and cannot be a switch label or annotation value.
     */
    public static final int tag_text_size;
    public static final int textsize_large = 0x7f0800f2;
    public static final int textsize_largex = 0x7f0800f3;
    public static final int textsize_normal = 0x7f0800f4;
    public static final int textsize_small = 0x7f0800f5;
    public static final int textsize_superxlarge = 0x7f0800f6;
    public static final int textsize_superxxlarge = 0x7f0800f7;
    public static final int textsize_xlarge = 0x7f0800f8;
    public static final int textsize_xsmall = 0x7f0800f9;
    public static final int textsize_xxlarge = 0x7f0800fa;

    static 
    {
        // Entry 0x00e6 keeps the same 0x7f/0x08 prefix as every other dimension ID in this class.
        tag_text_size = 0x7f0800e6;
    }
}
