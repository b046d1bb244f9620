package com.brivazo.transformer.gallery;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds view and tag ids. Most fields carry a literal initializer and are inlined into callers at
 * compile time. A few are blank finals set in the static block below, and callers read those at
 * run time instead.
 */
public final class R$id {
    public static final int action = 2131625110;
    public static final int action0 = 2131626319;
    public static final int action_bar = 2131624046;
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624045;
    public static final int action_bar_root = 2131624041;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131624018;
    public static final int action_bar_title = 2131624017;
    public static final int action_context_bar = 2131624047;
    public static final int action_divider = 2131626323;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624043;
    public static final int action_mode_bar_stub = 2131624042;
    public static final int action_mode_close_button = 2131624019;
    public static final int activity_chooser_view_content = 2131624020;
    public static final int album_list = 2131624468;
    public static final int alertTitle = 2131624030;
    public static final int always = 2131624000;
    public static final int auto_scroll_banner = 2131626691;
    public static final int auto_scroll_view_indicator = 2131626692;
    public static final int beginning = 2131623992;
    public static final int bottom = 2131624010;
    public static final int btn1 = 2131624382;
    public static final int btn2 = 2131626711;
    public static final int btn_comment = 2131626705;
    public static final int btn_delete = 2131626710;
    public static final int btn_search = 2131626749;
    public static final int btn_text_topbar_right = 2131626798;
    public static final int btn_topbar_left = 2131624087;
    public static final int btn_topbar_right = 2131626795;
    public static final int btn_topbar_right2 = 2131626796;
    public static final int buttonPanel = 2131624036;
    /**
     * Blank final: it has no initializer, so the static block must assign it exactly once or the
     * class will not compile. Because it is not a constant expression, reading it triggers class
     * initialization, and it cannot be used as a case label in a switch.
     */
    public static final int camera_img;
    public static final int cancel_action = 2131626320;
    public static final int checkbox = 2131624038;
    public static final int chronometer = 2131626325;
    public static final int collapseActionView = 2131624001;
    public static final int contentPanel = 2131624031;
    public static final int custom = 2131624035;
    public static final int customPanel = 2131624034;
    public static final int custom_notification_icon = 2131626602;
    public static final int custom_notification_text = 2131626604;
    public static final int custom_notification_title = 2131626603;
    public static final int decor_content_parent = 2131624044;
    public static final int default_activity_button = 2131624023;
    public static final int dialog = 2131624005;
    public static final int disableHome = 2131623975;
    public static final int discard = 2131625111;
    public static final int dropdown = 2131624006;
    public static final int edit_query = 2131624048;
    public static final int edt_input = 2131626709;
    public static final int end = 2131623993;
    public static final int end_padder = 2131626329;
    public static final int et_comment = 2131624100;
    public static final int expand_activities_button = 2131624021;
    public static final int expanded_menu = 2131624037;
    public static final int fl_root = 2131624683;
    /**
     * gallery_album_cover, gallery_album_item and gallery_album_name are blank finals too. They
     * are assigned only in the static block, and the same rules apply: no switch case labels, and
     * values are read at run time.
     */
    public static final int gallery_album_cover;
    public static final int gallery_album_item;
    public static final int gallery_album_name;
    public static final int gallery_gridview = 2131624451;
    public static final int gallery_mask = 2131624452;
    public static final int gallery_topbar = 2131624445;
    public static final int gallery_topbar_image_count = 2131624450;
    public static final int gallery_topbar_left_button = 2131624448;
    public static final int gallery_topbar_lyt = 2131624446;
    public static final int gallery_topbar_right_text_button = 2131624449;
    public static final int gallery_topbar_title = 2131624447;
    /**
     * The grid_ ids are blank finals assigned in the static block. Callers see a changed value
     * without being recompiled, unlike the literal-initialized fields around them.
     */
    public static final int grid_camera;
    public static final int grid_checkbox;
    public static final int grid_checkbox_clicker;
    public static final int grid_image;
    public static final int grid_imageindex;
    public static final int home = 2131623944;
    public static final int homeAsUp = 2131623976;
    public static final int icon = 2131624025;
    public static final int ifRoom = 2131624002;
    public static final int image = 2131624022;
    public static final int image_custom_notification_ll = 2131626600;
    public static final int image_picker_content_cell3 = 2131625268;
    public static final int img_tip = 2131624906;
    public static final int img_topbar_titile = 2131626794;
    public static final int img_voucher_i = 2131626793;
    public static final int info = 2131626328;
    public static final int iv_cart_tip = 2131624362;
    public static final int iv_like = 2131624179;
    public static final int lay_empty = 2131624905;
    public static final int lay_nomore = 2131624685;
    public static final int layout_bottom_bar = 2131624119;
    public static final int layout_content = 2131624330;
    public static final int layout_footview = 2131624684;
    public static final int line1 = 2131626324;
    public static final int line3 = 2131626327;
    public static final int listMode = 2131623972;
    public static final int list_item = 2131624024;
    public static final int ll_share_order_pop_filter = 2131625963;
    public static final int ll_whole = 2131624243;
    public static final int media_actions = 2131626322;
    public static final int middle = 2131623994;
    public static final int multiply = 2131624012;
    public static final int never = 2131624003;
    public static final int none = 2131623977;
    public static final int normal = 2131623973;
    public static final int notification_big_picture = 2131626601;
    public static final int parentPanel = 2131624027;
    public static final int picker_decrement = 2131626330;
    public static final int picker_increment = 2131626332;
    public static final int picker_input = 2131626331;
    /**
     * The preview_ ids are blank finals as well. Any new blank final added here needs a matching
     * assignment below; a missing or duplicate assignment is a compile error.
     */
    public static final int preview_back;
    public static final int preview_checkbox;
    public static final int preview_image;
    public static final int preview_topbar;
    public static final int progress_circular = 2131623959;
    public static final int progress_horizontal = 2131623960;
    public static final int progressbar = 2131624375;
    public static final int radio = 2131624040;
    public static final int rl_whole = 2131624306;
    public static final int rotateLeft = 2131625112;
    public static final int rotateRight = 2131625113;
    public static final int save = 2131625114;
    public static final int screen = 2131624013;
    public static final int scrollView = 2131624032;
    public static final int search_badge = 2131624050;
    public static final int search_bar = 2131624049;
    public static final int search_button = 2131624051;
    public static final int search_close_btn = 2131624056;
    public static final int search_edit_frame = 2131624052;
    public static final int search_go_btn = 2131624058;
    public static final int search_mag_icon = 2131624053;
    public static final int search_plate = 2131624054;
    public static final int search_src_text = 2131624055;
    public static final int search_voice_btn = 2131624059;
    public static final int select_dialog_listview = 2131624060;
    public static final int shortcut = 2131624039;
    public static final int showCustom = 2131623978;
    public static final int showHome = 2131623979;
    public static final int showTitle = 2131623980;
    public static final int split_action_bar = 2131623961;
    public static final int src_atop = 2131624014;
    public static final int src_in = 2131624015;
    public static final int src_over = 2131624016;
    public static final int status_bar_latest_event_content = 2131626321;
    public static final int submit_area = 2131624057;
    public static final int tabMode = 2131623974;
    public static final int tag_first = 2131623962;
    public static final int tag_four = 2131623963;
    public static final int tag_position = 2131623964;
    public static final int tag_second = 2131623965;
    public static final int tag_third = 2131623966;
    public static final int text = 2131624624;
    public static final int text0 = 2131626281;
    public static final int text2 = 2131626326;
    public static final int textSpacerNoButtons = 2131624033;
    public static final int time = 2131624657;
    public static final int title = 2131624026;
    public static final int title_template = 2131624029;
    public static final int top = 2131624011;
    public static final int topPanel = 2131624028;
    public static final int triangle = 2131624008;
    public static final int tv_0 = 2131624131;
    public static final int tv_1 = 2131624141;
    public static final int tv_content = 2131626706;
    public static final int tv_empty_click = 2131624910;
    public static final int tv_left = 2131624514;
    public static final int tv_like = 2131624586;
    public static final int tv_message = 2131624706;
    public static final int tv_more = 2131624686;
    public static final int tv_right2 = 2131626797;
    public static final int tv_search = 2131624252;
    public static final int tv_search_text = 2131624251;
    public static final int tv_share_top_all = 2131625964;
    public static final int tv_share_top_follow = 2131625965;
    public static final int tv_tip = 2131624285;
    public static final int tv_title = 2131624088;
    public static final int tv_topbar_titile = 2131626674;
    public static final int underline = 2131624009;
    public static final int up = 2131623969;
    public static final int useLogo = 2131623981;
    public static final int view_line = 2131626792;
    public static final int withText = 2131624004;
    public static final int wrap_content = 2131624007;

    static {
        preview_back = 2131624454;
        preview_topbar = 2131624453;
        camera_img = 2131625267;
        gallery_album_name = 2131624471;
        preview_image = 2131624456;
        grid_imageindex = 2131625271;
        gallery_album_cover = 2131624470;
        gallery_album_item = 2131624469;
        grid_image = 2131625269;
        grid_camera = 2131625266;
        preview_checkbox = 2131624455;
        grid_checkbox = 2131625270;
        grid_checkbox_clicker = 2131625272;
    }

    /**
     * Only new R$id() runs this body. Reading any field, including the blank finals, does not
     * create an instance.
     */
    public R$id() {
        // Referencing the hotpatch class keeps this class from being pre-verified.
        try {
            // The local c is never read, and any Throwable from the class-literal reference is
            // caught and ignored, so construction continues.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
