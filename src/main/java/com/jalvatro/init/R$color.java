package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each constant is a compile-time int, so javac copies the value into every class that reads it.
 * Changing a value here has no effect on already compiled callers until they are rebuilt. Every
 * value has to equal an entry in the resource table packaged with the app. An id with no entry
 * makes a lookup such as Resources.getColor throw Resources.NotFoundException, and a wrong but
 * existing id quietly yields a different resource.
 */
@SuppressWarnings("all")
public final class R$color {
	
	/**
	 * Ids follow the Android package, type and entry layout. In 0x7f0d018a the top byte 0x7f is
	 * the application package, 0x0d is the type byte shared by every constant in this class, and
	 * 0x018a (394) is the entry index. Fields are ordered by name, not by id, so this one sits far
	 * above its neighbour at 0x7f0d0000.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d018a;
	
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0d018b;
	
	/**
	 * This is entry index 0x0000, the lowest in the class. Ids run upward from here but are spread
	 * over the whole list rather than following it.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f0d0000;
	
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0d018c;
	
	public static final int abc_primary_text_disable_only_material_light = 0x7f0d018d;
	
	public static final int abc_primary_text_material_dark = 0x7f0d018e;
	
	public static final int abc_primary_text_material_light = 0x7f0d018f;
	
	/**
	 * Names that share a prefix do not share a range. This one is entry 0x0190, while the three
	 * names after it hold 0x0001 to 0x0003, so a new entry's value cannot be inferred from where
	 * its name sorts.
	 */
	public static final int abc_search_url_text = 0x7f0d0190;
	public static final int abc_search_url_text_normal = 0x7f0d0001;
	public static final int abc_search_url_text_pressed = 0x7f0d0002;
	public static final int abc_search_url_text_selected = 0x7f0d0003;
	
	public static final int abc_secondary_text_material_dark = 0x7f0d0191;
	
	public static final int abc_secondary_text_material_light = 0x7f0d0192;
	
	public static final int accent_material_dark = 0x7f0d0004;
	
	public static final int accent_material_light = 0x7f0d0005;
	
	public static final int activity_divider_color = 0x7f0d0006;
	
	public static final  int album_list_item_count_color = 0x7f0d0007;
	
	public static final  int albumback = 0x7f0d0008;
	
	public static final  int audio_duration = 0x7f0d0009;
	
	public static final int background_floating_material_dark = 0x7f0d000a;
	
	public static final int background_floating_material_light = 0x7f0d000b;
	
	public static final int background_material_dark = 0x7f0d000c;
	
	public static final int background_material_light = 0x7f0d000d;
	
	public static final  int background_tab_pressed = 0x7f0d000e;
	
	public static final   int bg_c4bcbc = 0x7f0d000f;
	
	/**
	 * After 0x0010 the next value is 0x0012. Entry indexes are not consecutive, and renumbering to
	 * close a gap would point these names at other resources in the packaged table.
	 */
	public static final   int bg_cccccc = 0x7f0d0010;
	
	public static final  int bg_eeeeee = 0x7f0d0012;
	
	public static final  int bg_f8f9fa = 0x7f0d0013;
	
	public static final  int bg_f9f9f9 = 0x7f0d0014;
	
	public static final  int bg_fc5a57 = 0x7f0d0015;
	
	public static final int bg_ff5953 = 0x7f0d0016;
	
	/**
	 * Every value in this class appears once. Two names sharing an id would both resolve to the
	 * same resource.
	 */
	public static final int black = 0x7f0d0017;
	
	public static final int black_30 = 0x7f0d0018;
	
	public static final int black_332D20 =0x7f0d0019;
	
	public static final int black_333333 = 0x7f0d001a;
	
	public static final int black_4c4c4c = 0x7f0d001b;
	
	public static final int black_50 = 0x7f0d001c;
	
	public static final int black_80 = 0x7f0d001d;
	
	public static final int blue_728dd3 = 0x7f0d001f;
	
	public static final int bright_foreground_disabled_material_dark = 0x7f0d0022;
	
	public static final int bright_foreground_disabled_material_light =0x7f0d0023;
	
	public static final int bright_foreground_inverse_material_dark = 0x7f0d0024;
	
