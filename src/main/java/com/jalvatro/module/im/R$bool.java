package com.jalvatro.module.im;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * All fields are constants copied into callers at compile time, so a changed id takes effect only
 * after those callers are rebuilt.
 */
public final class R$bool {

    /**
     * Declaration order is not value order: snap is 2131492873 while centered, declared next, is
     * 2131492872.
     */
    public static final int default_circle_indicator_snap = 2131492873;
    public static final int default_circle_indicator_centered = 2131492872;
    public static final int default_line_indicator_centered = 2131492874;
    public static final int default_title_indicator_selected_bold = 2131492875;
    public static final int default_underline_indicator_fades = 2131492876;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131492864;
    public static final int abc_action_bar_embed_tabs = 2131492866;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131492865;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131492868;
    public static final int abc_config_actionMenuItemAllCaps = 2131492869;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131492870;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492871;

    public R$bool() {
        try {
            // Referencing BreakPreverified keeps this class from being pre-verified
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
