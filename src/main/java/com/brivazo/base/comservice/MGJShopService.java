/*
 * Collects a shop through MGShopCollectHelper directly rather than through the component manager,
 * adapting the helper's UICallback result to the caller's ComServiceCallback.
 */
package com.brivazo.base.comservice;

import android.text.TextUtils;

import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.base.comservice.api.IShopService;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.service.shop.MGShopCollectHelper;

import java.util.HashMap;
import java.util.Map;

public class MGJShopService implements IShopService {
	@Override
	public boolean collectShop(String shopId, boolean isCheck, final ComServiceCallback callback) {
		// A null or empty shop id is rejected before any request is made.
		if (TextUtils.isEmpty(shopId)) {
			return false;
		}else {
			// When the caller gives no callback the helper receives null, so the adapter below
			// never runs with a null callback.
			MGShopCollectHelper.getInstance().collect(shopId, isCheck, callback == null ? null : new UICallback<MGBaseData>() {
				@Override
				public void onSuccess(MGBaseData object) {
					// A success carrying no data is reported as a failure with code 0 and an empty
					// message.
					if (object == null) {
						callback.onFailed(0, "");
					} else {
						Map<String, Object> result = new HashMap<String, Object>();
						result.put("MGBaseData", object);
						callback.onSuccess(result);
					}
				}

				@Override
				public void onFailure(int code, String errorMsg) {
					callback.onFailed(code, errorMsg);
				}
			});
			// True only means the request reached the helper, not that collecting succeeded.
			return true;
		}
	}

	private static final String CATEGORY = "xiaodian";
}
