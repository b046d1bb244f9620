/*
 * Holds process-wide SDK state in one lazily created instance: user id, sign, login flag, and the
 * app, network and push settings, each forwarded to BaseApi, MGPushManager, PFUriToActUtils,
 * PinkToast or MGVegetaGlass as it is set. The Builder collects optional settings, and builder()
 * applies the ones that were given to the shared instance, then always starts MGVegetaGlass setup
 * on a background thread. Push setup registers on its own thread and listens for ids; each id is
 * posted through NotifyApi to a URL from PushInfo and stored in preferences only when the post
 * succeeds. updateLoginStatus also saves the push client id again and passes the uid to
 * MGVegetaGlass, while initUpdateStatus only sets the user info.
 */
package com.brivazo.bigandroid;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.utils.MGPreferenceManager;
import com.bellano.api.BaseApi;
import com.bellano.api.RefreshSignListener;
import com.bellano.api.UICallback;
import com.bellano.model.MGBaseData;
import com.bellano.notification.MGPushManager;
import com.bellano.notification.SaveClientIdListener;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.bellano.view.PinkToast;
import com.brivazo.utils.MGVegetaGlass;

public class BigAndroidSDK {
    /**
     * Created by the first instance() call; later calls return it and ignore their context.
     */
    private static BigAndroidSDK sBigAndroid = null;

    Context mCtx;

    /**
     * Starts empty; the login flag is true exactly when this is non-empty.
     */
    String mUid = "";
    private String mSign = "";

    private boolean mIsLogin = false;

    NetworkInfo mNetworkInfo;

    AppInfo mAppInfo;

    /**
     * Assigned before the id listener is registered, so saveCid and saveRid can read their upload
     * URLs from it.
     */
    private PushInfo mPushInfo;

    public static BigAndroidSDK instance(Context ctx) {
        if (sBigAndroid == null) {
            sBigAndroid = new BigAndroidSDK(ctx);
            return sBigAndroid;
        }
        return sBigAndroid;
    }

    public interface OnRefreshSignListener {
        void toRefreshSign();
    }

    /**
     * Wraps the listener so BaseApi's sign-refresh event reaches it; a null listener still
     * installs a wrapper that does nothing.
     */
    public void setOnRefreshSignListener(final OnRefreshSignListener listener) {
        BaseApi.getInstance().setOnRefreshSignListener(new RefreshSignListener() {
            @Override
            public void onRefreshSign() {
                if (listener != null) {
                    listener.toRefreshSign();
                }
            }
        });
    }

    private BigAndroidSDK(Context ctx) {
        // mCtx keeps the application context, while init receives the caller's context as passed.
        this.mCtx = ctx.getApplicationContext();
        init(ctx);
    }

    void init(Context context) {
        BaseApi.setAppContext(context);
        MGPreferenceManager.instance().init(context);
    }

    /**
     * 退出App的时候，使用此接口
     */
    public void onAppFinish() {
    }

    /**
     * 用户状态出现变化，使用此接口
     *
     * @param uId
     * @param sign
     */
    public void updateLoginStatus(String uId, String sign) {
        // Login depends only on uId, not on sign: an empty uId gives false even with a sign, and
        // any non-empty uId gives true.
        mUid = uId;
        this.mSign = sign;
        mIsLogin = !TextUtils.isEmpty(mUid);
        BaseApi.getInstance().setUserInfo(mIsLogin, mUid, this.mSign);
        MGPushManager.getInstance(mCtx).saveClientId();
        MGVegetaGlass.instance().updateUid(uId);
    }

    /**
     * 初始化的时候更新本地用户信息
     *
     * @param uId
     * @param sign
     */
    public void initUpdateStatus(String uId, String sign) {
        // Same state update as updateLoginStatus but without the push client-id save or the
        // MGVegetaGlass uid update.
        mUid = uId;
        this.mSign = sign;
        mIsLogin = !TextUtils.isEmpty(mUid);
        BaseApi.getInstance().setUserInfo(mIsLogin, mUid, this.mSign);
    }

    /**
     * AppInfo上的字段在使用build模式时初始化
     */
    public void setAppInfo(AppInfo info) {
        mAppInfo = info;
        // info must be non-null; an empty scheme leaves PFUriToActUtils as it was.
        if (!TextUtils.isEmpty(mAppInfo.mAppScheme)) {
            PFUriToActUtils.setAppScheme(mAppInfo.mAppScheme);
        }
    }

    /**
     * 网络初始化设置
     */
    public void setNetInfo(NetworkInfo networkInfo) {
        this.mNetworkInfo = networkInfo;
        // networkInfo must be non-null; the user agent is set first, then app name, secret, both
        // error messages and useNew go to BaseApi.
        BaseApi.setUserAgent(mCtx, mNetworkInfo.mUserAgent);
        BaseApi.getInstance().setApp(mNetworkInfo.mAppName, mNetworkInfo.mSecret,
                mNetworkInfo.mNetErrMsg, mNetworkInfo.mServerErrorMsg, mNetworkInfo.useNew);
    }

