package com.brivazo.base;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$array {

	/**
	 * Compile-time constant, so javac copies the value into each caller. Changing it only reaches
	 * callers that are recompiled.
	 */
	public static final int default_emo_phrase = 2131296256;

	
    public R$array() {
        // 引用 BreakPreverified，防止类被预校验
        try {
            BreakPreverified.class.getClass();
        } catch (Throwable e) {
        }
    }
}
