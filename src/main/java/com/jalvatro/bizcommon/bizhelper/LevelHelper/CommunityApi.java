/*
 * Sends share-order community requests through APIHelper and tags each request with the caller
 * context's class. Every method wraps the caller's OnCallback, which may be null. Comment, reply,
 * follow and like responses go to the caller first. Their community node then goes to
 * CommunityLevelHelper, but not after a cancelled follow or a dislike. Collection and like-list
 * requests only forward results, and failures reach the caller without the exception.
 */
package com.jalvatro.bizcommon.bizhelper.LevelHelper;

import android.content.Context;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.AddCommentNewResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.CommunityResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.ShareOrderLikeResp;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 晒单社区服务器请求（点赞、关注、评论、回复评论等）
 * 接口返回的结果里有community节点时，交给CommunityLevelHelper处理
 */
public class CommunityApi {

    /**
     * Created on the first getInstance call and returned on every call after that.
     */
    private static CommunityApi mCommunityApi;

    private CommunityApi() {
    }

    public static CommunityApi getInstance() {
        if (mCommunityApi == null) {
            mCommunityApi = new CommunityApi();
        }
        return mCommunityApi;
    }

    //评论晒单
    public void postComment(Context context, Map<String, String> params, OnCallback callback) {
        // The context must be non-null, because its class becomes the request tag.
        APIHelper.getInstance().post3((Class) context.getClass(), "/user/OrderShareComment/add", params,
                AddCommentNewResp.class, new HttpCallBackBiz<AddCommentNewResp>() {
                    @Override
                    public void onSuccess(AddCommentNewResp result) {
                        handleCommentResult(result);
                    }

                    public void handleCommentResult(AddCommentNewResp result) {
                        // The caller is told first, even when result is null, and only then is the
                        // community node handled.
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        // A missing rst skips level handling without error.
                        if (result != null && result.rst != null) {
                            CommunityLevelHelper.getInstance().doWith(context, result.rst.getCommunity());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    //回复晒单评论
    public void replyComment(Context context, Map<String, String> params, OnCallback callback) {
        APIHelper.getInstance().post3((Class) context.getClass(), "/user/OrderShareComment/reply", params,
                AddCommentNewResp.class, new HttpCallBackBiz<AddCommentNewResp>() {
                    @Override
                    public void onSuccess(AddCommentNewResp result) {
                        handleCommentResult(result);
                    }

                    public void handleCommentResult(AddCommentNewResp result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        if (result != null && result.rst != null) {
                            CommunityLevelHelper.getInstance().doWith(context, result.rst.getCommunity());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    //关注
    public void requestFollow(Context context, Map<String, String> params, final boolean cancel, OnCallback callback) {
        // With cancel set this calls cancelFollow, otherwise setFollow.
        APIHelper.getInstance().post3((Class) context.getClass(), cancel ? "/user/follow/cancelFollow" : "/user/follow/setFollow", params,
                CommunityResp.class, new HttpCallBackBiz<CommunityResp>() {
                    @Override
                    public void onSuccess(CommunityResp result) {
                        handleFollowResult(result);
                    }

                    public void handleFollowResult(CommunityResp result) {
                        TDebug.debug("wh", "follow success");
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        // Community handling runs only for a follow, so cancelling never triggers
                        // the level helper.
                        if (!cancel && result != null && result.getRst() != null) {
                            CommunityLevelHelper.getInstance().doWith(context, result.getRst().getCommunity());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        TDebug.debug("wh", "follow failed");
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    //点赞
    public void doLike(Context context, Map<String, String> params, boolean like, OnCallback callback) {
        // With like set this calls dolike, otherwise dislike.
        APIHelper.getInstance().post3((Class) context.getClass(), like ? "/user/orderShare/dolike" : "/user/orderShare/dislike", params,
                CommunityResp.class, new HttpCallBackBiz<CommunityResp>() {
                    @Override
                    public void onSuccess(CommunityResp result) {
                        handleLikeResult(result);
                    }

                    public void handleLikeResult(CommunityResp result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        // Only a successful like forwards the community node; a dislike just
                        // notifies the caller.
                        if (like && result != null && result.getRst() != null) {
                            CommunityLevelHelper.getInstance().doWith(context, result.getRst().getCommunity());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    //收藏
    public void requestCollection(Context context, boolean dislike, String buyerId, OnCallback callback) {
        // This uses the same GET buyer endpoints and buyer_id parameter as FollowApi uses for
        // buyer types; with dislike set it calls unfollow.
        HashMap<String, String> param = new HashMap<>();
        param.put("buyer_id", buyerId);
        APIHelper.getInstance().get3((Class) context.getClass(), dislike ? "/user/buyer/unfollow" : "/user/buyer/follow", param, BaseResp.class,
                new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    //点赞列表
    public void requestLikeList(Class clazz, String orderShareId, OnCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // A null orderShareId is sent as the text "null".
        params.put("id", orderShareId + "");
        // This request takes the tag class directly rather than deriving it from a Context.
        APIHelper.getInstance().get3(clazz, "/user/orderShare/like", params, ShareOrderLikeResp.class,
                new HttpCallBackBiz<ShareOrderLikeResp>() {
                    @Override
                    public void onSuccess(ShareOrderLikeResp result) {
                        handleLikeListResult(result);
                    }

                    public void handleLikeListResult(ShareOrderLikeResp result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    /**
     * onSuccess receives the response as BaseResp, whose concrete type depends on the method
     * called; onFail carries no error detail.
     */
    public interface OnCallback {
        void onSuccess(BaseResp result);

        void onFail();
    }
}
