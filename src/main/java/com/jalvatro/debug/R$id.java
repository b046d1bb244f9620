package com.jalvatro.debug;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Fields are listed by name, not by value, and every value must stay unique. If two names shared
 * an id, a lookup by either would find the same element. All values share the prefix 0x7F0E.
 */
public final class R$id {
    public static final int action0 = 2131626319;
    public static final int action_bar = 2131624046;
    /**
     * 2131623936 is 0x7F0E0000, entry 0 and the lowest id in this class. By comparison, action0 at
     * 2131626319 is entry 2383.
     */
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
    public static final int alertTitle = 2131624030;
    public static final int always = 2131624000;
    public static final int beginning = 2131623992;
    /**
     * Fields declared without a value, like this one, are blank finals and not compile-time
     * constants. Callers read them at run time instead of copying the number, so a new value here
     * reaches them without recompiling. Each must be assigned exactly once in the static block
     * below, or the class does not compile.
     */
    public static final int bt_resetconfig;
    public static final int btn_config_entry_domain;
    public static final int btn_config_entry_h5debug;
    public static final int btn_h5debug_go;
    public static final int buttonPanel = 2131624036;
    public static final int cancel_action = 2131626320;
    public static final int checkbox = 2131624038;
    public static final int chronometer = 2131626325;
    public static final int collapseActionView = 2131624001;
    public static final int config_tiltle;
    public static final int config_value;
    public static final int contentPanel = 2131624031;
    public static final int custom = 2131624035;
    public static final int customPanel = 2131624034;
    public static final int decor_content_parent = 2131624044;
    public static final int default_activity_button = 2131624023;
    public static final int dialog = 2131624005;
    public static final int disableHome = 2131623975;
    public static final int dropdown = 2131624006;
    public static final int edit_query = 2131624048;
    public static final int end = 2131623993;
    public static final int end_padder = 2131626329;
    public static final int et_h5debug_url;
    public static final int expand_activities_button = 2131624021;
    public static final int expanded_menu = 2131624037;
    public static final int home = 2131623944;
    public static final int homeAsUp = 2131623976;
    public static final int icon = 2131624025;
    public static final int ifRoom = 2131624002;
    public static final int image = 2131624022;
    public static final int include_api;
    public static final int include_h5;
    public static final int include_im;
    public static final int include_img;
    public static final int include_imserver;
    public static final int include_pay;
    public static final int info = 2131626328;
    public static final int line1 = 2131626324;
    public static final int line3 = 2131626327;
    public static final int listMode = 2131623972;
    public static final int list_item = 2131624024;
    public static final int media_actions = 2131626322;
    public static final int middle = 2131623994;
    public static final int multiply = 2131624012;
    public static final int never = 2131624003;
    public static final int none = 2131623977;
    public static final int normal = 2131623973;
    public static final int parentPanel = 2131624027;
    public static final int progress_circular = 2131623959;
    public static final int progress_horizontal = 2131623960;
    public static final int radio = 2131624040;
    public static final int rb_online;
    public static final int rb_pre;
    public static final int rb_qa;
    public static final int rg_shortcut;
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
    public static final int switch_https;
    public static final int tabMode = 2131623974;
    public static final int text = 2131624624;
    public static final int text2 = 2131626326;
    public static final int textSpacerNoButtons = 2131624033;
    public static final int time = 2131624657;
    public static final int title = 2131624026;
    public static final int title_template = 2131624029;
    public static final int topPanel = 2131624028;
    public static final int up = 2131623969;
    public static final int useLogo = 2131623981;
    public static final int withText = 2131624004;
    public static final int wrap_content = 2131624007;

    static {
        // These assignments run once, when the class is initialised, before any outside read of
        // these fields sees them. For example, bt_resetconfig, 2131624475, is 0x7F0E021B, entry
        // 539.
        bt_resetconfig = 2131624475;
        btn_config_entry_domain = 2131624171;
        btn_config_entry_h5debug = 2131624172;
        btn_h5debug_go = 2131624186;
        config_tiltle = 2131624559;
        config_value = 2131624560;
        et_h5debug_url = 2131624185;
        include_api = 2131624481;
        include_h5 = 2131624482;
        include_im = 2131624485;
        include_img = 2131624486;
        include_imserver = 2131624484;
        include_pay = 2131624483;
        rb_online = 2131624477;
        rb_pre = 2131624478;
        rb_qa = 2131624479;
        rg_shortcut = 2131624476;
        switch_https = 2131624480;
    }

    public R$id() {
        // Referencing the hotpatch class keeps this class from being pre-verified
        try {
            // Any Throwable from resolving this class literal is caught and dropped, so
            // construction never fails because of it.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
