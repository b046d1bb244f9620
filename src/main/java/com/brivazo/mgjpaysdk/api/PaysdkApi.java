/*
 * Sends payment SDK requests along three paths: ApiRequest and PFRequest objects go through the
 * wrapped BaseApi after common parameters and a degrade config are attached, get goes straight to
 * the shared BaseApi instance, and requestDataByMwp calls the MWP remote layer directly. The
 * degrade config is rebuilt from the config center on each request through the first path, so
 * config changes take effect on the next call.
 */
package com.brivazo.mgjpaysdk.api;

import com.ixronex.utils.MGInfo;
import com.bellano.api.ApiRequest;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.configcenter.ConfigCenterHelper;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.util.Utils;
import com.brivazo.mwpsdk.api.CallbackList;
import com.brivazo.mwpsdk.api.EasyRemote;
import com.brivazo.mwpsdk.api.MethodEnum;

import java.util.HashMap;
import java.util.Map;

public class PaysdkApi {

    /**
     * 是否正在请求第一个Mwp Api
     */
    private boolean firstMwpRequest = true;

    private BaseApi mApi;

    public PaysdkApi(BaseApi api) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        mApi = api;
    }

    public void request(ApiRequest request) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_atype", "android");
        params.put("_av", Utils.getSimpleVersion(MGInfo.getVersionName()));
        // Adds the platform marker and the app's simplified version name to each request sent
        // through this method.
        request.addParams(params);

        // The config is set on the shared BaseApi instance, not on mApi, before mApi sends the
        // request.
        BaseApi.getInstance().setMwpDegradeConfig(getDegradeConfig());

        mApi.request(request);
    }

    /**
     * Converts the config-center map under "mgjpf.MWPConfig" to booleans; Boolean.valueOf gives
     * true only for "true" in any letter case, so any other text maps to false.
     */
    private Map<String, Boolean> getDegradeConfig() {
        Map<String, Boolean> degradeConfig = null;
        try {
            Map<String, String> MWPConfig = (Map<String, String>) ConfigCenterHelper.instance().getValueFromMap("mgjpf.MWPConfig");
            degradeConfig = new HashMap<>(MWPConfig.size());
            for (Map.Entry<String, String> entry : MWPConfig.entrySet()) {
                degradeConfig.put((String) entry.getKey(), Boolean.valueOf((String) entry.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            degradeConfig = new HashMap<>();
        }
        return degradeConfig;
    }

    public void request(PFRequest request) {
        request(request.toApiRequest());
    }

    public <T extends MGBaseData> void get(String url, Map<String, String> params, Class<T> tClass, UICallback<T> uiCallback) {
        BaseApi.getInstance().get(url, params, tClass, true, uiCallback);
    }

    /**
     * Bypasses mApi and the common parameters added in request; the call is a secured POST whose
     * version text comes from apiVersionString.
     */
    public <T> void requestDataByMwp(HashMap<String, String> params, PaysdkApi$MWPInfo mwpInfo, CallbackList.IRemoteCompletedCallback<T> callback) {
        EasyRemote.getRemote().needSecurity(true).method(MethodEnum.POST).apiAndVersionIs(mwpInfo.apiName,
                mwpInfo.apiVersionString()).parameterIs(params).asyncCall(callback);
    }
}
