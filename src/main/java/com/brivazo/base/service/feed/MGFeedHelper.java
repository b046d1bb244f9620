package com.brivazo.base.service.feed;

import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;

public class MGFeedHelper {

	MGFeedHelper() {
		// Reference to the hotpatch marker class keeps this class from being pre-verified
		try {
			Class<BreakPreverified> marker = BreakPreverified.class;
		} catch (Throwable ignored) {}
	}

	/**
	 * The holder class is initialised on the first call, so the instance is created lazily and
	 * thread-safely without locking.
	 */
	public static MGFeedHelper instance() {
		return SingletonHolder.singlton;
	}

	private static class SingletonHolder {
		static final MGFeedHelper singlton = new MGFeedHelper();

		private SingletonHolder() {
			// Reference to the hotpatch marker class keeps this class from being pre-verified
			try {
				Class<BreakPreverified> marker = BreakPreverified.class;
			} catch (Throwable ignored) {}
		}
	}

	/**
	 * The int returned by the API call is dropped here.
	 */
	public void delFeed(int objectType, String objectId,
			UICallback<MGBaseData> callback) {
		MGApiFeed.delFeed(objectType, objectId, callback);
	}

}
