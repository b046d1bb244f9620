/*
 * Supplies IM server connection data to IMConnApi through reqIMServer, caching an IM token that is
 * reused for one hour. When the token is missing or stale, the app token is reloaded from
 * preferences. It is then either converted into host and port data by an HTTP call, or the app is
 * asked through APPEntrance to refresh it, and the new token comes back through onRefreshSign.
 * Every outcome passes through triggerEvent, a string state machine that records the current
 * status and reports onObtain or onFailure to the callback saved by the latest reqIMServer.
 * authLoginApi stores credentials and starts the login, and onDestory clears the cached token
 * state.
 */
package com.jalvatro.module.im.nova.conn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMServerMetaCallback;
import com.brivazo.imbase.conn.entity.IMServerMeta;
import com.jalvatro.module.im.biz.config.URLConstant;
import com.jalvatro.module.im.nova.conn.token.MgjIMTokenMeta;
import com.jalvatro.module.im.nova.entity.RespIMTokenMeta;
import com.jalvatro.module.im.sdk.APPEntrance;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

/**
 * 和业务拉取IMToken相关的 业务流程管理类
 */
public class IMMgjTokenManager extends IMBaseManager implements IMConnApi.IMRefreshServerListener {
    private static final String TAG = "IMMgjTokenManager";
    /**
     * IM token 的有效期（1小时），超过后重新拉取
     **/
    public static final long IMTOKEN_EXPIRY_TIME = 3600000L;
    private final String LOG_TAG = TAG;
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile IMMgjTokenManager mInstance;

