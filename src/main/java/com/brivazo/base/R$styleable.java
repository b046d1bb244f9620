package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Each array lists attr ids. Its Name_attr constant is that attr's position in the array and is
 * used as the index into the styled attributes. Reorder an array and its index constants together.
 */
public final class R$styleable {
	
	//圆形图像
    public static final int RoundImageView_borderRadius;
    public static final int RoundImageView_type;
    /**
     * borderRadius is at 0 and type at 1, matching RoundImageView_borderRadius and
     * RoundImageView_type in the static block.
     */
    public static final int[] RoundImageView = { R$attr.borderRadius, R$attr.type };
    
	//固定比例图像
	public static final int[] FixedProportionImageView = { R$attr.fixedProportion, R$attr.heightBased,  R$attr.maskedColor, R$attr.needColorMask};
    /**
     * The indexes run 0 to 3 in array order: fixedProportion, heightBased, maskedColor,
     * needColorMask.
     */
    public static final int FixedProportionImageView_fixedProportion;
    public static final int FixedProportionImageView_heightBased;
    public static final int FixedProportionImageView_maskedColor;
    public static final int FixedProportionImageView_needColorMask;
    
    
    
    public static final int[] RotateTextView = { R$attr.degree };
    public static final int RotateTextView_degree;

    
    public static final int[] MGFileImageView = {R$attr.fileImageView_heightBased, R$attr.fileImageView_proportion};
    /**
     * Literal indexes. They follow the array only while its order stays unchanged.
     */
    public static final int MGFileImageView_fileImageView_heightBased = 0;
    public static final int MGFileImageView_fileImageView_proportion= 1;

    /**
     * Holds platform attr ids, so the indexes refer to android.R.attr.textColor and
     * android.R.attr.background.
     */
    public static final int[] MGJToastStyle = {android.R.attr.textColor, android.R.attr.background};
    public static final int MGJToastStyle_android_textColor = 0;
    public static final int MGJToastStyle_android_background = 1;

    public static final int[] MGJToastTheme = {R$attr.mgjToastStyle};
    public static final int MGJToastTheme_mgjToastStyle = 0;

    //贴图编辑器
    public static final int[] Stage = {R$attr.stage_editable};
    public static final int Stage_stage_editable = 0;
    /**
     * The third entry has no named index constant; it is read at index 2.
     */
    public static final int[] Sticker = {R$attr.sticker_transform_background, R$attr.sticker_close_background, 2130772223};
    public static final int Sticker_sticker_transform_background = 0;
    public static final int Sticker_sticker_close_background = 1;
    
    /**
     * Declared before its array, which is legal because it is a constant. It must stay 0 while
     * cover is the only entry.
     */
    public static final int WebImageViewWithCover_cover = 0; 
    public static final int[] WebImageViewWithCover = {R$attr.cover};

    static {
        // Index values must equal the positions in their arrays above; a mismatch reads another
        // attribute's value.
        FixedProportionImageView_fixedProportion = 0;
        FixedProportionImageView_heightBased = 1;
        FixedProportionImageView_maskedColor = 2;
        FixedProportionImageView_needColorMask = 3;
        RotateTextView_degree = 0;
        RoundImageView_borderRadius = 0;
        RoundImageView_type = 1;
    }
    
    
    public R$styleable() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            // Swallows any Throwable from the BreakPreverified reference.
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }

}
