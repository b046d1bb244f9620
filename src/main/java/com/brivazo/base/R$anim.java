package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Top-level class named with "$", so its binary name "com.brivazo.base.R$anim" is the one a nested
 * R.anim would have. Lookup by that name reaches this class.
 */
public final class R$anim {

	//标签动效
	public static final int light_dot_scale_anim = 2131034172;
	public static final int lightly_dot_spread_anim = 2131034173;

	public static final int fade_anim_in = 2131034146;
	public static final int fade_anim_out = 2131034147;
	
	//关注动画
	public static final int fav_anim1;
	public static final int fav_anim2;

	//视频播放器
    public static final int video_option_entry_from_bottom;
    public static final int video_option_leave_from_bottom;

    static {
        // Blank finals set here are not compile-time constants. Callers read them from this class
        // at run time, while fields with initializers are copied into callers by javac.
        fav_anim1 = 2131034150;
        fav_anim2 = 2131034151;
        video_option_entry_from_bottom = 2131034210;
        video_option_leave_from_bottom = 2131034211;
    }
    
    public R$anim() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            // Catching Throwable lets construction succeed even if BreakPreverified cannot be
            // loaded. The constructor has no other effect.
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
