package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * FadeAnimation and style_popup_animation are read at run time; the rest are compile-time
 * constants.
 */
public final class R$style {
	
    public static final int AppTheme = 2131427455;
    /**
     * Set in the static block, so it cannot be used where a constant expression is required.
     */
    public static final int FadeAnimation;
    
    //Toast
    public static final int MGJToastThemeDefault = 2131427524;
    public static final int MGJToastStyleDefault = 2131427523;

    public static final int style_popup_animation;

    //取消，确认按钮
    public static final int negative_btn_style_base = 2131427741;
    public static final int negative_btn_style_large = 2131427742;
    public static final int negative_btn_style_normal = 2131427743;
    public static final int negative_btn_style_small = 2131427744;
    
    public static final int positive_btn_style_base = 2131427751;
    public static final int positive_btn_style_large = 2131427752;
    public static final int positive_btn_style_normal = 2131427753;
    public static final int positive_btn_style_small = 2131427754;
    
    /**
     * Dialog is a style id; it is unrelated to the dialog layout ids in R$layout.
     */
    public static final int Dialog = 2131427506;

    static {
        // Each of these blank finals must be assigned exactly once.
        FadeAnimation = 2131427507;
        style_popup_animation = 2131427755;
    }
    
    public R$style() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
    
}
