/*
 * Wraps the discovery-page HTTP calls: each method builds a string parameter map, picks a fixed
 * path and hands both to the shared APIHelper instance, along with the class to parse the reply
 * into and the caller's callback. The tag class is forwarded unchanged with every request. Callers
 * reach the methods through the lazily created instance returned by getInstance.
 */
package com.belvitix.customer.biz.social.find.api;

import com.belvitix.customer.biz.social.find.api.resp.FindResp;
import com.belvitix.customer.biz.social.find.api.resp.ShareListCollectionResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;

public class TsFindAPI {

    /**
     * Holds the single instance, which is created on the first getInstance call and reused
     * afterwards.
     */
    private static TsFindAPI api;

    private TsFindAPI() {}

    public static TsFindAPI getInstance() {
        if(api == null) {
            api = new TsFindAPI();
        }
        return api;
    }

    /**
     * 获取发现页数据
     */
    public void find_top(Class tag, HttpCallBackBiz<FindResp> callBackBiz) {
        HashMap<String, String> maps = new HashMap<>();
        // No parameters are added; the empty map only fills get3's parameter slot.
        APIHelper.getInstance().get3(tag,"/v5/find/index", maps, FindResp.class, callBackBiz);
    }

    /**
     * 获取单品列表
     */
    public void find_share(Class tag, int pageId, HttpCallBackBiz<ShareListCollectionResp> callBackBiz) {
        HashMap<String, String> maps = new HashMap<>();
        // The page number is sent as its decimal text, so 3 becomes "3".
        maps.put("pageId", pageId + "");
        APIHelper.getInstance().get3(tag, "/user/hotShare/list", maps, ShareListCollectionResp.class, callBackBiz);
    }

    /**
     * 获取话题列表
     */
    public void sharelist_brand(Class tag, String id, int pageId, HttpCallBackBiz<ShareListCollectionResp> callBackBiz) {
        HashMap<String, String> maps = new HashMap<>();
        // Concatenating with an empty string turns a null id into the text "null" rather than
        // leaving the key out.
        maps.put("id", id + "");
        maps.put("pageId", pageId + "");
        APIHelper.getInstance().get3(tag, "/user/UserShareTag/tagsInfo", maps, ShareListCollectionResp.class, callBackBiz);
    }

    /**
     * 关注分享集合
     *
     * @param isFollw    true 关注，false 取消关注
     */
    public void followShareCollection(Class tag, String id, boolean isFollw,
                                      HttpCallBackBiz<BaseResp> callBackBiz) {
        // The flag only selects the path; both branches send the same id parameter through post3.
        String url;
        if (isFollw) {
            url = "/user/userTagFollow/setFollow";
        } else {
            url = "/user/userTagFollow/cancelFollow";
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        // Unlike the read methods this is a post, and the reply is parsed only as a plain
        // BaseResp.
        APIHelper.getInstance().post3(tag, url, maps, BaseResp.class, callBackBiz);
    }
}
