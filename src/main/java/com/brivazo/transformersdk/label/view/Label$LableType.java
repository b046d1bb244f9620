package com.brivazo.transformersdk.label.view;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 标签 的简单类型
 */
public enum Label$LableType
{
    // 品牌
    Brand(0),

    // 地标
    Location(1),

    // 简单的标签价格类
    Price(2),

    UNKNOWN(3);

    /**
     * Numeric code per constant, following declaration order from 0 to 3.
     */
    public int mType;

    Label$LableType(int type)
    {
        // 引用 BreakPreverified 以阻止类预校验
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {}
        mType = type;
    }
}
