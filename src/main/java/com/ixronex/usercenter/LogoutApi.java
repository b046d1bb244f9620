/*
 * Sends the logout request to "/user/user/logout" through the shared API helper, adding the client
 * id under "cid" when one is set.
 */
package com.ixronex.usercenter;

import android.text.TextUtils;

import com.ixronex.config.Gloable;
import com.ixronex.net.volley.APIHelper;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.ixronex.net.volley.response.BaseResp;

import java.util.HashMap;

public class LogoutApi {

    public static void user_logout(Class context , HttpCallBackBiz<BaseResp> callBack)
    {
        final HashMap<String,String> params = new HashMap<>();
        String clientId = Gloable.getClientId();
        // An empty or null client id is left out, so the request goes with an empty parameter map.
        if(!TextUtils.isEmpty(clientId)){
            params.put("cid",clientId);

        }


        APIHelper.getInstance().post(context, "/user/user/logout", params, BaseResp.class, callBack, true);
    }

}
