/*
 * Issues the delete-feed request as a GET through BaseApi, parses the reply as MGBaseData and
 * returns BaseApi's int result.
 */
package com.brivazo.base.service.feed;

import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

class MGApiFeed {

	private static final String DEL_FEED = "https://www.shop.example/nmapi/feeds/v1/feeds/deleteFeed";

	MGApiFeed() {
		// Reference to the hotpatch marker class keeps this class from being pre-verified
		try {
			Class<BreakPreverified> marker = BreakPreverified.class;
		} catch (Throwable ignored) {}
	}

	public static int delFeed(int objectType, String objectId,
			UICallback<MGBaseData> callback) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("objectId", objectId);
		// Query values are strings, so objectType 5 is sent as "5" beside the given objectId.
		map.put("objectType", objectType + "");
		return BaseApi.getInstance().get(DEL_FEED, map, MGBaseData.class,
				callback);
	}

}
