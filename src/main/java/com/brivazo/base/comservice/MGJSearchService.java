/*
 * Forwards search calls to the handler registered under the category "search" in MGJComManager.
 * Each method puts its arguments into a map keyed by name, builds a request whose action is the
 * method's own name, invokes it synchronously and checks the response status. A null response or
 * any status other than OK counts as failure: the boolean methods then return false and
 * getSearchTips returns null.
 */
package com.brivazo.base.comservice;

import com.brivazo.base.comservice.api.ISearchService;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.SearchCell;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;

import java.util.HashMap;
import java.util.Map;

class MGJSearchService implements ISearchService {
	@Override
	public boolean getSearchInitData(ComServiceCallback callback) {
		Map<String,Object> data = new HashMap<String,Object>(1);
		data.put("callback", callback);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getSearchInitData", data);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null &&  response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public boolean getFollowStatus(ComServiceCallback callback) {
		Map<String,Object> data = new HashMap<String,Object>(1);
		data.put("callback", callback);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getFollowStatus", data);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public SearchCell getSearchTips() {
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getSearchTips", null);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		// The response object is cast to SearchCell without a type check, so the handler must
		// return that type or null.
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (SearchCell)response.getObject() : null;
	}

	private static final String CATEGORY = "search";
}
