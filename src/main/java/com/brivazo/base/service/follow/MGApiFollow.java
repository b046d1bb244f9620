/*
 * Builds follow and unfollow requests for one target user and issues them as GETs through BaseApi,
 * passing the caller's callback on unchanged.
 */
package com.brivazo.base.service.follow;

import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.base.data.MGFollowData;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

class MGApiFollow {

	static final String GET_FOLLOWS_URL = "http://www.shop.example/nmapi/feedstream/v5/index/followlist";
	static final String FOLLOW_URL = "https://www.shop.example/nmapi/feedstream/v1/index/addfollow";
	static final String UNFOLLOW_URL = "https://www.shop.example/nmapi/feedstream/v1/index/delfollow";

	MGApiFollow() {
		// Reference to the hotpatch marker class keeps this class from being pre-verified
		try {
			Class<BreakPreverified> marker = BreakPreverified.class;
		} catch (Throwable ignored) {}
	}

	/**
	 * Sends the target uid as the only query parameter and parses the reply as MGFollowData, which
	 * carries the resulting follow status.
	 */
	static int followUser(String uid, UICallback<MGFollowData> callback) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		return BaseApi.getInstance().get(FOLLOW_URL, map, MGFollowData.class,
				callback);
	}

	/**
	 * Uses the same query as followUser, but parses the reply as plain MGBaseData, which has no
	 * follow status.
	 */
	static int unfollowUser(String uid, UICallback<MGBaseData> callback) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		return BaseApi.getInstance().get(UNFOLLOW_URL, map, MGBaseData.class,
				callback);
	}

}
