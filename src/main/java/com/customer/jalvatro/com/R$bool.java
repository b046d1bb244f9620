package com.customer.jalvatro.com;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * The thirteen bool constants fill 2131492864 to 2131492876 with no gap. All of them lie above the
 * highest value in R$attr (2130772381), so no constant here equals one there.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131492866;
    /**
     * This constant holds 2131492864, while abc_action_bar_embed_tabs is 2131492866; the two are
     * separate entries.
     */
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131492864;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131492868;
    public static final int abc_config_actionMenuItemAllCaps = 2131492869;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131492865;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131492870;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492871;
    public static final int default_circle_indicator_centered = 2131492872;
    public static final int default_circle_indicator_snap = 2131492873;
    public static final int default_line_indicator_centered = 2131492874;
    public static final int default_title_indicator_selected_bold = 2131492875;
    public static final int default_underline_indicator_fades = 2131492876;
    public static final int pf_hardwareAccelerated = 2131492867;

    public R$bool() {
        // Refers to the hotpatch marker class from this class
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
