/*
 * Forwards people search, insertion, listing and clearing as requests in the "lifestylepublish"
 * category through MGJComManager.instance().invoke, with the arguments placed in a map under fixed
 * string keys. Boolean methods succeed only on a non-null response with OK status. The list getter
 * substitutes an empty list on failure.
 */
package com.brivazo.base.comservice;

import com.brivazo.base.comservice.api.ILifeStylePublishService;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.PeopleData;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGJLifeStylePublishService implements ILifeStylePublishService{
    private static final String CATEGORY = "lifestylepublish";

    public MGJLifeStylePublishService(){
        // Any Throwable from the class reference is swallowed, so the public constructor always
        // completes.
        try {
            // references the hot-patch class so this class is not pre-verified
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        }catch (Throwable e){}
    }

    @Override
    public boolean searchPeople(String url,String keyStr, ComServiceCallback callback){
        // The url is stored under "mBook" and the callback object travels inside the map; the
        // boolean only reflects the status of the immediate response.
        Map<String,Object> params = new HashMap<String, Object>(3);
        params.put("mBook",url);
        params.put("keyWord",keyStr);
        params.put("callback",callback);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"searchPeople",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean insertPeople(String userName, String avatar,String intro){
        Map<String,Object> params = new HashMap<String, Object>(3);
        params.put("uname",userName);
        params.put("avatar",avatar);
        params.put("intro",intro);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"insertPeople",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public List<PeopleData> getPeopleList(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getPeopleList",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        // On a null response or a non-OK status, a new empty ArrayList is returned instead of
        // null. On OK, the payload is cast to List<PeopleData> without checking its elements, so a
        // wrong element type would surface only when the items are read.
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ?
                (List<PeopleData>)response.getObject():new ArrayList<PeopleData>(0);
    }

    @Override
    public boolean clearPeople(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"clearPeople",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }
}
