package com.brivazo.mwpsdk.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bellano.api.ApiRequest;
import com.bellano.api.Callback;
import com.brivazo.mwpsdk.MWP;
import com.brivazo.mwpsdk.api.CallbackList;
import com.brivazo.mwpsdk.api.EasyRemote;
import com.brivazo.mwpsdk.api.IRemoteBuild;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.api.IRemoteResponse;
import com.brivazo.mwpsdk.api.MethodEnum;
import com.brivazo.mwpsdk.api.RemoteConfiguration;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lets BaseApi / TSBaseApi send a request that names an MWP api (ApiRequest.apiNameAndVersion)
 * through the MWP SDK instead of plain HTTP, and hands the outcome to the request's callback the
 * way the request asked for it (data type 0: decoded into its class, 1: raw text, 2: the result
 * part as text). An api switched off in the degrade config goes the plain way.
 */
public class MWPRequestManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(MWPRequestManager.class);

    /** status code of a normal answer, as MGBaseData carries it */
    private static final int STATUS_OK = 1001;

    private final Gson mGson = new Gson();
    private final Map<String, Boolean> mDegradeConfig = new ConcurrentHashMap<String, Boolean>();
    private volatile boolean mEnabled;

    public MWPRequestManager(Context context) {
        try {
            RemoteConfiguration configuration = new RemoteConfiguration();
            configuration.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            configuration.appName = context.getPackageName();
            MWP.instance().init(configuration);
            mEnabled = true;
        } catch (Throwable e) {
            // Without a working SDK every request keeps the plain HTTP way.
            LOGGER.error("MWP init failed", e);
            mEnabled = false;
        }
    }

    public void enableMWP(boolean enable) {
        mEnabled = enable;
    }

    /**
     * api name -> true when that api must not go through MWP.
     */
    public void setMwpDegradeConfig(Map<String, Boolean> configMap) {
        Map<String, Boolean> fresh = new HashMap<String, Boolean>();
        if (configMap != null) {
            for (Map.Entry<String, Boolean> entry : configMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    fresh.put(entry.getKey(), entry.getValue());
                }
            }
        }
        mDegradeConfig.putAll(fresh);
        mDegradeConfig.keySet().retainAll(fresh.keySet());
    }

    public boolean allowRouteToMWP(ApiRequest request) {
        return mEnabled && request != null && !TextUtils.isEmpty(request.getApiName())
                && !TextUtils.isEmpty(request.getApiVersion())
                && !Boolean.TRUE.equals(mDegradeConfig.get(request.getApiName()));
    }

    public void mwpRequest(final ApiRequest request) {
        IRemoteBuild build = EasyRemote.getRemote()
                .apiAndVersionIs(request.getApiName(), request.getApiVersion())
                .method(request.getMethod() == 1 ? MethodEnum.POST : MethodEnum.GET)
                .needSecurity(request.useHttps())
                .priority(request.getPriority())
                .parameterIs(request.getParams());
        build.asyncCall(new CallbackList.IRemoteCompletedCallback<Object>() {
            @Override
            public void onCompleted(IRemoteContext context, IRemoteResponse<Object> response) {
                deliver(request, response);
            }
        });
    }

    @SuppressWarnings("unchecked")
    final void deliver(ApiRequest request, IRemoteResponse<Object> response) {
        Callback callback;
        switch (request.getDataType()) {
            case 1:
                callback = request.getStrCallback();
                break;
            case 2:
                callback = request.getUnpackUICallback();
                break;
            default:
                callback = request.getUiCallback();
                break;
        }
        if (callback == null) {
            return;
        }
        if (response == null || !response.isApiSuccess()) {
            int code = response == null ? 0 : response.getStateCode();
            String msg = response == null ? "" : response.getMsg();
            callback.onFailure(code, msg);
            return;
        }
        JsonElement data = mGson.toJsonTree(response.getData());
        // The answer in the plain API's form: status (normal) plus the MWP data as result.
        JsonObject status = new JsonObject();
        status.addProperty("code", STATUS_OK);
        status.addProperty("msg", response.getMsg());
        JsonObject whole = new JsonObject();
        whole.add("status", status);
        whole.add("result", data);
        try {
            switch (request.getDataType()) {
                case 1:
                    callback.onSuccess(whole.toString());
                    break;
                case 2:
                    callback.onSuccess(data.toString());
                    break;
                default:
                    Class<?> clazz = request.getClazz();
                    callback.onSuccess(clazz == null ? whole.toString() : mGson.fromJson(whole, clazz));
                    break;
            }
        } catch (RuntimeException e) {
            LOGGER.error("MWP response of " + request.getApiName() + " could not be decoded", e);
            callback.onFailure(0, response.getMsg());
        }
    }
}