	public static final int bright_foreground_inverse_material_light = 0x7f0d0025;
	
	public static final int bright_foreground_material_dark = 0x7f0d0026;
	
	public static final  int bright_foreground_material_light = 0x7f0d0027;
	
	public static final  int button_material_dark = 0x7f0d0038;
	
	public static final  int button_material_light = 0x7f0d0039;
	
	public static final int colorAccent = 0x7f0d003a;
	
	public static final int colorPrimary = 0x7f0d003b;
	
	public static final int colorPrimaryDark = 0x7f0d003c;
	
	public static final int color_07_fa565a = 0x7f0d003e;
	
	public static final int color_323334 = 0x7f0d0040;
	
	public static final  int color_333435 = 0x7f0d0042;
	
	public static final int color_656667 = 0x7f0d0045;
	
	public static final int color_666666 = 0x7f0d0046;
	
	public static final int color_718cd4 = 0x7f0d0047;
	
	public static final int color_728ed4 = 0x7f0d0048;
	
	public static final int color_98999a = 0x7f0d0049;
	
	public static final  int color_999999 = 0x7f0d004b;
	
	public static final int color_e5ff5952 = 0x7f0d004e;
	
	public static final int color_e6e6e6 = 0x7f0d004f;
	
	public static final  int color_ededed = 0x7f0d0050;
	
	public static final  int color_edeeef = 0x7f0d0051;
	
	public static final  int color_fa565a = 0x7f0d0052;
	
	public static final int color_fb8a84 = 0x7f0d0055;
	
	public static final  int color_ff5952 = 0x7f0d0056;
	
	public static final  int color_fff6d9 = 0x7f0d0058;
	
