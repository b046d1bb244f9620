/*
 * Subclass of DeviceInfo whose constructor hands the context and flag straight to the parent, then
 * references the hot-patch class.
 */
package com.belvitix.users.analysis.dao;

import android.content.Context;

import com.belvitix.users.analysis.common.DeviceInfo;
import com.brivazo.hotpatch.BreakPreverified;

public class DeviceDao extends DeviceInfo {

	private int value;
	
	public DeviceDao(Context applicationContext, boolean b) {
		super(applicationContext, b);
		// 引用热修复的类，避免被预校验
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
	}

	
}
