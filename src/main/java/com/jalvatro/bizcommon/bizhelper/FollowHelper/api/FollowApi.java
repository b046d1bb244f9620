/*
 * Sends follow and unfollow requests to one of two endpoint pairs. FromShareOrderByTagAct and
 * FromSubjectHistory go by POST to the tagFollow endpoints. Every other type, including null, goes
 * by GET to the buyer endpoints. The tag class, parameters and callback are passed unchanged to
 * APIHelper.
 */
package com.jalvatro.bizcommon.bizhelper.FollowHelper.api;

import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListenerType;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.Map;

public class FollowApi {
    public static void buyer_follow(Class tag, Map<String, String> paramMap, HttpCallBackBiz<BaseResp> callBack, FollowClickListenerType type) {
        if (type == FollowClickListenerType.FromShareOrderByTagAct || type == FollowClickListenerType.FromSubjectHistory) {
            APIHelper.getInstance().post3(tag, "/user/tagFollow/add", paramMap, BaseResp.class, callBack);
        } else
            APIHelper.getInstance().get3(tag, "/user/buyer/follow", paramMap, BaseResp.class, callBack);
    }

    /**
     * Uses the same type routing as buyer_follow, with the cancel and unfollow paths.
     */
    public static void buyer_unfollow(Class tag, Map<String, String> paramMap, HttpCallBackBiz<BaseResp> callBack, FollowClickListenerType type) {
        if (type == FollowClickListenerType.FromShareOrderByTagAct || type == FollowClickListenerType.FromSubjectHistory) {
            APIHelper.getInstance().post3(tag, "/user/tagFollow/cancel", paramMap, BaseResp.class, callBack);
        } else
            APIHelper.getInstance().get3(tag, "/user/buyer/unfollow", paramMap, BaseResp.class, callBack);
    }


}
