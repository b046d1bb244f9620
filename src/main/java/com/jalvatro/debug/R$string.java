package com.jalvatro.debug;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each value is a literal and so is inlined by javac into every caller. A changed id reaches those
 * callers only after they are recompiled.
 */
public final class R$string{
    /**
     * 2131165185 is 0x7F070001, entry 1 of the string type 0x7F07.
     */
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
    public static final int status_bar_notification_info_overflow = 2131166055;

    public R$string() {
        // Referencing the hotpatch class keeps this class from being pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }


}
