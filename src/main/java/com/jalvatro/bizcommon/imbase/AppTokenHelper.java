/*
 * Fetches, caches and expires the app token used to sign in to the IM service. A refresh request
 * goes to the token endpoint through one of two callbacks. The plain refresh hands the new token
 * to IMEntrance.onRefreshSign. The UI-driven refresh reports start and completion to a caller's
 * listener and then logs in to IM. Tokens are kept in memory and in preferences with their save
 * time, and getAppToken discards any token older than one hour.
 */
package com.jalvatro.bizcommon.imbase;

import android.content.Context;
import android.text.TextUtils;

import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.sdk.app.IMEntrance;
import com.jalvatro.module.im.sdk.callback.IMRefreshTokenCallback;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

public class AppTokenHelper implements IMRefreshTokenCallback {
    private static final String TAG = "AppTokenHelper";
    /**
     * Lazily created single instance. The context given to the first getInstance call supplies the
     * static application context that every callback uses.
     */
    private static AppTokenHelper appTokenHelper = null;
    private String appToken = null;
    private long appTokenCreateTime = 0;
    static Context mContext;

    private AppTokenHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AppTokenHelper getInstance(Context context) {
        if (appTokenHelper == null) {
            appTokenHelper = new AppTokenHelper(context);
        }
        return appTokenHelper;
    }

    @Override
    public void onRefresh() {
        // With no logged-in user, no request is sent and the login screen opens instead.
        if (UserManager.isLogin(mContext)) {
            APIHelper.getInstance().<RespTokenRefresh>post3(null,
                    UserProof.PROTOCOL_APPTOKEN_REFRESH, null, RespTokenRefresh.class,
                    refreshTokenCallBack);
        } else {
            TS2Act.toLogin(mContext);
        }
    }

    static RefreshTokenUICallBack refreshTokenUICallBack = null;

    public void onRefresh(RefreshTokenUICallBack uiCallBack) {
        // The listener is held statically so the static response class can reach it. A second call
        // before a response arrives replaces the first listener. Unlike onRefresh(), no login
        // check happens before posting.
        AppTokenHelper.refreshTokenUICallBack = uiCallBack;
        if (AppTokenHelper.refreshTokenUICallBack != null) {
            AppTokenHelper.refreshTokenUICallBack.onStart();

        }
        APIHelper.getInstance().<RespTokenRefresh>post3(null,
                UserProof.PROTOCOL_APPTOKEN_REFRESH, null, RespTokenRefresh.class,
                new RefreshTokenCallBackToLoginIm());
    }

    private HttpCallBackBiz<RespTokenRefresh> refreshTokenCallBack = new HttpCallBackBiz<RespTokenRefresh>() {
        @Override
        synchronized public void onSuccess(RespTokenRefresh data) {
            String uid = null;

            // uid stays null when no user is logged in and is then passed to onRefreshSign as
            // null.
            if (UserManager.isLogin(mContext)) {
                uid = UserManager
                        .loadCurrentUser(mContext)
                        .getUserAccount().imUID;
            }

            // A null response, a missing rst or an empty token leaves the stored token unchanged.
            if (null != data && null != data.getRst()
                    && !TextUtils.isEmpty(data.getRst().getToken())) {
                String token = data.getRst().getToken();
                saveAppToken(token);
                TDebug.error(TAG, "新的apptoken 获取成功");
                IMEntrance.getInstance().onRefreshSign(mContext, uid, token);
            }

        }

        @Override
        synchronized public void onFail(Exception e) {
        }
    };

    public void saveAppToken(String appToken) {
        this.appToken = appToken;
        // Memory and preferences both get the token and a save time, which getAppToken uses to
        // judge the one-hour expiry.
        this.appTokenCreateTime = System.currentTimeMillis();
        TSPreferenceManager
                .getInstance()
                .putString2(
                        "tokeninfo_apptoken",
                        appToken);
        TSPreferenceManager
                .getInstance()
                .putLong2(
                        "tokeninfo_apptoken_lasttime",
                        System.currentTimeMillis());
    }

    /**
     * 获取appToken，1小时过期
     */
    public String getAppToken() {

        // After a restart the in-memory time is 0, so the saved time is loaded from preferences.
        if (0 == appTokenCreateTime)
            appTokenCreateTime = TSPreferenceManager.getInstance().getLong(
                    "tokeninfo_apptoken_lasttime");

        // A token older than 3600000 ms (one hour) is erased from memory and preferences. For
        // example, one saved at time T and read at T + 3600001 ms yields null. Otherwise the token
        // is reread from preferences on every call.
        if (System.currentTimeMillis() - appTokenCreateTime > 3600000L) {
            TSPreferenceManager.getInstance().remove2(
                    "tokeninfo_apptoken");
            TSPreferenceManager.getInstance().remove2(
                    "tokeninfo_apptoken_lasttime");
            appTokenCreateTime = 0;
            appToken = null;
        } else {
            this.appToken = TSPreferenceManager.getInstance()
                    .getString("tokeninfo_apptoken");
        }
        return appToken;
    }

    public void clearApptoken() {
        // Only the token is removed and its save time stays. So getAppToken keeps taking the
        // non-expired branch and rereads the removed key until the hour passes.
        this.appToken = null;
        TSPreferenceManager.getInstance().remove2(
                "tokeninfo_apptoken");
    }

    static class RefreshTokenCallBackToLoginIm extends HttpCallBackBiz<RespTokenRefresh> {

        @Override
        public void onSuccess(RespTokenRefresh data) {
            // The listener hears the result before the token is saved, then is cleared so a later
            // response cannot notify it again.
            if (AppTokenHelper.refreshTokenUICallBack != null) {
                AppTokenHelper.refreshTokenUICallBack.onComplete(true);
                AppTokenHelper.refreshTokenUICallBack = null;
            }
            if (UserManager.isLogin(mContext)) {
                // This IM login uses the user's urlId, whereas the plain refresh path uses imUID.
                String uid = UserManager
                        .loadCurrentUser(mContext)
                        .urlId;

                if (null != data && null != data.getRst()
                        && !TextUtils.isEmpty(data.getRst().getToken())) {
                    String token = data.getRst().getToken();
                    AppTokenHelper.getInstance(mContext).saveAppToken(token);
                    IMEntrance.getInstance().onLogin(TSAppUtil.application, token, uid);
                }
            }
        }

        @Override
        public void onFail(Exception e) {
            // On failure the listener only hears false, and no token is saved or cleared.
            if (AppTokenHelper.refreshTokenUICallBack != null) {
                AppTokenHelper.refreshTokenUICallBack.onComplete(false);
                AppTokenHelper.refreshTokenUICallBack = null;
            }

        }
    }

    public interface RefreshTokenUICallBack {
        public void onStart();
        public void onComplete(boolean success);

    }

    /**
     * Response body of the refresh call, with the token held under rst.
     */
    public class RespTokenRefresh extends BaseResp {
        public RespTokenRefresh.Rst getRst() {
            return rst;
        }

        private Rst rst;

        public class Rst {
            public String getToken() {
                return token;
            }

            private String token;
        }
    }

    interface UserProof {
        /**
         * 刷新appToken
         */
        String PROTOCOL_APPTOKEN_REFRESH = "/v5/Im/imToken";
    }
}
