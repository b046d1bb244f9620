/*
 * Serializes a socket request event as one tab-separated line whose last column is the extra map
 * in JSON. Before writing, it copies the server ip, api version, ver, error, network and
 * foreground state into that map.
 */
package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;

public class SocketNetEvent extends NetEvent {

	public String serverip = "";
	public String apiver = "";

	public SocketNetEvent() {
		// referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	@Override
	public String toString() {
		// The map is created lazily and changed in place, so each call overwrites the same keys.
		// The active key is 1 in the foreground and 0 otherwise, and it is left out when
		// AppStateManager.getInstance() returns null.
		if (extra == null) {
			extra = new HashMap<String, Object>();
		}
		extra.put("serverip", serverip);
		extra.put("apiver", apiver);
		extra.put("ver", ver);
		extra.put("error", error);
		extra.put("network", network);
		if (AppStateManager.getInstance() != null) {
			extra.put("active", AppStateManager.getInstance().isForeground() ? 1 : 0);
		}
		StringBuilder sb = new StringBuilder();
		sb
				.append(VegetaGlassV2.APP_ID).append("\t")
				.append(mEventType.type).append("\t")
				.append(getDeviceID()).append("\t")
				.append(mStartDeviceTimestamp).append("\t")
				.append(mRequestPath == null ? "" : mRequestPath).append("\t")
				.append(mSysCode).append("\t")
				.append(mRequestCostTime).append("\t")
				.append(mEventTimestamp).append("\t")
				.append(mAdjust).append("\t")
				.append(mRequestSize).append("\t")
				.append(mResponseSize).append("\t")
				.append(mBizCode)
				.append("\t")
				.append(extra == null ? "" : map2Json(extra))
				.append("\n");
		return sb.toString();
	}

}
