/*
 * Enumerates four app identifiers: iPhone, Android, iPad and iPhoneTop.
 */
package com.brivazo.vegetaglass;

import com.brivazo.hotpatch.BreakPreverified;

public enum APPID {
	iPhone,
	Android,
	iPad,
	iPhoneTop;
	APPID(){
		try{
			Class<BreakPreverified> c = BreakPreverified.class;
		}catch(Throwable e){
			
		}
	}
}
