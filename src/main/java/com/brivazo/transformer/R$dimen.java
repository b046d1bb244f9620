package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds one int ID per dimension resource, listed by name rather than by value, so neighbouring
 * fields do not hold neighbouring IDs. Every value shown falls between 2131230720 and 2131230970.
 * Other code refers to these fields by name, so renaming one changes every reference to it.
 */
public final class R$dimen {
    public final static int abc_action_bar_content_inset_material = 2131230771;
    public final static int abc_action_bar_default_height_material = 2131230760;
    public final static int abc_action_bar_default_padding_material = 2131230761;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131230775;
    public final static int abc_action_bar_navigation_padding_start_material = 2131230772;
    public final static int abc_action_bar_overflow_padding_end_material = 2131230773;
    public final static int abc_action_bar_overflow_padding_start_material = 2131230776;
    public final static int abc_action_bar_progress_bar_size = 2131230762;
    public final static int abc_action_bar_stacked_max_height = 2131230777;
    public final static int abc_action_bar_stacked_tab_max_width = 2131230778;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131230779;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131230780;
    public final static int abc_action_button_min_height_material = 2131230781;
    public final static int abc_action_button_min_width_material = 2131230782;
    public final static int abc_action_button_min_width_overflow_material = 2131230783;
    public final static int abc_alert_dialog_button_bar_height = 2131230759;
    public final static int abc_button_inset_horizontal_material = 2131230784;
    public final static int abc_button_inset_vertical_material = 2131230785;
    public final static int abc_button_padding_horizontal_material = 2131230786;
    public final static int abc_button_padding_vertical_material = 2131230787;
    public final static int abc_config_prefDialogWidth = 2131230765;
    public final static int abc_control_corner_material = 2131230788;
    public final static int abc_control_inset_material = 2131230789;
    public final static int abc_control_padding_material = 2131230790;
    public final static int abc_dialog_list_padding_vertical_material = 2131230791;
    public final static int abc_dialog_min_width_major = 2131230792;
    public final static int abc_dialog_min_width_minor = 2131230793;
    public final static int abc_dialog_padding_material = 2131230794;
    public final static int abc_dialog_padding_top_material = 2131230795;
    public final static int abc_disabled_alpha_material_dark = 2131230796;
    public final static int abc_disabled_alpha_material_light = 2131230797;
    public final static int abc_dropdownitem_icon_width = 2131230798;
    public final static int abc_dropdownitem_text_padding_left = 2131230799;
    public final static int abc_dropdownitem_text_padding_right = 2131230800;
    public final static int abc_edit_text_inset_bottom_material = 2131230801;
    public final static int abc_edit_text_inset_horizontal_material = 2131230802;
    public final static int abc_edit_text_inset_top_material = 2131230803;
    public final static int abc_floating_window_z = 2131230804;
    public final static int abc_list_item_padding_horizontal_material = 2131230805;
    public final static int abc_panel_menu_list_width = 2131230806;
    public final static int abc_search_view_preferred_width = 2131230807;
    public final static int abc_search_view_text_min_width = 2131230766;
    public final static int abc_switch_padding = 2131230774;
    public final static int abc_text_size_body_1_material = 2131230808;
    public final static int abc_text_size_body_2_material = 2131230809;
    public final static int abc_text_size_button_material = 2131230810;
    public final static int abc_text_size_caption_material = 2131230811;
    public final static int abc_text_size_display_1_material = 2131230812;
    public final static int abc_text_size_display_2_material = 2131230813;
    public final static int abc_text_size_display_3_material = 2131230814;
    public final static int abc_text_size_display_4_material = 2131230815;
    public final static int abc_text_size_headline_material = 2131230816;
    public final static int abc_text_size_large_material = 2131230817;
    public final static int abc_text_size_medium_material = 2131230818;
    public final static int abc_text_size_menu_material = 2131230819;
    public final static int abc_text_size_small_material = 2131230820;
    public final static int abc_text_size_subhead_material = 2131230821;
    public final static int abc_text_size_subtitle_material_toolbar = 2131230763;
    public final static int abc_text_size_title_material = 2131230822;
    public final static int abc_text_size_title_material_toolbar = 2131230764;
    public final static int activity_horizontal_margin = 2131230724;
    public final static int activity_vertical_margin = 2131230725;
    public final static int added_size = 2131230720;
    public final static int album_cover_size = 2131230823;
    public final static int album_list_item_name_size = 2131230726;
    public final static int album_top_cancel_size = 2131230727;
    public final static int at_text_size = 2131230721;
    public final static int bottom_bar_default_height = 2131230728;
    public final static int btn_radius = 2131230729;
    public final static int default_circle_indicator_gap_width = 2131230832;
    public final static int default_circle_indicator_radius = 2131230833;
    public final static int default_circle_indicator_stroke_width = 2131230834;
    public final static int default_line_indicator_gap_width = 2131230835;
    public final static int default_line_indicator_line_width = 2131230836;
    public final static int default_line_indicator_stroke_width = 2131230837;
    public final static int default_title_indicator_clip_padding = 2131230838;
    public final static int default_title_indicator_footer_indicator_height = 2131230839;
    public final static int default_title_indicator_footer_indicator_underline_padding = 2131230840;
    public final static int default_title_indicator_footer_line_height = 2131230841;
    public final static int default_title_indicator_footer_padding = 2131230842;
    public final static int default_title_indicator_text_size = 2131230843;
    public final static int default_title_indicator_title_padding = 2131230844;
    public final static int default_title_indicator_top_padding = 2131230845;
    public final static int dialog_btn_textsize = 2131230730;
    public final static int dialog_fixed_height_major = 2131230767;
    public final static int dialog_fixed_height_minor = 2131230768;
    public final static int dialog_fixed_width_major = 2131230769;
    public final static int dialog_fixed_width_minor = 2131230770;
    public final static int dialog_horizontal_bigmargin = 2131230731;
    public final static int dialog_horizontal_margin = 2131230732;
    public final static int dialog_msg_textsize = 2131230733;
    public final static int dialog_title_textsize = 2131230734;
    public final static int dialog_title_vertical_margin = 2131230735;
    public final static int dialog_vertical_margin = 2131230736;
    /**
     * This field is distinct from abc_disabled_alpha_material_dark and has its own ID, so the two
     * names resolve to different values.
     */
    public final static int disabled_alpha_material_dark = 2131230855;
    public final static int disabled_alpha_material_light = 2131230856;
    public final static int drop_down_list_footer_button_margin_left = 2131230737;
    public final static int drop_down_list_footer_progress_bar_height = 2131230738;
    public final static int drop_down_list_header_padding_bottom = 2131230739;
    public final static int drop_down_list_header_padding_top = 2131230740;
    public final static int drop_down_list_header_progress_bar_height = 2131230741;
    public final static int drop_down_list_header_release_min_distance = 2131230742;
    public final static int edit_thumbnail_bar_height = 2131230879;
    public final static int edit_thumbnail_img_heigth = 2131230880;
    public final static int fastscroll_overlay_size = 2131230743;
    public final static int gallery_grid_spacing = 2131230883;
    public final static int gallery_topbar_button_padding = 2131230884;
    public final static int gallery_topbar_height = 2131230885;
    public final static int gallery_topbar_text_button_text_size = 2131230886;
    public final static int gallery_topbar_title_text_size = 2131230887;
    public final static int im_circular_stroke_width = 2131230744;
    public final static int im_create_group_padding_space = 2131230745;
    public final static int im_group_description_layout_height = 2131230746;
    public final static int im_group_view_radius = 2131230747;
    public final static int im_image_default_Spacing = 2131230893;
    public final static int im_msg_add_others_text = 2131230748;
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131230897;
    public final static int life_activity_horizontal_margin = 2131230898;
    public final static int life_activity_vertical_margin = 2131230899;
    /**
     * This field is declared blank and set in the static block, so unlike its neighbours it is not
     * a compile-time constant. Referencing classes read it at run time instead of copying the
     * number in, and it cannot serve as a switch case label or annotation value.
     */
    public final static int life_gallery_grid_spacing;
    public final static int life_sticker_cell_padding = 2131230901;
    public final static int life_transformer_topbar_button_padding = 2131230902;
    public final static int life_transformer_topbar_height = 2131230903;
    public final static int life_transformer_topbar_text_button_text_size = 2131230904;
    public final static int life_transformer_topbar_title_text_size = 2131230905;
    public final static int message_item_popup_height = 2131230749;
    public final static int message_item_popup_width_double_long = 2131230750;
    public final static int message_item_popup_width_double_short = 2131230751;
    public final static int message_item_popup_width_single_long = 2131230752;
    public final static int message_item_popup_width_single_short = 2131230753;
    public final static int notification_large_icon_height = 2131230920;
    public final static int notification_large_icon_width = 2131230921;
    public final static int notification_subtext_size = 2131230922;
    public final static int person_margin = 2131230927;
    public final static int picker_album_cover_size = 2131230928;
    public final static int picker_base_text_size = 2131230929;
    public final static int picker_camera_poster_width = 2131230930;
    public final static int picker_grid_margin = 2131230931;
    public final static int picker_grid_spacing = 2131230932;
    public final static int reduce_size = 2131230723;
    public final static int sticker_cannot_use_button_height = 2131230937;
    public final static int sticker_cannot_use_button_width = 2131230938;
    public final static int sticker_cannot_use_height = 2131230939;
    public final static int sticker_cannot_use_text_size = 2131230940;
    public final static int sticker_cannot_use_widht = 2131230941;
    public final static int sticker_immedidately_use_button_height = 2131230942;
    public final static int sticker_immedidately_use_button_padding = 2131230943;
    /**
     * Like life_gallery_grid_spacing, this is a blank final assigned once in the static block. It
     * is therefore not usable where Java requires a constant expression.
     */
    public final static int sticker_immedidately_use_dialog_corner;
    public final static int sticker_immedidately_use_gridview_height = 2131230945;
    public final static int sticker_immedidately_use_image_height = 2131230946;
    public final static int sticker_immedidately_use_text_size = 2131230947;
    public final static int sticker_loop_play_height = 2131230948;
    public final static int sticker_viewpager_point_width = 2131230949;
    public final static int tag_text_size = 2131230950;
    public final static int textsize_large = 2131230962;
    public final static int textsize_largex = 2131230963;
    public final static int textsize_normal = 2131230964;
    public final static int textsize_small = 2131230965;
    public final static int textsize_superxlarge = 2131230966;
    public final static int textsize_superxxlarge = 2131230967;
    public final static int textsize_xlarge = 2131230968;
    public final static int textsize_xsmall = 2131230969;
    public final static int textsize_xxlarge = 2131230970;
    public final static int top_bar_btn_right_margin = 2131230754;
    public final static int top_bar_default_height = 2131230755;
    public final static int top_bar_left_max_width = 2131230756;
    public final static int top_bar_right_max_width = 2131230757;
    public final static int top_title_size = 2131230758;

    static {
        // Each blank final declared above must be assigned exactly once here. Dropping or
        // repeating an assignment is a compile error.
        life_gallery_grid_spacing = 2131230900;
        // Because the value is assigned here and not inline, a change to it reaches referencing
        // classes without recompiling them. A change to an inline constant above does not.
        sticker_immedidately_use_dialog_corner = 2131230944;
    }

    /**
     * All fields are static, so an instance carries no state. Creating one only runs the marker
     * reference below.
     */
    public R$dimen() {
        // Referencing the hotpatch marker class keeps this class from being pre-verified
        try {
            // Only the class literal reference matters, and the local exists to hold it. Any
            // Throwable from it is caught and dropped, so construction does not fail at this
            // point.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
