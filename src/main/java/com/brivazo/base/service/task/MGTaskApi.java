/*
 * Completes the share task by issuing a GET to SHARE_TASK_URL through BaseApi. The response is
 * parsed as MGBaseData, and the method returns the value from BaseApi.get.
 */
package com.brivazo.base.service.task;

import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;

import java.util.HashMap;

/**
 * 任务相关API
 */
public class MGTaskApi {

    public static final String SHARE_TASK_URL = "http://www.shopapp.example/member/tree/shareTask";

    /**
     * 完成分享任务
     *
     * @param callback 回调
     */
    static int shareTask(UICallback<MGBaseData> callback) {
        // Empty map, so the request carries no parameters.
        HashMap<String, String> params = new HashMap<String, String>();
        return BaseApi.getInstance().get(SHARE_TASK_URL, params, MGBaseData.class,
                false, callback);
    }

    public MGTaskApi() {
    }
}
