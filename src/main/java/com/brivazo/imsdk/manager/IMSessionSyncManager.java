/*
 * Coordinates session startup and recent-contact sync over one background HandlerThread. onStart
 * registers for bus events, starts the thread and queues a local-data load; a LOGIN_SUCCESS event
 * later queues a network sync. Every step goes through triggerEvent, which encodes a SessionEvent
 * as a Message, and IMHubHandler, which decodes it on the background thread, reposts it on the
 * IMMGEvent bus and runs the matching work. The sync sends the stored session versions to the
 * server and passes the returned recent list to IMSessionManager. onDestory unregisters from the
 * bus and stops the thread.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.improtocol.entity.PERecent;
import com.brivazo.improtocol.packet.session.SessionFetchPacket;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

/**
 * 会话协调器,整个sdk中只有一个,需要与服务器之间进行交互,,同步等操作
 * 登陆成功时进行最近联系人的同步操作
 * <p/>
 * 1.onStart时注册EventBus,启动HandlerThread,并加载本地数据
 * 2.onDestory时注销EventBus,停止HandlerThread
 *  登陆成功后->发送同步包
 *           ->收到结果后同步最近联系人
 */
public class IMSessionSyncManager extends IMBaseManager {

    final String TAG;
    private static volatile IMSessionSyncManager mInstance;
    private HandlerThread handlerThread;
    private IMHubHandler handler;
    /**
     * Set true when a network sync starts; cleared on a local-load error, a sync error and
     * onDestory.
     */
    volatile boolean isSync;


    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to threads that skip it.
     */
    public static IMSessionSyncManager getInstance() {
        if (mInstance == null) {
            synchronized (IMSessionSyncManager.class) {
                if (mInstance == null) {
                    mInstance = new IMSessionSyncManager();
                }
            }
        }
        return mInstance;
    }

    public IMSessionSyncManager() {
        TAG = IMSessionSyncManager.class.getName();
        isSync = false;
    }

    @Override
    protected void onStart(Context context) {
        super.onStart(context);
        IMMGEvent.getInstance().register(this);
        handlerThread = new HandlerThread("appKey"+ "-IMHub-HandlerThread");
        handlerThread.start();
        // The handler is bound to the new thread's looper, so queued events run one at a time, in
        // the order they were sent.
        handler = new IMHubHandler(handlerThread.getLooper());
        // The local load is queued first, so a sync queued later by a login event runs only after
        // it has finished.
        triggerEvent(SessionEvent.LOAD_LOCAL_DATA_START);

    }

    @Override
    protected void onDestory() {
        super.onDestory();
        IMMGEvent.getInstance().unregister(this);
        stop();
        isSync = false;
    }

    private void stop() {
        if (handlerThread != null) {
            // On API 18 and up, quitSafely still handles messages that are already due and drops
            // only delayed ones; quit drops everything pending.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
        } else {
            Logger.e(TAG, "##stop## handlerThread is null");
        }
    }


    protected void triggerEvent(SessionEvent sessionEvent) {
        triggerEvent(sessionEvent, null);
    }

