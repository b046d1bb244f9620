/*
 * Static helpers over EasyRemote. Every call through requestDataByMwp is a security-enabled POST
 * to the given api and version, and the result is delivered asynchronously to the callback.
 */
package com.brivazo.mgjpfbasesdk;

import com.brivazo.mgjpfbasesdk.data.PFPurseUserInfo;
import com.brivazo.mwpsdk.api.CallbackList;
import com.brivazo.mwpsdk.api.EasyRemote;
import com.brivazo.mwpsdk.api.MethodEnum;

import java.util.HashMap;

/**
 * 封装和Fund相关的MWP Api
 */
public class PFMwpApi {
    private PFMwpApi() {}

    public static <T> void requestDataByMwp(String api, String apiVersion, HashMap<String, String> params, CallbackList.IRemoteCompletedCallback<T> callback) {
        EasyRemote.getRemote().needSecurity(true).method(MethodEnum.POST).apiAndVersionIs(api, apiVersion)
                .parameterIs(params).asyncCall(callback);
    }

    public static void queryPurseUserInfo(CallbackList.IRemoteCompletedCallback<PFPurseUserInfo> callback) {
        // Sends no parameters, passing null to requestDataByMwp; the response is typed as
        // PFPurseUserInfo.
        requestDataByMwp("mwp.payuser.getUserMemberInfo", "1", null, callback);
    }

}
