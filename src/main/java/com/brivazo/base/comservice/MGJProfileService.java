/*
 * Gives access to follow actions and profile data. Follow add and delete, the follow-status check
 * and a preference key go straight to MGFollowHelper obtained with MGApp.sApp; the caller's
 * ComServiceCallback is wrapped in a UICallback that repackages results into a map. Every other
 * method builds a request in the "me" category named after the method and hands it to
 * MGJComManager.instance().invoke. The response is then turned into a boolean, a String defaulting
 * to "", a profile object defaulting to null, or an int defaulting to 0. Only the category
 * constant is held, so calls share no state.
 */
package com.brivazo.base.comservice;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bellano.api.UICallback;
import com.bellano.app.MGApp;
import com.bellano.model.MGBaseData;
import com.brivazo.base.comservice.api.IProfileService;
import com.brivazo.base.comservice.callback.ComServiceCallback;
import com.brivazo.base.data.MGFollowData;
import com.brivazo.base.data.MGProfileData;
import com.brivazo.base.service.follow.MGFollowHelper;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.MGJComRequest;
import com.brivazo.commanager.MGJComResponse;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

class MGJProfileService implements IProfileService {
    /**
     * Category for every request built through MGJComManager here; the follow methods that call
     * MGFollowHelper directly do not use it.
     */
    private final static String CATEGORY = "me";

    /*package*/MGJProfileService(){
        // The empty catch swallows any Throwable, so construction cannot fail on the class
        // reference.
        try {
            // references the hot-patch class so this class is not pre-verified
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        }catch (Throwable e){}
    }

    @Override
    public boolean addFollow(String uid, final ComServiceCallback callback){
        // Delegates with an empty custom string, so the outcome matches the three-argument
        // overload, including false for an empty uid.
        return addFollow("",uid,callback);
    }


    @Override
    public boolean addFollow(String custom,String uid,final ComServiceCallback callback){
        // TextUtils.isEmpty is true for null or zero length, so such a uid returns false without
        // contacting the helper.
        if(TextUtils.isEmpty(uid))
            return false;

        // A null callback is passed on as a null UICallback; otherwise the anonymous wrapper
        // adapts each outcome to the caller's ComServiceCallback.
        MGFollowHelper.getInstance(MGApp.sApp).addFollow(custom,uid,callback == null ? null : new UICallback<MGFollowData> () {
            @Override
            public void onSuccess(MGFollowData MGFollowData) {
                // The map carries the raw follow data, its follow status, and the boolean form
                // computed by MGFollowHelper.isFollowed, so callers need not decode the status
                // themselves.
                Map<String,Object> map = new HashMap<String, Object>(3);
                map.put("MGBaseData",MGFollowData);
                map.put("followStatus",MGFollowData.getResult().getFollowStatus());
                map.put("isFollow",MGFollowHelper.isFollowed(MGFollowData.getResult().getFollowStatus()));
                callback.onSuccess(map);
            }

            @Override
            public void onFailure(int i, String s) {
                // The error code and message are passed through unchanged.
                callback.onFailed(i,s);
            }
        });
        // True here only means the helper was called; the outcome of the follow is reported
        // through the callback, not through this value.
        return true;
    }


    @Override
    public boolean delFollow(String uid,final ComServiceCallback callback){
        // Same delegation with an empty custom string as in addFollow.
        return delFollow("",uid,callback);
    }


    @Override
    public boolean delFollow(String custom,String uid,final ComServiceCallback callback){
        if(TextUtils.isEmpty(uid))
            return false;

        // Unlike addFollow, the success map holds only the base data under "MGBaseData", with no
        // follow status.
        MGFollowHelper.getInstance(MGApp.sApp).delFollow(custom,uid,callback == null ? null : new UICallback<MGBaseData> () {
            @Override
            public void onSuccess(MGBaseData mgBaseData) {
                Map<String,Object> map = new HashMap<String, Object>(1);
                map.put("MGBaseData",mgBaseData);
                callback.onSuccess(map);
            }

            @Override
            public void onFailure(int i, String s) {
                callback.onFailed(i,s);
            }
        });
        return true;
    }

    @Override
    public boolean isFollowed(int status){
        // Answered by the helper directly, without a request through the manager.
        return MGFollowHelper.getInstance(MGApp.sApp).isFollowed(status);
    }

