package com.brivazo.bigandroid;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Layout ids, inlined into callers as compile-time constants like the other R classes.
 */
public final class R$layout {
    public static final int push_image_custom_notification = 0x7f0402ce;
    public static final int push_operations_custom_notification = 0x7f0402cf;
    public static final int push_system_custom_notification = 0x7f0402d0;

    public R$layout() {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
    }
}
