/*
 * Holds a list of favorited item ids, created empty on first access and kept, plus a reference to
 * the LocalFavsData that created it.
 */
package com.brivazo.base.service.fav;

import java.util.ArrayList;

public class LocalFavsData$Result {
	
	private ArrayList<String> itemListIds;
	
	final LocalFavsData localFavsData;
	
	public LocalFavsData$Result(LocalFavsData localFavsData) {
		this.localFavsData = localFavsData;
	}
	
	public ArrayList<String> getItemListIds() {
		if (null == itemListIds) {
			itemListIds = new ArrayList<String>();
		}
		return itemListIds;
	}

}
