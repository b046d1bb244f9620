/*
 * Serializes a crash event as one tab-separated line: device ID, start timestamp, user ID, event
 * timestamp, adjust value, and then the extra map as JSON, or empty when it is null.
 */
package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public class CrashEvent extends Event {
	public CrashEvent(){
		try{
			Class<BreakPreverified> c = BreakPreverified.class;
		}catch(Throwable e){
			
		}
	}
	boolean isValid = false;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getDeviceID()).append("\t")
	      .append(mStartDeviceTimestamp).append("\t")
	      .append(getUserID()).append("\t")
	      .append(mEventTimestamp).append("\t")
	      .append(mAdjust).append("\t")
	      .append(extra == null ? "":map2Json(extra));
	    
	    return sb.toString();
	}
}
