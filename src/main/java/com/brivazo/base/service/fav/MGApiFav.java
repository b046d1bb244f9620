/*
 * Sends favorite and unfavorite requests to the remote service through the shared BaseApi. Each
 * request is a GET with objectId and objectType parameters and MGBaseData.class as the response
 * type, and the callback is handed to BaseApi. Both methods return the int that BaseApi's get
 * produces.
 */
package com.brivazo.base.service.fav;

import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

import java.util.HashMap;
import java.util.Map;

class MGApiFav {
	
	private static final String ADD_FAV = "https://www.shop.example/nmapi/feeds/v1/fav/addfav";
	private static final String DEL_FAV = "https://www.shop.example/nmapi/feeds/v1/fav/delfav";

	/**
	 * 取消点赞
	 * 
	 * @param objectType
	 * @param objectId
	 * @param callback
	 */
	public static int delFav(int objectType, String objectId, final UICallback<MGBaseData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("objectId", objectId);
        // objectType is sent as its decimal string, so 1 becomes "1".
        params.put("objectType", objectType + "");
        return BaseApi.getInstance().get(DEL_FAV, params, MGBaseData.class, callback);
	}	
	
	/**
	 * 点赞
	 * 
	 * @param objectType
	 * @param objectId
	 * @param callback
	 */
	public static int addFav(int objectType, String objectId, final UICallback<MGBaseData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("objectId", objectId);
        params.put("objectType", objectType + "");
        return BaseApi.getInstance().get(ADD_FAV, params, MGBaseData.class, callback);
	}
}
