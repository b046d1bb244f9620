package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 自动产生的资源索引。
 */
public final class R {

	public R() {
		try {
			// references the hotpatch class so this class is not preverified
			Class<BreakPreverified> jumpClass = BreakPreverified.class;
		} catch (Throwable e){
		}
	}

	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f080004;
		public static final int activity_vertical_margin=0x7f080005;

		public dimen() {
			try {
				Class<BreakPreverified> jumpClass = BreakPreverified.class;
			} catch (Throwable e){
			}
		}
	}

	public static final class string {

		public string() {
			try {
				Class<BreakPreverified> jumpClass = BreakPreverified.class;
			} catch (Throwable e){
			}
		}
		public static final int action_settings = 0x7f07013f;
		public static final int app_name = 0x7f070142;
		public static final int hello_world = 0x7f070197;
	}
}
