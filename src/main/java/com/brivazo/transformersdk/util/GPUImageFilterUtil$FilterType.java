/*
 * Lists the filter kinds in a fixed order and hands out index ranges that group them into
 * categories. The categories are plain color filters, skin beautifying, virtual face effects,
 * beauty tools and skin color. The range numbers are hard-coded and match the constants' ordinals,
 * so adding, removing or reordering constants shifts every later category unless the factory
 * methods are updated too. There are 28 constants, with ordinals 0 to 27.
 */
package com.brivazo.transformersdk.util;

import com.brivazo.hotpatch.BreakPreverified;

public enum GPUImageFilterUtil$FilterType {
    /*****************************单色滤镜************************************/
    /**
     * 清新
     */
    BLEND_MILD,
    /**
     * 淡雅
     */
    BLEND_CLEAM,
    /**
     * 高光
     */
    BLEND_ZOE,
    /**
     * 1977
     */
    BLEND_1977,
    /**
     * 美食
     */
    BLEND_MEISHI,
    /**
     * 微笑滤镜
     */
    BLEND_YOURFACE,
    /**
     * Xproll
     */
    BLEND_XPROII,
    /**
     * Earlybird
     */
    BLEND_EARLYBIRD,
    /**
     * Brannan
     */
    BLEND_BRANNAN,
    /**
     * Amaro
     */
    BLEND_AMARO,
    /**
     * Inkwell
     */
    BLEND_INKWELL,
    /**
     * Toaster
     */
    BLEND_TOASTER,
    /**
     * Sierra
     */
    BLEND_SIERRA,
    /**
     * 原图
     */
    BLEND_NONE,
    /**********************************美肤滤镜****************************************/
    /**
     * 美颜_美白
     */
    BLEND_MEIYAN_WHITE,
    /**
     * 美颜_粉嫩
     */
    BLEND_MEIYAN_PINK,
    /**
     * 美颜_少女
     */
    BLEND_MEIYAN_SOFTLIGHT,
    /**
     * 美颜_绯红
     */
    BLEND_MEIYAN_RED,
    /**
     * 虚拟彩环
     */
    BLEND_VIRTUAL_CIRCLE,
    /**
     * 虚拟竖线
     */
    BLEND_VIRTUAL_VERTICAL,
    /**
     * 虚拟横线
     */
    BLEND_VIRTUAL_HORIZONTAL,
    /**
     * 大眼
     */
    BLEND_BIG_EYE,
    /**
     * 瘦脸
     */
    BLEND_THIN_FACE,
    /**
     * 去痘印
     */
    BLEND_REMOVE_POX,
    /**
     * 大眼(新)
     */
    BLEND_HAND_BIG_EYE,
    /**
     * 瘦脸(新)
     */
    BLEND_HAND_THIN_FACE,
    /**
     * 美肤_美白
     */
    BLEND_MEIBAI_COLOR,
    /**
     * 美肤_美红
     */
    BLEND_MEIRED_COLOR,

    ;

    GPUImageFilterUtil$FilterType() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * 获取最普通的滤镜列表
     * @return 普通滤镜列表范围
     */
    public static GPUImageFilterUtil$FilterCategoryRange getNormalFilterRange() {
        // Each call returns a new instance, so changing its public fields does not affect later
        // calls. End 12 is BLEND_SIERRA, and the count is 12 minus -1 plus 1, giving 14.
        // BLEND_MILD is ordinal 0.
        return new GPUImageFilterUtil$FilterCategoryRange(-1, 12,14);
    }

    /**
     * 获取美肤滤镜列表（美白，粉嫩，美少女，绯红）
     * @return 美肤滤镜列表范围
     */
    public static GPUImageFilterUtil$FilterCategoryRange getMeifuFilterRange(){
        // Covers ordinals 13 to 17, BLEND_NONE through BLEND_MEIYAN_RED, which is five entries
        // counted inclusively.
        return new GPUImageFilterUtil$FilterCategoryRange(13, 17,5);
    }
    
    /**
     * 获取魔法人脸
     * @return 魔法人脸滤镜列表范围
     */
    public static GPUImageFilterUtil$FilterCategoryRange getVirtualFilterRange(){
        // Ordinals 18 to 20, the three BLEND_VIRTUAL_ constants.
        return new GPUImageFilterUtil$FilterCategoryRange(18, 20,3);
    }

    /**
     * 获取美容工具
     * @return 美容工具滤镜列表范围（旧：大眼，瘦脸，去斑，新：大眼，瘦脸）
     */
    public static GPUImageFilterUtil$FilterCategoryRange getMeiRongFilterRange(){
        // Ordinals 21 to 25, BLEND_BIG_EYE through BLEND_HAND_THIN_FACE: five entries, old and new
        // tools together.
        return new GPUImageFilterUtil$FilterCategoryRange(21, 25,5);
    }

    /**
     * 获取美肤颜色（美白，美红）
     * @return 美肤颜色滤镜列表范围
     */
    public static GPUImageFilterUtil$FilterCategoryRange getMeiFuColorFilterRange(){
        // Ordinals 26 and 27, the last two constants, BLEND_MEIBAI_COLOR and BLEND_MEIRED_COLOR;
        // appending a constant after them needs a new or wider range.
        return new GPUImageFilterUtil$FilterCategoryRange(26, 27,2);
    }
}
