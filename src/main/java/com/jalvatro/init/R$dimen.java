package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * *com.jalvatro.init.R$dimen usually is dimen reference resource file for applications
 */
@SuppressWarnings("all")
public final class R$dimen {

	/**
	 * As with every static final int, callers hold a copy of these values, so a change needs them
	 * rebuilt. The type byte here is 0x08. In 0x7f080004, 0x7f is the application package and
	 * 0x0004 is entry 4. Resources turns these ids into sizes whose pixel value depends on the
	 * device's display density.
	 */
	public static final int activity_horizontal_margin = 0x7f080004;
	public static final int activity_vertical_margin = 0x7f080005;
	/**
	 * The value 0x0000 is the lowest entry in the class. The next three values, 0x0001, 0x0003 and
	 * 0x0004, are spread between names far apart in the list.
	 */
	public static final  int added_size = 0x7f080000;
	public static final int album_list_item_name_size = 0x7f080006;
	public static final int album_top_cancel_size = 0x7f080007;
	public static final int at_text_size = 0x7f080001;
	public static final int base_title_bar_height = 0x7f080068;
	public static final int bottom_bar_default_height = 0x7f080008;
	public static final int btn_radius = 0x7f080009;
	public static final int color_button_height = 0x7f08006c;
	public static final int color_picker_gradient_margin = 0x7f08006d;
	public static final int config_min_scaling_span = 0x7f08006e;
	public static final int config_min_scaling_touch_major = 0x7f08006f;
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
	public static final  int dialog_btn_textsize = 0x7f08000a;
	public static final int dialog_horizontal_bigmargin = 0x7f08000b;
	public static final int dialog_horizontal_margin = 0x7f08000c;
	public static final int dialog_msg_textsize = 0x7f08000d;
	public static final int dialog_title_textsize = 0x7f08000e;
	public static final int dialog_title_vertical_margin = 0x7f08000f;
	public static final int dialog_vertical_margin = 0x7f080010;
	public static final int disabled_alpha_material_dark = 0x7f080087;
	public static final int disabled_alpha_material_light = 0x7f080088;
	public static final int drop_down_list_footer_button_margin_left = 0x7f080011;
	public static final int drop_down_list_footer_progress_bar_height = 0x7f080012;
	public static final int drop_down_list_header_padding_bottom = 0x7f080013;
	public static final int drop_down_list_header_padding_top = 0x7f080014;
	public static final int drop_down_list_header_progress_bar_height = 0x7f080015;
	public static final int drop_down_list_header_release_min_distance = 0x7f080016;
	public static final int dropdown_item_divider_height = 0x7f08009d;
	public static final int dropdown_item_height = 0x7f08009e;
	public static final int fastscroll_overlay_size = 0x7f080017;
	public static final int im_circular_stroke_width = 0x7f080018;
	public static final int im_create_group_padding_space = 0x7f080019;
	public static final int im_group_description_layout_height = 0x7f08001a;
	public static final  int im_group_view_radius = 0x7f08001b;
	/**
	 * The value 0x00ad sits among names holding 0x001a to 0x001c. Each id has to match the
	 * packaged table, not the order of this list.
	 */
	public static final int im_image_default_Spacing = 0x7f0800ad;
	public static final  int im_msg_add_others_text = 0x7f08001c;
	public static final  int message_item_popup_height = 0x7f08001d;
	public static final int message_item_popup_width_double_long = 0x7f08001e;
	public static final int message_item_popup_width_double_short = 0x7f08001f;
	public static final int message_item_popup_width_single_long = 0x7f080020;
	public static final int message_item_popup_width_single_short = 0x7f080021;
	public static final  int top_bar_btn_right_margin = 0x7f080022;
	public static final int top_bar_default_height = 0x7f080023;
	public static final int top_bar_left_max_width = 0x7f080024;
	public static final int top_bar_right_max_width = 0x7f080025;
	public static final  int top_title_size = 0x7f080026;
	/**
	 * From here the list restarts with its own ordering. The dialog_fixed entries hold 0x002f to
	 * 0x0032, and the abc entries below jump between 0x0027 and 0x0066, so neighbours give no hint
	 * of the next free index.
	 */
	public static final  int dialog_fixed_height_major = 0x7f08002f;
	
	public static final  int dialog_fixed_height_minor = 0x7f080030;
	public static final  int dialog_fixed_width_major = 0x7f080031;
	public static final int dialog_fixed_width_minor = 0x7f080032;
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
	/**
	 * The value 0x0027 is the lowest index in the abc block, although the name sits in the middle
	 * of it.
	 */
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
	public static final  int abc_search_view_text_min_width = 0x7f08002e;
	public static final  int abc_switch_padding = 0x7f080036;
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
	public static final  int abc_text_size_subtitle_material_toolbar = 0x7f08002b;
	public static final int abc_text_size_title_material = 0x7f080066;
	public static final int abc_text_size_title_material_toolbar = 0x7f08002c;
	/**
	 * The values from here on skip past 0x0066 to 0x00b1 and above. The gaps are not free slots
	 * unless the packaged table agrees.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800b1;
	public static final int link_preview_overlay_radius = 0x7f0800ba;
	public static final int notification_large_icon_height = 0x7f0800c8;
	public static final int notification_large_icon_width = 0x7f0800c9;
	public static final  int notification_subtext_size = 0x7f0800ca;
	public static final  int reduce_size = 0x7f080003;
	public static final  int tag_text_size = 0x7f0800e6;
	public static final int textsize_large = 0x7f0800f2;
	public static final  int textsize_largex = 0x7f0800f3;
	public static final  int textsize_normal = 0x7f0800f4;
	public static final  int textsize_small = 0x7f0800f5;
	public static final int textsize_superxlarge = 0x7f0800f6;
	public static final int textsize_superxxlarge = 0x7f0800f7;
	public static final int textsize_xlarge = 0x7f0800f8;
	public static final int textsize_xsmall = 0x7f0800f9;
	public static final int textsize_xxlarge = 0x7f0800fa;
	public static final int title_max_width = 0x7f0800fb;

	/**
	 * All members are static, so this constructor runs only when something calls new R$dimen().
	 * Any Throwable from resolving the marker class is caught, so construction does not fail
	 * because of it.
	 */
	public R$dimen() {
		try {
			// Referencing the hotpatch marker class keeps this class from being pre-verified
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
}
