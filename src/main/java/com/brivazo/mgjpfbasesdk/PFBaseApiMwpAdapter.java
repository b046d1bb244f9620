/*
 * Wraps a BaseApi so that each request or MWP post first receives a fresh set of degrade flags.
 * The flags are read from the config center under "mgjpf.MWPConfig", and their string values are
 * parsed into booleans. Because the config is re-read on every call, a change in the config center
 * takes effect on the next request.
 */
package com.brivazo.mgjpfbasesdk;

import com.bellano.api.ApiRequest;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.brivazo.configcenter.ConfigCenterHelper;
import com.brivazo.mgjpfcommon.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PFBaseApiMwpAdapter {
    private final BaseApi api;

    public PFBaseApiMwpAdapter(BaseApi api) {
        this.api = api;
    }

    public void request(ApiRequest apiRequest) {
        api.setMwpDegradeConfig(getDegradeConfig());
        api.request(apiRequest);
    }

    public <T extends MGBaseData> int postMWP(String mwpApi, String apiVersion, String notInUse
            , Map<String,String> parameters, Class<T> responseDataClazz, UICallback<T> callback) {

        api.setMwpDegradeConfig(getDegradeConfig());
        return api.postMWP(mwpApi, apiVersion, notInUse, true, parameters, responseDataClazz, callback);
    }

    /**
     * Never returns null. If the config lookup yields null, config.size() throws, and any
     * exception is logged and replaced by an empty map. Boolean.valueOf gives true only for "true"
     * in any case, so {a="TRUE", b="yes"} becomes {a=true, b=false}.
     */
    private static Map<String, Boolean> getDegradeConfig() {
        Map<String, Boolean> degradeConfig = null;
        try {
            Map<String, String> config = (Map<String, String>) ConfigCenterHelper.instance().getValueFromMap("mgjpf.MWPConfig");
            degradeConfig = new HashMap<>(config.size());
            for (Map.Entry<String, String> e : config.entrySet()) {
                degradeConfig.put(e.getKey(), Boolean.valueOf(e.getValue()));
            }
        } catch (Exception e) {
            LogUtils.logStackTrace(e);
            degradeConfig = new HashMap<>();
        }
        return degradeConfig;
    }

}
