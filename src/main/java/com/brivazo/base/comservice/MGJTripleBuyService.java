/*
 * Forwards triple-buy calls to the handler registered under "triplebuy" in MGJComManager. Each
 * method builds a request named after itself, invokes it synchronously and checks the response for
 * an OK status.
 */
package com.brivazo.base.comservice;

import android.support.v4.app.Fragment;

import com.ixronex.utils.ApplicationContextGetter;
import com.brivazo.base.comservice.api.ITripleBuyService;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;

import java.util.HashMap;
import java.util.Map;

class MGJTripleBuyService implements ITripleBuyService {

	@Override
	public String getTripleBuyIndexFragment() {
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getTripleBuyIndexFragment", null);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		// A null response and a non-OK status both yield an empty string rather than null, so the
		// result needs no null check; on success the object is cast to String.
		return response==null ? "" :
				response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (String) response.getObject() : "";
	}

	@Override
	public boolean refresh(Fragment fragment) {
		Map<String,Object> datas = new HashMap<String,Object>(1);
		datas.put("fragment", fragment);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "refresh", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public boolean setupFreemarketConfig() {
		Map<String,Object> datas = new HashMap<String,Object>(1);
		// The context comes from ApplicationContextGetter instead of a parameter, so callers do
		// not supply one.
		datas.put("context", ApplicationContextGetter.instance().get());
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "setupFreemarketConfig", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	private static final String CATEGORY = "triplebuy";
}