    /**
     * 推送设置
     *
     * @param pushInfo
     */
    public void setPushInfo(final PushInfo pushInfo) {
        this.mPushInfo = pushInfo;
        // Registration runs on a new thread, while the listener below is set on the calling thread
        // right after that thread starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MGPushManager.getInstance(mCtx).registerPushService(pushInfo.mPushRecAction,
                        pushInfo.mXiaomiAppId, pushInfo.mXiaomiAppKey);
            }
        }).start();
        MGPushManager.getInstance(mCtx).setOnSaveClientIdListener(new SaveClientIdListener() {
            @Override
            public void onSaveClientId(String cid) {
                saveCid(cid);
            }

            @Override
            public void onSaveXiaoMiRegId(String regId) {
                saveRid(regId);
            }
        });
    }

    void saveCid(final String cid) {
        // On success the client id is written to preferences; a failure writes nothing.
        NotifyApi.getInstance().saveClient(cid, mPushInfo.mSaveCidUrl, new UICallback<MGBaseData>() {

            @Override
            public void onSuccess(MGBaseData result) {
                MGPushManager.getInstance(mCtx).saveGetuiClientIdToSharedPreferences(cid);
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    void saveRid(final String rid) {
        NotifyApi.getInstance().saveXiaoMiRegId(rid, mPushInfo.mSaveRidUrl,
                new UICallback<MGBaseData>() {

                    @Override
                    public void onSuccess(MGBaseData result) {
                        MGPushManager.getInstance(mCtx).saveXiaomiRegIdToSharedPreferences(rid);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }
                });
    }

    /**
     * The new thread reads mUid, mAppInfo and mNetworkInfo when it runs, passing null for each
     * unset info object.
     */
    void initVegetaGlass() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                MGVegetaGlass.instance().init(mCtx, mUid, mAppInfo == null ? null : mAppInfo.mAppId,
                        mNetworkInfo == null ? null : mNetworkInfo.mAppName,
                        mAppInfo == null ? null : mAppInfo.mSource);
            }
        }).start();

    }

    /**
     * 构造模式
     */
    public static class Builder {
        private Context mContext;

        private AppInfo mAppInfo;
        private NetworkInfo mNetworkInfo;
        private PushInfo mPushInfo;
        private OnRefreshSignListener mRefreshSignListener;

        /**
         * -1 means unset; only values above zero reach setToastBg, so 0 and every negative value
         * are dropped.
         */
        private int mToastBg = -1;

        private String mUid;
        private String mSign;
        private String mImSign;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // Sets up BaseApi and preferences here, so they are ready before builder() creates the
            // instance.
            this.mContext = context.getApplicationContext();
            BaseApi.setAppContext(mContext);
            MGPreferenceManager.instance().init(mContext);
        }

        public Builder initAppInfo(AppInfo appInfo) {
            this.mAppInfo = appInfo;
            return Builder.this;
        }

        public Builder initNetworkInfo(NetworkInfo networkInfo) {
            this.mNetworkInfo = networkInfo;
            return Builder.this;
        }

        public Builder initPushInfo(PushInfo pushInfo) {
            this.mPushInfo = pushInfo;
            return Builder.this;
        }

        public Builder setOnRefreshSignListener(OnRefreshSignListener onRefreshSignListener) {
            this.mRefreshSignListener = onRefreshSignListener;
            return Builder.this;
        }

        public Builder initUid(String uid) {
            this.mUid = uid;
            return Builder.this;
        }

        public Builder initSign(String sign) {
            this.mSign = sign;
            return Builder.this;
        }

        public Builder initIMSign(String IMSign) {
            this.mImSign = IMSign;
            return Builder.this;
        }

        /**
         * 设置Toast的背景，只有大于0的值才会生效
         * @param color
         */
        public Builder setToastBg(int color) {
            this.mToastBg = color;
            return Builder.this;
        }

        /**
         * Returns the shared instance, so a second call changes the same object; settings left
         * null are skipped and keep what was set before.
         */
        public BigAndroidSDK builder() {
            BigAndroidSDK bigAndroidSDK = BigAndroidSDK.instance(mContext);
            if (mAppInfo != null) {
                bigAndroidSDK.setAppInfo(mAppInfo);
            }

            if (mNetworkInfo != null) {
                bigAndroidSDK.setNetInfo(mNetworkInfo);
            }

            if (mPushInfo != null) {
                bigAndroidSDK.setPushInfo(mPushInfo);
            }

            if (mRefreshSignListener != null) {
                bigAndroidSDK.setOnRefreshSignListener(mRefreshSignListener);
            }

            // Both are required: uid "42" with an empty sign leaves the stored user state
            // untouched.
            if (!TextUtils.isEmpty(mUid) && !TextUtils.isEmpty(mSign)) {
                bigAndroidSDK.initUpdateStatus(mUid, mSign);
            }

            if (mToastBg > 0) {
                bigAndroidSDK.setToastBg(mToastBg);
            }

            // Always called; app info and network info are optional (unset values go as null).
            bigAndroidSDK.initVegetaGlass();

            return bigAndroidSDK;
        }
    }

    /**
     * 设置Toast的背景，只有大于0的值才会生效
     * @param color
     */
    public void setToastBg(int color) {
        // Example: 0 or -1 does nothing; 5 is passed to PinkToast.
        if (color > 0) {
            PinkToast.setToastBg(color);
        }
    }
}
