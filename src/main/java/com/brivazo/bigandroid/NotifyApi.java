/*
 * Posts push registration ids through BaseApi to URLs supplied by the caller and hands the result,
 * parsed as MGBaseData, to the given UICallback. Both requests are built alike, with showToast and
 * useHttpDns false, and differ only in the parameter key.
 */
package com.brivazo.bigandroid;

import android.text.TextUtils;

import com.bellano.api.ApiRequest;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送相关方法请求
 */
public class NotifyApi {

    private static NotifyApi sApi;

    private NotifyApi() {}

    /**
     * Created on the first call and shared afterwards.
     */
    public static NotifyApi getInstance() {
        if (sApi == null) {
            sApi = new NotifyApi();
        }
        return sApi;
    }

    public void saveClient(String cid, String url, UICallback<MGBaseData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // A null or empty id does not stop the call; the request goes out with an empty parameter
        // map.
        if (!TextUtils.isEmpty(cid)) {
            params.put("client", cid);
        }
        ApiRequest req =
                new ApiRequest.Builder(0).method(0).url(url).params(params)
                        .clazz(MGBaseData.class).showToast(false).uiCallback(callback)
                        .useHttpDns(false).build();
        BaseApi.getInstance().request(req);
    }

    public void saveXiaoMiRegId(String regId, String url, UICallback<MGBaseData> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Same rule as saveClient: an empty regId still sends the request, without the regId key.
        if (!TextUtils.isEmpty(regId)) {
            params.put("regId", regId);
        }
        ApiRequest req =
                new ApiRequest.Builder(0).method(0).url(url).params(params)
                        .clazz(MGBaseData.class).showToast(false).uiCallback(callback)
                        .useHttpDns(false).build();
        BaseApi.getInstance().request(req);
    }
}
