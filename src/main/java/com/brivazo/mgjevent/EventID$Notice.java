/*
 * Holds three notice event codes, 02005 to 02007, as string constants, so their leading zero is
 * kept; the constructor only touches BreakPreverified.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Notice {
	// 消息
	public static final String EVENT_NOTICE_HEAD = "02005";
	public static final String EVENT_NOTICE_HISTORY = "02006";
	public static final String EVENT_NOTICE_CONTENT = "02007";

	public EventID$Notice() {
		// Reference the hotpatch marker class
		try {
			Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
}