    public IMMgjTokenManager() {

    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static IMMgjTokenManager getInstance() {
        if (mInstance == null) {
            synchronized (IMMgjTokenManager.class) {
                if (mInstance == null)
                    mInstance = new IMMgjTokenManager();
            }
        }
        return mInstance;
    }

    /**
     * Time of the last accepted IM token. At 0, currentTime - 0 is far above one hour, so the next
     * authIMToken fetches again.
     */
    private volatile long lastGetTokenTime = 0l;

    @Override
    public void onStart(final Context context) {
        super.onStart(context);
    }

    @Override
    public void onDestory() {
        // Resets the timestamps, tokens, status and callback so the next request starts from an
        // empty cache.
        lastGetTokenTime = 0L;
        mCurrentStatus = null;
        lastRefreshAppTokenTime = 0L;
        appToken = null;
        imToken = null;
        metaCallback = null;
    }

    /**
     * Replaced on each reqIMServer call; every outcome in triggerEvent goes to the most recent
     * one.
     */
    private IMServerMetaCallback metaCallback;

    @Override
    public void reqIMServer(final IMServerMetaCallback metaCallback) {
        TDebug.debug(LOG_TAG, "reqIMServer##请求刷新serverMeta信息");
        this.metaCallback = metaCallback;
        authIMToken();
    }

    private String appToken;
    private String userId;

    /**
     * Stored before login starts so convertIMToken has the user id and app token when it runs.
     */
    public void authLoginApi(final String userId, final String appToken) {
        this.appToken = appToken;
        this.userId = userId;
        IMConnApi.getInstance().loginApi();//开始登录
    }

    /**
     * 与IM连接建立相关的 业务token状态机
     */
    private String mCurrentStatus;//当前的状态

    /**
     * Both the app-token failure and the invalid-token event clear the app and IM tokens, so the
     * next attempt starts over. FAILED_NULL keeps the app token. Both kinds of failure report code
     * 5. Other events, such as REFRESHING_APP_TOKEN, only update the status.
     */
    final void triggerEvent(final String event) {
        TDebug.formatDebug(LOG_TAG, "triggerEven:%s", event);
        mCurrentStatus = event;
        switch (event) {
            case "ACQUIRE_APP_TOKEN_FAILED":
            case "ACQUIRE_IM_TOKEN_WIRELESS_TOKEN_INVALID":
                this.appToken = null;
                this.imToken = null;
                if (null != metaCallback) {
                    metaCallback.onFailure(5, event);
                }
                break;
            case "ACQUIRE_IM_TOKEN_FAILED_NULL":
                if (null != metaCallback) {
                    metaCallback.onFailure(5, event);
                }
                break;
            case "ACQUIRE_IM_TOKEN_SUCCESS":
                // serviceHost is built as "ip:ip:port". For "host:host:8000", priorIP and backupIP
                // are both "host" and port is 8000. Fewer than three parts is re-dispatched as
                // FAILED_NULL.
                String[] hosts = imToken.serviceHost.split(":");
                if (hosts.length < 3) {
                    TDebug.debug(LOG_TAG, "triggerEvent##token地址解析出现问题，length < 3");
                    triggerEvent("ACQUIRE_IM_TOKEN_FAILED_NULL");
                    return;
                }
                final IMServerMeta metaData = new IMServerMeta();
                metaData.userId = imToken.userId;
                metaData.token = imToken.token;
                metaData.dao = imToken.dao;
                metaData.priorIP = hosts[0];
                metaData.backupIP = hosts[1];
                metaData.port = Integer.valueOf(hosts[2]);
                if (null != metaCallback) {
                    metaCallback.onObtain(metaData);
                }
                break;
        }
    }

    /**
     * 尝试拉取IMToken
     */
    public void authIMToken() {
        // Refetches when the token or its user id is empty, or the token is at least an hour old.
        // For example, lastGetTokenTime 0 always refetches.
        final long currentTime = System.currentTimeMillis();
        if (null == imToken
                || TextUtils.isEmpty(imToken.token) //而且 不能为空
                || TextUtils.isEmpty(imToken.userId)
                || (currentTime - lastGetTokenTime) >= IMTOKEN_EXPIRY_TIME) {
            //本地imToken不可用或已过期，重新获取
            verifyAppToken();
            // Cleared so a failed conversion cannot leave the old token in use.
            this.imToken = null;//清空
            if (!TextUtils.isEmpty(appToken)) {
                TDebug.error(LOG_TAG, "token!=null  使用已有的token");
                TDebug.formatInfo(LOG_TAG, "#authIMToken# need convertIMToken");
                convertIMToken(appToken);
            } else {
                TDebug.error(LOG_TAG, "token==null  重新请求token");
                TDebug.formatInfo(LOG_TAG, "#authIMToken# need reqAppAuthToken");
                this.appToken = null;
                //需要刷新token
                TDebug.error(LOG_TAG, "authIMToken#本地Token失效,开始刷新主客的token");
                // Sets the status so isRefreshToken reports true while the app refreshes; the
                // callback is not called yet.
                triggerEvent("REFRESHING_APP_TOKEN");//让状态机转移到刷新主客token状态
                //在主线程中通知刷新主客token
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The app is expected to answer through onRefreshSign, which continues the
                        // conversion.
                        APPEntrance.getInstance().getRefreshCallback().onRefresh();
                    }
                });
                //5秒后检查主客token是否已刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For a refresh posted at t and checked at t+5000, an onRefreshSign at
                        // t+2000 gives 3000 and no failure. If onRefreshSign never ran, the value
                        // stays 0 and the refresh fails.
                        if (System.currentTimeMillis() - lastRefreshAppTokenTime > 5000) {
                            TDebug.error(LOG_TAG, "authIMToken#刷新主客Token失败..");
                            triggerEvent("ACQUIRE_APP_TOKEN_FAILED");
                        }
                    }
                }, 5000);/*超时未刷新则按失败处理*/
            }
        } else {// imToken != null
            TDebug.error(LOG_TAG, "imToken!=null  而且apptoken未过期");
            // Reuses the cached token without a network call.
            triggerEvent("ACQUIRE_IM_TOKEN_SUCCESS");
        }

    }

    /**
     * For an app token stored 30 minutes ago, 1800000 is under 3600000, so it is loaded. Past one
     * hour, both preference keys are removed and appToken is cleared.
     */
    public void verifyAppToken() {
        long lastTokenTime = TSPreferenceManager.getInstance().getLong("tokeninfo_apptoken_lasttime");
        long currentTime = System.currentTimeMillis();
        long ms = currentTime - lastTokenTime;
        if (ms > IMMgjTokenManager.IMTOKEN_EXPIRY_TIME) {
            TSPreferenceManager.getInstance().remove2("tokeninfo_apptoken");
            TSPreferenceManager.getInstance().remove2("tokeninfo_apptoken_lasttime");
            this.appToken = null;
            TDebug.error(LOG_TAG, "token 过期了");
        } else {
            this.appToken = TSPreferenceManager.getInstance().getString("tokeninfo_apptoken");
            TDebug.error(LOG_TAG, "token 没有过期了");
        }
    }

    /**
     * Null means the next authIMToken must fetch a new one.
     */
    private MgjIMTokenMeta.Result imToken;

    /**
     * 把业务的TOKEN转换成 IM相关的数据
     */
    private void convertIMToken(final String badyToken) {
        final MgjIMTokenMeta.Result tokenResult = new MgjIMTokenMeta.Result();
        tokenResult.token = badyToken;
        tokenResult.userId = this.userId;
        APIHelper.getInstance().post3(
                null, URLConstant.URL.IM_META_DATA, null, RespIMTokenMeta.class,
                new HttpCallBackBiz<RespIMTokenMeta>() {
                    @Override
                    public void onSuccess(RespIMTokenMeta response) {
                        String hostAddr = null;
                        if (response != null && response.getRst() != null) {
                            hostAddr = response.getRst().getIp();
                            if (!TextUtils.isEmpty(hostAddr)) {
                                // The ip is repeated so triggerEvent's split fills both priorIP
                                // and backupIP. Without a port, "ip:ip" splits into two parts and
                                // ends as FAILED_NULL.
                                hostAddr = hostAddr + ":" + hostAddr;
                                String hostPort = response.getRst().getPort();
                                if (!TextUtils.isEmpty(hostPort)) {
                                    hostAddr = hostAddr + ":" + hostPort;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(hostAddr)) {
                            tokenResult.serviceHost = hostAddr;
                            IMMgjTokenManager.this.onRefreshIMTokenSuccess(tokenResult);
                        } else {
                            IMMgjTokenManager.this.onRefreshIMTokenFailure(4003, "");
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        IMMgjTokenManager.this.onRefreshIMTokenFailure(4003, "");
                    }
                });
    }

    /**
     * Storing the time here starts the one-hour window checked in authIMToken.
     */
    final void onRefreshIMTokenSuccess(final MgjIMTokenMeta.Result tokenResult) {
        if (null == tokenResult || TextUtils.isEmpty(tokenResult.token) || TextUtils.isEmpty(tokenResult.serviceHost)) {
            TDebug.error(LOG_TAG, "onRefreshIMTokenSuccess,but token is null");
            triggerEvent("ACQUIRE_IM_TOKEN_FAILED_NULL");
        } else {
            this.imToken = tokenResult;
            this.lastGetTokenTime = System.currentTimeMillis();
            triggerEvent("ACQUIRE_IM_TOKEN_SUCCESS");
        }
    }

    final void onRefreshIMTokenFailure(final int code, final String msg) {
        TDebug.formatError(LOG_TAG, "onRefreshIMTokenFailure %d,%s", code, msg);
        // Only 1022 clears both tokens through WIRELESS_TOKEN_INVALID; every other code keeps the
        // app token.
        if (code == 1022) {//服务器返回token失效
            triggerEvent("ACQUIRE_IM_TOKEN_WIRELESS_TOKEN_INVALID");
        } else {
            triggerEvent("ACQUIRE_IM_TOKEN_FAILED_NULL");
        }
    }

    public MgjIMTokenMeta.Result getImToken() {
        return imToken;
    }

    public String getCurrentStatus() {
        return mCurrentStatus;
    }

    volatile long lastRefreshAppTokenTime = 0L;

    /**
     * Setting lastRefreshAppTokenTime lets the five-second check in authIMToken pass. The sign
     * then becomes the app token and is converted at once.
     */
    public void onRefreshSign(final String userId, final String sign) {
        TDebug.formatDebug(LOG_TAG, "onRefreshSign userId:%s", userId);
        this.lastRefreshAppTokenTime = System.currentTimeMillis();//记录刷新时间
        this.appToken = sign;
        this.userId = userId;
        convertIMToken(this.appToken);//重新转换IMToken
    }

    /**
     * True only while REFRESHING_APP_TOKEN is the last event; any later triggerEvent changes it.
     */
    public boolean isRefreshToken() {
        return !TextUtils.isEmpty(mCurrentStatus) && mCurrentStatus.equals("REFRESHING_APP_TOKEN");
    }
}
