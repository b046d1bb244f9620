package com.brivazo.transformer;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Boolean resource ids of type 0x0C. abc_action_bar_embed_tabs_pre_jb is 2131492864 = 0x7F0C0000,
 * entry 0, even though it is declared second, because fields are ordered by name.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131492866;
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

    /**
     * Any Throwable from the BreakPreverified reference is swallowed.
     */
    public R$bool() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }
}
