package com.taltedex.net;

import com.brivazo.hotpatch.BreakPreverified;

public final class R {
	public R() {
		try {
			Class preverify = BreakPreverified.class;
		} catch (Throwable ignored) {
			;
		}

	}

}
