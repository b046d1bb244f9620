/*
 * Defines integer codes for shop types, with -1 for an unknown type; the constructors only
 * evaluate a class literal and swallow any Throwable.
 */
package com.brivazo.imsdk.constants;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * des   :   db与sahop处理相关结构体定义
 *
 */
public class IMShopConstant {

    public IMShopConstant() {
        //引用BreakPreverified，避免类被预校验
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static class ShopType{
        public static final int SHOP_TYPE_UNKNOWN = -1;
        public static final int SHOP_TYPE_TEST = 0;
        // 有店和想买精选单品
        public static final int SHOP_TYPE_YOUDIAN = 1;
        public static final int SHOP_TYPE_JIENEI = 2;
        /**
         * The codes are not contiguous: the next value after 2 is 100.
         */
        public static final int SHOP_TYPE_JIEWAI = 100;

        public ShopType() {
            try {
                Class<BreakPreverified> clazz = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }
    }
}
