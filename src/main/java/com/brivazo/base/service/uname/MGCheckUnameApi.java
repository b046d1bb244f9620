/*
 * Builds an ApiRequest for CHECK_UNAME_URL whose response is parsed into MGCheckUnameData and
 * delivered to the given callback. It returns the value from BaseApi.request.
 */
package com.brivazo.base.service.uname;

import com.bellano.api.ApiRequest;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;

public class MGCheckUnameApi {

    /**
     * 检查用户昵称是否需要修正
     **/
    public static final String CHECK_UNAME_URL = "http://www.shopapp.example/nmapi/user/v12/setting/isneedchangeuname";

    /**
     * 检查用户昵称是否需要修正
     *
     * @param callback 回调
     * @return requestId
     */
    public static int checkUname(UICallback<MGCheckUnameData> callback) {
        ApiRequest.Builder builder = new ApiRequest.Builder(0);
        // showToast(true) is requested on this call, and priority is set to 1.
        ApiRequest request = builder.uiCallback(callback)
                .clazz(MGCheckUnameData.class)
                .method(0)
                .showToast(true)
                .priority(1)
                .url(CHECK_UNAME_URL)
                .build();
        return BaseApi.getInstance().request(request);
    }
}
