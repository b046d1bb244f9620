/*
 * Holds a global click switch. Clicks count as enabled unless the switch is off and the
 * FloatPageManager class can also be loaded.
 */
package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public class ClickHookConfig {
	private static boolean enableClicked = true;
	
	public ClickHookConfig(){
		try{
			Class<BreakPreverified> c = BreakPreverified.class;
		}catch(Throwable e){
			
		}
	}
	
	public static boolean isEnableClicked(){
		if(!enableClicked){
			try {
				Class<?> tmpCls = Class.forName("com.brivazo.floatpagedata.FloatPageManager");
				if(tmpCls != null){
					return false;
				}
			} catch (ClassNotFoundException e) {
			}
		}
		return true;
	}
	
	public static void setEnableClicked(boolean enable){
		enableClicked = enable;
	}
}
