package com.jalvatro.bizcommon;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Dimension resource IDs for this package, read through getDimension or getDimensionPixelSize.
 * They use the same 0xPPTTEEEE layout as the color IDs but type byte 0x08, and each value must
 * match the packaged resource table, or a lookup returns another entry or throws
 * Resources.NotFoundException.
 */
public final class R$dimen {
   /**
    * Fields are sorted by name, not by ID. For example, 2131230771 is 0x7F080033, which is entry
    * 51 of the dimen type.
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
    * 2131230720 is 0x7F080000, entry 0. Every dimen ID here shares the 0x7F08 prefix; the highest,
    * 2131230970, is entry 250.
    */
   public static final int added_size = 2131230720;
   public static final int album_list_item_name_size = 2131230726;
   public static final int album_top_cancel_size = 2131230727;
   public static final int at_text_size = 2131230721;
   public static final int bottom_bar_default_height = 2131230728;
   public static final int btn_radius = 2131230729;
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
   public static final int dialog_btn_textsize = 2131230730;
   public static final int dialog_fixed_height_major = 2131230767;
   public static final int dialog_fixed_height_minor = 2131230768;
   public static final int dialog_fixed_width_major = 2131230769;
   public static final int dialog_fixed_width_minor = 2131230770;
   public static final int dialog_horizontal_bigmargin = 2131230731;
   public static final int dialog_horizontal_margin = 2131230732;
   public static final int dialog_msg_textsize = 2131230733;
   public static final int dialog_title_textsize = 2131230734;
   public static final int dialog_title_vertical_margin = 2131230735;
   public static final int dialog_vertical_margin = 2131230736;
   public static final int disabled_alpha_material_dark = 2131230855;
   public static final int disabled_alpha_material_light = 2131230856;
   public static final int drop_down_list_footer_button_margin_left = 2131230737;
   public static final int drop_down_list_footer_progress_bar_height = 2131230738;
   public static final int drop_down_list_header_padding_bottom = 2131230739;
   public static final int drop_down_list_header_padding_top = 2131230740;
   public static final int drop_down_list_header_progress_bar_height = 2131230741;
   public static final int drop_down_list_header_release_min_distance = 2131230742;
   public static final int fastscroll_overlay_size = 2131230743;
   public static final int im_circular_stroke_width = 2131230744;
   public static final int im_create_group_padding_space = 2131230745;
   public static final int im_group_description_layout_height = 2131230746;
   public static final int im_group_view_radius = 2131230747;
   public static final int im_image_default_Spacing = 2131230893;
   public static final int im_msg_add_others_text = 2131230748;
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230897;
   public static final int message_item_popup_height = 2131230749;
   public static final int message_item_popup_width_double_long = 2131230750;
   public static final int message_item_popup_width_double_short = 2131230751;
   public static final int message_item_popup_width_single_long = 2131230752;
   public static final int message_item_popup_width_single_short = 2131230753;
   public static final int notification_large_icon_height = 2131230920;
   public static final int notification_large_icon_width = 2131230921;
   public static final int notification_subtext_size = 2131230922;
   /**
    * 2131230722 lies between at_text_size (2131230721) and this field but has no field of its own,
    * so IDs cannot be inferred from neighbours.
    */
   public static final int reduce_size = 2131230723;
   public static final int tag_text_size = 2131230950;
   public static final int textsize_large = 2131230962;
   public static final int textsize_largex = 2131230963;
   public static final int textsize_normal = 2131230964;
   public static final int textsize_small = 2131230965;
   public static final int textsize_superxlarge = 2131230966;
   public static final int textsize_superxxlarge = 2131230967;
   public static final int textsize_xlarge = 2131230968;
   public static final int textsize_xsmall = 2131230969;
   public static final int textsize_xxlarge = 2131230970;
   public static final int top_bar_btn_right_margin = 2131230754;
   public static final int top_bar_default_height = 2131230755;
   public static final int top_bar_left_max_width = 2131230756;
   public static final int top_bar_right_max_width = 2131230757;
   public static final int top_title_size = 2131230758;

   /**
    * This constructor works the same way as the one in R$color. The class literal below is the
    * only reason for its body, so it has to stay even though the local is unused.
    */
   public R$dimen() {
      // references the hotpatch class so this class is not pre-verified
      try {
         // A missing or unloadable BreakPreverified is caught here, so creating an instance cannot
         // fail because of it.
         Class<BreakPreverified> preverifyClass = BreakPreverified.class;
      } catch (Throwable ignored) {
      }

   }
}
