package com.brivazo.transformer.gallery;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Integer resource ids for dimensions, one field per name. The same rules as the color ids apply:
 * each value must match the resource table, and no two names may share an id. Every value here
 * shares the upper half 0x7F08.
 */
public final class R$dimen {
    /**
     * Example: 2131230771 is 0x7F080033, that is package 0x7F, type 0x08, entry 51. The order of
     * fields follows the names, not the ids.
     */
    public static final int abc_action_bar_content_inset_material = 2131230771;
    public static final int abc_action_bar_default_height_material = 2131230760;
    public static final int abc_action_bar_default_padding_material = 2131230761;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230775;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230772;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230773;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230776;
    public static final int abc_action_bar_progress_bar_size = 2131230762;
    public static final int abc_action_bar_stacked_max_height = 2131230777;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230778;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230779;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230780;
    public static final int abc_action_button_min_height_material = 2131230781;
    public static final int abc_action_button_min_width_material = 2131230782;
    public static final int abc_action_button_min_width_overflow_material = 2131230783;
    public static final int abc_alert_dialog_button_bar_height = 2131230759;
    public static final int abc_button_inset_horizontal_material = 2131230784;
    public static final int abc_button_inset_vertical_material = 2131230785;
    public static final int abc_button_padding_horizontal_material = 2131230786;
    public static final int abc_button_padding_vertical_material = 2131230787;
    public static final int abc_config_prefDialogWidth = 2131230765;
    public static final int abc_control_corner_material = 2131230788;
    public static final int abc_control_inset_material = 2131230789;
    public static final int abc_control_padding_material = 2131230790;
    public static final int abc_dialog_list_padding_vertical_material = 2131230791;
    public static final int abc_dialog_min_width_major = 2131230792;
    public static final int abc_dialog_min_width_minor = 2131230793;
    public static final int abc_dialog_padding_material = 2131230794;
    public static final int abc_dialog_padding_top_material = 2131230795;
    public static final int abc_disabled_alpha_material_dark = 2131230796;
    public static final int abc_disabled_alpha_material_light = 2131230797;
    public static final int abc_dropdownitem_icon_width = 2131230798;
    public static final int abc_dropdownitem_text_padding_left = 2131230799;
    public static final int abc_dropdownitem_text_padding_right = 2131230800;
    public static final int abc_edit_text_inset_bottom_material = 2131230801;
    public static final int abc_edit_text_inset_horizontal_material = 2131230802;
    public static final int abc_edit_text_inset_top_material = 2131230803;
    public static final int abc_floating_window_z = 2131230804;
    public static final int abc_list_item_padding_horizontal_material = 2131230805;
    public static final int abc_panel_menu_list_width = 2131230806;
    public static final int abc_search_view_preferred_width = 2131230807;
    public static final int abc_search_view_text_min_width = 2131230766;
    public static final int abc_switch_padding = 2131230774;
    public static final int abc_text_size_body_1_material = 2131230808;
    public static final int abc_text_size_body_2_material = 2131230809;
    public static final int abc_text_size_button_material = 2131230810;
    public static final int abc_text_size_caption_material = 2131230811;
    public static final int abc_text_size_display_1_material = 2131230812;
    public static final int abc_text_size_display_2_material = 2131230813;
    public static final int abc_text_size_display_3_material = 2131230814;
    public static final int abc_text_size_display_4_material = 2131230815;
    public static final int abc_text_size_headline_material = 2131230816;
    public static final int abc_text_size_large_material = 2131230817;
    public static final int abc_text_size_medium_material = 2131230818;
    public static final int abc_text_size_menu_material = 2131230819;
    public static final int abc_text_size_small_material = 2131230820;
    public static final int abc_text_size_subhead_material = 2131230821;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230763;
    public static final int abc_text_size_title_material = 2131230822;
    public static final int abc_text_size_title_material_toolbar = 2131230764;
    public static final int activity_horizontal_margin = 2131230724;
    public static final int activity_vertical_margin = 2131230725;
    /**
     * 2131230720, or 0x7F080000, is entry 0 and the lowest id in this class.
     */
    public static final int added_size = 2131230720;
    /**
     * This field is declared without an initializer, making it a blank final that only the static
     * block sets. Unlike its neighbours, its number is not copied into callers, so changing it
     * takes effect without recompiling them.
     */
    public static final int album_cover_size;
    public static final int at_text_size = 2131230721;
    public static final int default_circle_indicator_gap_width = 2131230832;
    public static final int default_circle_indicator_radius = 2131230833;
    public static final int default_circle_indicator_stroke_width = 2131230834;
    public static final int default_line_indicator_gap_width = 2131230835;
    public static final int default_line_indicator_line_width = 2131230836;
    public static final int default_line_indicator_stroke_width = 2131230837;
    public static final int default_title_indicator_clip_padding = 2131230838;
    public static final int default_title_indicator_footer_indicator_height = 2131230839;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131230840;
    public static final int default_title_indicator_footer_line_height = 2131230841;
    public static final int default_title_indicator_footer_padding = 2131230842;
    public static final int default_title_indicator_text_size = 2131230843;
    public static final int default_title_indicator_title_padding = 2131230844;
    public static final int default_title_indicator_top_padding = 2131230845;
    public static final int dialog_fixed_height_major = 2131230767;
    public static final int dialog_fixed_height_minor = 2131230768;
    public static final int dialog_fixed_width_major = 2131230769;
    public static final int dialog_fixed_width_minor = 2131230770;
    public static final int disabled_alpha_material_dark = 2131230855;
    public static final int disabled_alpha_material_light = 2131230856;
    public static final int gallery_grid_spacing = 2131230883;
    public static final int gallery_topbar_button_padding = 2131230884;
    public static final int gallery_topbar_height = 2131230885;
    public static final int gallery_topbar_text_button_text_size = 2131230886;
    public static final int gallery_topbar_title_text_size = 2131230887;
    public static final int notification_large_icon_height = 2131230920;
    public static final int notification_large_icon_width = 2131230921;
    public static final int notification_subtext_size = 2131230922;
    public static final int reduce_size = 2131230723;
    public static final int textsize_large = 2131230962;
    public static final int textsize_largex = 2131230963;
    public static final int textsize_normal = 2131230964;
    public static final int textsize_small = 2131230965;
    public static final int textsize_superxlarge = 2131230966;
    public static final int textsize_superxxlarge = 2131230967;
    public static final int textsize_xlarge = 2131230968;
    public static final int textsize_xsmall = 2131230969;
    public static final int textsize_xxlarge = 2131230970;

    // Assigned at class init, so this field is not a compile-time constant.
    static {
        // A static final field must be assigned exactly once here, since a second assignment or
        // none fails to compile. 2131230823 is 0x7F080067, entry 103.
        album_cover_size = 2131230823;
    }

    /**
     * As in the color class, the body only evaluates a class literal for BreakPreverified. No
     * field or static block depends on it.
     */
    public R$dimen() {
        try {
            // Catching Throwable keeps construction from failing when the referenced type cannot
            // be loaded or linked.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
