package com.brivazo.downloader;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * String ids are compile-time constants inlined into each reader, so a changed value takes effect
 * only after readers are rebuilt. Fields are listed by name, not value.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131165185;
    /**
     * Name order breaks the numbering here: 2131165498 sits between 2131165185 and 2131165186.
     */
    public static final int abc_action_bar_home_description_format = 2131165498;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165499;
    public static final int abc_action_bar_up_description = 2131165186;
    public static final int abc_action_menu_overflow_description = 2131165187;
    public static final int abc_action_mode_done = 2131165188;
    public static final int abc_activity_chooser_view_see_all = 2131165189;
    public static final int abc_activitychooserview_choose_application = 2131165190;
    public static final int abc_search_hint = 2131165500;
    public static final int abc_searchview_description_clear = 2131165191;
    public static final int abc_searchview_description_query = 2131165192;
    public static final int abc_searchview_description_search = 2131165193;
    public static final int abc_searchview_description_submit = 2131165194;
    public static final int abc_searchview_description_voice = 2131165195;
    public static final int abc_shareactionprovider_share_with = 2131165196;
    public static final int abc_shareactionprovider_share_with_application = 2131165197;
    public static final int abc_toolbar_collapse_description = 2131165501;
    public static final int action_settings = 2131165503;
    public static final int app_name = 2131165506;
    public static final int hello_world = 2131165591;
    public static final int net_err = 2131165838;
    public static final int net_err_xd = 2131165839;
    public static final int server_err = 2131166017;
    public static final int status_bar_notification_info_overflow = 2131166055;
    public static final int token_err = 2131166085;

    /**
     * Any Throwable raised while resolving the class literal below is caught, so creating an
     * instance always completes.
     */
    public R$string() {
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> fixClass = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
