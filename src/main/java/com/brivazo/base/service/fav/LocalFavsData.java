/*
 * Response envelope whose result is created on first access with a back-reference to this object.
 */
package com.brivazo.base.service.fav;

import com.bellano.model.MGBaseData;

public class LocalFavsData extends MGBaseData {
	
	private LocalFavsData$Result result;
	
	public LocalFavsData() {
	}
	
	public LocalFavsData$Result getResult() {
		if ( null == result ) {
			result = new LocalFavsData$Result(this);
		}
		return result;
	}

}
