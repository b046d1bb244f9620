/*
 * Routes cart, coudan and checkout calls to the handler registered under the category "trade" in
 * MGJComManager. Every method puts its arguments into a map under keys matching the parameter
 * names and issues a request whose action is the method name. It then turns the synchronous
 * response into a result: false, or -1 for the cart size, when the response is null or its status
 * is not OK. Callbacks are handed over inside the map rather than called here.
 */
package com.brivazo.base.comservice;

import com.bellano.activity.MGBaseAct;
import com.brivazo.base.comservice.api.ITradeService;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.SkuData;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MGJTradeService implements ITradeService {


	@Override
	public boolean updateOrInsert(SkuData data, String addTime) {
		Map<String,Object> datas = new HashMap<String,Object>(4);
		datas.put("data", data);
		datas.put("addTime", addTime);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "updateOrInsert", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public int getCartItemSize() {
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getCartItemSize", null);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		// The response object is unboxed to int, so the handler must return an Integer. A failure
		// gives -1, which cannot be mistaken for an empty cart of size 0.
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (int)response.getObject() : -1;
	}

	@Override
	public boolean addCart(String stockID, int num, String ptp, Map<String, String> params, ComServiceCallback callback) {
		// Delegates with price -1, the value the full overload treats as "no price".
		return addCart(stockID,num,ptp,-1 , params,callback);
	}

	@Override
	public boolean addCart(String stockID, int num, String ptp, int price, Map<String, String> params, ComServiceCallback callback) {
		Map<String,Object> datas = new HashMap<String,Object>(5);
		datas.put("stockID", stockID);
		datas.put("ptp", ptp);
		datas.put("num", num);
		// With price -1 the "price" key is left out of the map rather than sent, so the value -1
		// itself can never reach the handler.
		if (price != -1) {
			datas.put("price", price);
		}
		// params and callback are put even when null, so the handler always finds both keys
		// present.
		datas.put("params", params);
		datas.put("callback", callback);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "addCart", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public boolean addNewSku2Coudan(String sellerUserId, String tradeItemId, String stockId, int number) {
		Map<String,Object> datas = new HashMap<String,Object>(4);
		datas.put("sellerUserId", sellerUserId);
		datas.put("tradeItemId", tradeItemId);
		datas.put("stockId", stockId);
		datas.put("number", number);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "addNewSku2Coudan", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public boolean getCoudanInfo(ComServiceCallback callback) {
		Map<String,Object> datas = new HashMap<String,Object>(1);
		// Only the callback is sent; the boolean reports whether the request was accepted, not any
		// coudan data.
		datas.put("callback", callback);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "getCoudanInfo", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	public boolean addStockId2CoudanSelectedList(String stockId) {
		Map<String,Object> datas = new HashMap<String,Object>(1);
		datas.put("stockId", stockId);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "addStockId2CoudanSelectedList", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	@Override
	@Deprecated
	public boolean gotoCashierDeskAsOther(MGBaseAct act, ArrayList<String> orderIds, boolean hasMultiShops, int modouUse, boolean isFromOrderList) {
		Map<String,Object> datas = new HashMap<String,Object>(5);
		datas.put("act", act);
		datas.put("orderIds", orderIds);
		datas.put("hasMultiShops", hasMultiShops);
		datas.put("modouUse", modouUse);
		datas.put("isFromOrderList", isFromOrderList);
		MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY, "gotoCashierDeskAsOther", datas);
		MGJComResponse response =  MGJComManager.instance().invoke(request);
		return response!=null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
	}

	/**
	 * Category key the manager uses to find the trade handler; every request in this class is
	 * built with it.
	 */
	private static final String CATEGORY = "trade";
}
