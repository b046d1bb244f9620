package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Every field has an initializer, so callers hold copies of these values and see a change only
 * after recompiling.
 */
public final class R$dimen {

	public static final int title_max_width = 2131230971;

    public static final int activity_horizontal_margin = 2131230724;
    public static final int activity_vertical_margin = 2131230725;
    public static final int base_title_bar_height = 2131230824;

    
    public R$dimen() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
