package com.jalvatro.init;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Bool IDs share the prefix 0x7F0C. They are declared by name, so the lowest ID is not the first
 * field.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131492866;
    /**
     * 2131492864 is 0x7F0C0000, entry 0. It sits two entries below abc_action_bar_embed_tabs
     * (0x7F0C0002).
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

    /**
     * Only instantiation runs this. Reading the constant fields does not, because their values are
     * inlined.
     */
    public R$bool() {
        try {
            // Refers to the hotpatch class so this class is not pre-verified
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable unused) {
        }
    }
}
