package com.bellano;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * String ids share the 0x7F07 type prefix. For example, abc_action_bar_home_description is
 * 2131165185, which is 0x7F070001, and token_err is 0x7F070385. Ids do not follow name order, so
 * abc_search_hint sits at 0x7F07013C between much lower neighbours.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131165185;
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
    public static final int app_name = 2131165506;
    public static final int net_err = 2131165838;
    public static final int net_err_xd = 2131165839;
    public static final int server_err = 2131166017;
    public static final int status_bar_notification_info_overflow = 2131166055;
    public static final int token_err = 2131166085;

    public R$string() {
        // Referencing BreakPreverified keeps this class from being marked pre-verified (hot patch support).
        try {
            Class<BreakPreverified> breakPreverified = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