	public static final int color_picker_background_color = 0x7f0d005a;
	public static final  int color_picker_border_color = 0x7f0d005b;
	public static final int conact_menu_sel_color = 0x7f0d0061;
	public static final int contact_menu_forground_color = 0x7f0d0062;
	public static final  int contact_notice_push_text_color = 0x7f0d0063;
	public static final int contact_notice_push_text_color_gray = 0x7f0d0064;
	public static final  int contact_sys_user_bk = 0x7f0d0065;
	public static final int cpb_blue = 0x7f0d0066;
	public static final int cpb_blue_dark = 0x7f0d0067;
	/**
	 * This id, and the other two cpb selector ids, lie in the 0x0194 to 0x0196 range, away from
	 * the plain cpb entries at 0x0066 to 0x0071 around them.
	 */
	public static final int cpb_complete_state_selector = 0x7f0d0194;
	public static final int cpb_error_state_selector = 0x7f0d0195;
	public static final  int cpb_green = 0x7f0d0068;
	public static final  int cpb_green_dark = 0x7f0d0069;
	public static final int cpb_grey = 0x7f0d006a;
	public static final int cpb_grey_dark = 0x7f0d006b;
	public static final int cpb_idle_state_selector = 0x7f0d0196;
	public static final int cpb_light_grey = 0x7f0d006c;
	public static final int cpb_pink = 0x7f0d006d;
	public static final int cpb_pink_dark = 0x7f0d006e;
	public static final int cpb_red = 0x7f0d006f;
	public static final int cpb_red_dark = 0x7f0d0070;
	public static final int cpb_white = 0x7f0d0071;
	public static final int cs_transfer_bg_color = 0x7f0d0072;
	public static final int default_circle_indicator_fill_color = 0x7f0d0073;
	public static final int default_circle_indicator_page_color = 0x7f0d0074;
	public static final int default_circle_indicator_stroke_color = 0x7f0d0075;
	public static final int default_light_black_color = 0x7f0d0076;
	public static final int default_line_indicator_selected_color = 0x7f0d0077;
	public static final int default_line_indicator_unselected_color = 0x7f0d0078;
	public static final int default_title_indicator_footer_color = 0x7f0d0079;
	public static final int default_title_indicator_selected_color = 0x7f0d007a;
	public static final int default_title_indicator_text_color = 0x7f0d007b;
	public static final int default_underline_indicator_selected_color = 0x7f0d007c;
	public static final int dim_foreground_disabled_material_dark = 0x7f0d007d;
	public static final int dim_foreground_disabled_material_light = 0x7f0d007e;
	public static final int dim_foreground_material_dark = 0x7f0d007f;
	public static final int dim_foreground_material_light = 0x7f0d0080;
	public static final int divider = 0x7f0d0081;
	public static final int drop_down_list_footer_font_color = 0x7f0d0083;
	public static final int drop_down_list_header_font_color = 0x7f0d0084;
	public static final  int drop_down_list_header_second_font_color = 0x7f0d0085;
	public static final  int dropdown_dark_divider_color = 0x7f0d0086;
	public static final int dropdown_divider_color = 0x7f0d0087;
	public static final int emo_bk_color = 0x7f0d0088;
	public static final int emo_item_color = 0x7f0d0089;
	public static final int emo_item_pressed_color = 0x7f0d008a;
	public static final int evaluation_score_color = 0x7f0d008c;
	public static final int evaluation_tip_color = 0x7f0d008d;
	public static final  int gray_4c4c4c = 0x7f0d0094;
	public static final int gray_666666 = 0x7f0d0095;
	public static final int gray_b2b2b2 = 0x7f0d0098;
	public static final int gray_b3b3b3 = 0x7f0d0099;
	public static final int gray_ededed = 0x7f0d009a;
	public static final int group_chat_name_color = 0x7f0d00a0;
	public static final int group_manager_line = 0x7f0d00a1;
	public static final int highlighted_text_material_dark = 0x7f0d00a2;
	public static final int highlighted_text_material_light = 0x7f0d00a3;
	public static final int hint_foreground_material_dark = 0x7f0d00a4;
	public static final int hint_foreground_material_light = 0x7f0d00a5;
	public static final  int im_add_group_source_title_color = 0x7f0d00a6;
	public static final int im_default_bubble_color = 0x7f0d00a7;
	public static final int im_default_item_color = 0x7f0d00a8;
	public static final int im_dialog_default_color = 0x7f0d00a9;
	public static final int im_dialog_default_text_color = 0x7f0d00aa;
	/**
	 * The value 0x019a belongs to the upper block, apart from the other im_ entries, which run
	 * from 0x00a6 to 0x00b7.
	 */
	public static final  int im_dialog_negative_text_color = 0x7f0d019a;
	public static final int im_group_detail_group_manager_info_color = 0x7f0d00ab;
	public static final int im_group_detail_group_manager_name_color = 0x7f0d00ac;
	public static final int im_item_default_color = 0x7f0d00ad;
	public static final int im_item_other_text_color = 0x7f0d00ae;
	public static final int im_item_selected_color = 0x7f0d00af;
	public static final int im_list_divider_color = 0x7f0d00b0;
	public static final int im_message_setting_item_color = 0x7f0d00b1;
	public static final int im_mine_text_link_color = 0x7f0d00b2;
	public static final int im_other_text_link_color = 0x7f0d00b3;
	public static final  int im_positive_text_color = 0x7f0d019b;
	public static final int im_pressed_item_color = 0x7f0d00b4;
	public static final int im_record_voice_btn_color = 0x7f0d00b5;
	public static final int im_search_key_color = 0x7f0d00b6;
	public static final int im_send_goods_title_color = 0x7f0d00b7;
	public static final int item_click_bg = 0x7f0d00b8;
	public static final int keyboard_accessory_suggestion_background_color = 0x7f0d00b9;
	public static final int layer_bg = 0x7f0d00ba;
	public static final int light_grey_bg = 0x7f0d00e5;
	public static final  int light_red_bg = 0x7f0d00e6;
	public static final int line_color = 0x7f0d00e7;
	public static final int link_text_material_dark = 0x7f0d00e8;
	public static final int link_text_material_light = 0x7f0d00e9;
	public static final int list_divider_color = 0x7f0d00ea;
	public static final  int live_bg_1 = 0x7f0d00eb;
	public static final  int live_bg_10 = 0x7f0d00ec;
	public static final  int live_bg_11 = 0x7f0d00ed;
	public static final  int live_bg_12 = 0x7f0d00ee;
	public static final  int live_bg_13 = 0x7f0d00ef;
	public static final int live_bg_14 = 0x7f0d00f0;
	public static final int live_bg_15 = 0x7f0d00f1;
	public static final int live_bg_16 = 0x7f0d00f2;
	public static final int live_bg_17 = 0x7f0d00f3;
	public static final int live_bg_18 = 0x7f0d00f4;
	public static final int live_bg_19 = 0x7f0d00f5;
	public static final int live_bg_2 = 0x7f0d00f6;
	public static final  int live_bg_20 = 0x7f0d00f7;
	public static final  int live_bg_3 = 0x7f0d00f8;
	public static final  int live_bg_4 = 0x7f0d00f9;
	public static final int live_bg_5 = 0x7f0d00fa;
	public static final int live_bg_6 = 0x7f0d00fb;
	public static final  int live_bg_7 = 0x7f0d00fc;
	public static final  int live_bg_8 = 0x7f0d00fd;
	public static final int live_bg_9 = 0x7f0d00fe;
	public static final int live_devideline_grey = 0x7f0d00ff;
	public static final int live_preview_bg_red = 0x7f0d0100;
	public static final int logistics_o = 0x7f0d0101;
	public static final int material_blue_grey_800 = 0x7f0d0102;
	public static final int material_blue_grey_900 = 0x7f0d0103;
	public static final int material_blue_grey_950 = 0x7f0d0104;
	public static final int material_deep_teal_200 = 0x7f0d0105;
	public static final int material_deep_teal_500 = 0x7f0d0106;
	public static final int message_body_text_color = 0x7f0d0107;
	public static final int message_item_new_time_color = 0x7f0d0108;
	public static final int message_listview_bk_color = 0x7f0d0109;
	public static final int message_time_color = 0x7f0d010a;
	public static final int messgae_uname_dark_color = 0x7f0d010b;
	/**
	 * The value 0x019e is in the upper block, while none_color on the next line is 0x011f.
	 */
	public static final int negative_btn_text_color = 0x7f0d019e;
	public static final int none_color = 0x7f0d011f;
	public static final int official_text0 = 0x7f0d0120;
	public static final int official_text1 = 0x7f0d0121;
	public static final int official_text2 = 0x7f0d0122;
	public static final int person_black = 0x7f0d0128;
	public static final  int person_black_light = 0x7f0d0129;
	public static final int person_dark_grey = 0x7f0d012a;
	public static final int person_grey = 0x7f0d012b;
	public static final  int person_light_grey = 0x7f0d012c;
	public static final int pink_feeeee = 0x7f0d0137;
	public static final int plank_trans_30 = 0x7f0d0138;
	public static final int plugin_camera_black = 0x7f0d0139;
	/**
	 * The value 0x01a0 is in the upper block. It does not follow the values of the neighbouring
	 * names.
	 */
	public static final int positive_btn_text_color = 0x7f0d01a0;
	public static final  int primary_dark_material_dark = 0x7f0d013a;
	public static final int primary_dark_material_light = 0x7f0d013b;
	public static final int primary_material_dark = 0x7f0d013c;
	public static final int primary_material_light = 0x7f0d013d;
	public static final int primary_text_default_material_dark = 0x7f0d013e;
	public static final int primary_text_default_material_light = 0x7f0d013f;
	public static final int primary_text_disabled_material_dark = 0x7f0d0140;
	public static final int primary_text_disabled_material_light = 0x7f0d0141;
	public static final int province_line_border = 0x7f0d0142;
	public static final int red_dark_font = 0x7f0d0143;
	public static final int red_f85859 = 0x7f0d0144;
	public static final  int red_fa5659 = 0x7f0d0145;
	public static final int red_fa565a = 0x7f0d0146;
	public static final int red_fb6d70 = 0x7f0d0147;
	public static final int red_fd5456 = 0x7f0d0148;
	public static final int remind_payment_left_time = 0x7f0d0149;
	public static final int ripple_material_dark = 0x7f0d014a;
	public static final int ripple_material_light = 0x7f0d014b;
	public static final int secondary_text_default_material_dark = 0x7f0d014c;
	public static final int secondary_text_default_material_light = 0x7f0d014d;
	public static final  int secondary_text_disabled_material_dark = 0x7f0d014e;
	public static final  int secondary_text_disabled_material_light = 0x7f0d014f;
	public static final  int separate_line_color = 0x7f0d0150;
	public static final int sgk_black_text_color = 0x7f0d0151;
	public static final int sgk_gray_userhome_separate = 0x7f0d0152;
	public static final int sgk_red_common_bg = 0x7f0d0153;
	public static final int shadow_bottom = 0x7f0d0154;
	public static final int shadow_left = 0x7f0d0155;
	public static final  int splite_bbbbbb = 0x7f0d0156;
	public static final int splite_cccccc = 0x7f0d0157;
	public static final  int splite_e5e5e5 = 0x7f0d0158;
	public static final  int splite_ededed = 0x7f0d0159;
	public static final int splite_ff5952 = 0x7f0d015a;
	public static final  int style_divider_color = 0x7f0d015d;
	public static final int style_red = 0x7f0d015e;
	public static final int switch_thumb_disabled_material_dark = 0x7f0d015f;
	public static final int switch_thumb_disabled_material_light = 0x7f0d0160;
	/**
	 * The two switch_thumb_material ids (0x01a4 and 0x01a5) sit between names holding 0x0160 and
	 * 0x0161, so the values break the name order here.
	 */
	public static final  int switch_thumb_material_dark = 0x7f0d01a4;
	public static final  int switch_thumb_material_light = 0x7f0d01a5;
	public static final int switch_thumb_normal_material_dark = 0x7f0d0161;
	public static final int switch_thumb_normal_material_light = 0x7f0d0162;
	public static final int text_333333 = 0x7f0d0163;
	public static final int text_4c4c4c = 0x7f0d0164;
	public static final int text_666 = 0x7f0d0165;
	public static final int text_999 = 0x7f0d0166;
	public static final int text_b2b2b2 = 0x7f0d0167;
	public static final int text_ff5952 = 0x7f0d0168;
	public static final int transparent = 0x7f0d016a;
	public static final int transparent_30 = 0x7f0d016b;
	public static final int transparent_70 = 0x7f0d016c;
	public static final int transparent_90 = 0x7f0d016d;
	public static final int transparent_black = 0x7f0d016e;
	public static final int ts_44 = 0x7f0d016f;
	public static final int ts_99 = 0x7f0d0170;
	public static final int ts_btn_press = 0x7f0d0171;
	public static final int ts_followed = 0x7f0d0172;
	public static final int ts_red = 0x7f0d0173;
	public static final int ts_red_a = 0x7f0d0174;
	public static final int ts_red_press = 0x7f0d0175;
	public static final int ts_section_buyer = 0x7f0d0176;
	public static final int ts_tab_gray = 0x7f0d0177;
	public static final int tv_search_hint = 0x7f0d0178;
	
