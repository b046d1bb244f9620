package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Maps each dimension resource name to its integer ID. The fields are static final ints with
 * constant initializers, so javac copies each value into every class that reads it. Changing a
 * number here without recompiling those classes leaves them on the old ID. Fields are sorted by
 * name, not by ID.
 */
public final class R$dimen {
    /**
     * IDs use the 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index.
     * 2131230771 is 0x7F080033, which is package 0x7F, type 0x08, entry 51. Every ID in this class
     * shares the 0x7F08 prefix.
     */
    public static final int abc_action_bar_content_inset_material = 2131230771;
    /**
     * Entry indices do not follow name order. This one is entry 40, while the line above is entry
     * 51, so no ID can be derived from a neighbour's.
     */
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
     * This is the lowest ID in the class: 2131230720 is 0x7F080000, entry 0.
     */
    public static final int added_size = 2131230720;
    public static final int album_cover_size = 2131230823;
    public static final int album_list_item_name_size = 2131230726;
    public static final int album_top_cancel_size = 2131230727;
    public static final int at_text_size = 2131230721;
    public static final int base_title_bar_height = 2131230824;
    public static final int bottom_bar_default_height = 2131230728;
    public static final int btn_radius = 2131230729;
    public static final int call_button_padding_left = 2131230825;
    public static final int call_button_padding_right = 2131230826;
    public static final int call_button_padding_vertical = 2131230827;
    public static final int center_magin_bottom = 2131230722;
    public static final int color_button_height = 2131230828;
    public static final int color_picker_gradient_margin = 2131230829;
    public static final int config_min_scaling_span = 2131230830;
    public static final int config_min_scaling_touch_major = 2131230831;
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
    /**
     * Names sort as text, so dim_100 comes before dim_20, and dim_5 comes last. The numeric suffix
     * gives neither the order nor the ID.
     */
    public static final int dim_1 = 2131230846;
    public static final int dim_10 = 2131230847;
    public static final int dim_100 = 2131230848;
    public static final int dim_20 = 2131230849;
    public static final int dim_45 = 2131230850;
    public static final int dim_49 = 2131230851;
    public static final int dim_5 = 2131230852;
    public static final int dim_magin_top = 2131230853;
    public static final int dimen_12 = 2131230854;
    public static final int disabled_alpha_material_dark = 2131230855;
    public static final int disabled_alpha_material_light = 2131230856;
    /**
     * The same text ordering applies here: dp_100 through dp_180 come before dp_20, and dp_5 sits
     * near the end.
     */
    public static final int dp_1 = 2131230857;
    public static final int dp_10 = 2131230858;
    public static final int dp_100 = 2131230859;
    public static final int dp_118 = 2131230860;
    public static final int dp_12 = 2131230861;
    public static final int dp_14 = 2131230862;
    public static final int dp_140 = 2131230863;
    public static final int dp_149 = 2131230864;
    public static final int dp_15 = 2131230865;
    public static final int dp_180 = 2131230866;
    public static final int dp_20 = 2131230867;
    public static final int dp_236 = 2131230868;
    public static final int dp_298 = 2131230869;
    public static final int dp_30 = 2131230870;
    public static final int dp_43 = 2131230871;
    public static final int dp_45 = 2131230872;
    public static final int dp_49 = 2131230873;
    public static final int dp_5 = 2131230874;
    public static final int dp_70 = 2131230875;
    public static final int dp_86 = 2131230876;
    public static final int drop_down_list_footer_button_margin_left = 2131230737;
    public static final int drop_down_list_footer_progress_bar_height = 2131230738;
    public static final int drop_down_list_header_padding_bottom = 2131230739;
    public static final int drop_down_list_header_padding_top = 2131230740;
    public static final int drop_down_list_header_progress_bar_height = 2131230741;
    public static final int drop_down_list_header_release_min_distance = 2131230742;
    public static final int dropdown_item_divider_height = 2131230877;
    public static final int dropdown_item_height = 2131230878;
    public static final int edit_thumbnail_bar_height = 2131230879;
    public static final int edit_thumbnail_img_heigth = 2131230880;
    public static final int fastscroll_overlay_size = 2131230743;
    public static final int field_margin_right = 2131230881;
    public static final int field_textsize = 2131230882;
    public static final int gallery_grid_spacing = 2131230883;
    public static final int gallery_topbar_button_padding = 2131230884;
    public static final int gallery_topbar_height = 2131230885;
    public static final int gallery_topbar_text_button_text_size = 2131230886;
    public static final int gallery_topbar_title_text_size = 2131230887;
    public static final int gridview_height = 2131230888;
    public static final int gridview_height_brand = 2131230889;
    public static final int height_row_weixin = 2131230890;
    public static final int height_top_bar = 2131230891;
    public static final int hot_tag_ba_radius = 2131230892;
    public static final int im_circular_stroke_width = 2131230744;
    public static final int im_create_group_padding_space = 2131230745;
    public static final int im_group_description_layout_height = 2131230746;
    public static final int im_group_view_radius = 2131230747;
    public static final int im_image_default_Spacing = 2131230893;
    public static final int im_msg_add_others_text = 2131230748;
    public static final int image_thumbnail_size = 2131230894;
    public static final int image_thumbnail_spacing = 2131230895;
    public static final int item_height = 2131230896;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230897;
    public static final int life_activity_horizontal_margin = 2131230898;
    public static final int life_activity_vertical_margin = 2131230899;
    public static final int life_gallery_grid_spacing = 2131230900;
    public static final int life_sticker_cell_padding = 2131230901;
    public static final int life_transformer_topbar_button_padding = 2131230902;
    public static final int life_transformer_topbar_height = 2131230903;
    public static final int life_transformer_topbar_text_button_text_size = 2131230904;
    public static final int life_transformer_topbar_title_text_size = 2131230905;
    public static final int link_preview_overlay_radius = 2131230906;
    public static final int margin_chat_activity = 2131230907;
    public static final int message_item_popup_height = 2131230749;
    public static final int message_item_popup_width_double_long = 2131230750;
    public static final int message_item_popup_width_double_short = 2131230751;
    public static final int message_item_popup_width_single_long = 2131230752;
    public static final int message_item_popup_width_single_short = 2131230753;
    public static final int mgjpf_banner_indicator_default_padding = 2131230908;
    public static final int mgjpf_banner_indicator_default_size = 2131230909;
    public static final int mgjpf_floating_fragment_height = 2131230910;
    public static final int mgjpf_fund_base_title_bar_height = 2131230911;
    public static final int mgjpf_input_pwd_echo_view_height = 2131230912;
    public static final int mgjpf_main_text_size1 = 2131230913;
    public static final int mgjpf_main_text_size2 = 2131230914;
    public static final int mgjpf_main_text_size3 = 2131230915;
    public static final int mgjpf_main_text_title_size = 2131230916;
    public static final int mgjpf_row_left_text_view_left_margin = 2131230917;
    public static final int mgjpf_row_left_text_view_width = 2131230918;
    public static final int mgjpf_row_right_edit_text_padding = 2131230919;
    public static final int notification_large_icon_height = 2131230920;
    public static final int notification_large_icon_width = 2131230921;
    public static final int notification_subtext_size = 2131230922;
    public static final int padding_search_bar = 2131230923;
    public static final int panic_buying_img_size = 2131230924;
    public static final int panic_buying_text_magin_top = 2131230925;
    public static final int paysdk_pay_bottom_bar_height = 2131230926;
    public static final int person_margin = 2131230927;
    public static final int picker_album_cover_size = 2131230928;
    public static final int picker_base_text_size = 2131230929;
    public static final int picker_camera_poster_width = 2131230930;
    public static final int picker_grid_margin = 2131230931;
    public static final int picker_grid_spacing = 2131230932;
    public static final int qrimg_size = 2131230933;
    public static final int reduce_size = 2131230723;
    public static final int sidebar_text_size = 2131230934;
    public static final int size_avatar = 2131230935;
    public static final int sp_12 = 2131230936;
    public static final int sticker_cannot_use_button_height = 2131230937;
    public static final int sticker_cannot_use_button_width = 2131230938;
    public static final int sticker_cannot_use_height = 2131230939;
    public static final int sticker_cannot_use_text_size = 2131230940;
    public static final int sticker_cannot_use_widht = 2131230941;
    public static final int sticker_immedidately_use_button_height = 2131230942;
    public static final int sticker_immedidately_use_button_padding = 2131230943;
    public static final int sticker_immedidately_use_dialog_corner = 2131230944;
    public static final int sticker_immedidately_use_gridview_height = 2131230945;
    public static final int sticker_immedidately_use_image_height = 2131230946;
    public static final int sticker_immedidately_use_text_size = 2131230947;
    public static final int sticker_loop_play_height = 2131230948;
    public static final int sticker_viewpager_point_width = 2131230949;
    public static final int tag_text_size = 2131230950;
    /**
     * textsize_8 and textsize_9 come after textsize_20 because the names sort as text.
     */
    public static final int textsize_10 = 2131230951;
    public static final int textsize_11 = 2131230952;
    public static final int textsize_12 = 2131230953;
    public static final int textsize_13 = 2131230954;
    public static final int textsize_14 = 2131230955;
    public static final int textsize_15 = 2131230956;
    public static final int textsize_16 = 2131230957;
    public static final int textsize_18 = 2131230958;
    public static final int textsize_20 = 2131230959;
    public static final int textsize_8 = 2131230960;
    public static final int textsize_9 = 2131230961;
    public static final int textsize_large = 2131230962;
    public static final int textsize_largex = 2131230963;
    public static final int textsize_normal = 2131230964;
    public static final int textsize_small = 2131230965;
    public static final int textsize_superxlarge = 2131230966;
    public static final int textsize_superxxlarge = 2131230967;
    public static final int textsize_xlarge = 2131230968;
    public static final int textsize_xsmall = 2131230969;
    public static final int textsize_xxlarge = 2131230970;
    public static final int title_max_width = 2131230971;
    public static final int top_bar_btn_right_margin = 2131230754;
    public static final int top_bar_default_height = 2131230755;
    public static final int top_bar_left_max_width = 2131230756;
    public static final int top_bar_right_max_width = 2131230757;
    public static final int top_title_size = 2131230758;
    /**
     * This is the highest ID in the class: 2131230972 is 0x7F0800FC, entry 252.
     */
    public static final int ui_10_dip = 2131230972;

    /**
     * No field needs an instance. The constructor body does nothing but the class reference below.
     */
    public R$dimen() {
        // Catching Throwable keeps construction from failing if resolving BreakPreverified throws,
        // such as a NoClassDefFoundError. The local c is never read; the class literal is what
        // matters, so deleting c as an unused variable also drops the reference.
        try {
            // References BreakPreverified so the class is not pre-verified.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
