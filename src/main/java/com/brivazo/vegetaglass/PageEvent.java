/*
 * Serializes a page event into one tab-separated line ending in a newline, with a literal p
 * column, and the network value merged into the extra map that fills the last column as JSON.
 */
package com.brivazo.vegetaglass;

import com.ixronex.utils.MGInfo;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;

public class PageEvent extends Event {

	public PageEvent() {
		// referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	@Override
	public String toString() {
		// The map is created lazily and changed in place, so the network entry can always be added
		// and every call overwrites the same key.
		if (extra == null) {
			extra = new HashMap<String, Object>();
		}
		extra.put("network", network);
		StringBuilder sb = new StringBuilder();
		sb.append(mEventTimestamp).append("\t")
		        .append(mStartDeviceTimestamp).append("\t")
				.append(mEventType.type).append("\t")
				.append(VegetaGlassV2.APP_ID).append("\t")
				.append(MGInfo.getVersionName()).append("\t")
				.append("p").append("\t")
				.append(getDeviceID()).append("\t")
				.append(getUserID()).append("\t")
				.append(makeSortedUrl(getUrl())).append("\t")
				.append(makeSortedUrl(getReferUrl())).append("\t")
				.append(extra == null ? "" : map2Json(extra))
				.append("\n");
		return sb.toString();
	}

}
