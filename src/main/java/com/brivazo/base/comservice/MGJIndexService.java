/*
 * Sends each index operation as a request in the "index" category through
 * MGJComManager.instance().invoke, using the method's own name as the request name. Fragment, flag
 * and channel arguments go into a map, and methods without arguments pass null. Each boolean
 * method returns true only for a non-null response whose status is COM_RESPONSE_STATUS_OK.
 * getIndexFragmentName returns the String payload, or "" otherwise. No fields exist besides the
 * category, so nothing is shared between calls.
 */
package com.brivazo.base.comservice;

import android.support.v4.app.Fragment;

import com.brivazo.base.comservice.api.IIndexService;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

class MGJIndexService implements IIndexService{

    private static final String CATEGORY = "index";

    /*package*/MGJIndexService(){
        // The empty catch swallows any Throwable here, so building the service cannot fail because
        // of the class reference.
        try {
            // references the hot-patch class so this class is not pre-verified
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        }catch (Throwable e){}
    }

    /**
     * A null parameter map is passed because the call has no arguments; false covers both a
     * missing response and any non-OK status.
     */
    @Override    public boolean onHideBind(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"onHideBind",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override    public boolean onIndexTipsPrepared(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"onIndexTipsPrepared",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override    public boolean detach(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"detach",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override    public boolean showPopWindowIfNeed(Fragment fragment){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("fragment",fragment);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"showPopWindowIfNeed",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    /**
     * The boolean is boxed under "flag", while the fragment goes under "fragment", the same key
     * that showPopWindowIfNeed and stopBannerScroll use.
     */
    @Override    public boolean setRefreshing(Fragment fragment,boolean refreshing){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("fragment",fragment);
        params.put("flag",refreshing);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setRefreshing",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean setChannel(String type, String channelId) {
        // Capacity 1 is only a starting size; the map grows to fit both the type and channelId
        // entries.
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("type",type);
        params.put("channelId",channelId);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setChannel",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    /**
     * Returns "" when the response is null or not OK; otherwise the payload is cast to String,
     * which still yields null if the payload itself is null.
     */
    @Override    public String getIndexFragmentName(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getIndexFragmentName",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response == null ?
                "" : (response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (String) response.getObject() : "");
    }

    @Override    public boolean stopBannerScroll(Fragment fragment){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("fragment",fragment);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"stopBannerScroll",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }
}
