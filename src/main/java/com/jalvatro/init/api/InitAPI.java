/*
 * Builds the start-up HTTP requests for the init module. Each static method fills an optional
 * parameter map, then hands the path, that map, the expected response class and the caller's
 * callback to APIHelper.get3. No state is kept between calls, so the methods can be called in any
 * order. Nothing is returned; results come back through the HttpCallBackBiz passed in.
 */
package com.jalvatro.init.api;

import android.text.TextUtils;

import com.ixronex.config.Gloable;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.init.api.resp.ConfigResp;
import com.jalvatro.init.api.resp.SensitiveWordResp;
import com.jalvatro.init.api.resp.StartUpImageResp;
import com.jalvatro.init.api.resp.UpdateResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class InitAPI {

    public InitAPI() {
        // keeps the class from being pre-verified (hot patch)
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static void index_startUpImage(Class requestTag, HttpCallBackBiz<StartUpImageResp> callBack) {
        // Passes null rather than a map, so this request adds no parameters of its own.
        APIHelper.getInstance().get3(requestTag, "/index/startUpImage", null, StartUpImageResp.class, callBack);
    }

    public static void update(Class requestTag, String currentVersionCode, String currentVid, String clientType, HttpCallBackBiz<UpdateResp> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The version code is sent as version_id, while os and client_type always go out as the
        // fixed strings android and user.
        params.put("version_id", currentVersionCode);
        params.put("os", "android");
        params.put("client_type", "user");

        APIHelper.getInstance().get3(requestTag, "/user/version/updateApp", params, UpdateResp.class, callback);
    }

    /**
     * 获取基础配置信息
     */
    public static void system_config(Class requestTag, HttpCallBackBiz<ConfigResp> callback) {
        HashMap<String, String> params = new HashMap<>();
        String cId = Gloable.getClientId();
        // TextUtils.isEmpty is true for null and for a length of 0. With no client id, the map is
        // sent empty, not null, and carries no cid.
        if (!TextUtils.isEmpty(cId)) {
            params.put("cid", cId);
        }
        APIHelper.getInstance().get3(requestTag, "/index/config", params, ConfigResp.class, callback);
    }


    /**
     * 获取词表
     */
    public static void reqSensitiveWord(Class requestTag,
                                        HttpCallBackBiz<SensitiveWordResp> callBack) {
        // Like the start-up image call, this sends no parameter map.
        APIHelper.getInstance().get3(requestTag, "/v5/im/keywordConfig", null, SensitiveWordResp.class, callBack);
    }
}
