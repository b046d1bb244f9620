package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$color {
    public static final int transparent = 2131558762;
    /**
     * Unlike its neighbours, white is assigned in the static block, so it is not a constant and
     * cannot be a switch case label.
     */
    public static final int white;

    public static final int negative_btn_text_color = 2131558814;
    public static final int positive_btn_text_color = 2131558816;
    
    //官方文字
    public static final int official_text0 = 2131558688;
    public static final int official_text1 = 2131558689;
    public static final int official_text2 = 2131558690;

    static {
        white = 2131558788;
    }
    
    public R$color() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
