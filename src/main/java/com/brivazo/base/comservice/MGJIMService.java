/*
 * Turns each call on the messaging interface into a request for the "im" category, named after the
 * Java method, with the arguments packed into a map under fixed keys. The request is handed to the
 * manager returned by MGJComManager.instance(). Boolean methods report success only when a
 * response comes back and its status is COM_RESPONSE_STATUS_OK. Getters fall back to an empty
 * string or 0 otherwise. The class holds no state beyond the category constant, so its methods can
 * be called in any order.
 */
package com.brivazo.base.comservice;

import android.content.Context;

import com.brivazo.base.comservice.api.IIMService;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

class MGJIMService implements IIMService {
    /**
     * Category sent with every request built here, paired with a method name string equal to the
     * calling Java method's name.
     */
    private final static String CATEGORY = "im";
    
    /*package*/MGJIMService(){
        // The empty catch swallows any Throwable from the class reference, so construction never
        // fails because of it.
        try {
            // references the hot-patch class so this class is not pre-verified
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        }catch (Throwable e){}
    }

    @Override
    public boolean setServerTimeDiff(long timeDiff){
        // The long is boxed to a Long under "diff"; a null response or a non-OK status yields
        // false.
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("diff",timeDiff);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setServerTimeDiff",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean onPush(String sid,String title,String content,String imgUrl){
        // Capacity 1 is only a starting size; the map grows to hold all four entries, and null
        // arguments are stored as null values because HashMap allows them.
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("pushId",sid);
        params.put("title",title);
        params.put("content",content);
        params.put("picUrl",imgUrl);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"onPush",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }


    @Override
    public boolean clearUnreadCountByUserId(String userId){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("uid",userId);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"clearUnreadCountByUserId",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public String getContactIndexFragment() {
        // The call carries no arguments, so the parameter map is null; a null response or a non-OK
        // status gives "", otherwise the payload is cast to String.
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getContactIndexFragment",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response == null ?
                "" : (response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (String) response.getObject() : "");
    }

    @Override
    public boolean onRefreshSign(Context context, String uid, String sign){
        Map<String,Object> params = new HashMap<String, Object>(1);
        // The Context travels inside the map alongside uid and sign, so the receiver gets the
        // caller's own Context reference.
        params.put("context",context);
        params.put("uid",uid);
        params.put("sign",sign);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"onRefreshSign",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean locateUnreadPosition(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"locateUnreadPosition",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }


    @Override
    public int getUnreadCount(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getUnreadCount",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        // The payload is cast to Integer and unboxed; a null response or a non-OK status gives 0,
        // so a 0 result covers both failure and a zero count.
        return response == null ? 0 : (int)(response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? response.getObject()
                : 0);
    }


    @Override
    public boolean addNotifyListener(IIMService.IMNotifyListener listener){
        Map<String,Object> params = new HashMap<String, Object>(1);
        // The listener object itself is stored as the value under "listener", the same key that
        // removeNotifyListener uses.
        params.put("listener",listener);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"addNotifyListener",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean removeNotifyListener(IMNotifyListener listener) {
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("listener",listener);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"removeNotifyListener",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }
}
