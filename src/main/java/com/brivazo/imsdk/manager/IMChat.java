/*
 * Starts and stops the IM SDK as one unit through a lazily created shared instance. init checks
 * its arguments, refuses a second call while initialised, stores the ids, opens the database and
 * connection layers, sizes the send manager by network type, then starts each feature manager with
 * the context. destory stops the managers and the connection, closes the database and clears the
 * flag so init can run again.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.IMConnApi.IMRefreshServerListener;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.NetworkUtil;

/**
 * 注意生命周期，
 */
public class IMChat {

    private final String LOG_TAG = "IMChat";
    /**
     * 单例
     */
    private static volatile IMChat mInstance;

    private volatile boolean isInit = false;

    private Context mContext;
    /**
     * 设备号
     */
    private String deviceId;

    private String userId;

    public IMChat() {
    }

    public static IMChat getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (mInstance == null) {
            synchronized (IMChat.class) {
                if (mInstance == null) {
                    mInstance = new IMChat();
                }
            }
        }
        return mInstance;
    }


    /**
     * IM初始化
     */
    public void init(Context context,
                     String appKey,
                     String userId,
                     String deviceId,
                     IMRefreshServerListener refreshServerListener) {
        Logger.d(LOG_TAG, "IMChat##init");
        // Bad arguments throw before any field changes, so a failed call leaves isInit false and
        // init can be retried.
        if (context == null
                || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(deviceId)
                || TextUtils.isEmpty(userId)) {
            throw new RuntimeException("please check your params,cause by Illegal params!");
        }
        if (isInit) {
            throw new RuntimeException("IMChatSdk already initialize!");
        }
        isInit = true;
        mContext = context;
        this.deviceId = deviceId;
        this.userId = userId;
        //初始化IM
        IMDBApi.getInstance().init(context, userId, appKey);
        IMConnApi.getInstance().init(context, userId, appKey, deviceId, refreshServerListener);
        // When getNetWorkType returns 1, the second argument becomes 3 instead of 1, and the other
        // arguments stay the same.
        if (NetworkUtil.getNetWorkType(context) == 1) {
            IMSendManager.getInstance().init(true, 3, 1, 0);
        } else {
            IMSendManager.getInstance().init(true, 1, 1, 0);
        }
        IMSendManager.getInstance().onStart(context);
        IMSessionManager.getInstance().onStart(context);
        IMSessionSyncManager.getInstance().onStart(context);
        IMGroupManager.getInstance().onStart(context);
        IMUserManager.getInstance().onStart(context);
        IMMessageManager.getInstance().onStart(context);
        IMShopManager.getInstance().onStart(context);
        IMSysPushManager.getInstance().onStart(context);
    }

    public void destory() {
        // Managers and the connection stop first, and the database is closed only after every
        // manager is down.
        IMSendManager.getInstance().onDestory();
        IMConnApi.getInstance().destory();
        IMSessionManager.getInstance().onDestory();
        IMSessionSyncManager.getInstance().onDestory();
        IMGroupManager.getInstance().onDestory();
        IMUserManager.getInstance().onDestory();
        IMMessageManager.getInstance().onDestory();
        IMShopManager.getInstance().onDestory();
        IMSysPushManager.getInstance().onDestory();
        IMDBApi.getInstance().close();

        // Cleared last so that a later init is accepted. mContext, deviceId and userId keep their
        // old values until it overwrites them.
        isInit = false;
    }

    public boolean isInit() {
        return isInit;
    }

    public Context getmContext() {
        return mContext;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }
}
