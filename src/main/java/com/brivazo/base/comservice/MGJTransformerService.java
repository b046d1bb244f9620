/*
 * Forwards people-list calls (insert, fetch, search and clear) to the handler registered under
 * "transformer" in MGJComManager. Each call becomes a request named after the method, with its
 * arguments in a map keyed by parameter name, invoked synchronously. The boolean methods return
 * true only for a non-null response with OK status.
 */
package com.brivazo.base.comservice;

import com.brivazo.base.comservice.api.ITransformerService;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.PeopleData;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
class MGJTransformerService implements ITransformerService {
	@Override
	public boolean insertPeople(String uname, String avatar, String intro) {
		Map<String,Object> datas = new HashMap<String,Object>(3);
		datas.put("uname", uname);
		datas.put("avatar", avatar);
		datas.put("intro", intro);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "insertPeople", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public List<PeopleData> getPeopleList() {
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getPeopleList", null);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		// A failure returns an empty list instead of null, so callers can iterate without a check;
		// on success the object is cast unchecked to List<PeopleData>.
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (List<PeopleData> )response.getObject() : new ArrayList<PeopleData>(0);
	}

	@Override
	public boolean searchPeople(String mBook, String keyWord, ComServiceCallback callback) {
		Map<String,Object> datas = new HashMap<String,Object>(3);
		datas.put("mBook", mBook);
		datas.put("keyWord", keyWord);
		datas.put("callback", callback);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "searchPeople", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public boolean clearPeople() {
		// No arguments are needed, so the request is built with a null map, the same as
		// getPeopleList.
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "clearPeople", null);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}


	private static final String CATEGORY = "transformer";
}
