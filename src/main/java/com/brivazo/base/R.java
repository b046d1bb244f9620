package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
    public R() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
