package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * These attr ids feed the arrays in R$styleable. Changing or adding one means checking that
 * array's order and its index constants.
 */
public final class R$attr {

	//圆形图像
    public static final int type = 2130772011;
    /**
     * borderRadius has the lower id of the pair, which matches its slot 0 in
     * R$styleable.RoundImageView.
     */
    public static final int borderRadius = 2130771968;
    
	//固定比例图像
	public static final int heightBased = 2130772080;
	public static final int fixedProportion = 2130772079;
	public static final int maskedColor = 2130772081;
	public static final int needColorMask = 2130772082;

    public static final int degree = 2130772192;

    public static final int fileImageView_heightBased = 2130772138;
    public static final int fileImageView_proportion= 2130772139;
    
    //Toast
    public static final int mgjToastStyle = 2130772140;
    
    //贴图编辑器
    public static final int stage_editable = 2130772218;
    //贴图
    public static final int sticker_transform_background = 2130772221;
    public static final int sticker_close_background = 2130772222;

    public static final int cover = 2130772375;
    
    public R$attr() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