	public static final int txt_hint_color = 0x7f0d0179;
	
	public static final int vpi__background_holo_dark = 0x7f0d017c;
	public static final int vpi__background_holo_light = 0x7f0d017d;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0d017e;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0d017f;
	public static final int vpi__bright_foreground_holo_dark = 0x7f0d0180;
	public static final int vpi__bright_foreground_holo_light = 0x7f0d0181;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0d0182;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0d0183;
	/**
	 * The value 0x01a7 and 0x01a8 on the next line are the highest entry indexes in the class.
	 */
	public static final int vpi__dark_theme = 0x7f0d01a7;
	public static final int vpi__light_theme = 0x7f0d01a8;
	/**
	 * The values from 0x0184 here up to 0x0189 on white_f7f7f7 end the lower block. Everything
	 * from 0x018a up, wherever its name sorts, lies in the second block.
	 */
	public static final int white = 0x7f0d0184;
	public static final int white_50 = 0x7f0d0185;
	public static final int white_80 = 0x7f0d0186;
	public static final int white_90 = 0x7f0d0187;
	public static final int white_f2f0eb = 0x7f0d0188;
	public static final int white_f7f7f7 = 0x7f0d0189;

	/**
	 * All members are static, so this constructor runs only if something calls new R$color().
	 */
	public R$color() {
		// Any Throwable raised while resolving the marker class is caught and dropped, so
		// construction completes even if that class cannot be loaded.
		try {
			// Referencing the hotpatch marker class keeps this class from being pre-verified
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

}