    protected void triggerEvent(SessionEvent sessionEvent, Object obj) {
        Logger.d(TAG, "triggerEvent##SessionEvent :%s", sessionEvent);
        // Before onStart creates the handler, events are dropped here without an error, so a login
        // event that arrives earlier starts no sync.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            // The enum ordinal is the message code; handleMessage maps it back with
            // SessionEvent.values(), so both sides must use the same enum.
            msg.what = sessionEvent.ordinal();
            msg.obj = obj;
            handler.sendMessage(msg);
        }

    }

    /**
     * 监听登录事件,登录成功后开始同步最近联系人
     *
     * @param event LoginEvent
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        Logger.d(TAG, "收到登录事件%s", event);
        // Only LOGIN_SUCCESS starts a sync; other login events are logged and ignored.
        switch (event) {
            case LOGIN_SUCCESS:
                triggerEvent(SessionEvent.SYNC_NET_DATA_START);
                break;
        }

    }

    public class IMHubHandler extends Handler {

        public IMHubHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SessionEvent sessionEvent = SessionEvent.values()[msg.what];
            Logger.d(TAG, "handleMessage##SessionEvent:%s", sessionEvent);
            switch (sessionEvent) {
                // The start event goes out on the bus before the load runs; loadLocalData then
                // queues LOAD_LOCAL_DATA_OK behind any messages already waiting.
                case LOAD_LOCAL_DATA_START:
                    IMMGEvent.getInstance().post(sessionEvent);
                    IMSessionSyncManager.this.loadLocalData();
                    break;
                case LOAD_LOCAL_DATA_OK:
                    IMMGEvent.getInstance().post(sessionEvent);
                    break;
                case LOAD_LOCAL_DATA_ERROR:
                    IMSessionSyncManager.this.isSync = false;
                    IMMGEvent.getInstance().post(sessionEvent);

                    break;
                case SYNC_NET_DATA_START:
                    // The flag is set before the request is sent, so it already reads true while
                    // the server reply is pending.
                    IMSessionSyncManager.this.isSync = true;
                    IMMGEvent.getInstance().post(sessionEvent);
                    IMSessionSyncManager.this.syncRecentContacts();
                    break;
                case SYNC_NET_DATA_OK:
                    IMMGEvent.getInstance().post(sessionEvent);
                    break;

                case SYNC_NET_DATA_ERROR:
                    IMSessionSyncManager.this.isSync = false;
                    IMMGEvent.getInstance().post(sessionEvent);
                    break;
                case SYNC_NET_DATA_OBTAIN:
                    IMMGEvent.getInstance().post(sessionEvent);
                    // msg.obj is the recent list that onSuccess passes to triggerEvent; it may be
                    // null if the response carried no list.
                    List<PERecent> recentList = (List<PERecent>) msg.obj;
                    IMSessionManager.getInstance().syncRecentMap(recentList);
                    break;
                case NEED_REFRESH:
                    IMMGEvent.getInstance().post(sessionEvent);
                    break;
            }
        }

    }

    /**
     * Runs on the handler thread. Users, groups and shops load before the sessions, and OK is
     * queued only after all four calls return.
     */
    final void loadLocalData() {
        IMUserManager.getInstance().loadLocalData();
        IMGroupManager.getInstance().loadLocalData();
        IMShopManager.getInstance().loadLocalData();
        IMSessionManager.getInstance().loadLoaclSessionData();
        triggerEvent(SessionEvent.LOAD_LOCAL_DATA_OK);
    }

    final void syncRecentContacts() {
        // The request carries the locally known version of each session, keyed by session id.
        final Map<String, Integer> sessionVerMap = IMSessionManager.getInstance().getSessionVerMap();
        SessionFetchPacket.Request request = new SessionFetchPacket.Request(sessionVerMap);
        IMConnApi.getInstance().sendPacket(new IMRequestListener<SessionFetchPacket.Response>(request) {

            @Override
            public void onSuccess(SessionFetchPacket.Response imResponse) {
                // A null response counts as a sync error, the same as a transport failure.
                if (imResponse == null) {
                    Logger.e(TAG, "syncRecentContacts##" + "onSuccess error,cause by imResponse is null");
                    triggerEvent(SessionEvent.SYNC_NET_DATA_ERROR);
                    return;
                }
                List<PERecent> entities = imResponse.getRecentList();
                // The list is not handled in this callback; it is queued to the handler thread,
                // where IMSessionManager.syncRecentMap receives it.
                triggerEvent(SessionEvent.SYNC_NET_DATA_OBTAIN,entities);
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                Logger.e(TAG, "syncRecentContacts##errorCode:%d,reason:%s", errorCode, reason);
                triggerEvent(SessionEvent.SYNC_NET_DATA_ERROR);
            }
        });
    }
}