    @Override
    public boolean getFollows(String uid, String mBook, final ComServiceCallback callback){
        // The callback object travels in the map with uid and mBook; the boolean reflects only the
        // immediate response status.
        Map<String,Object> params = new HashMap<String, Object>(3);
        params.put("uid",uid);
        params.put("mBook",mBook);
        params.put("callback",callback);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getFollows",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public String getFollowTalentCateggoryDonePrefKey() {
        // Delegates to the helper and returns its key as is, without a request through the
        // manager.
        return MGFollowHelper.getInstance(MGApp.sApp).getFollowTalentCateggoryDonePrefKey();
    }

    @Override
    public boolean reqSelfProfile(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"reqSelfProfile",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean clearProfile(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"clearProfile",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public MGProfileData getProfileData(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getProfileData",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        // Returns null rather than an empty object when the response is missing or not OK, so
        // callers must check before use.
        return response == null ?
                null : (response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (MGProfileData) response.getObject() : null);
    }

    @Override
    public boolean setProfileData(MGProfileData data){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("profileData",data);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setProfileData",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK;
    }

    @Override
    public String getXdLink(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getXdLink",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        // Same "" fallback as getVipLink and getProfileIndexFragmentName; on OK the payload is
        // cast to String.
        return response == null ?
                "" : (response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (String) response.getObject() : "");
    }

    @Override
    public String getVipLink(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getVipLink",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response == null ?
                "" : (response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (String) response.getObject() : "");
    }

    @Override
    public boolean setXdLink(String xdLink){
        Map<String,Object> params = new HashMap<String, Object>(1);
        // Both link setters use the key "link"; only the request name tells them apart.
        params.put("link",xdLink);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setXdLink",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean setVipLink(String vipLink){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("link",vipLink);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setVipLink",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean postProfileData(Map<String, String> params, ComServiceCallback callback){
        // The caller's String map is nested whole under "params" rather than merged into the
        // request map.
        Map<String,Object> data = new HashMap<String, Object>(2);
        data.put("params",params);
        data.put("callback",callback);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"postProfileData",data);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public String getProfileIndexFragmentName(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getProfileIndexFragmentName",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response == null ?
                "" : (response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ? (String) response.getObject() : "");
    }

    @Override
    public boolean showChangeAvatarAlert(Fragment fragment){
        Map<String,Object> params = new HashMap<String, Object>(1);
        params.put("fragment",fragment);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"showChangeAvatarAlert",params);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean setAlarm(String params){
        Map<String,Object> map = new HashMap<String, Object>(1);
        // The alarm JSON string goes under "alarmJson", while cancelAlarm uses "alarmCancelJson".
        map.put("alarmJson",params);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"setAlarm",map);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean cancelAlarm(String params){
        Map<String,Object> map = new HashMap<String, Object>(1);
        map.put("alarmCancelJson",params);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"cancelAlarm",map);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean startAlarm(){
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"startAlarm",null);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public boolean postUserName(ComServiceCallback callback, Map<String, String> params){
        // The callback comes first in the argument list here, unlike postProfileData, but the map
        // keys are the same.
        Map<String,Object> data = new HashMap<String, Object>(2);
        data.put("params",params);
        data.put("callback",callback);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"postUserName",data);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ;
    }

    @Override
    public int postAvatar(Bitmap bitmap, ComServiceCallback callback){
        Map<String,Object> data = new HashMap<String, Object>(2);
        data.put("bitmap",bitmap);
        data.put("callback",callback);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"postAvatar",data);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        // On OK the payload is cast to Integer and unboxed; a null or non-OK response gives 0.
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ?
                (int)response.getObject() : 0;
    }

    @Override
    public int getUserInfoData(ComServiceCallback callback){
        Map<String,Object> data = new HashMap<String, Object>(1);
        data.put("callback",callback);
        MGJComRequest request = MGJComRequest.Factory.getRequest(CATEGORY,"getUserInfoData",data);
        MGJComResponse response = MGJComManager.instance().invoke(request);
        // Same int result rule as postAvatar: the unboxed payload on OK, otherwise 0.
        return response != null && response.getStatus() == MGJComResponse.ResponseStatus.COM_RESPONSE_STATUS_OK ?
                (int)response.getObject() : 0;
    }
}
